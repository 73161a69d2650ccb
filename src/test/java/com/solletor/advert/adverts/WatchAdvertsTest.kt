/*
 * Drives the advert screens end to end against the backend the base class serves: a signed-in user
 * goes from home to the hub, then to the two-tab list, then into one advert. The list is read
 * through the pager's fragments, tagged "f0" and "f1". An advert is opened by clicking its card,
 * and the started intent is kept in `request` so the advert's result can later be handed back to
 * the list. Time is moved on with `pass`, and pay is checked on screen through the earned-points
 * dialog and also through `balance` and the backend's own endpoints. The helpers build on each
 * other in screen order: hub, then list, then advert.
 */
package com.solletor.advert.adverts

import android.app.Activity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewpager2.widget.ViewPager2
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.android.material.tabs.TabLayout
import com.solletor.advert.R
import com.solletor.advert.activity.adverts.ActivityAddAdvert2
import com.solletor.advert.activity.adverts.ActivityAdvertOptions
import com.solletor.advert.activity.adverts.ActivityViewVideo
import com.solletor.advert.activity.adverts.ActivityWatchAdverts
import com.solletor.advert.utils.getConvertedRate
import com.google.android.exoplayer2.ui.PlayerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The adverts hub, the adverts to watch, watching one and earning, leaving early, contacting the advertiser. */
class WatchAdvertsTest : AdvertsTestBase() {

    /**
     * Signs in and taps home's watch-adverts entry; the cast fails the test if any screen other
     * than the hub was started.
     */
    private fun openHub(): ActivityAdvertOptions {
        val home = signIn()
        tap(home, R.id.llWatchAdverts)
        return next(home) as ActivityAdvertOptions
    }

    private fun openWatchList(): ActivityWatchAdverts {
        val hub = openHub()
        tap(hub, R.id.llWatchAdverts)
        val watch = next(hub) as ActivityWatchAdverts
        // The list loads asynchronously, so each poll settles the looper and then checks that the
        // first tab has at least one card; callers can then take cards without waiting again.
        waitFor { settle(); adCards(watch).isNotEmpty() }
        return watch
    }

    /** The cards of the tab shown, as their texts. */
    private fun adCards(watch: Activity, tab: Int = 0): List<String> {
        // Gives an empty list while the tab's fragment or its view does not exist yet, so callers
        // can poll with isNotEmpty. Each card becomes one string of its visible texts joined by "
        // | ", e.g. "Watch the advert Gadget Launch | 0 people viewed this | Watch now".
        val ads = cards(watch, tab) ?: return emptyList()
        return (0 until ads.childCount).map { texts(ads.getChildAt(it)).joinToString(" | ") }
    }

    /** The cards of a tab: FragmentAdverts (0) or FragmentWatchedAdverts (1), as the pager made them. */
    private fun cards(watch: Activity, tab: Int): LinearLayout? =
        (watch as ActivityWatchAdverts).supportFragmentManager.findFragmentByTag("f$tab")?.view?.findViewById(R.id.llAds)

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

    /** The intent of the last advert opened, to hand its result back to the list. */
    private var request: android.content.Intent? = null

    /** Taps "watch now" (or "rewatch") on the card whose text starts with [title] and shows the advert, once its start is recorded. */
    private fun watch(list: Activity, title: String, tab: Int = 0): ActivityViewVideo {
        // The non-null assertion assumes the tab's fragment view already exists, which is why
        // callers wait for the cards first.
        val ads = cards(list, tab)!!
        // Matches on the card's first text, which reads "Watch the advert <title>"; first throws
        // if no card matches, and that fails the test.
        val card = (0 until ads.childCount).map { ads.getChildAt(it) }.first { texts(it).first().endsWith(title) }
        card.findViewById<View>(R.id.btnWatchNow).performClick()
        settle()
        // Kept in the field so a test can later pass the advert's result back to the list with
        // receiveResult, because here the result does not reach the list by itself.
        request = shadowOf(list).nextStartedActivityForResult.intent
        val advert = show(request!!) as ActivityViewVideo
        // As a user's seconds of viewing would, the screen's start call (watchadvert) is answered before any step.
        waitFor { advert.vmAdvert.watchAdvertData.value != null || advert.vmAdvert.errorCodeLiveData.value != null }
        return advert
    }

    @Test
    fun watchesAnImageAdvertToTheEndAndEarns() {
        val list = openWatchList()
        val before = balance()
        val advert = watch(list, "Carol's Fashion Week")
        assertTrue(shown(advert, R.id.vpImages))
        assertEquals(2, advert.findViewById<ViewPager2>(R.id.vpImages).adapter!!.itemCount)
        pass(2)
        // Read after two seconds have passed, so it is already the remaining count: if it reads
        // 13, five more seconds must show 8.
        val shownSeconds = text(advert, R.id.tvTimer).toInt()
        pass(5)
        assertEquals((shownSeconds - 5).toString(), text(advert, R.id.tvTimer))
        // Passing the whole value read earlier overshoots the remaining count by five seconds, so
        // the countdown is sure to reach zero.
        pass(shownSeconds)
        // The countdown ends: the app claims the pay and shows the points earned.
        assertEquals(string(R.string.txt_earned_points, "50".getConvertedRate()), dialogMessage())
        // Balances are doubles, hence the 0.001 tolerance; 50 is the pay the dialog reported.
        assertEquals(before + 50, balance(), 0.001)
        dialog().findViewById<View>(R.id.btnClose).performClick()
        // Closing the earned-points dialog finishes the advert screen.
        assertTrue(advert.isFinishing)
        // The list reloads without the advert just watched; it is now among the watched ones.
        shadowOf(list).receiveResult(request, shadowOf(advert).resultCode, null)
        waitFor { settle(); adCards(list).size == 1 }
        assertTrue(adCards(list).single().startsWith("Watch the advert Gadget Launch"))
        // Asked of the backend directly, so this check does not depend on the app's watched tab.
        val watched = backendGet("alice", "alice123", "watchedads")["data"].asJsonObject["adverts"].asJsonArray
        assertEquals("Carol's Fashion Week", watched.single().asJsonObject["ad_name"].asString)
    }

    @Test
    fun leavesAnAdvertBeforeItEnds() {
        val list = openWatchList()
        val before = balance()
        val advert = watch(list, "Carol's Fashion Week")
        // Leaves three seconds in, long before the countdown ends.
        pass(3)
        advert.findViewById<View>(R.id.ivCancel).performClick()
        // The cancel icon may finish the screen only after a round trip, hence the wait rather
        // than a direct check.
        waitFor { advert.isFinishing }
        // Paused, not paid: the advert is still offered and the balance is unchanged.
        assertEquals(before, balance(), 0.001)
        // The backend still offers the advert, so leaving early did not mark it watched.
        val toWatch = backendGet("alice", "alice123", "watchadverts")["data"].asJsonObject["adverts"].asJsonArray
        assertTrue(toWatch.any { it.asJsonObject["ad_name"].asString == "Carol's Fashion Week" })
    }

    @Test
    fun contactsTheAdvertiser() {
        val list = openWatchList()
        val advert = watch(list, "Carol's Fashion Week")
        // Each contact icon starts one intent, and it is read before the next tap so each check
        // sees the intent of its own icon.
        tap(advert, R.id.ivEmail)
        val mail = nextIntent(advert)
        assertEquals(android.content.Intent.ACTION_SENDTO, mail.action)
        assertEquals("carol@example.com", mail.getStringArrayExtra(android.content.Intent.EXTRA_EMAIL)!!.single())
        tap(advert, R.id.ivPhone)
        assertEquals("tel:254700000003", nextIntent(advert).data.toString())
        tap(advert, R.id.ivWhatsapp)
        // Only the prefix is checked, so more query parameters after the phone number do not
        // matter.
        assertTrue(nextIntent(advert).data.toString().startsWith("https://api.whatsapp.com/send?phone=254700000003"))
        tap(advert, R.id.ivWebsite)
        assertEquals("https://fashion.example", nextIntent(advert).data.toString())
    }

    @Test
    fun aVideoAdvertPlaysAndHidesTheContactsItHasNot() {
        val list = openWatchList()
        val advert = watch(list, "Gadget Launch")
        assertTrue(shown(advert, R.id.videoPlayer))
        assertFalse(shown(advert, R.id.vpImages))
        // A player must be attached to the view, not just the view made visible.
        assertNotNull(advert.findViewById<PlayerView>(R.id.videoPlayer).player)
        // Gadget Launch has no WhatsApp number: its button is not offered.
        assertFalse(shown(advert, R.id.ivWhatsapp))
        // The email icon stays visible, so icons are hidden one by one for missing contacts, not
        // all together.
        assertTrue(shown(advert, R.id.ivEmail))
    }

    @Test
    fun rewatchesAWatchedAdvertWithoutPay() {
        // Records a start and a pay for advert 1 straight on the backend before the app opens, so
        // the list starts with that advert already watched and counted as one view.
        backendGet("alice", "alice123", "watchadvert/1")
        backendPost("alice", "alice123", "watchadvertpay/1")
        val list = openWatchList()
        val before = balance()
        // Selecting tab 1 makes the pager create the watched-adverts fragment, whose cards then
        // load.
        list.findViewById<TabLayout>(R.id.tabLayout).getTabAt(1)!!.select()
        waitFor { settle(); adCards(list, 1).isNotEmpty() }
        // A watched card offers Rewatch instead of Watch now.
        assertEquals(listOf("Watch the advert Carol's Fashion Week | 1 people viewed this | Rewatch"), adCards(list, 1))
        val advert = watch(list, "Carol's Fashion Week", tab = 1)
        pass(2)
        // takeIf ignores a dialog that exists but is already closed; two seconds in, no earning
        // dialog may be showing.
        assertNull(ShadowDialog.getLatestDialog()?.takeIf { it.isShowing })
        pass(15)
        // Seen to the end of its 15 seconds: the screen closes, with no pay.
        assertTrue(advert.isFinishing)
        assertEquals(before, balance(), 0.001)
    }

    @Test
    fun pullingTheWatchedTabShowsAnAdvertWatchedMeanwhile() {
        val list = openWatchList()
        list.findViewById<TabLayout>(R.id.tabLayout).getTabAt(1)!!.select()
        // Waits only for the tab's card container, because an empty tab has no cards to wait for.
        waitFor { settle(); cards(list, 1) != null }
        assertTrue(adCards(list, 1).isEmpty())
        // Advert 2 is watched and paid on the backend while the tab is shown, so only a reload can
        // reveal it.
        backendGet("alice", "alice123", "watchadvert/2")
        backendPost("alice", "alice123", "watchadvertpay/2")
        val refresh = list.supportFragmentManager.findFragmentByTag("f1")!!.requireView()
            .findViewById<SwipeRefreshLayout>(R.id.swipeRefresh)
        // Calling the listener directly does not show the spinner, so the flag is set by hand; the
        // fragment clearing it marks the reload as done, which the wait below relies on.
        refresh.isRefreshing = true
        refreshListener(refresh).onRefresh()
        waitFor { settle(); !refresh.isRefreshing }
        assertEquals(listOf("Watch the advert Gadget Launch | 1 people viewed this | Rewatch"), adCards(list, 1))
    }

    @Test
    fun aSixtySecondAdvertIsPaidOnlyAtItsEnd() {
        // The advert is added for another account, because the list does not offer users their own
        // adverts.
        addAdvertFor("carol", "carol123", "Carol's Long Advert", duration = "60 seconds")
        val list = openWatchList()
        val before = balance()
        val advert = watch(list, "Carol's Long Advert")
        pass(2)
        // Two seconds in, more than 50 seconds remain, so the advert's 60-second duration is the
        // one in use.
        assertTrue(text(advert, R.id.tvTimer).toInt() > 50)
        // 37 seconds in, no pay has been made yet.
        pass(35)
        assertEquals(before, balance(), 0.001)
        // 62 seconds in, past the end, so the dialog and the pay must both have arrived.
        pass(25)
        assertEquals(string(R.string.txt_earned_points, "50".getConvertedRate()), dialogMessage())
        assertEquals(before + 50, balance(), 0.001)
    }
}
