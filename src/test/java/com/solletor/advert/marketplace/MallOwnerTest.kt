package com.solletor.advert.marketplace

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.RadioButton
import androidx.recyclerview.widget.RecyclerView
import com.solletor.advert.R
import com.solletor.advert.activity.adverts.ActivityAddAdvert2
import com.solletor.advert.activity.marketplace.ActivityAddMallProduct
import com.solletor.advert.activity.marketplace.ActivityAddShop
import com.solletor.advert.activity.marketplace.ActivityMallOwnerOrders
import com.solletor.advert.activity.marketplace.ActivityMarketProductDetails
import com.solletor.advert.activity.marketplace.ActivityMyShop
import com.solletor.advert.activity.marketplace.ActivityUpdateMallProduct
import com.solletor.advert.activity.marketplace.FragmentAddProduct
import com.solletor.advert.activity.marketplace.FragmentMallPayment
import com.solletor.advert.activity.marketplace.FragmentMyProducts
import com.solletor.advert.eCommerce.activity.ActivityUploadShopOptions
import com.solletor.advert.model.request.AddAdvertRequest
import com.solletor.advert.model.request.AddMallProductRequest
import com.solletor.advert.showroom.ActivityMyOrderDetails
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** The shop owner's side: opening a shop and paying it, my shops, a shop's products, edits, orders. */
class MallOwnerTest : MallTestBase() {

    @Before
    fun allowPictures() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
            Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
    }

    /** Hub → My store: the user's shops, loaded. */
    private fun openMyShops(user: String = "alice", password: String = "alice123"): ActivityMyShop {
        val hub = openHub(user, password)
        tap(hub, R.id.llMyStore)
        val myShop = next(hub) as ActivityMyShop
        waitFor { (shown(myShop) as? FragmentMyProducts)?.view?.find<RecyclerView>(R.id.rvMyProducts)?.adapter?.itemCount ?: 0 > 0 }
        return myShop
    }

    private fun myList(myShop: ActivityMyShop) = shown(myShop).requireView().find<RecyclerView>(R.id.rvMyProducts)

    /** Hub → Open a shop or store → Proceed (shop): the new shop's form. */
    private fun openShopForm(): ActivityAddShop {
        val hub = openHub()
        tap(hub, R.id.llUploadStore)
        val options = next(hub) as ActivityUploadShopOptions
        assertTrue(options.find<RadioButton>(R.id.rbOpenShop).isChecked)
        tap(options, R.id.btnProceed)
        val add = next(options) as ActivityAddShop
        waitFor { (shown(add) as? FragmentAddProduct)?.view?.find<android.widget.AutoCompleteTextView>(R.id.etCategory)?.adapter != null }
        return add
    }

    /** Pays the shown payment screen of [host] with [plan] from the account balance. */
    private fun payFromBalance(host: androidx.fragment.app.FragmentActivity, plan: String) {
        val pay = shown(host).requireView()
        val plans = pay.find<RecyclerView>(R.id.rvPlans)
        waitFor { plans.adapter!!.itemCount == 2 }
        tapRow(plans, plan)
        pay.find<View>(R.id.rbAccount).performClick()
        pay.find<View>(R.id.btnPay).performClick()
    }

    @Test
    fun aShopWithoutANameIsNotSent() {
        val add = openShopForm()
        val form = shown(add).requireView()
        form.find<EditText>(R.id.etDescription).setText("No name")
        form.find<View>(R.id.btnPost).performClick()
        settle()

        assertEquals(string(R.string.err_business_name), snackbarText(form))
        assertEquals(listOf("Alice Boutique"), myShops(token("alice", "alice123")).map { it["name"].asString })
    }

    @Test
    fun theOwnerAddsAProductToHisShop() {
        val alice = token("alice", "alice123")
        addPaidShop(alice, "Alice Shoes", "FASH")
        val myShop = openMyShops()
        tapRow(myList(myShop), "Alice Shoes")
        val details = next(myShop) as ActivityMarketProductDetails
        assertEquals(string(R.string.add_product_showroom), text(details, R.id.btnContact))
        tap(details, R.id.btnContact)

        val add = next(details) as ActivityAddMallProduct
        assertEquals("Alice Shoes", text(add, R.id.etStore))
        tap(add, R.id.clAddIMage)
        pickPicture(add, "sandal.png")
        type(add, R.id.etTitle, "Sandal")
        type(add, R.id.etPrice, "25000")
        type(add, R.id.etDiscount, "0")
        type(add, R.id.etQuantity, "4")
        type(add, R.id.etDescription, "Leather sandal")
        // A missing price is caught before anything is sent.
        type(add, R.id.etPrice, "")
        tap(add, R.id.btnPost)
        assertEquals(string(R.string.err_price), snackbarText(add.find(R.id.clMain)))
        type(add, R.id.etPrice, "25000")
        tap(add, R.id.btnPost)

        waitFor { add.isFinishing }
        assertEquals("Product added successfully.", ShadowToast.getTextOfLatestToast())
        val code = shop(alice, "Alice Shoes")["code"].asString
        val products = api("GET", "digitalmall-productsbyshop/$code")["data"].asJsonObject["products"].asJsonArray
        assertEquals(listOf("Sandal" to "25000"), products.map { it.asJsonObject["name"].asString to it.asJsonObject["price"].asString })
    }

    @Test
    fun theOwnerSeesTheOrdersOnHisShopsAndMovesOneOn() {
        val alice = token("alice", "alice123")
        api("POST", "digitalmall-checkout", alice, mapOf("shop_id" to "SHOP-101", "method" to "account_balance",
            "order_details" to """[{"product_id":"MP-201","quantity":"1","price":"85000"}]"""))
        val myShop = openMyShops("carol", "carol123")
        tap(myShop, R.id.btnAddProduct)

        val orders = next(myShop) as ActivityMallOwnerOrders
        val list = orders.find<RecyclerView>(R.id.rvMyOrders)
        waitFor { list.adapter!!.itemCount == 1 }
        assertTrue(rows(list).single().contains("1 item(s)"))
        list.getChildAt(0).performClick()
        settle()

        val details = next(orders) as ActivityMyOrderDetails
        tap(details, R.id.btnInTransit)
        waitFor { ShadowToast.getTextOfLatestToast() != null }
        val order = api("GET", "digitalmall-myorders", token("carol", "carol123"))["orders"].asJsonArray[0].asJsonObject
        assertEquals("2", order["status"].asString)
    }
}
