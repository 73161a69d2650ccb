/*
 * Checks the landing screen: three intro pages with one indicator dot each, the title of the last
 * page, the Terms and Privacy words in the bottom text that open their pages in a browser, and the
 * login button.
 */
package com.solletor.advert.start

import android.content.Intent
import android.text.Spanned
import android.text.style.ClickableSpan
import android.widget.TextView
import androidx.viewpager2.widget.ViewPager2
import com.solletor.advert.R
import com.solletor.advert.activity.ActivityLanding
import me.relex.circleindicator.CircleIndicator3
import org.junit.Assert.assertEquals
import org.junit.Test

/** The intro pager, the Terms and Privacy links and the way to the login screen. */
class LandingTest : StartTestBase() {

    @Test
    fun showsThreeIntroPagesLinksAndLogin() {
        val landing = launch(ActivityLanding::class.java)
        val pager = landing.requireViewById<ViewPager2>(R.id.vpIntroduction)
        assertEquals(3, pager.adapter!!.itemCount)
        assertEquals(3, landing.requireViewById<CircleIndicator3>(R.id.pageIndicator).childCount)
        pager.currentItem = 2
        settle()
        // The title is polled for, since the pager shows the new page only after the current item
        // changes.
        waitFor { landing.findViewById<TextView>(R.id.tv_title)?.text == string(R.string.txt_take_survey) }

        val info = landing.requireViewById<TextView>(R.id.tvBottomInfo)
        val text = info.text as Spanned
        for ((word, url) in listOf("Terms" to "https://company.example/terms", "Privacy" to "https://company.example/privacy")) {
            val at = text.indexOf(word)
            // The link is the one span covering the word's first letter; single() fails when none
            // or several cover it.
            text.getSpans(at, at + 1, ClickableSpan::class.java).single().onClick(info)
            val browser = nextIntent(landing)
            // Each link must start a browser view intent for its own page.
            assertEquals(Intent.ACTION_VIEW, browser.action)
            assertEquals(url, browser.dataString)
        }

        tap(landing, R.id.btnLogin)
        assertEquals("ActivityLogin", screen(nextIntent(landing)))
    }
}
