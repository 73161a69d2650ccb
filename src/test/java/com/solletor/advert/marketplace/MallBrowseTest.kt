/*
 * Drives the shop hub and the mall through their screens, then checks both what the screens show
 * and what the shop records read back with shop() say. Most tests reach the mall through openMall,
 * which taps Explore on the hub and waits until the home tab's trending list has rows, so later
 * lookups find a loaded list. Contact, email and share taps are checked twice: first by the intent
 * the activity started, then by the shop's counters. The counters are polled with waitFor rather
 * than read once.
 */
package com.solletor.advert.marketplace

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.solletor.advert.R
import com.solletor.advert.activity.marketplace.ActivityMarketPlace
import com.solletor.advert.activity.marketplace.ActivityMarketPlaceProducts
import com.solletor.advert.activity.marketplace.ActivityMarketProductDetails
import com.solletor.advert.activity.marketplace.ActivitySearchMallProduct
import com.solletor.advert.activity.marketplace.ActivityMyShop
import com.solletor.advert.activity.marketplace.FragmentMarketPlaceHome
import com.solletor.advert.eCommerce.activity.ActivityUploadShopOptions
import com.solletor.advert.utils.getConvertedRate
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** The shop hub and the mall: its home, a trending shop's contacts. */
class MallBrowseTest : MallTestBase() {

    /** Hub → Explore: the mall with its home tab shown. */
    private fun openMall(): ActivityMarketPlace {
        val hub = openHub()
        tap(hub, R.id.llExplore)
        val mall = next(hub) as ActivityMarketPlace
        // The elvis gives 0 while the home fragment, its view or the adapter is missing, so the
        // wait keeps polling until at least one trending shop is bound; Kotlin groups it as (count
        // ?: 0) > 0.
        waitFor { (shown(mall) as? FragmentMarketPlaceHome)?.view?.find<RecyclerView>(R.id.rvTrending)?.adapter?.itemCount ?: 0 > 0 }
        return mall
    }

    @Test
    fun hubShowsTheBalanceAndOpensItsThreeChoices() {
        val hub = openHub()
        // The expected balance goes through the same getConvertedRate formatting, so the check is
        // on the value 500000 and not on a number format.
        assertEquals("500000".getConvertedRate(), text(hub, R.id.tvBalance))

        // Each tap is checked right after it is made, so next(hub) is compared with the screen
        // that this one tap opened.
        tap(hub, R.id.llExplore)
        assertTrue(next(hub) is ActivityMarketPlace)
        tap(hub, R.id.llMyStore)
        assertTrue(next(hub) is ActivityMyShop)
        tap(hub, R.id.llUploadStore)
        assertTrue(next(hub) is ActivityUploadShopOptions)
    }

    @Test
    fun mallHomeShowsBannersCategoriesAndTrendingShops() {
        // Bob's shop is added as paid, so it joins the seeded trending shops; the unpaid Alice
        // Boutique is checked at the end to stay out.
        val owner = token("bob", "bob12345")
        addPaidShop(owner, "Bob Books", "FASH")
        val mall = openMall()
        val home = shown(mall).requireView()
        // Categories load apart from the trending list that openMall waited for, so both category
        // rows are awaited before they are read.
        waitFor { home.find<RecyclerView>(R.id.rvCategories).adapter!!.itemCount == 2 }

        // rows() gives each row as a list of its texts; a category row has only its name.
        assertEquals(listOf(listOf("Electronics"), listOf("Fashion")), rows(home.find(R.id.rvCategories)))
        val trending = rows(home.find(R.id.rvTrending))
        // Only the first text of each trending row, the shop name, is compared, and the order
        // counts: Carol Gadgets comes before the newly added Bob Books.
        assertEquals(listOf("Carol Gadgets", "Bob Books"), trending.map { it.first() })
        assertEquals(2, home.find<androidx.viewpager2.widget.ViewPager2>(R.id.vpBanners).adapter!!.itemCount)
        // The banner shimmer is hidden once the two banners are bound.
        assertEquals(View.GONE, home.find<View>(R.id.shimmerBanner).visibility)
        // Unpaid shops (Alice Boutique) stay out of the mall.
        assertTrue(trending.none { "Alice Boutique" in it })
    }

    @Test
    fun callingATrendingShopOpensTheDialerAndCountsAnEngagement() {
        val mall = openMall()
        val list = shown(mall).requireView().find<RecyclerView>(R.id.rvTrending)
        // The call icon inside Carol's row is clicked directly; settle() then lets the click's
        // work run before the started intent is read.
        row(list, "Carol Gadgets").find<View>(R.id.ivCall).performClick()
        settle()

        val dial = nextIntent(mall)
        assertEquals(Intent.ACTION_DIAL, dial.action)
        assertEquals("tel:254700000003", dial.dataString)
        val carol = token("carol", "carol123")
        // The shop is read back with Carol's own token; the call brings its engagements to 4, and
        // the email below brings them to 5, one for each contact action.
        waitFor { shop(carol, "Carol Gadgets")["engagements"].asString == "4" }

        row(list, "Carol Gadgets").find<View>(R.id.ivEmail).performClick()
        settle()
        assertEquals(Intent.ACTION_SENDTO, nextIntent(mall).action)
        waitFor { shop(carol, "Carol Gadgets")["engagements"].asString == "5" }
    }

    @Test
    fun aCategoryListsItsShopsAndOpensOne() {
        // A second Electronics shop, so the category's list must show two shops.
        addPaidShop(token("bob", "bob12345"), "Bob Phones", "ELEC")
        val mall = openMall()
        val home = shown(mall).requireView()
        // The categories are awaited before one is tapped, since tapRow needs the row bound.
        waitFor { home.find<RecyclerView>(R.id.rvCategories).adapter!!.itemCount == 2 }
        tapRow(home.find(R.id.rvCategories), "Electronics")

        val shops = next(mall) as ActivityMarketPlaceProducts
        val list = shops.find<RecyclerView>(R.id.rvProducts)
        waitFor { list.adapter!!.itemCount == 2 }
        // The shops screen's title is the name of the tapped category.
        assertEquals("Electronics", text(shops, R.id.toolbar_title))
        // Compared as a set, so the test does not fix the order in which the two shops come.
        assertEquals(setOf("Carol Gadgets", "Bob Phones"), rows(list).map { it.first() }.toSet())
        tapRow(list, "Carol Gadgets")
        // Tapping a shop opens its details, whose title is the shop name.
        assertEquals("Carol Gadgets", text(next(shops), R.id.tvProductName))
    }

    @Test
    fun searchFindsShopsAndSaysWhenNoneMatch() {
        val mall = openMall()
        shown(mall).requireView().find<View>(R.id.tvSearch).performClick()
        val search = next(mall) as ActivitySearchMallProduct
        val list = search.find<RecyclerView>(R.id.rvProducts)

        // The lower-case "gadg" still finds Carol Gadgets.
        type(search, R.id.etSearch, "gadg")
        // Each settle(1100) lets a little over a second pass after typing before the list is
        // checked.
        settle(1100)
        waitFor { list.adapter!!.itemCount == 1 }
        assertEquals("Carol Gadgets", rows(list).single().first())
        // The progress view is hidden again once the result is shown.
        assertEquals(View.GONE, search.find<View>(R.id.progress).visibility)

        type(search, R.id.etSearch, "Gadg") // only the case changes: the same search runs again
        settle(1100)
        waitFor { list.adapter!!.itemCount == 1 }

        type(search, R.id.etSearch, "tractor")
        settle(1100)
        // With no match, tvNoData is shown; the wait is on that message, and only then is the
        // emptied list's count read.
        waitFor { search.find<View>(R.id.tvNoData).visibility == View.VISIBLE }
        assertEquals(0, list.adapter!!.itemCount)
    }

    @Test
    fun shopDetailsShowItsProductsCountTheViewAndShareIt() {
        val bob = token("bob", "bob12345")
        // An email is given so the details screen's email icon has an address; both products are
        // added before the mall opens.
        addPaidShop(bob, "Bob Books", "FASH", email = "books@example.com")
        addProduct(bob, "Bob Books", "Math Book", "12000")
        addProduct(bob, "Bob Books", "Atlas", "30000")
        val mall = openMall()
        tapRow(shown(mall).requireView().find(R.id.rvTrending), "Bob Books")

        val details = next(mall) as ActivityMarketProductDetails
        val products = details.find<RecyclerView>(R.id.rvProducts)
        waitFor { products.adapter!!.itemCount == 2 }
        assertEquals("Bob Books", text(details, R.id.tvProductName))
        assertEquals("About Bob Books", text(details, R.id.tvDescriptionVal))
        // A buyer sees contact_seller on btnContact, while MallOwnerTest checks that the owner
        // sees add_product_showroom there.
        assertEquals(string(R.string.contact_seller), text(details, R.id.btnContact))
        assertEquals(View.GONE, details.find<View>(R.id.clEditView).visibility)
        assertEquals(setOf("Math Book", "Atlas"), rows(products).map { it.first() }.toSet())
        // Opening the details counts one view for the new shop.
        waitFor { shop(bob, "Bob Books")["views"].asString == "1" }

        tap(details, R.id.btnContact)
        assertEquals("tel:256700111222", nextIntent(details).dataString)
        tap(details, R.id.ivEmail)
        assertEquals(Intent.ACTION_SENDTO, nextIntent(details).action)

        // Share: the shop's picture is downloaded, then handed to the share sheet with a text.
        tap(details, R.id.ivShare)
        var chooser: Intent? = null
        // The picture is downloaded first, so nextStartedActivity is polled until the chooser
        // starts; the ACTION_SEND intent travels inside it as EXTRA_INTENT.
        waitFor { chooser = org.robolectric.Shadows.shadowOf(details).nextStartedActivity; chooser != null }
        val shared = chooser!!.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, shared.action)
        assertTrue(shared.getStringExtra(Intent.EXTRA_TEXT)!!.contains("Bob Books"))
        // EXTRA_STREAM holds the URI of the downloaded picture.
        assertTrue(shared.getParcelableExtra<android.net.Uri>(Intent.EXTRA_STREAM) != null)
        // Three engagements: the call, the email and the share each added one to the new shop.
        waitFor { shop(bob, "Bob Books")["engagements"].asString == "3" }
    }
}
