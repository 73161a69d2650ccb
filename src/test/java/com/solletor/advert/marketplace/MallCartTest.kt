/*
 * Puts mall products into the cart through the product screens and checks the result in three
 * places: the screens, the cart badge on the mall's bottom navigation, and the store id kept in
 * DigitalAdvertApplication.libFile. openProduct opens the hub and the mall only on the first call
 * of a test and keeps the mall in a field. Later calls switch that mall back to its home tab
 * before going to a shop and one of its products, so every product in a test is added under the
 * same mall whose badge cartBadge reads. The checkout tests then open that mall's cart tab and
 * read the placed order back with api.
 */
package com.solletor.advert.marketplace

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.solletor.advert.DigitalAdvertApplication
import com.solletor.advert.R
import com.solletor.advert.activity.marketplace.ActivityMarketPlace
import com.solletor.advert.activity.marketplace.ActivityMarketProductDetails
import com.solletor.advert.activity.marketplace.FragmentMarketPlaceCart
import com.solletor.advert.activity.marketplace.FragmentMarketPlaceHome
import com.solletor.advert.eCommerce.activity.ActivityProductDetails
import com.solletor.advert.utils.getConvertedRate
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowToast

/** The mall cart: a shop's product into it, one shop per cart, quantities and the checkout. */
class MallCartTest : MallTestBase() {

    /**
     * Set by the first openProduct call of a test and reused by the later ones; JUnit makes a new
     * instance for each test, so each test starts without a mall.
     */
    private lateinit var mall: ActivityMarketPlace

    /** Hub → Explore → a trending shop → one of its products. */
    private fun openProduct(shop: String, product: String): ActivityProductDetails {
        // The hub and the mall are opened only when no earlier call in this test opened them.
        if (!::mall.isInitialized) {
            val hub = openHub()
            tap(hub, R.id.llExplore)
            mall = next(hub) as ActivityMarketPlace
        }
        // Selecting the home tab makes the trending list the shown fragment, whatever tab was
        // selected before.
        mall.find<BottomNavigationView>(R.id.nav_view).selectedItemId = R.id.navigation_marketplace_home
        settle()
        // Waits until the home fragment has bound at least one trending shop; the elvis counts a
        // missing fragment, view or adapter as 0.
        waitFor { (shown(mall) as? FragmentMarketPlaceHome)?.view?.find<RecyclerView>(R.id.rvTrending)?.adapter?.itemCount ?: 0 > 0 }
        tapRow(shown(mall).requireView().find(R.id.rvTrending), shop)
        val details = next(mall) as ActivityMarketProductDetails
        val products = details.find<RecyclerView>(R.id.rvProducts)
        // The shop's product list loads after its details open, and tapRow needs it bound.
        waitFor { products.adapter!!.itemCount > 0 }
        tapRow(products, product)
        return next(details) as ActivityProductDetails
    }

    /**
     * Returns the badge number only while the badge is visible, and null when there is no badge or
     * it is hidden, so an emptied cart reads as null and not 0.
     */
    private fun cartBadge(): Int? = mall.find<BottomNavigationView>(R.id.nav_view)
        .getBadge(R.id.navigation_marketplace_cart)?.takeIf { it.isVisible }?.number

    @Test
    fun aShopsProductGoesIntoTheMallCart() {
        val product = openProduct("Carol Gadgets", "Bluetooth Speaker")
        tap(product, R.id.btnAddCart)
        // The quantity controls appear once the add has gone through, and only then is ivPlus
        // tapped.
        waitFor { product.find<View>(R.id.llQuantity).visibility == View.VISIBLE }
        tap(product, R.id.ivPlus)

        waitFor { text(product, R.id.tvBottomCount) == "2" }
        // One add plus one tap on plus make a quantity of 2, and the badge shows 2 for this single
        // line, so it counts quantity and not lines.
        waitFor { cartBadge() == 2 }
        // The cart records its shop by code; SHOP-101 is Carol Gadgets, the shop_id of the order
        // in the checkout test below.
        assertEquals("SHOP-101", DigitalAdvertApplication.libFile?.mallCartStoreId)
    }

    @Test
    fun theCartHoldsTheProductsOfOneShopOnly() {
        val bob = token("bob", "bob12345")
        addPaidShop(bob, "Bob Books", "FASH")
        addProduct(bob, "Bob Books", "Atlas", "30000")
        tap(openProduct("Carol Gadgets", "USB-C Charger"), R.id.btnAddCart)
        // Carol's charger is in the cart first, so the next add comes from a second shop.
        waitFor { cartBadge() == 1 }

        val atlas = openProduct("Bob Books", "Atlas")
        tap(atlas, R.id.btnAddCart)
        // Another shop's product: the app asks before emptying the cart.
        assertTrue(string(R.string.cart_store_validation_msg) in dialogTexts())
        (org.robolectric.shadows.ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog)
            .getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
        // settle() runs the work behind the confirmed dialog before the screen is checked.
        settle()

        waitFor { atlas.find<View>(R.id.llQuantity).visibility == View.VISIBLE }
        // The cart's store id is now Bob Books' code, as the backend reports it.
        assertEquals(shop(bob, "Bob Books")["code"].asString, DigitalAdvertApplication.libFile?.mallCartStoreId)
        // The badge stays at 1: the charger left the cart and Atlas came in.
        waitFor { cartBadge() == 1 }
    }

    @Test
    fun checkoutPlacesTheOrderAndEmptiesTheCart() {
        val alice = token("alice", "alice123")
        // Alice's address is saved through the api first, so the cart has an address to show and
        // the checkout can go ahead.
        api("POST", "ecommerce-addaddress", alice, mapOf("unit_number" to "7", "street_number" to "3",
            "address_line1" to "Kampala Road", "postal_code" to "256", "city" to "Kampala"))
        tap(openProduct("Carol Gadgets", "Bluetooth Speaker"), R.id.btnAddCart)
        tap(openProduct("Carol Gadgets", "USB-C Charger"), R.id.btnAddCart)
        // Two products of the same shop, one of each, give a badge of 2.
        waitFor { cartBadge() == 2 }

        mall.find<BottomNavigationView>(R.id.nav_view).selectedItemId = R.id.navigation_marketplace_cart
        settle(800)
        val cart = shown(mall) as FragmentMarketPlaceCart
        val list = cart.requireView().find<RecyclerView>(R.id.rvCartProducts)
        // settle(100) runs inside the wait so that queued work can bind the cart rows between
        // polls; the safe call covers an adapter that is not set yet.
        waitFor { settle(100); list.adapter?.itemCount == 2 }
        // The saved address appears on the cart screen.
        waitFor { cart.requireView().find<android.widget.TextView>(R.id.tvAddress).text.contains("Kampala Road") }
        // One more speaker from the cart row: the total follows.
        row(list, "Bluetooth Speaker").find<View>(R.id.ivPlus).performClick()
        // The total follows the new quantity: 2 × 85000 + 30000 = 200000f, whose toString
        // "200000.0" is formatted with getConvertedRate before the compare.
        waitFor { settle(800); cart.requireView().find<android.widget.TextView>(R.id.tvTotalPay).text == (2 * 85000f + 30000f).toString().getConvertedRate() }

        cart.requireView().find<View>(R.id.btnCheckout).performClick()
        // After checkout the badge is gone and the mall is back on its home tab.
        waitFor { cartBadge() == null && shown(mall) is FragmentMarketPlaceHome }

        // The order is read from the backend with Alice's token, so the checks below do not rest
        // on the screens.
        val orders = api("GET", "digitalmall-orders", alice)["orders"].asJsonArray
        assertEquals(1, orders.size())
        val order = orders[0].asJsonObject
        assertEquals("SHOP-101", order["shop_id"].asString)
        // The amount matches the 200000 the cart showed, written as a whole number.
        assertEquals("200000", order["amount"].asString)
        // The items keep the cart's order and quantities: the speaker raised to 2, the charger at
        // 1.
        assertEquals(listOf("Bluetooth Speaker" to "2", "USB-C Charger" to "1"),
            order["mall_order_items"].asJsonArray.map { it.asJsonObject["name"].asString to it.asJsonObject["quantity"].asString })
        assertEquals("Kampala Road", order["address"].asJsonObject["address_line1"].asString)
        // The cart's store id is reset to an empty string once the order is placed.
        assertEquals("", DigitalAdvertApplication.libFile?.mallCartStoreId)
        assertEquals("Order placed successfully.", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun checkoutWithoutAnAddressAsksForOne() {
        // Unlike the test above, no address is stored for Alice here.
        tap(openProduct("Carol Gadgets", "USB-C Charger"), R.id.btnAddCart)
        waitFor { cartBadge() == 1 }
        mall.find<BottomNavigationView>(R.id.nav_view).selectedItemId = R.id.navigation_marketplace_cart
        settle(800)
        val cart = shown(mall) as FragmentMarketPlaceCart
        waitFor { settle(100); cart.requireView().find<RecyclerView>(R.id.rvCartProducts).adapter?.itemCount == 1 }

        cart.requireView().find<View>(R.id.btnCheckout).performClick()
        settle()
        assertEquals("Please add delivery address", snackbarText(cart.requireView()))
        // No order reached the backend for Alice.
        assertEquals(0, api("GET", "digitalmall-orders", token("alice", "alice123"))["orders"].asJsonArray.size())
        // The cart keeps its one item and the mall stays open, so the user can add an address and
        // try again.
        assertEquals(1, cartBadge())
        assertFalse(mall.isFinishing)
    }
}
