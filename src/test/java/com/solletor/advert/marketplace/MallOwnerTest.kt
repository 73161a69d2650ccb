/*
 * Runs the shop owner's flows through the screens and checks each step against the backend,
 * reading shops with shop() and myShops() and orders with api. Shops are made either through the
 * ActivityAddShop form or directly with addPaidShop or api, and most tests then open them from the
 * My store list. Paying goes through FragmentMallPayment, which payFromBalance fills with a plan
 * and the account balance. Screens started for a result or after a download are caught through
 * startedForResult or nextStartedActivity, and the edit screen is built by hand from the captured
 * intent. The @Before step grants the picture and camera permissions before every test.
 */
package com.solletor.advert.marketplace

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.RadioButton
import androidx.recyclerview.widget.RecyclerView
import com.hbb20.CountryCodePicker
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
        // Granted on the application before each test, so picking a picture in a form does not
        // stop at a permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
            Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
    }

    /** Hub → My store: the user's shops, loaded. */
    private fun openMyShops(user: String = "alice", password: String = "alice123"): ActivityMyShop {
        // Defaults to Alice; other tests pass Carol's login or that of a newly registered user.
        val hub = openHub(user, password)
        tap(hub, R.id.llMyStore)
        val myShop = next(hub) as ActivityMyShop
        // Waits until the list has at least one shop; the elvis keeps the count at 0 while the
        // fragment or its adapter is missing.
        waitFor { (shown(myShop) as? FragmentMyProducts)?.view?.find<RecyclerView>(R.id.rvMyProducts)?.adapter?.itemCount ?: 0 > 0 }
        return myShop
    }

    private fun myList(myShop: ActivityMyShop) = shown(myShop).requireView().find<RecyclerView>(R.id.rvMyProducts)

    /** Hub → Open a shop or store → Proceed (shop): the new shop's form. */
    private fun openShopForm(): ActivityAddShop {
        val hub = openHub()
        tap(hub, R.id.llUploadStore)
        val options = next(hub) as ActivityUploadShopOptions
        // The shop option is already chosen, so Proceed leads to the shop form without another
        // tap.
        assertTrue(options.find<RadioButton>(R.id.rbOpenShop).isChecked)
        tap(options, R.id.btnProceed)
        val add = next(options) as ActivityAddShop
        // The category adapter is set once the categories have loaded, and choose() needs it.
        waitFor { (shown(add) as? FragmentAddProduct)?.view?.find<android.widget.AutoCompleteTextView>(R.id.etCategory)?.adapter != null }
        return add
    }

    /** Pays the shown payment screen of [host] with [plan] from the account balance. */
    private fun payFromBalance(host: androidx.fragment.app.FragmentActivity, plan: String) {
        val pay = shown(host).requireView()
        val plans = pay.find<RecyclerView>(R.id.rvPlans)
        // Both plans must be bound before one is picked by name.
        waitFor { plans.adapter!!.itemCount == 2 }
        tapRow(plans, plan)
        // rbAccount pays from the account balance; rbMTN, in the mobile money test, is the other
        // way tested.
        pay.find<View>(R.id.rbAccount).performClick()
        pay.find<View>(R.id.btnPay).performClick()
    }

    @Test
    fun openingAShopSavesItAndItsPackageIsPaid() {
        val add = openShopForm()
        val form = shown(add).requireView()
        form.find<View>(R.id.clAddIMage).performClick()
        // settle() lets the picker start before pickPicture answers it with hats.png.
        settle()
        pickPicture(add, "hats.png")
        form.find<EditText>(R.id.etTitle).setText("Alice Hats")
        // choose() picks a drop-down entry by its shown name; the saved shop stores codes instead.
        choose(form.find(R.id.etCategory), "Fashion")
        form.find<EditText>(R.id.etDescription).setText("Hats for the sun")
        choose(form.find(R.id.etRegion), "Entebbe")
        form.find<EditText>(R.id.etPhone).setText("256700000001")
        form.find<EditText>(R.id.etWhatsapp).setText("256700000001")
        form.find<EditText>(R.id.etEmail).setText("hats@example.com")
        form.find<View>(R.id.btnPost).performClick()

        // Waits for either the payment screen or an error dialog, then requires that no dialog
        // appeared, so a failed save shows up with its text.
        waitFor { shown(add) is FragmentMallPayment || dialogTexts().isNotEmpty() }
        assertEquals(emptyList<String>(), dialogTexts())
        val alice = token("alice", "alice123")
        val saved = shop(alice, "Alice Hats")
        // The names picked become codes in the saved shop, Fashion as FASH and Entebbe as EBB;
        // paid stays 0 until the package is paid.
        assertEquals(listOf("FASH", "EBB", "hats@example.com", "0"),
            listOf("category_id", "city_id", "email", "paid").map { saved[it].asString })

        payFromBalance(add, "1 Month")
        // After payment the host shows the add form's fragment again, and the shop is marked paid.
        waitFor { shown(add) is FragmentAddProduct }
        assertEquals("1", shop(alice, "Alice Hats")["paid"].asString)
        // The add screen hands RESULT_OK back to whatever opened it.
        assertEquals(Activity.RESULT_OK, shadowOf(add).resultCode)
    }

    @Test
    fun aShopWithoutANameIsNotSent() {
        val add = openShopForm()
        val form = shown(add).requireView()
        form.find<EditText>(R.id.etDescription).setText("No name")
        form.find<View>(R.id.btnPost).performClick()
        settle()

        // The missing name is caught on the form and reported in the snackbar.
        assertEquals(string(R.string.err_business_name), snackbarText(form))
        // Alice still has only her seeded shop, so nothing was sent.
        assertEquals(listOf("Alice Boutique"), myShops(token("alice", "alice123")).map { it["name"].asString })
    }

    @Test
    fun myShopsListsThemPaysAnUnpaidOneSharesAndPromotes() {
        addPaidShop(token("alice", "alice123"), "Alice Shoes", "FASH")
        val myShop = openMyShops()
        val list = myList(myShop)
        // Compared as a set, so the list order is not fixed by the test.
        assertEquals(setOf("Alice Boutique", "Alice Shoes"), rows(list).map { it.first() }.toSet())

        row(list, "Alice Shoes").find<View>(R.id.ivShare).performClick()
        settle()
        // The share starts a chooser, and the ACTION_SEND intent travels inside it as
        // EXTRA_INTENT.
        val shared = nextIntent(myShop).getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertTrue(shared.getStringExtra(Intent.EXTRA_TEXT)!!.contains("Alice Shoes"))

        // Promote: the shop's picture is downloaded and the advert wizard opens pre-filled.
        row(list, "Alice Shoes").find<View>(R.id.btnAdvertise).performClick()
        var advert: Intent? = null
        // The picture download comes first, so the started activity is polled until it appears.
        waitFor { advert = shadowOf(myShop).nextStartedActivity; advert != null }
        assertEquals(ActivityAddAdvert2::class.java.name, advert!!.component!!.className)
        // The wizard gets an AddAdvertRequest under RepublishAdvertData that carries the shop name
        // as its campaign name and one picture.
        val request = advert!!.getSerializableExtra("RepublishAdvertData") as AddAdvertRequest
        assertEquals("Alice Shoes", request.campaignName)
        assertEquals(1, request.imageAdvert.size)

        // The unpaid shop opens its payment; without a package nothing is paid.
        tapRow(list, "Alice Boutique")
        // Tapping an unpaid shop shows its payment fragment in place of the list.
        waitFor { shown(myShop) is FragmentMallPayment }
        val pay = shown(myShop).requireView()
        pay.find<View>(R.id.btnPay).performClick()
        settle()
        // Paying with no plan picked shows txt_err_company_plan, and nothing is paid.
        assertEquals(string(R.string.txt_err_company_plan), snackbarText(pay))

        payFromBalance(myShop, "1 Year")
        // After the payment, the list fragment is shown again.
        waitFor { shown(myShop) is FragmentMyProducts }
        assertEquals("1", shop(token("alice", "alice123"), "Alice Boutique")["paid"].asString)
    }

    @Test
    fun aNewUserWithAnEmptyWalletPaysHisShopByMobileMoney() {
        // A fresh user is registered through the api and, with the returned token, adds an unpaid
        // shop with a picture, so no seeded balance is involved.
        val erin = api("POST", "register", form = mapOf("username" to "erin", "name" to "Erin Achen",
            "email" to "erin@example.com", "password" to "erin1234", "country" to "1"))["token"].asString
        api("POST", "digitalmall-addshop", erin, mapOf("name" to "Erin Bags", "category" to "FASH", "description" to "Bags",
            "city" to "KLA", "phone" to "256700333444", "whatsapp" to "256700333444", "email" to "bags@example.com"), image = "bags.png")
        val myShop = openMyShops("erin", "erin1234")
        tapRow(myList(myShop), "Erin Bags")
        waitFor { shown(myShop) is FragmentMallPayment }
        val pay = shown(myShop).requireView()
        val plans = pay.find<RecyclerView>(R.id.rvPlans)
        waitFor { plans.adapter!!.itemCount == 2 }
        tapRow(plans, "1 Month")
        // MTN mobile money is chosen and a phone number typed instead of paying from the balance.
        pay.find<View>(R.id.rbMTN).performClick()
        pay.find<EditText>(R.id.etContactPhone).setText("772909091")
        pay.find<View>(R.id.btnPay).performClick()
        waitFor { shown(myShop) is FragmentMyProducts }
        assertEquals("1", shop(erin, "Erin Bags")["paid"].asString)
        // The balance read from the dashboard stays "0", so the package was not charged to the
        // wallet.
        assertEquals("0", backendGet("erin", "erin1234", "dashboard")["data"].asJsonObject["user_data"].asJsonObject["account_balance"].asString)
    }

    @Test
    fun theOwnerAddsAProductToHisShop() {
        val alice = token("alice", "alice123")
        addPaidShop(alice, "Alice Shoes", "FASH")
        val myShop = openMyShops()
        tapRow(myList(myShop), "Alice Shoes")
        val details = next(myShop) as ActivityMarketProductDetails
        // The owner sees add_product_showroom on btnContact where a buyer sees contact_seller, and
        // tapping it opens the product form.
        assertEquals(string(R.string.add_product_showroom), text(details, R.id.btnContact))
        tap(details, R.id.btnContact)

        val add = next(details) as ActivityAddMallProduct
        assertEquals("Alice Shoes", text(add, R.id.etStore))
        // The country picker starts on code 256.
        assertEquals("256", add.find<CountryCodePicker>(R.id.ccPicker).selectedCountryCode)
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
        // The error appears in a snackbar on the form's clMain.
        assertEquals(string(R.string.err_price), snackbarText(add.find(R.id.clMain)))
        type(add, R.id.etPrice, "25000")
        tap(add, R.id.btnPost)

        // The screen finishes once the product is saved, and a success toast is shown.
        waitFor { add.isFinishing }
        assertEquals("Product added successfully.", ShadowToast.getTextOfLatestToast())
        val code = shop(alice, "Alice Shoes")["code"].asString
        // The products are read by the shop's code, without a token.
        val products = api("GET", "digitalmall-productsbyshop/$code")["data"].asJsonObject["products"].asJsonArray
        // Only the new product exists, with its price stored as 25000.
        assertEquals(listOf("Sandal" to "25000"), products.map { it.asJsonObject["name"].asString to it.asJsonObject["price"].asString })
    }

    @Test
    fun theOwnerEditsAListingThenDeletesIt() {
        val alice = token("alice", "alice123")
        addPaidShop(alice, "Alice Shoes", "FASH")
        val myShop = openMyShops()
        row(myList(myShop), "Alice Shoes").find<View>(R.id.ivEdit).performClick()

        // The shop's pictures are downloaded, then its form opens filled in.
        val request = startedForResult(myShop, ActivityUpdateMallProduct::class.java)
        val form = request.intent.getSerializableExtra("MallProductRequest") as AddMallProductRequest
        // The form carries the shop's name and its category and region as codes.
        assertEquals(listOf("Alice Shoes", "FASH", "KLA"), listOf(form.title, form.categoryCode, form.region))
        val edit = Robolectric.buildActivity(ActivityUpdateMallProduct::class.java, request.intent).setup().get()
        // Once the lists load, the codes are shown as names: FASH as Fashion, KLA as Kampala.
        waitFor { text(edit, R.id.etCategory) == "Fashion" && text(edit, R.id.etRegion) == "Kampala" }
        assertEquals("Alice Shoes", text(edit, R.id.etTitle))
        // The one downloaded shop picture is in the form.
        assertEquals(1, edit.find<RecyclerView>(R.id.rvProductImages).adapter!!.itemCount)
        type(edit, R.id.etTitle, "Alice Sandals")
        tap(edit, R.id.btnPost)
        waitFor { edit.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(edit).resultCode)
        // The shop is found by its email because its name has changed, and the new name is the one
        // saved.
        assertEquals("Alice Sandals", myShops(alice).first { it["email"].asString == "shop@example.com" }["name"].asString)

        // Back on my shops, the list is loaded again.
        shadowOf(myShop).receiveResult(request.intent, Activity.RESULT_OK, null)
        waitFor { rows(myList(myShop)).any { "Alice Sandals" in it } }

        tapRow(myList(myShop), "Alice Sandals")
        val details = next(myShop) as ActivityMarketProductDetails
        // ivRemove on the owner's details deletes the shop and closes the screen.
        tap(details, R.id.ivRemove)
        waitFor { details.isFinishing }
        // Only the seeded shop remains.
        assertEquals(listOf("Alice Boutique"), myShops(alice).map { it["name"].asString })
    }

    @Test
    fun theOwnerSeesTheOrdersOnHisShopsAndMovesOneOn() {
        val alice = token("alice", "alice123")
        // Alice orders one MP-201 at 85000 from SHOP-101 through the api, paid from her balance,
        // so Carol has one order to see.
        api("POST", "digitalmall-checkout", alice, mapOf("shop_id" to "SHOP-101", "method" to "account_balance",
            "order_details" to """[{"product_id":"MP-201","quantity":"1","price":"85000"}]"""))
        // Opens my shops as Carol, whose shop received that order.
        val myShop = openMyShops("carol", "carol123")
        // On my shops, btnAddProduct opens the owner's orders screen.
        tap(myShop, R.id.btnAddProduct)

        val orders = next(myShop) as ActivityMallOwnerOrders
        val list = orders.find<RecyclerView>(R.id.rvMyOrders)
        waitFor { list.adapter!!.itemCount == 1 }
        // The order's row gives its item count, "1 item(s)".
        assertTrue(rows(list).single().contains("1 item(s)"))
        // The first row is clicked directly, and settle() runs the click before next() is read.
        list.getChildAt(0).performClick()
        settle()

        val details = next(orders) as ActivityMyOrderDetails
        tap(details, R.id.btnInTransit)
        // The toast is awaited before the backend is read.
        waitFor { ShadowToast.getTextOfLatestToast() != null }
        val order = api("GET", "digitalmall-myorders", token("carol", "carol123"))["orders"].asJsonArray[0].asJsonObject
        // After btnInTransit, Carol's order has status "2".
        assertEquals("2", order["status"].asString)
    }
}
