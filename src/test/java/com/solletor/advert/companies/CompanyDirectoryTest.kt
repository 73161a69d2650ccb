/*
 * Walks the company directory as a signed-in user would: from home to the categories, then to one
 * category's companies, then to a company's profile and the screens it opens. Each step clicks a
 * view and picks up the started activity with follow. It then waits for the backend load, either
 * for an adapter count or for the swipe spinner to go off. RecyclerView rows exist only after
 * rows() has laid the list out, so tests call rows before taking a child to click. Some tests
 * change backend data mid-run through api, to check that refresh and search pick the change up.
 */
package com.solletor.advert.companies

import android.content.Intent
import android.view.View
import android.widget.RatingBar
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewpager.widget.ViewPager
import com.solletor.advert.R
import com.solletor.advert.activity.ActivityAddReview
import com.solletor.advert.activity.ActivityCategories
import com.solletor.advert.activity.ActivityCompanies
import com.solletor.advert.activity.ActivityCompanyComment
import com.solletor.advert.activity.ActivityCompanyDetails4
import com.solletor.advert.activity.ActivityECommerce
import com.solletor.advert.activity.ActivityHome
import com.solletor.advert.activity.ActivityImageFullScreen
import com.solletor.advert.fragment.FragmentSurvey
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** The company directory: categories, the companies of one, search, a profile and what it opens. */
class CompanyDirectoryTest : CompaniesTestBase() {

    /** Home → "search company": the categories screen, filled from the backend. */
    private fun openCategories(): ActivityCategories {
        signIn()
        val home = launch(ActivityHome::class.java)
        // Home's entry may not exist right after launch, so the view is polled before it is
        // clicked.
        waitFor { home.findViewById<View>(R.id.llSearchCompany) != null }
        click(home, R.id.llSearchCompany)
        val categories = follow(home, ActivityCategories::class.java)
        // Categories arrive from the backend, and with an empty adapter there would be no row to
        // click.
        waitFor { categories.view<RecyclerView>(R.id.rvCategories).adapter!!.itemCount > 0 }
        return categories
    }

    /** Categories → the first one (Food & Drinks): its companies. */
    private fun openFoodCompanies(): ActivityCompanies {
        val categories = openCategories()
        val list = categories.view<RecyclerView>(R.id.rvCategories)
        // The texts are ignored; the call is made for its layout pass, without which getChildAt(0)
        // would return null.
        rows(list)
        list.getChildAt(0).performClick()
        val companies = follow(categories, ActivityCompanies::class.java)
        // The spinner going off marks the companies load as finished.
        waitFor { !companies.view<SwipeRefreshLayout>(R.id.swipeRefresh).isRefreshing }
        return companies
    }

    private fun openProfile(): ActivityCompanyDetails4 {
        val companies = openFoodCompanies()
        val list = companies.view<RecyclerView>(R.id.rvCompanies)
        rows(list)
        list.getChildAt(0).performClick()
        return follow(companies, ActivityCompanyDetails4::class.java)
    }

    @Test
    fun browsesTheCompanyCategories() {
        val categories = openCategories()
        val rows = rows(categories.view(R.id.rvCategories))
        // Each row is the list of its visible texts, and a category row shows only its name.
        assertEquals(listOf(listOf("Food & Drinks"), listOf("Technology")), rows)
        assertEquals(string(R.string.txt_categories), categories.view<TextView>(R.id.toolbar_title).text.toString())
    }

    @Test
    fun listsTheCompaniesOfACategoryAndRefreshes() {
        val companies = openFoodCompanies()
        val list = companies.view<RecyclerView>(R.id.rvCompanies)
        // single() also proves that the category starts with exactly one published company.
        assertEquals(listOf("Kampala Coffee House", "Coffee shop and bakery", "Plot 1 Kampala Road"), rows(list).single())

        // A second company of the category is published meanwhile; pulling to refresh shows it.
        val carol = token("carol", "carol123")
        // Saved unpaid, the company is not listed until profilingpay publishes it, paid from the
        // other account's balance.
        val id = addUnpaidCompany(carol, "Nile Bakery")
        api("POST", "profilingpay", carol, mapOf("id" to id, "plan" to "monthly", "method" to "account_balance"))
        val refresh = companies.view<SwipeRefreshLayout>(R.id.swipeRefresh)
        // Calls the listener taken from the layout, the same call a pull gesture makes.
        refreshListener(refresh).onRefresh()
        waitFor { list.adapter!!.itemCount == 2 }
        // Sorted, so the test does not depend on the order of the reloaded list.
        assertEquals(listOf("Kampala Coffee House", "Nile Bakery"), rows(list).map { it.first() }.sorted())
        // Once rows are present, the empty message must be hidden.
        assertEquals(View.GONE, companies.view<View>(R.id.tvNoDataMsg).visibility)
    }

    @Test
    fun searchesTheCompaniesByName() {
        val companies = openFoodCompanies()
        val carol = token("carol", "carol123")
        // The same publishing as in the previous test, done in one line.
        api("POST", "profilingpay", carol, mapOf("id" to addUnpaidCompany(carol, "Nile Bakery"), "plan" to "monthly"))
        refreshListener(companies.view(R.id.swipeRefresh)).onRefresh()
        val list = companies.view<RecyclerView>(R.id.rvCompanies)
        waitFor { list.adapter!!.itemCount == 2 }

        val toolbar = companies.view<androidx.appcompat.widget.Toolbar>(R.id.toolbar)
        // The search box is the action view of the toolbar's search item, so it exists only once
        // the menu has been created.
        val search = toolbar.menu.findItem(R.id.actionSearch).actionView as SearchView
        // With submit false, filtering follows the typed text; upper-case input still matches, so
        // the match ignores case.
        search.setQuery("BAKERY", false)
        // rows lays the filtered list out again before its texts are read.
        assertEquals(listOf("Nile Bakery"), rows(list).map { it.first() })

        search.setQuery("pharmacy", false)
        assertEquals(0, list.adapter!!.itemCount)
        // With no match, the adapter is empty and the no-data message is shown.
        assertEquals(View.VISIBLE, companies.view<View>(R.id.tvNoDataMsg).visibility)

        search.setQuery("", false)
        // An empty query brings both companies back.
        assertEquals(2, list.adapter!!.itemCount)
    }

    @Test
    fun showsACompanyProfile() {
        val profile = openProfile()
        val texts = screenTexts(profile)
        for (text in listOf("Kampala Coffee House", "Fresh every morning", "Great coffee for everyone", "Coffee shop and bakery",
                "Plot 1 Kampala Road", "hello@kch.example", "256700100100")) {
            // The assertion message names the missing text.
            assertTrue("$text is shown", text in texts)
        }
        // Slider images and products come from the company's own lists.
        assertEquals(2, profile.view<ViewPager>(R.id.vpImages).adapter!!.count)
        assertEquals(listOf("Espresso", "Croissant"), rows(profile.view(R.id.rvProducts)).map { it.first() })
        // Only the social links the company has are offered.
        assertEquals(View.VISIBLE, profile.view<View>(R.id.ivWhatsapp).visibility)
        // A social link the company lacks has its icon gone, not just hidden.
        assertEquals(View.GONE, profile.view<View>(R.id.ivFacebook).visibility)
    }

    @Test
    fun contactsTheCompany() {
        val profile = openProfile()

        // Each click is followed by nextIntent, so every check reads the intent started by its own
        // view.
        click(profile, R.id.tvPhone)
        val dial = nextIntent(profile)
        assertEquals(Intent.ACTION_DIAL, dial.action)
        // The dial intent carries the number exactly as the profile shows it.
        assertEquals("tel:256700100100", dial.dataString)

        click(profile, R.id.tvEmail)
        val mail = nextIntent(profile)
        assertEquals(Intent.ACTION_SENDTO, mail.action)
        assertEquals(listOf("hello@kch.example"), mail.getStringArrayExtra(Intent.EXTRA_EMAIL)!!.toList())

        click(profile, R.id.btnVisitNow)
        val site = nextIntent(profile)
        assertEquals(Intent.ACTION_VIEW, site.action)
        assertEquals("https://kch.example", site.dataString)

        click(profile, R.id.ivWhatsapp)
        assertEquals(Intent.ACTION_VIEW, nextIntent(profile).action)
    }

    @Test
    fun showsAProductImageFullScreen() {
        val profile = openProfile()
        val products = profile.view<RecyclerView>(R.id.rvProducts)
        rows(products)
        // The second product row is clicked.
        products.getChildAt(1).performClick()
        val image = follow(profile, ActivityImageFullScreen::class.java)
        // The full-screen activity takes its product and company slug from companion fields rather
        // than from the intent, so those fields are checked directly.
        assertEquals("croissant.jpg", ActivityImageFullScreen.productData.productImage)
        assertEquals("kampala-coffee-house", ActivityImageFullScreen.companySlug)
        assertEquals(View.VISIBLE, image.view<View>(R.id.ivMedia).visibility)
        click(image, R.id.ivClose)
        // The close icon finishes the full-screen activity.
        assertTrue(image.isFinishing)
    }

    @Test
    fun writesAReview() {
        val profile = openProfile()
        click(profile, R.id.llReview)
        val review = follow(profile, ActivityAddReview::class.java)
        // The review form shows the name of the company it is for.
        assertTrue("Kampala Coffee House" in screenTexts(review))

        // The form asks for stars first, then for a text.
        click(review, R.id.btnAddReview)
        assertShown(review, string(R.string.txt_err_give_rating))
        review.view<RatingBar>(R.id.rbExperience).rating = 4f
        click(review, R.id.btnAddReview)
        assertShown(review, string(R.string.txt_err_review))
        // Neither refusal closes the form.
        assertFalse(review.isFinishing)

        type(review, R.id.etReview, "Lovely coffee")
        click(review, R.id.btnAddReview)
        // A complete review shows a toast and then closes the form.
        assertEquals(string(R.string.txt_review_submitted), ShadowToast.getTextOfLatestToast())
        assertTrue(review.isFinishing)
    }

    @Test
    fun opensTheCommentScreen() {
        val profile = openProfile()
        click(profile, R.id.llComment)
        val comment = follow(profile, ActivityCompanyComment::class.java)
        // The fragment is looked up by the simple name of its class, which is its tag.
        val fragment = comment.supportFragmentManager.findFragmentByTag(FragmentSurvey::class.java.simpleName)
        assertTrue(fragment is FragmentSurvey && fragment.isVisible)
        // The container holds exactly one view, so the survey fragment is the only content.
        assertTrue(comment.view<View>(R.id.frame_layout).let { it is android.view.ViewGroup && it.childCount == 1 })
    }

    @Test
    fun opensTheCompanyShop() {
        val profile = openProfile()
        click(profile, R.id.llShop)
        val shop = follow(profile, ActivityECommerce::class.java)
        val products = shop.view<RecyclerView>(R.id.rvProducts)
        // The shop lists ten products of its own, not the two products from the profile.
        assertEquals(10, products.adapter!!.itemCount)
        val first = rows(products).first()
        assertTrue("Coopers Wallet" in first)
        products.getChildAt(0).performClick()
        waitFor { true }
        // A product click opens a dialog rather than a new screen.
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
    }

    @Test
    fun aCategoryWithoutCompaniesSaysSo() {
        val categories = openCategories()
        val list = categories.view<RecyclerView>(R.id.rvCategories)
        rows(list)
        // The second category has no published company.
        list.getChildAt(1).performClick()
        val companies = follow(categories, ActivityCompanies::class.java)
        waitFor { !companies.view<SwipeRefreshLayout>(R.id.swipeRefresh).isRefreshing }
        assertEquals(0, companies.view<RecyclerView>(R.id.rvCompanies).adapter!!.itemCount)
        assertShown(companies, string(R.string.company_no_companies))
    }

    @Test
    fun aCompanyColourBrandsItsProfile() {
        val companies = openFoodCompanies()
        val list = companies.view<RecyclerView>(R.id.rvCompanies)
        rows(list)
        list.getChildAt(0).performClick()
        // Set after the click and before follow builds the profile, so the profile is created with
        // this colour in its shared company data.
        ActivityCompanyDetails4.companyData.color = "#00897B"
        val profile = follow(companies, ActivityCompanyDetails4::class.java)
        assertEquals(android.graphics.Color.parseColor("#00897B"), profile.view<TextView>(R.id.tvCompanyName).currentTextColor)
        // The colour reaches both the company name and the status bar.
        assertEquals(android.graphics.Color.parseColor("#00897B"), profile.window.statusBarColor)
    }

    /**
     * SwipeRefreshLayout has no public getter for its listener, so the private mListener field is
     * read by reflection; if a library version renames the field, getDeclaredField throws
     * NoSuchFieldException.
     */
    private fun refreshListener(view: SwipeRefreshLayout): SwipeRefreshLayout.OnRefreshListener {
        val field = SwipeRefreshLayout::class.java.getDeclaredField("mListener")
        field.isAccessible = true
        return field.get(view) as SwipeRefreshLayout.OnRefreshListener
    }
}
