/*
 * Registers a company profile through the app's three steps (details, pictures, plan) and pays for
 * a saved unpaid profile through the two-step payment screen. The details are saved to the backend
 * at step 1 and published only once a plan is paid, which the tests check with myCompanies.
 * Pictures come from pickPicture, which answers each picker the app opens. The validation tests
 * stop at the first refused step and check that nothing reached the backend or that no next screen
 * started. The helpers must run in step order: fillDetails, then addPictures, then
 * choosePlanAndPay.
 */
package com.solletor.advert.companies

import android.Manifest
import android.app.Activity
import android.app.Dialog
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.navigation.findNavController
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewpager.widget.ViewPager
import com.solletor.advert.R
import com.solletor.advert.activity.ActivityCompanyPayment
import com.solletor.advert.activity.ActivityCompanyRegistration
import com.solletor.advert.activity.ActivityHome
import com.solletor.advert.activity.ActivityMyCompanies
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** Registering a company profile in three steps, and paying for one saved unpaid. */
class CompanyRegistrationTest : CompaniesTestBase() {

    @Before
    fun allowThePictures() {
        // Granted before each test, so the app's permission checks pass when it opens the picture
        // pickers.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
    }

    /** Home → "upload profile": step 1 of the registration, its categories loaded. */
    private fun openRegistration(): ActivityCompanyRegistration {
        signIn()
        val home = launch(ActivityHome::class.java)
        // The home entry is polled for, because it may not exist right after launch.
        waitFor { home.findViewById<View>(R.id.llUploadProfile) != null }
        click(home, R.id.llUploadProfile)
        val registration = follow(home, ActivityCompanyRegistration::class.java)
        waitFor { registration.findViewById<View>(R.id.tvCategory) != null }
        // The category sheet lists what the backend has sent.
        waitFor {
            // Each poll opens the category sheet and checks that its list has rows; an empty sheet
            // is dismissed first, so the next poll does not stack dialogs.
            click(registration, R.id.tvCategory)
            val sheet = ShadowDialog.getLatestDialog()
            val filled = sheet.findViewById<ViewGroup>(R.id.llList)!!.childCount > 0
            if (!filled) sheet.dismiss()
            filled
        }
        // The loop leaves the filled sheet open, so it is closed here; fillDetails later opens its
        // own.
        ShadowDialog.getLatestDialog().dismiss()
        return registration
    }

    /**
     * The defaults make a valid form, so a test can blank just the name or the phone and see one
     * refusal at a time.
     */
    private fun fillDetails(registration: Activity, name: String = "Lake View Hotel", phone: String = "700123456") {
        type(registration, R.id.etCompanyName, name)
        type(registration, R.id.etSlogan, "Rooms by the lake")
        type(registration, R.id.etStatement, "Rest well")
        type(registration, R.id.etDescription, "A small hotel in Entebbe")
        type(registration, R.id.etAddress, "Entebbe Road")
        type(registration, R.id.etEmail, "stay@lakeview.example")
        // Typed without a country code; it is stored as "256700123456", as the registration test
        // asserts.
        type(registration, R.id.etPhone, phone)
        type(registration, R.id.etWebsite, "lakeview.example")
        click(registration, R.id.tvCategory)
        val sheet = ShadowDialog.getLatestDialog()
        // The first sheet row must be the first backend category, which is stored as "FOOD".
        val food = (sheet.findViewById<ViewGroup>(R.id.llList)!!.getChildAt(0)).findViewById<TextView>(R.id.tvName)!!
        assertEquals("Food & Drinks", food.text.toString())
        food.performClick()
        waitFor { true }
    }

    /**
     * Reads the stepper text, e.g. "Step 2 of 3".
     */
    private fun step(activity: Activity) = activity.view<TextView>(R.id.stepper).text.toString()

    /** Step "images": a logo, one slider picture and one product with its description. */
    private fun addPictures(activity: Activity) {
        waitFor { activity.findViewById<View>(R.id.ivCompanyLogo) != null }
        click(activity, R.id.ivCompanyLogo)
        // Each picture button opens a picker, and pickPicture answers it at once with the named
        // file.
        pickPicture(activity, "logo.png")
        click(activity, R.id.btnAddImage)
        pickPicture(activity, "front.png")
        assertEquals(View.VISIBLE, activity.view<View>(R.id.rlCompanyImages).visibility)
        // One slider picture makes the slider visible with one page.
        assertEquals(1, activity.view<ViewPager>(R.id.vpImages).adapter!!.count)
        click(activity, R.id.btnAddProducts)
        pickPicture(activity, "tea.png")
        // A product picture opens a dialog for its description, and Done turns it into a product
        // row.
        val dialog: Dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<EditText>(R.id.etDescription)!!.setText("Green tea")
        dialog.findViewById<View>(R.id.btnDone)!!.performClick()
        waitFor { true }
        assertEquals(listOf("Green tea"), rows(activity.view(R.id.rvProducts)).map { it.first() })
    }

    /** Step "plan": picks the plan at [index] and MTN, then registers. */
    private fun choosePlanAndPay(activity: Activity, index: Int) {
        // Polls until the plans list has an adapter, then returns that list.
        val plans = activity.let { waitFor { it.findViewById<RecyclerView>(R.id.rvPlans)?.adapter != null }; it.view<RecyclerView>(R.id.rvPlans) }
        // The list is laid out so that plan rows exist to be clicked.
        rows(plans)
        plans.getChildAt(index).performClick()
        // Selects the mobile-money option rbMTN before registering.
        click(activity, R.id.rbMTN)
        click(activity, R.id.btnRegister)
    }

    @Test
    fun registersACompanyProfile() {
        val registration = openRegistration()
        assertEquals("Step 1 of 3", step(registration))
        fillDetails(registration)
        click(registration, R.id.btnNext)
        waitFor { step(registration) == "Step 2 of 3" }
        // The toast after step 1 shows the profile is already saved, though still unpaid.
        assertEquals("Company profile saved. Choose a plan and pay to publish it.", ShadowToast.getTextOfLatestToast())

        addPictures(registration)
        click(registration, R.id.btnNext)
        waitFor { step(registration) == "Step 3 of 3" }

        // Row 3 is the monthly plan, as the stored plan below shows.
        choosePlanAndPay(registration, 3)
        // A successful payment returns to home.
        follow(registration, ActivityHome::class.java)
        assertEquals("Payment successful. Lake View Hotel is now published.", ShadowToast.getTextOfLatestToast())

        val company = myCompanies(token("alice", "alice123")).single()
        assertEquals("Lake View Hotel", company["name"].asString)
        assertEquals(1, company["paid"].asInt)
        assertEquals("monthly", company["plan"].asString)
        assertEquals("FOOD", company["category"].asString)
        assertEquals("256700123456", company["phone"].asString)
        // Product descriptions are stored as a JSON array inside a string, one entry per product.
        assertEquals("[\"Green tea\"]", company["product_desc"].asString)
        assertTrue(company["logo_img"].asString.isNotEmpty())
    }

    /** Settings → "my companies": the user's own companies. */
    private fun openMyCompanies(): ActivityMyCompanies {
        signIn()
        val home = launch(ActivityHome::class.java)
        // Opens the settings tab through the nav controller rather than by tapping the bottom bar.
        home.findNavController(R.id.nav_host_fragment).navigate(R.id.navigation_settings)
        waitFor { home.findViewById<View>(R.id.llMyCompanies) != null }
        click(home, R.id.llMyCompanies)
        val mine = follow(home, ActivityMyCompanies::class.java)
        waitFor { !mine.view<SwipeRefreshLayout>(R.id.swipeRefresh).isRefreshing }
        return mine
    }

    /** My companies → "pay now" on the first row: the payment, at its images step. */
    private fun openPayment(): ActivityCompanyPayment {
        val mine = openMyCompanies()
        val list = mine.view<RecyclerView>(R.id.rvCompanies)
        rows(list)
        // The first row's pay-now button opens the payment for that company.
        list.getChildAt(0).findViewById<View>(R.id.btnPayNow)!!.performClick()
        return follow(mine, ActivityCompanyPayment::class.java)
    }

    @Test
    fun listsMyCompaniesAndPaysForAnUnpaidOne() {
        val alice = token("alice", "alice123")
        addUnpaidCompany(alice, "Lake View Hotel")
        // Both unpaid profiles are made straight on the backend before the app opens.
        addUnpaidCompany(alice, "Entebbe Tours")
        val mine = openMyCompanies()
        val rows = rows(mine.view(R.id.rvCompanies))
        // The company added second is listed first.
        assertEquals(listOf("Entebbe Tours", "Lake View Hotel"), rows.map { it.first() })
        // Every unpaid row offers pay now.
        assertTrue(rows.all { string(R.string.company_pay_now) in it })
        assertEquals(View.VISIBLE, mine.view<View>(R.id.fabAddCompany).visibility)

        val list = mine.view<RecyclerView>(R.id.rvCompanies)
        list.getChildAt(0).findViewById<View>(R.id.btnPayNow)!!.performClick()
        val payment = follow(mine, ActivityCompanyPayment::class.java)
        // The payment screen skips the details step, so it has two steps.
        assertEquals("Step 1 of 2", step(payment))
        addPictures(payment)
        click(payment, R.id.btnNext)
        waitFor { step(payment) == "Step 2 of 2" }
        choosePlanAndPay(payment, 3)
        follow(payment, ActivityHome::class.java)

        val paid = myCompanies(alice).associate { it["name"].asString to it["paid"].asInt }
        // Only the company of the first row was paid; the other stays at 0.
        assertEquals(mapOf("Entebbe Tours" to 1, "Lake View Hotel" to 0), paid)
    }

    @Test
    fun anEmptyCompanyNameIsRefused() {
        val registration = openRegistration()
        fillDetails(registration, name = "")
        click(registration, R.id.btnNext)
        assertShown(registration, string(R.string.txt_err_company_name))
        // The refusal keeps the form on step 1.
        assertEquals("Step 1 of 3", step(registration))
        // Nothing was saved to the backend.
        assertEquals(emptyList<Any>(), myCompanies(token("alice", "alice123")))
    }

    @Test
    fun anEmptyPhoneIsRefused() {
        val registration = openRegistration()
        fillDetails(registration, phone = "")
        click(registration, R.id.btnNext)
        assertShown(registration, string(R.string.txt_err_company_phone))
        assertEquals(emptyList<Any>(), myCompanies(token("alice", "alice123")))
    }

    @Test
    fun theImagesStepAsksForALogoFirst() {
        addUnpaidCompany(token("alice", "alice123"), "Lake View Hotel")
        val payment = openPayment()
        waitFor { payment.findViewById<View>(R.id.btnNext) != null }
        // Next is tapped with no logo picked.
        click(payment, R.id.btnNext)
        assertShown(payment, string(R.string.txt_err_company_logo))
        assertEquals("Step 1 of 2", step(payment))
    }

    @Test
    fun thePlanStepAsksForAPlan() {
        addUnpaidCompany(token("alice", "alice123"), "Lake View Hotel")
        val payment = openPayment()
        addPictures(payment)
        click(payment, R.id.btnNext)
        waitFor { step(payment) == "Step 2 of 2" && payment.findViewById<RecyclerView>(R.id.rvPlans)?.adapter != null }
        click(payment, R.id.btnRegister)
        assertShown(payment, string(R.string.txt_err_company_plan))
        // After the refusal, no next screen was started.
        assertNull(nextScreen(payment))
    }

    @Test
    fun aPlanAboveTheBalanceIsPaidByMobileMoneyAndTheWalletIsLeftAsItWas() {
        val alice = token("alice", "alice123")
        addUnpaidCompany(alice, "Lake View Hotel")
        val payment = openPayment()
        addPictures(payment)
        click(payment, R.id.btnNext)
        waitFor { step(payment) == "Step 2 of 2" }
        // The 1 year plan costs more than Alice's balance; MTN pays it.
        choosePlanAndPay(payment, 0)
        follow(payment, ActivityHome::class.java)
        assertEquals(1, myCompanies(alice).single()["paid"].asInt)
        // The balance is still 500000, so the plan was paid by mobile money and not from the
        // wallet.
        assertEquals("500000", backendGet("alice", "alice123", "dashboard")["data"].asJsonObject["user_data"].asJsonObject["account_balance"].asString)
    }
}
