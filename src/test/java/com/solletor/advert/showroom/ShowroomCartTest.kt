/*
 * Takes a buyer (bob, or carol who has no saved address) from a trending store's product into the
 * showroom cart, then through checkout. `addFromStore` opens a store from the home tab's trending
 * list, then its first product, and adds units. The cart tab's badge shows what the cart holds.
 * Checkout goes from the cart tab to the payment screen. That screen's result is handed back to
 * the showroom, which then returns to its home tab. Orders are checked in the backend through
 * `backendGet`.
 */
package com.solletor.advert.showroom

import android.app.Activity
import android.content.DialogInterface
import android.view.View
import androidx.appcompat.app.AlertDialog
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.solletor.advert.R
import com.solletor.advert.eCommerce.activity.ActivityProductDetails
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** A store's product into the showroom cart, then the cart's checkout. */
class ShowroomCartTest : ShowroomTestBase() {

    /** Opens the trending store at [row], then its first product, and adds it to the cart [times] times. */
    private fun addFromStore(showroom: ActivityDigitalShowroom, row: Int, times: Int = 1): ActivityProductDetails {
        // The first tap on add-to-cart puts one unit in the cart. Each of the remaining `times -
        // 1` plus taps adds one more, so `times = 2` gives two units.
        rows(showroom, R.id.rvTrending, 2)[row].performClick()
        val store = next(showroom) as ActivityStoreDetails
        rows(store, R.id.rvProducts)[0].performClick()
        val product = next(store) as ActivityProductDetails
        tap(product, R.id.btnAddCart)
        repeat(times - 1) { tap(product, R.id.ivPlus) }
        return product
    }

    /**
     * Null while the cart tab has no badge.
     */
    private fun badge(showroom: ActivityDigitalShowroom) =
        view<BottomNavigationView>(showroom, R.id.nav_view).getBadge(R.id.navigation_my_cart)

    @Test
    fun aStoreProductGoesToTheCartAndTheBadgeCountsItsUnits() {
        val showroom = openShowroom("bob", "bob12345")
        val product = addFromStore(showroom, 0, 2)
        // The product screen's counter and the tab badge both read 2 for two units of a single
        // product, so the badge counts units, not cart lines.
        waitFor { settle(50); product.findViewById<android.widget.TextView>(R.id.tvBottomCount)!!.text == "2" }
        waitFor { settle(50); badge(showroom)?.isVisible == true && badge(showroom)?.number == 2 }
    }

    @Test
    fun aProductOfAnotherStoreAsksToEmptyTheCartFirst() {
        val showroom = openShowroom("bob", "bob12345")
        addFromStore(showroom, 0)
        waitFor { settle(50); badge(showroom)?.number == 1 }
        // Row 1 is the second trending store, Carol Home Decor. It differs from the store already
        // in the cart, so a confirmation dialog appears.
        addFromStore(showroom, 1)
        val ask = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue(ask.isShowing)
        assertEquals(string(R.string.cart_store_validation_msg), ask.findViewById<android.widget.TextView>(android.R.id.message)!!.text.toString())
        // Confirming empties the cart and adds the new product.
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // The cart now holds only the lamp of Carol's store.
        waitFor { settle(50); badge(showroom)?.number == 1 }
    }

    @Test
    fun checkoutPlacesTheOrderAndEmptiesTheCart() {
        val showroom = openShowroom("bob", "bob12345")
        addFromStore(showroom, 0, 2)
        waitFor { settle(50); badge(showroom)?.number == 2 }
        selectTab(showroom, R.id.navigation_my_cart)
        // Bob's saved address is picked for him.
        waitFor { settle(50); text(showroom, R.id.tvAddress) == "4, 12, Airport Road, 256" }
        // Waits before reading the cart rows and the total after the address has been filled in.
        settle(800)
        assertTrue(rowTexts(showroom, R.id.rvCartProducts)[0].contains("Organic Honey 500g"))
        // Two units at 18,000 UGX each give 36,000.
        assertEquals("36,000 UGX", text(showroom, R.id.tvTotalPay))

        tap(showroom, R.id.btnCheckout)
        // The payment screen is started for a result. Its intent is kept so the result can be
        // handed back below.
        val request = shadowOf(showroom).nextStartedActivity
        val pay = show(request) as ActivityCartPaymentOption
        assertEquals("Total pay 36,000 UGX", text(pay, R.id.tvTotalPay))
        tap(pay, R.id.rbAccount)
        tap(pay, R.id.btnCheckout)
        assertEquals("Order placed successfully.", waitForToast())
        waitFor { settle(50); pay.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(pay).resultCode)
        shadowOf(showroom).receiveResult(request, Activity.RESULT_OK, null)
        settle()
        waitFor { currentFragment(showroom) is FragmentShowroomHome }
        // The badge disappears once the order has emptied the cart.
        waitFor { settle(50); badge(showroom)?.isVisible != true }

        val orders = backendGet("bob", "bob12345", "digitalstores-orders")["orders"].asJsonArray
        assertEquals(1, orders.size())
        val order = orders[0].asJsonObject
        // The backend stores the amount unformatted, 36000. The method matches the account-balance
        // option chosen above.
        assertEquals("36000", order["amount"].asString)
        assertEquals("STORE-301", order["store_id"].asString)
        assertEquals("account_balance", order["method"].asString)
        // One order line carrying both units, not two lines.
        assertEquals("2", order["order_items"].asJsonArray[0].asJsonObject["quantity"].asString)
    }

    @Test
    fun checkoutWithoutAnAddressAsksForOne() {
        // Carol has no saved address.
        val showroom = openShowroom("carol", "carol123")
        addFromStore(showroom, 0)
        waitFor { settle(50); badge(showroom)?.number == 1 }
        selectTab(showroom, R.id.navigation_my_cart)
        settle(800)
        rows(showroom, R.id.rvCartProducts)
        tap(showroom, R.id.btnCheckout)
        assertEquals("Please add delivery address", snackbar(showroom))
        // No payment screen is started when the address is missing.
        assertEquals(null, shadowOf(showroom).nextStartedActivity)
    }

    @Test
    fun mobileMoneyWithoutAPhoneIsRefused() {
        val showroom = openShowroom("bob", "bob12345")
        addFromStore(showroom, 0)
        waitFor { settle(50); badge(showroom)?.number == 1 }
        selectTab(showroom, R.id.navigation_my_cart)
        waitFor { settle(50); text(showroom, R.id.tvAddress).isNotEmpty() }
        settle(800)
        tap(showroom, R.id.btnCheckout)
        val pay = show(shadowOf(showroom).nextStartedActivity) as ActivityCartPaymentOption
        // Account is not chosen, so the contact field for mobile money is shown and left empty.
        assertTrue(view<View>(pay, R.id.llContact).isShown)
        tap(pay, R.id.btnCheckout)
        assertEquals(string(R.string.txt_err_phone), snackbar(pay))
        // The refusal creates no order in the backend.
        assertEquals(0, backendGet("bob", "bob12345", "digitalstores-orders")["orders"].asJsonArray.size())
    }
}
