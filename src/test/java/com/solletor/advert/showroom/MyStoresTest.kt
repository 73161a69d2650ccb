/*
 * Drives a store owner's path through the showroom: opening a store from the digital mall hub or
 * from My stores, paying for it, sharing and promoting it, and using the owner's tools on a paid
 * store's page. Each test works through the screens as a user would: it types, chooses and taps,
 * then follows each started activity with `next` or `show`. Results are not passed back on their
 * own, so the test hands a closing screen's result to its caller with `receiveResult`. Outcomes
 * are checked both on screen and in the backend, through `myStores`, `backendGet` and
 * `publicStore`, which query it directly rather than through the app.
 */
package com.solletor.advert.showroom

import android.app.Activity
import android.content.Intent
import android.view.View
import com.solletor.advert.R
import com.solletor.advert.model.request.AddAdvertRequest
import com.solletor.advert.model.request.AddMallProductRequest
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Opening a store, my stores with their payment, and the owner's tools. */
class MyStoresTest : ShowroomTestBase() {

    /** Home > digital mall hub > upload > "open a store". */
    private fun openAddStore(): ActivityAddStore {
        // Signs in as alice by default; the tile waited for below may not be laid out yet when
        // home first starts.
        val home = startApp()
        waitFor { home.findViewById<View>(R.id.llMarketPlace) != null }
        tap(home, R.id.llMarketPlace)
        val hub = next(home)
        tap(hub, R.id.llUploadStore)
        val options = next(hub)
        tap(options, R.id.rbOpenStore)
        tap(options, R.id.btnProceed)
        val add = next(options) as ActivityAddStore
        // The form's post button is polled with the main looper running, because it can appear
        // only after the screen has started.
        waitFor { settle(50); add.findViewById<View>(R.id.btnPost) != null }
        return add
    }

    private fun openMyStores(): ActivityDigitalShowroom {
        val showroom = openShowroom()
        // Opening the showroom lands on its home tab, so My stores must be selected before its
        // fragment is current.
        selectTab(showroom, R.id.navigation_my_showroom)
        waitFor { currentFragment(showroom) is FragmentMyShowroom }
        return showroom
    }

    @Test
    fun aNewStoreIsSavedUnpaid() {
        val add = openAddStore()
        type(add, R.id.etTitle, "Alice Bakery")
        choose(add, R.id.etCategory, "Groceries")
        choose(add, R.id.etRegion, "Kampala")
        type(add, R.id.etDescription, "Fresh bread every morning")
        type(add, R.id.etPhone, "256700000001")
        type(add, R.id.etWhatsapp, "256700000001")
        type(add, R.id.etEmail, "bakery@example.com")
        pickImage(add, add)
        tap(add, R.id.btnPost)

        assertEquals("Store saved. Choose a package to publish it.", waitForToast())
        waitFor { settle(50); add.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(add).resultCode)
        // Alice already has one store, so the new one is found by its name, not by its position.
        val store = myStores().first { it["name"].asString == "Alice Bakery" }
        assertEquals("0", store["paid"].asString)
        // The form sends the codes behind the chosen labels: "Groceries" is saved as GROC and
        // "Kampala" as KLA.
        assertEquals("GROC", store["category_id"].asString)
        assertEquals("KLA", store["city_id"].asString)
        assertEquals("bakery@example.com", store["email"].asString)
    }

    @Test
    fun aStoreOpenedFromMyStoresWaitsThereForItsPayment() {
        val showroom = openMyStores()
        rows(showroom, R.id.rvMyShowroom)
        tap(showroom, R.id.fabAddProduct)
        // The add screen is started for a result from the showroom. The request is kept so the
        // same intent can carry that result back later.
        val request = shadowOf(showroom).nextStartedActivity
        val add = show(request) as ActivityAddStore
        waitFor { settle(50); add.findViewById<View>(R.id.btnPost) != null }
        type(add, R.id.etTitle, "Alice Bakery")
        choose(add, R.id.etCategory, "Groceries")
        choose(add, R.id.etRegion, "Kampala")
        type(add, R.id.etDescription, "Fresh bread")
        type(add, R.id.etPhone, "256700000001")
        type(add, R.id.etWhatsapp, "256700000001")
        type(add, R.id.etEmail, "bakery@example.com")
        pickImage(add, add)
        tap(add, R.id.btnPost)
        waitFor { settle(50); add.isFinishing }

        // Once My stores receives the result, it reloads its list. The new store then shows above
        // the store alice already has, so two rows are waited for.
        shadowOf(showroom).receiveResult(request, shadowOf(add).resultCode, null)
        val rows = rowTexts(showroom, R.id.rvMyShowroom, 2)
        assertTrue(rows[0], rows[0].startsWith("Alice Bakery"))
        // An unpaid store's row opens the payment fragment in place. A paid store's row starts its
        // own page instead, as in `openMyStorePage`.
        rows(showroom, R.id.rvMyShowroom, 2)[0].performClick()
        waitFor { settle(50); currentFragment(showroom) is FragmentStorePayment }
    }

    @Test
    fun aStoreWithoutANameIsRefused() {
        // Only a category is set and no title, so posting stops at the name check before anything
        // is sent.
        val add = openAddStore()
        choose(add, R.id.etCategory, "Groceries")
        tap(add, R.id.btnPost)
        assertEquals(string(R.string.err_store_name), snackbar(add))
        assertFalse(add.isFinishing)
        // Still just alice's existing store: a refused form creates nothing in the backend.
        assertEquals(1, myStores().size)
    }

    @Test
    fun payingAnUnpaidStorePublishesIt() {
        // Saved directly in the backend with paid "0", so the store needs no trip through the
        // form.
        addUnpaidStore("Alice Bakery")
        val showroom = openMyStores()
        val rows = rowTexts(showroom, R.id.rvMyShowroom, 2)
        assertTrue(rows[0], rows[0].startsWith("Alice Bakery"))
        assertTrue(rows[1], rows[1].startsWith("Alice Fresh Mart"))

        rows(showroom, R.id.rvMyShowroom, 2)[0].performClick()
        waitFor { settle(50); currentFragment(showroom) is FragmentStorePayment }
        val plans = rowTexts(showroom, R.id.rvPlans, 2)
        // Plan rows are texts joined by " | ". The first plan is the month at 30,000 UGX.
        assertTrue(plans[0], plans[0].startsWith("1 Month | 30,000 UGX"))
        rows(showroom, R.id.rvPlans, 2)[0].performClick()
        settle()
        // Paying from the account balance needs no phone number, unlike the mobile money option.
        tap(showroom, R.id.rbAccount)
        tap(showroom, R.id.btnPay)

        waitFor { settle(50); currentFragment(showroom) is FragmentMyShowroom }
        val store = myStores().first { it["name"].asString == "Alice Bakery" }
        assertEquals("1", store["paid"].asString)
        assertEquals("STORE-MONTH", store["plan"].asString)
        // The 30,000 UGX month plan is charged to alice's balance, which then reads 470,000.
        assertEquals("470000", backendGet("alice", "alice123", "dashboard")["data"].asJsonObject["user_data"].asJsonObject["account_balance"].asString)
    }

    @Test
    @Config(qualifiers = "w360dp-h1000dp")
    fun aSecondPaymentStaysOpenUntilItIsMade() {
        addUnpaidStore("Alice Bakery")
        addUnpaidStore("Alice Books")
        val showroom = openMyStores()
        // Alice Books is paid first, then Alice Bakery. The second pass checks that a late answer
        // to the first payment does not return to My stores.
        for (name in listOf("Alice Books", "Alice Bakery")) {
            // `texts(it)[0]` is the row's first visible text, the store name, so each pass finds
            // its store wherever the list puts it.
            val row = rows(showroom, R.id.rvMyShowroom, 3).first { texts(it)[0] == name }
            row.performClick()
            waitFor { settle(50); currentFragment(showroom) is FragmentStorePayment }
            // The earlier payment's answer does not close this one.
            settle(500)
            assertTrue(currentFragment(showroom) is FragmentStorePayment)
            rows(showroom, R.id.rvPlans, 2)[0].performClick()
            settle()
            tap(showroom, R.id.rbAccount)
            tap(showroom, R.id.btnPay)
            waitFor { settle(50); currentFragment(showroom) is FragmentMyShowroom }
            // The backend may record the payment after the screen has changed, so the paid flag is
            // polled rather than read once.
            waitFor { myStores().first { it["name"].asString == name }["paid"].asString == "1" }
        }
    }

    @Test
    fun payingWithoutAPackageAsksForOne() {
        addUnpaidStore("Alice Bakery")
        val showroom = openMyStores()
        rows(showroom, R.id.rvMyShowroom, 2)[0].performClick()
        waitFor { settle(50); currentFragment(showroom) is FragmentStorePayment }
        // Waits for the plans to load, so the error below comes from having no plan selected and
        // not from an empty list.
        rows(showroom, R.id.rvPlans, 2)
        tap(showroom, R.id.btnPay)
        assertEquals(string(R.string.txt_err_company_plan), snackbar(showroom))
        // The refused payment leaves the store unpaid.
        assertEquals("0", myStores().first { it["name"].asString == "Alice Bakery" }["paid"].asString)
    }

    @Test
    fun sharingMyStoreSendsItsTextAndPromotingItOpensTheAdvertWizard() {
        val showroom = openMyStores()
        rows(showroom, R.id.rvMyShowroom)[0].findViewById<View>(R.id.ivShare)!!.performClick()
        val share = shadowOf(showroom).nextStartedActivity
        // Sharing wraps the actual send intent in a chooser, so the text is read from the wrapped
        // intent in EXTRA_INTENT.
        assertEquals(Intent.ACTION_CHOOSER, share.action)
        val text = share.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT)!!
        assertTrue(text, text.contains("Alice Fresh Mart"))

        // Promote: the store's pictures are downloaded and the advert wizard opens with them.
        rows(showroom, R.id.rvMyShowroom)[0].findViewById<View>(R.id.btnAdvertise)!!.performClick()
        var advert: Intent? = null
        waitFor { settle(50); advert = shadowOf(showroom).nextStartedActivity; advert != null }
        // The wizard receives an AddAdvertRequest under "RepublishAdvertData", filled in from the
        // store.
        val request = advert!!.getSerializableExtra("RepublishAdvertData") as AddAdvertRequest
        assertEquals("Alice Fresh Mart", request.campaignName)
        // Each downloaded picture must have content, not merely exist.
        assertTrue(request.imageAdvert.isNotEmpty() && request.imageAdvert.all { it.length() > 0 })
    }

    /** My stores > a paid store: its page with the owner's tools. */
    private fun openMyStorePage(showroom: ActivityDigitalShowroom): ActivityStoreDetails {
        // Row 0 is Alice Fresh Mart, alice's paid store, so tapping it starts the store page
        // rather than the payment fragment.
        rows(showroom, R.id.rvMyShowroom)[0].performClick()
        val store = next(showroom) as ActivityStoreDetails
        assertTrue(view<View>(store, R.id.ivDelete).isShown)
        assertTrue(view<View>(store, R.id.ivEdit).isShown)
        assertTrue(view<View>(store, R.id.btnAddStore).isShown)
        return store
    }

    @Test
    fun theOwnerAddsAProductToTheStore() {
        val store = openMyStorePage(openMyStores())
        tap(store, R.id.btnAddStore)
        val add = next(store) as ActivityAddShowroomProduct
        // The add-product form arrives with the store's name already filled in.
        assertEquals("Alice Fresh Mart", text(add, R.id.etStore))
        type(add, R.id.etTitle, "Mango Jam")
        type(add, R.id.etPrice, "9000")
        type(add, R.id.etDiscount, "0")
        type(add, R.id.etQuantity, "12")
        type(add, R.id.etDescription, "Homemade jam")
        pickImage(add, add)
        tap(add, R.id.btnPost)

        assertEquals("Product added successfully.", waitForToast())
        waitFor { settle(50); add.isFinishing }
        // Checked in the backend under the store's code, STORE-301. The price is stored as "9000".
        val products = backendGet("alice", "alice123", "digitalstores-productsbystore/STORE-301")["data"].asJsonObject["products"].asJsonArray
        assertTrue(products.toString(), products.any { it.asJsonObject["name"].asString == "Mango Jam" && it.asJsonObject["price"].asString == "9000" })
    }

    @Test
    fun aProductWithoutANameIsRefused() {
        val store = openMyStorePage(openMyStores())
        tap(store, R.id.btnAddStore)
        val add = next(store) as ActivityAddShowroomProduct
        // A price is given but no title, so the refusal comes from the name check alone.
        type(add, R.id.etPrice, "9000")
        tap(add, R.id.btnPost)
        assertEquals(string(R.string.err_product_name), snackbar(add))
        assertFalse(add.isFinishing)
    }

    @Test
    fun theOwnerDeletesTheStore() {
        val showroom = openMyStores()
        val store = openMyStorePage(showroom)
        tap(store, R.id.ivDelete)
        waitFor { settle(50); store.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(store).resultCode)
        // Alice Fresh Mart was alice's only store, so none remain.
        assertEquals(0, myStores().size)

        // Back on my stores, the list is reloaded and now empty.
        shadowOf(showroom).receiveResult(store.intent, Activity.RESULT_OK, null)
        waitFor { settle(50); view<View>(showroom, R.id.tvNoDataMsg).isShown }
        // The list's adapter is empty as well as the no-data message being shown.
        assertEquals(0, view<androidx.recyclerview.widget.RecyclerView>(showroom, R.id.rvMyShowroom).adapter!!.itemCount)
    }

    @Test
    fun theOwnerUpdatesTheStore() {
        val store = openMyStorePage(openMyStores())
        tap(store, R.id.ivEdit)
        // The store's pictures are downloaded, then its form opens filled in.
        var edit: Intent? = null
        waitFor { settle(50); edit = shadowOf(store).nextStartedActivity; edit != null }
        val update = show(edit!!) as ActivityUpdateShowroom
        // The form is ready only once the saved codes (GROC, KLA) have been turned back into their
        // labels in the dropdown fields.
        waitFor { settle(50); text(update, R.id.etCategory) == "Groceries" && text(update, R.id.etRegion) == "Kampala" }
        assertEquals("Alice Fresh Mart", text(update, R.id.etTitle))
        type(update, R.id.etTitle, "Alice Fresh Market")
        choose(update, R.id.etRegion, "Entebbe")
        tap(update, R.id.btnPost)

        waitFor { settle(50); update.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(update).resultCode)
        // Found by code, since the name has just changed.
        val saved = myStores().first { it["code"].asString == "STORE-301" }
        assertEquals("Alice Fresh Market", saved["name"].asString)
        // "Entebbe" is saved as EBB.
        assertEquals("EBB", saved["city_id"].asString)

        // The store page closes on the saved edit, so My stores shows the store anew.
        shadowOf(store).receiveResult(edit, Activity.RESULT_OK, null)
        assertTrue(store.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(store).resultCode)
    }

    @Test
    fun anUpdateWithoutADescriptionIsRefused() {
        val picture = File.createTempFile("store", ".jpg").apply { writeBytes(ByteArray(64)) }
        // Every field is set except the description, so posting should fail only on that check.
        val request = AddMallProductRequest().apply {
            productId = "301"; title = "Alice Fresh Mart"; categoryCode = "GROC"; region = "KLA"
            phoneNumber = "256700000001"; whatsapp = "256700000001"; email = "alice@example.com"; productImages.add(picture)
        }
        // Signs alice in before the update screen is launched directly with the prepared request.
        startApp()
        val update = launch(ActivityUpdateShowroom::class.java) { putExtra("MallProductRequest", request) }
        tap(update, R.id.btnPost)
        assertEquals(string(R.string.err_store_description), snackbar(update))
        assertFalse(update.isFinishing)
    }
}
