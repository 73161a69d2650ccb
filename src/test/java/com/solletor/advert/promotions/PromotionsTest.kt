/*
 * Checks the promotions screen opened from the home screen's campaign tile. One test reads the two
 * listed campaigns and opens the second to check its title, text and dates. The other stops the
 * backend before the screen loads and expects the no-data view instead of rows.
 */
package com.solletor.advert.promotions

import android.view.View
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.solletor.advert.R
import com.solletor.advert.voting.VotingTestBase
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class PromotionsTest : VotingTestBase() {

    @Test
    fun promotionsListOpensAPromotionsDetails() {
        val promotions = openFromHome(R.id.llCampaign, ActivityPromotions::class.java)
        val list = waitForRows(promotions.findViewById(R.id.rvPromotions), 2)
        assertTrue(screenTexts(promotions).contains("Promotion campaign"))
        assertEquals(listOf("Back to School", "Discounts on books and uniforms"), rowTexts(list, 0))
        assertEquals(listOf("Festive Deals", "Holiday offers from local shops"), rowTexts(list, 1))

        clickRow(list, 1)
        val details = follow(promotions, ActivityPromotionDetails::class.java)
        val texts = screenTexts(details)
        listOf("Festive Deals", "Holiday offers from local shops", "10 Dec 2024", "24 Dec 2030")
            .forEach { assertTrue(it, texts.contains(it)) }
    }

    @Test
    fun anUnreachableServerShowsTheNoDataView() {
        val home = signIn()
        settle()
        // The server is stopped only after sign-in has settled, so signing in still succeeds and
        // only the promotions request finds no server.
        server.stop()
        home.findViewById<View>(R.id.llCampaign).performClick()
        val promotions = follow(home, ActivityPromotions::class.java)
        val refresh = promotions.findViewById<SwipeRefreshLayout>(R.id.swipeRefresh)
        // The no-data view is read only after refreshing ends, since the failed request may still
        // be pending before that.
        waitFor { !refresh.isRefreshing }
        assertEquals(View.VISIBLE, promotions.findViewById<View>(R.id.llNoData).visibility)
        assertFalse(screenTexts(promotions).contains("Back to School"))
    }
}
