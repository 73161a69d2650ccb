package com.solletor.advert.marketplace

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.solletor.advert.R
import com.solletor.advert.activity.marketplace.ActivityMarketPlace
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
        waitFor { (shown(mall) as? FragmentMarketPlaceHome)?.view?.find<RecyclerView>(R.id.rvTrending)?.adapter?.itemCount ?: 0 > 0 }
        return mall
    }

    @Test
    fun hubShowsTheBalanceAndOpensItsThreeChoices() {
        val hub = openHub()
        assertEquals("500000".getConvertedRate(), text(hub, R.id.tvBalance))

        tap(hub, R.id.llExplore)
        assertTrue(next(hub) is ActivityMarketPlace)
        tap(hub, R.id.llMyStore)
        assertTrue(next(hub) is ActivityMyShop)
        tap(hub, R.id.llUploadStore)
        assertTrue(next(hub) is ActivityUploadShopOptions)
    }

    @Test
    fun mallHomeShowsBannersCategoriesAndTrendingShops() {
        val owner = token("bob", "bob12345")
        addPaidShop(owner, "Bob Books", "FASH")
        val mall = openMall()
        val home = shown(mall).requireView()
        waitFor { home.find<RecyclerView>(R.id.rvCategories).adapter!!.itemCount == 2 }

        assertEquals(listOf(listOf("Electronics"), listOf("Fashion")), rows(home.find(R.id.rvCategories)))
        val trending = rows(home.find(R.id.rvTrending))
        assertEquals(listOf("Carol Gadgets", "Bob Books"), trending.map { it.first() })
        assertEquals(2, home.find<androidx.viewpager2.widget.ViewPager2>(R.id.vpBanners).adapter!!.itemCount)
        assertEquals(View.GONE, home.find<View>(R.id.shimmerBanner).visibility)
        // Unpaid shops (Alice Boutique) stay out of the mall.
        assertTrue(trending.none { "Alice Boutique" in it })
    }

    @Test
    fun callingATrendingShopOpensTheDialerAndCountsAnEngagement() {
        val mall = openMall()
        val list = shown(mall).requireView().find<RecyclerView>(R.id.rvTrending)
        row(list, "Carol Gadgets").find<View>(R.id.ivCall).performClick()
        settle()

        val dial = nextIntent(mall)
        assertEquals(Intent.ACTION_DIAL, dial.action)
        assertEquals("tel:254700000003", dial.dataString)
        val carol = token("carol", "carol123")
        waitFor { shop(carol, "Carol Gadgets")["engagements"].asString == "4" }

        row(list, "Carol Gadgets").find<View>(R.id.ivEmail).performClick()
        settle()
        assertEquals(Intent.ACTION_SENDTO, nextIntent(mall).action)
        waitFor { shop(carol, "Carol Gadgets")["engagements"].asString == "5" }
    }
}
