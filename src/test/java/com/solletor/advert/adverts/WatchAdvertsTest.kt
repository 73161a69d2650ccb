package com.solletor.advert.adverts

import android.app.Activity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.solletor.advert.R
import com.solletor.advert.activity.adverts.ActivityAddAdvert2
import com.solletor.advert.activity.adverts.ActivityAdvertOptions
import com.solletor.advert.activity.adverts.ActivityViewVideo
import com.solletor.advert.activity.adverts.ActivityWatchAdverts
import com.solletor.advert.utils.getConvertedRate
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

/** The adverts hub, the adverts to watch, watching one and earning, leaving early, contacting the advertiser. */
class WatchAdvertsTest : AdvertsTestBase() {

    private fun openHub(): ActivityAdvertOptions {
        val home = signIn()
        tap(home, R.id.llWatchAdverts)
        return next(home) as ActivityAdvertOptions
    }

    private fun openWatchList(): ActivityWatchAdverts {
        val hub = openHub()
        tap(hub, R.id.llWatchAdverts)
        val watch = next(hub) as ActivityWatchAdverts
        waitFor { settle(); adCards(watch).isNotEmpty() }
        return watch
    }

    /** The cards of the tab shown, as their texts. */
    private fun adCards(watch: Activity): List<String> {
        val pager = watch.findViewById<ViewPager2>(R.id.viewPager)
        val ads = pager.findViewById<LinearLayout>(R.id.llAds) ?: return emptyList()
        return (0 until ads.childCount).map { texts(ads.getChildAt(it)).joinToString(" | ") }
    }

    @Test
    fun hubShowsTheBalanceAndOpensWatchOrUpload() {
        val hub = openHub()
        assertEquals("500000".getConvertedRate(), text(hub, R.id.tvBalance))
        tap(hub, R.id.llUploadAverts)
        assertTrue(next(hub) is ActivityAddAdvert2)
        tap(hub, R.id.llWatchAdverts)
        assertTrue(next(hub) is ActivityWatchAdverts)
    }

    @Test
    fun listsTheAdvertsToWatch() {
        val watch = openWatchList()
        val tabs = watch.findViewById<TabLayout>(R.id.tabLayout)
        assertEquals(listOf("Adverts", "Watched Adverts"), (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })
        // Carol's two adverts; Alice's own is not offered to her.
        assertEquals(listOf(
            "Watch the advert Carol's Fashion Week | 0 people viewed this | Watch now",
            "Watch the advert Gadget Launch | 0 people viewed this | Watch now"), adCards(watch))
    }
}
