/*
 * Drives the eCommerce shop screens under Robolectric against the test backend: categories,
 * search, product details and the cart, checkout, saved addresses and the user's order lists.
 * Tests either walk from the home screen by taps, taking each screen the last one starts, or
 * launch a screen directly with the extras it reads, such as a ProductData fetched from the
 * backend. Backend data is seeded and read with backendGet and backendPost under a user's
 * credentials, and the device's cart is read through cart(). Assertions compare the shown texts
 * with what the backend and the cart hold afterwards.
 */
package com.solletor.advert.shop

import android.app.Activity
import android.content.Intent
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.gson.Gson
import com.solletor.advert.DigitalAdvertApplication
import com.solletor.advert.R
import com.solletor.advert.activity.ActivitySplash
import com.solletor.advert.activity.ActivityUserOrders
import com.solletor.advert.eCommerce.activity.ActivityCheckout
import com.solletor.advert.eCommerce.activity.ActivityECommerceHome
import com.solletor.advert.eCommerce.activity.ActivityProductDetails
import com.solletor.advert.eCommerce.activity.ActivityProducts
import com.solletor.advert.eCommerce.activity.ActivitySearchProducts
import com.solletor.advert.eCommerce.activity.address.ActivityAddresses
import com.solletor.advert.eCommerce.activity.address.ActivitySelectMapLocation
import com.solletor.advert.eCommerce.fragments.FragmentMyOrders
import com.solletor.advert.eCommerce.fragments.FragmentWishlist
import com.solletor.advert.model.response.ecommerce.AddressData
import com.solletor.advert.model.response.ecommerce.ProductCategoryData
import com.solletor.advert.model.response.ecommerce.ProductData
import com.solletor.advert.showroom.ActivityMyOrderDetails
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The eCommerce shop, its cart and checkout, the saved addresses and the user's orders. */
class ShopTest : ShopTestBase() {

    /** Signs in, taps the home screen's Shop tile and shows the shop it opens. */
    private fun openShop(user: String = "alice", password: String = "alice123"): ActivityECommerceHome {
        val home = signIn(user, password)
        // The Shop tile must start ActivityECommerceHome; the cast fails the test if a screen of
        // another type is started.
        tap(home, R.id.btnShop)
        return next(home) as ActivityECommerceHome
    }

    /** A product as the backend sends it, for the screens other areas open with one. */
    private fun product(collection: String, id: Int): ProductData {
        // Each collection has its own popular-products endpoint; any other name, such as "shop"
        // used below, falls back to getpopularproducts.
        val path = when (collection) {
            "mall" -> "digitalmall-popularproducts"
            "store" -> "digitalstores-popularproducts"
            else -> "getpopularproducts"
        }
        // The product is found by numeric id in that endpoint's list and turned into the app's
        // ProductData with Gson; an id that is not listed makes first throw
        // NoSuchElementException.
        val list = backendGet("alice", "alice123", path)["data"].asJsonObject["products"].asJsonArray
        return Gson().fromJson(list.first { it.asJsonObject["id"].asInt == id }, ProductData::class.java)
    }

    /**
     * Launches the details screen with the three extras it reads: the product, a type number and
     * whether the signed-in user owns it. The tests pass 1 for store products, 2 for mall products
     * and 3 for shop products.
     */
    private fun productDetails(product: ProductData, type: Int, isMine: Boolean = false): ActivityProductDetails =
        launch(ActivityProductDetails::class.java) {
            putExtra("ProductData", product)
            putExtra("ProductType", type)
            putExtra("IsMyProduct", isMine)
        }

    /** Opens the shop, a category and the product named [name] in it: gives the list and the product. */
    private fun openProduct(category: String, name: String, user: String = "alice", password: String = "alice123"):
            Pair<ActivityProducts, ActivityProductDetails> {
        val shop = openShop(user, password)
        tapRow(shop.findViewById(R.id.rvCategories)!!, category)
        val products = next(shop) as ActivityProducts
        tapRow(products.findViewById(R.id.rvProducts)!!, name)
        // Both screens are returned because some tests check the cart badge on the list after
        // changing the cart on the details screen.
        return products to next(products) as ActivityProductDetails
    }

    // ---- the shop's home -----------------------------------------------------------

    @Test
    fun shopHomeShowsBannersCategoriesAndPopularProducts() {
        val shop = openShop()

        val banners = shop.findViewById<ViewPager2>(R.id.vpBanners)!!
        // The banner count is polled until both banners from the backend have reached the pager's
        // adapter.
        waitFor { banners.adapter?.itemCount == 2 }
        val categories = rows(shop, R.id.rvCategories, 2)
        // Category rows must come in the backend's order, Phones before Kitchen.
        assertEquals(listOf("Phones", "Kitchen"), categories)
        val products = rows(shop, R.id.rvProducts, 2)
        // Prices are shown with thousands separators and a UGX suffix.
        assertTrue(products.toString(), products.any { it.contains("Smartphone X1") && it.contains("650,000 UGX") })
        assertTrue(products.toString(), products.any { it.contains("Electric Kettle") && it.contains("55,000 UGX") })
        // Once products have loaded, the shimmer placeholder is gone, and the cart badge stays
        // hidden while the cart is empty.
        assertFalse(visible(shop, R.id.shimmerProducts))
        assertFalse(visible(shop, R.id.tvCartCount))
    }

    @Test
    fun shopTabsSwitchToWishlistAndMyOrders() {
        val shop = openShop()
        val tabs = shop.findViewById<BottomNavigationView>(R.id.nav_view)!!
        val host = shop.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment

        // Setting selectedItemId acts as a tap on that tab; settle lets navigation finish before
        // the primary fragment is read.
        tabs.selectedItemId = R.id.navigation_wishlist
        settle()
        assertTrue(host.childFragmentManager.primaryNavigationFragment is FragmentWishlist)

        tabs.selectedItemId = R.id.navigation_my_orders
        settle()
        assertTrue(host.childFragmentManager.primaryNavigationFragment is FragmentMyOrders)
    }

    // ---- the products of a category -------------------------------------------------

    @Test
    fun categoryShowsOnlyItsProducts() {
        val shop = openShop()
        // The list screen must title itself with the tapped category and show only its products,
        // here the one kettle.
        tapRow(shop.findViewById(R.id.rvCategories)!!, "Kitchen")
        val products = next(shop)

        assertTrue(products is ActivityProducts)
        assertEquals("Kitchen", text(products, R.id.toolbar_title))
        val rows = rows(products, R.id.rvProducts)
        assertEquals(1, rows.size)
        assertTrue(rows[0], rows[0].contains("Electric Kettle"))
        assertFalse(visible(products, R.id.tvNoData))
    }

    @Test
    fun anUnknownCategoryShowsTheNoDataText() {
        signIn()
        // The screen is opened directly with a category id under which the test data has no
        // products. It must replace the shimmer with the no-data text.
        val products = launch(ActivityProducts::class.java) {
            putExtra("ProductCategoryData", ProductCategoryData().apply { id = "99"; name = "Toys" })
        }
        waitFor { visible(products, R.id.tvNoData) }
        assertFalse(visible(products, R.id.shimmerProducts))
    }

    // ---- search -------------------------------------------------------------------

    @Test
    fun searchListsTheMatchingProducts() {
        val shop = openShop()
        tap(shop, R.id.tvSearch)
        val search = next(shop) as ActivitySearchProducts

        type(search, R.id.etSearch, "Kettle")
        settle(600) // the search is sent half a second after the last keystroke
        val rows = rows(search, R.id.rvProducts)
        assertEquals(1, rows.size)
        assertTrue(rows[0], rows[0].contains("Electric Kettle"))
    }

    @Test
    fun searchWithNoMatchShowsTheNoDataText() {
        // No sign-in is done: the search screen is launched directly.
        val search = launch(ActivitySearchProducts::class.java)
        type(search, R.id.etSearch, "bicycle")
        settle(600)
        waitFor { visible(search, R.id.tvNoData) }

        // A search with no match must leave the adapter empty as well as show the text, and the
        // progress indicator must be hidden.
        assertEquals(0, search.findViewById<RecyclerView>(R.id.rvProducts)!!.adapter!!.itemCount)
        assertFalse(visible(search, R.id.progress))
    }

    // ---- product details and the cart -----------------------------------------------

    @Test
    fun productDetailsAddToCartAndChangeTheQuantity() {
        val (products, details) = openProduct("Phones", "Smartphone X1")
        // The name line joins the product's name with its code in brackets.
        assertEquals("Smartphone X1 (EP-501)", text(details, R.id.tvProductName))
        assertEquals("650,000 UGX", text(details, R.id.tvPrice))
        assertEquals("In stock", text(details, R.id.tvInStock))

        // Adding to the cart swaps the button for the quantity stepper, which starts at 1.
        tap(details, R.id.btnAddCart)
        assertTrue(visible(details, R.id.llQuantity))
        assertEquals("1", text(details, R.id.tvBottomCount))
        tap(details, R.id.ivPlus)
        assertEquals("2", text(details, R.id.tvBottomCount))
        // The stored cart is polled until it catches up with the stepper; its line must carry
        // productType 3, the shop type this product was opened with.
        waitFor { cart().singleOrNull()?.quantity == "2" }
        assertEquals(3, cart().single().productType)
        // The badge on the products list counts cart lines, not units: one product at quantity 2
        // shows 1.
        waitFor { visible(products, R.id.tvCartCount) && text(products, R.id.tvCartCount) == "1" }

        // Two minus taps take the quantity from 2 to 0. That removes the line, so the add button
        // comes back and the stored cart empties.
        tap(details, R.id.ivMinus)
        tap(details, R.id.ivMinus)
        assertTrue(visible(details, R.id.btnAddCart))
        waitFor { cart().isEmpty() }
    }

    @Test
    fun reopeningAProductInTheCartShowsItsQuantity() {
        val (_, first) = openProduct("Kitchen", "Electric Kettle")
        tap(first, R.id.btnAddCart)
        tap(first, R.id.ivPlus)
        waitFor { cart().singleOrNull()?.quantity == "2" }

        // The product passed in claims quantity 30, yet the stepper must show the 2 held in the
        // cart.
        val again = productDetails(cart().single().apply { quantity = "30" }, 3)
        waitFor { visible(again, R.id.llQuantity) }
        assertEquals("2", text(again, R.id.tvBottomCount))
    }

    @Test
    fun aProductOfAnotherStoreAsksBeforeEmptyingTheCart() {
        signIn()
        // The test expects store products 401 and 402 to belong to different stores, so adding the
        // second must raise the one-store question.
        val honey = productDetails(product("store", 401), 1)
        tap(honey, R.id.btnAddCart)
        waitFor { cart().size == 1 }

        val lamp = productDetails(product("store", 402), 1)
        tap(lamp, R.id.btnAddCart)
        // The dialog is read right after the tap. Confirming it must leave only product 402 in the
        // cart.
        val ask = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals(string(R.string.cart_store_validation_msg), ask.findViewById<TextView>(android.R.id.message)!!.text.toString())
        ask.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        settle()

        waitFor { cart().map { it.id } == listOf(402L) }
        // After the swap, the app keeps the new cart's store id in libFile.
        assertEquals("STORE-302", DigitalAdvertApplication.libFile?.showroomCartStoreId)
    }

    @Test
    fun shareDownloadsTheProductImageFirst() {
        val (_, details) = openProduct("Phones", "Smartphone X1")
        tap(details, R.id.ivShare)
        // The share intent must carry the product name in its text and an image stream.
        val shared = shared(details)
        assertTrue(shared.getStringExtra(Intent.EXTRA_TEXT)!!.contains("Smartphone X1"))
        assertTrue(shared.getParcelableExtra<android.net.Uri>(Intent.EXTRA_STREAM) != null)
    }

    @Test
    fun deletingMyOwnProductRemovesItAndClosesTheScreen() {
        signIn("carol", "carol123")
        // carol owns mall product 201, so the screen opened with isMine shows the delete icon in
        // place of the cart bar.
        val mine = productDetails(product("mall", 201), 2, isMine = true)
        assertTrue(visible(mine, R.id.ivDelete))
        assertFalse(visible(mine, R.id.clBottomCart))

        tap(mine, R.id.ivDelete)
        // Deleting finishes the screen, and the backend's popular list then lacks id 201.
        waitFor { mine.isFinishing }
        val left = backendGet("carol", "carol123", "digitalmall-popularproducts")["data"].asJsonObject["products"].asJsonArray
        assertFalse(left.any { it.asJsonObject["id"].asInt == 201 })
    }

    // ---- cart review and checkout -------------------------------------------------

    @Test
    fun checkoutPlacesTheOrderToThePickedAddressAndEmptiesTheCart() {
        // Two addresses are seeded so that picking the second shows the tapped address, not the
        // first one, reaches the order.
        for (road in listOf("Kira Road", "Jinja Road"))
            backendPost("alice", "alice123", "ecommerce-addaddress", """{"address_type":"home","address_line1":"$road"}""")
        val home = signIn()
        tap(home, R.id.btnShop)
        // The controller is kept so the shop can be paused and resumed, which replays coming back
        // to it from the addresses screen.
        val shopScreen = nextController(home)
        val shop = shopScreen.get()
        tap(shop, R.id.rlAddress)
        val addresses = next(shop) as ActivityAddresses
        tapRow(addresses.findViewById(R.id.rvAddress)!!, "Jinja Road")
        shopScreen.pause().resume()
        tapRow(shop.findViewById(R.id.rvCategories)!!, "Kitchen")
        val products = next(shop) as ActivityProducts
        tapRow(products.findViewById(R.id.rvProducts)!!, "Electric Kettle")
        val details = next(products) as ActivityProductDetails
        tap(details, R.id.btnAddCart)
        tap(details, R.id.ivPlus)
        waitFor { cart().singleOrNull()?.quantity == "2" }
        // Finishing the details screen leaves the products list, whose cart icon opens the
        // checkout.
        details.finish()
        tap(products, R.id.ivCart)
        val checkout = next(products) as ActivityCheckout

        val rows = rows(checkout, R.id.rvCartProducts)
        // Quantity 2 of the 55,000 UGX kettle gives 110,000 UGX, both on the row and as the total.
        assertTrue(rows.toString(), rows.single().contains("Electric Kettle") && rows.single().contains("110,000 UGX"))
        assertEquals("110,000 UGX", text(checkout, R.id.tvTotalPay))
        tap(checkout, R.id.btnCheckout)

        assertEquals("Order placed successfully.", waitForToast())
        waitFor { visible(checkout, R.id.clEmptyCart) }
        assertTrue(cart().isEmpty())
        val orders = backendGet("alice", "alice123", "getorders")["orders"].asJsonArray
        assertEquals(1, orders.size())
        // Only the digits before any decimal point are compared, so an amount sent as 110000.00
        // still matches.
        assertEquals("110000", orders[0].asJsonObject["amount"].asString.substringBefore("."))
        assertEquals("Jinja Road", orders[0].asJsonObject["address"].asJsonObject["address_line1"].asString)
    }

    @Test
    fun checkoutBeyondTheStockShowsTheErrorAndKeepsTheCart() {
        val (products, details) = openProduct("Phones", "Smartphone X1", "bob", "bob12345") // 15 in stock
        tap(details, R.id.btnAddCart)
        // The add tap plus 15 increments gives 16, one over the 15 in stock, which the checkout
        // must refuse.
        repeat(15) { tap(details, R.id.ivPlus) }
        waitFor { cart().singleOrNull()?.quantity == "16" }
        details.finish()
        tap(products, R.id.ivCart)
        val checkout = next(products)
        rows(checkout, R.id.rvCartProducts)

        tap(checkout, R.id.btnCheckout)
        // The failure dialog is awaited through its message view. The cart must keep its line, and
        // bob must have no order.
        waitFor { ShadowDialog.getLatestDialog()?.findViewById<TextView>(R.id.tvMessage) != null }
        assertEquals(string(R.string.txt_failed), dialog().findViewById<TextView>(R.id.tvTitle)!!.text.toString())
        assertEquals("Only 15 of Smartphone X1 left in stock.", dialog().findViewById<TextView>(R.id.tvMessage)!!.text.toString())
        assertEquals(1, cart().size)
        assertEquals(0, backendGet("bob", "bob12345", "getorders")["orders"].asJsonArray.size())
    }

    @Test
    fun checkoutListsOnlyTheShopsProducts() {
        signIn()
        val honey = productDetails(product("store", 402), 1) // a store's product, for the store's own cart
        tap(honey, R.id.btnAddCart)
        // The "shop" collection falls back to the general popular products, opened as type 3.
        val kettle = productDetails(product("shop", 502), 3)
        tap(kettle, R.id.btnAddCart)
        waitFor { cart().size == 2 }

        // The cart holds both products, but the checkout must list only the shop's kettle and
        // total 55,000 UGX, leaving the store product out.
        val checkout = launch(ActivityCheckout::class.java)
        val rows = rows(checkout, R.id.rvCartProducts)
        assertEquals(1, rows.size)
        assertTrue(rows[0], rows[0].contains("Electric Kettle"))
        assertEquals("55,000 UGX", text(checkout, R.id.tvTotalPay))
    }

    // ---- saved addresses ------------------------------------------------------------

    @Test
    fun addressesListTheSavedOnesAndTheTappedOneBecomesTheDeliveryAddress() {
        val home = signIn("bob", "bob12345")
        tap(home, R.id.btnShop)
        val shopScreen = nextController(home)
        val shop = shopScreen.get()
        tap(shop, R.id.rlAddress)
        val addresses = next(shop) as ActivityAddresses

        val rows = rows(addresses, R.id.rvAddress)
        // A row reads "type | suite, street number, street, zip"; the shop's address line below
        // also adds the city.
        assertEquals(listOf("home | 4, 12, Airport Road, 256"), rows)
        tapRow(addresses.findViewById(R.id.rvAddress)!!, "Airport Road")
        assertTrue(addresses.isFinishing)

        shopScreen.pause().resume() // back on the shop
        // The address text is polled because it fills in only after the resume.
        waitFor { text(shop, R.id.tvAddress).isNotEmpty() }
        assertEquals("4, 12, Airport Road, 256, Entebbe", text(shop, R.id.tvAddress))
    }

    @Test
    fun addAnAddressWithCountryAndCityFromTheDevice() {
        launch(ActivitySplash::class.java) // the app's start keeps the countries and cities on the device
        // Three cities in the device database show the launcher has finished storing them before
        // the address sheet reads them.
        waitFor { runBlocking { DigitalAdvertApplication.appDatabase!!.cityCountryDao().getAllCities().size } == 3 }
        signIn()
        val addresses = launch(ActivityAddresses::class.java)
        tap(addresses, R.id.tvAddAddress)
        assertEquals(BottomSheetBehavior.STATE_EXPANDED, sheet(addresses).state)

        type(addresses, R.id.etSuite, "7")
        type(addresses, R.id.etStreetNo, "21")
        type(addresses, R.id.etStreet, "Kampala Road")
        type(addresses, R.id.etZipcode, "256")
        pause(500) // the sheet reads the countries from the device's database
        tap(addresses, R.id.tvCountry)
        pick("Uganda")
        pause(500)
        tap(addresses, R.id.etCity)
        pick("Kampala")
        tap(addresses, R.id.btnSaveAddress)

        val rows = rows(addresses, R.id.rvAddress)
        // The saved address must appear as a new row, and the sheet must collapse again.
        assertEquals(listOf("Home | 7, 21, Kampala Road, 256"), rows)
        assertEquals(BottomSheetBehavior.STATE_COLLAPSED, sheet(addresses).state)
        val saved = backendGet("alice", "alice123", "ecommerce-addresses")["addresses"].asJsonArray.single().asJsonObject
        // The backend must receive codes rather than names: Kampala is sent as KLA and Uganda as
        // ug.
        assertEquals("KLA", saved["city"].asString)
        assertEquals("ug", saved["country"].asString)
    }

    @Test
    fun anAddressWithoutSuiteIsNotSent() {
        signIn()
        val addresses = launch(ActivityAddresses::class.java)
        tap(addresses, R.id.tvAddAddress)
        type(addresses, R.id.etStreetNo, "21")
        type(addresses, R.id.etStreet, "Kampala Road")
        tap(addresses, R.id.btnSaveAddress)

        // A missing suite stops the save with a snackbar before anything is sent, so alice still
        // has no addresses.
        assertEquals(string(R.string.err_suite), snackbar(addresses))
        assertEquals(0, backendGet("alice", "alice123", "ecommerce-addresses")["addresses"].asJsonArray.size())
    }

    @Test
    fun anAddressPickedForACartGoesBackToTheCart() {
        signIn("bob", "bob12345")
        // With isFromCart, tapping an address must end the screen with RESULT_OK and return the
        // address in SelectedAddress; bob's seeded address has uid ADDR-1.
        val addresses = launch(ActivityAddresses::class.java) { putExtra("isFromCart", true) }
        tapRow(addresses.findViewById(R.id.rvAddress)!!, "Airport Road")

        assertTrue(addresses.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(addresses).resultCode)
        val picked = shadowOf(addresses).resultIntent.getSerializableExtra("SelectedAddress") as AddressData
        assertEquals("ADDR-1", picked.uid)
    }

    /**
     * The add-address sheet is the view of the fragmentAddAddress fragment, and its behavior state
     * tells whether it is expanded or collapsed.
     */
    private fun sheet(a: FragmentActivity): BottomSheetBehavior<*> =
        BottomSheetBehavior.from(a.supportFragmentManager.findFragmentById(R.id.fragmentAddAddress)!!.requireView())

    // ---- a location on the map --------------------------------------------------------

    @Test
    fun theCurrentLocationCardOpensTheMap() {
        signIn("bob", "bob12345")
        val addresses = launch(ActivityAddresses::class.java)
        tap(addresses, R.id.cardCurrentAddress)
        // Google Maps needs Play services, which this host lacks: the map screen is only started.
        val started = shadowOf(addresses).nextStartedActivity
        assertEquals(ActivitySelectMapLocation::class.java.name, started.component!!.className)
    }

    // ---- my orders ----------------------------------------------------------------

    @Test
    fun myStoreOrdersListTheOrdersAndOpenTheirDetails() {
        // Places a store order for alice through the backend: two of product 402 at 65,000 each,
        // 130,000 in total.
        backendPost("alice", "alice123", "digitalstores-checkout",
            """{"order_details":[{"product_id":"402","quantity":"2","price":"65000","total_price":"130000"}],"order_amount":"130000","address_id":"","shipping_method":"Express","method":"mobile_money"}""")
        signIn()
        // ProductType 1 selects store orders and 2 selects mall orders, as the toolbar titles
        // asserted below confirm.
        val orders = launch(ActivityUserOrders::class.java) { putExtra("ProductType", 1) }

        assertEquals(string(R.string.my_store_orders), text(orders, R.id.toolbar_title))
        val rows = rows(orders, R.id.rvMyOrders)
        assertEquals(1, rows.size)
        // One order line shows "1 item(s)" even though its quantity is 2.
        assertTrue(rows[0], rows[0].contains("130,000 UGX") && rows[0].contains("1 item(s)"))
        tapRow(orders.findViewById(R.id.rvMyOrders)!!, "130,000")
        val details = next(orders)
        assertTrue(details is ActivityMyOrderDetails)
        // The details opened from the user's own order list must hide the delivered button.
        assertFalse(visible(details, R.id.btnDelivered))
    }

    @Test
    fun myMallOrdersListTheMallOrders() {
        // A mall order of one product 202 at 30,000, placed for alice through the backend.
        backendPost("alice", "alice123", "digitalmall-checkout",
            """{"order_details":[{"product_id":"202","quantity":"1","price":"30000","total_price":"30000"}],"order_amount":"30000","address_id":"","shipping_method":"Express","method":"mobile_money"}""")
        signIn()
        val orders = launch(ActivityUserOrders::class.java) { putExtra("ProductType", 2) }

        assertEquals(string(R.string.my_mall_orders), text(orders, R.id.toolbar_title))
        val rows = rows(orders, R.id.rvMyOrders)
        assertEquals(1, rows.size)
        assertTrue(rows[0], rows[0].contains("30,000 UGX"))
    }
}
