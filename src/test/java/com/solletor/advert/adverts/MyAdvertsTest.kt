/*
 * Covers the user's advert list reached from the settings tab, the details of one advert, starting
 * a new advert from the list, and republishing. Each list test starts from openMyAdverts, which
 * signs in, opens the list and waits for its first load to finish. openDetails then waits for rows
 * before clicking one. The backend holds one advert for the user before any test adds more, so a
 * newly placed advert shows first and the older one second. Republishing goes from details to step
 * 2 carrying the old advert's media, then through the same three wizard steps as a new advert.
 */
package com.solletor.advert.adverts

import android.app.Activity
import android.content.Intent
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewpager2.widget.ViewPager2
import com.solletor.advert.R
import com.solletor.advert.activity.adverts.ActivityAddAdvert1
import com.solletor.advert.activity.adverts.ActivityAddAdvert2
import com.solletor.advert.activity.adverts.ActivityAddAdvert3
import com.solletor.advert.activity.adverts.ActivityMyAdvertDetails
import com.solletor.advert.activity.adverts.ActivityMyAdverts
import com.solletor.advert.model.request.AddAdvertRequest
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** My adverts, one advert's details, adding from the list and republishing. */
class MyAdvertsTest : AdvertsTestBase() {

    private fun openMyAdverts(): ActivityMyAdverts {
        val home = openSettings(signIn())
        tap(home, R.id.llMyAds)
        val list = next(home) as ActivityMyAdverts
        // The list loads while showing the refresh spinner; waiting for it to stop keeps rows from
        // being read out of an adapter that is still empty.
        waitFor { !list.findViewById<SwipeRefreshLayout>(R.id.swipeRefresh).isRefreshing }
        return list
    }

    private fun openDetails(list: Activity, row: Int): ActivityMyAdvertDetails {
        // rows waits until at least one row exists, so the click below has a child view to hit.
        rows(list, R.id.rvMyAdverts)
        list.findViewById<RecyclerView>(R.id.rvMyAdverts).getChildAt(row).performClick()
        return next(list) as ActivityMyAdvertDetails
    }

    @Test
    fun listsMyAdvertsAndShowsOne() {
        addAdvertFor("alice", "alice123", "Alice Summer Sale")
        val list = openMyAdverts()
        // Each row reads name, goal and type joined by " | ". The advert just placed through the
        // backend comes first.
        assertEquals(listOf("Alice Summer Sale | sales | image", "Fresh Mart Opening | visits | image"), rows(list, R.id.rvMyAdverts, 2))
        // Row 1 is the advert held before the test, and its details are checked field by field.
        val details = openDetails(list, 1)
        assertEquals("Status: Approved", text(details, R.id.tvStatus))
        assertEquals("Fresh Mart Opening", text(details, R.id.tvCampaignName))
        assertEquals("alice@example.com", text(details, R.id.tvContactEmail))
        assertEquals("Regional", text(details, R.id.tvAudience))
        assertEquals("200", text(details, R.id.tvReach))
        assertEquals("0", text(details, R.id.tvReached))
        assertTrue(shown(details, R.id.rlAdvertImages))
        assertFalse(shown(details, R.id.ivPlayVideo))
    }

    @Test
    fun pullingTheListShowsAnAdvertPlacedMeanwhile() {
        val list = openMyAdverts()
        assertEquals(1, rows(list, R.id.rvMyAdverts).size)
        addAdvertFor("alice", "alice123", "Alice Summer Sale")
        val refresh = list.findViewById<SwipeRefreshLayout>(R.id.swipeRefresh)
        // The flag is set before the listener runs so that the wait below needs the reload to
        // finish and clear it. If it were left false, the wait could end before any reload
        // happened.
        refresh.isRefreshing = true
        refreshListener(refresh).onRefresh()
        waitFor { !refresh.isRefreshing }
        assertEquals(listOf("Alice Summer Sale | sales | image", "Fresh Mart Opening | visits | image"), rows(list, R.id.rvMyAdverts, 2))
    }

    @Test
    fun addingFromMyAdvertsStartsWithTheMedia() {
        val list = openMyAdverts()
        tap(list, R.id.fabAddAdvert)
        assertTrue(next(list) is ActivityAddAdvert2)
    }

    @Test
    fun republishDownloadsTheMediaAndPlacesTheAdvertAgain() {
        val details = openDetails(openMyAdverts(), 0)
        tap(details, R.id.btnRepublish)
        var started: Intent? = null
        // Republish downloads the media before starting step 2, so the started intent is polled
        // until it appears instead of being read once.
        waitFor { started = shadowOf(details).nextStartedActivity; started != null }
        val step2 = show(started!!) as ActivityAddAdvert2
        assertEquals(1, step2.findViewById<ViewPager2>(R.id.vpImages).adapter!!.itemCount)
        tap(step2, R.id.tvNextStep)

        val step1 = next(step2) as ActivityAddAdvert1
        assertEquals("Fresh Mart Opening", text(step1, R.id.etCampaignName))
        assertEquals("200", text(step1, R.id.etReach))
        tap(step1, R.id.cbTermsCheck)
        tap(step1, R.id.tvNextStep)
        val step3 = next(step1) as ActivityAddAdvert3
        tap(step3, R.id.rbAccount)
        tap(step3, R.id.tvAdvertise)
        assertEquals("Advert created successfully.", waitForToast())
        val adverts = backendGet("alice", "alice123", "myadverts")["data"].asJsonObject["adverts"].asJsonObject["data"].asJsonArray
        // Two adverts with the same name: the original and its republished copy.
        assertEquals(listOf("Fresh Mart Opening", "Fresh Mart Opening"), adverts.map { it.asJsonObject["ad_name"].asString })
        // The stored number is sent back once with its country code, not twice.
        assertEquals("256700000001", adverts[0].asJsonObject["phone"].asString)
    }

    @Test
    fun aRepublishedVideoAdvertKeepsItsVideo() {
        signIn()
        // The request republish hands to step 2 once the video is downloaded.
        val video = File(RuntimeEnvironment.getApplication().cacheDir, "gadget-launch_2_1.mp4").apply { writeBytes(ByteArray(1000)) }
        val request = AddAdvertRequest().apply {
            campaignName = "Gadget Launch"; contact = "carol@example.com"; adType = "video"; reach = "50"
            duration = "30 seconds"; durationTime = 30f; videoAdvert = video.absolutePath
        }
        // Launching step 2 with a video request checks that the play button shows and that the
        // video type is carried into step 1's companion field adAdvert.
        val step2 = launch(ActivityAddAdvert2::class.java) {
            putExtra("AdvertRepublish", true)
            putExtra("RepublishAdvertData", request)
        }
        assertTrue(shown(step2, R.id.ivPlayVideo))
        tap(step2, R.id.tvNextStep)
        val step1 = next(step2) as ActivityAddAdvert1
        assertEquals("Gadget Launch", text(step1, R.id.etCampaignName))
        assertEquals("video", ActivityAddAdvert1.adAdvert.adType)
    }
}
