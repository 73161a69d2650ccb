/*
 * Tests the settings tab, index 1 of the home screen: its version text, the rows that start app
 * screens, the two order rows sharing one screen, the rows that open web pages, and logging out.
 * openSettings signs alice in and opens that tab before each test.
 */
package com.solletor.advert.start

import android.content.Intent
import android.widget.TextView
import com.solletor.advert.R
import com.solletor.advert.activity.ActivityHome
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test

/** The settings tab's rows, links and version, and logging out. */
class SettingsTest : StartTestBase() {

    private fun openSettings(): ActivityHome {
        val home = signIn("alice", "alice123")
        openTab(home, 1, R.id.tvLogout)
        return home
    }

    @Test
    fun rowsOpenTheirScreensAndLinksTheBrowser() {
        val home = openSettings()
        assertEquals("Version 1.0", text(home, R.id.tvVersion))
        // The rows share a title view id, so the title is looked up inside the row.
        assertEquals(string(R.string.txt_my_companies),
            home.requireViewById<android.view.View>(R.id.llMyCompanies).requireViewById<TextView>(R.id.tvTitle).text.toString())
        for ((row, target) in listOf(
            R.id.llMyCompanies to "ActivityMyCompanies",
            R.id.llMyAds to "ActivityMyAdverts",
            R.id.llMyAddress to "ActivityAddresses",
            R.id.llMySurveys to "ActivityMySurveys",
            R.id.llActivationCode to "ActivityActivationCodes",
        )) {
            tap(home, row)
            assertEquals(target, screen(nextIntent(home)))
        }
        // Both order rows start ActivityUserOrders and are told apart by the ProductType extra, 1
        // or 2; 0 is the default read when the extra is missing.
        for ((row, type) in listOf(R.id.llMyOrders to 1, R.id.llMyMallOrders to 2)) {
            tap(home, row)
            val intent = nextIntent(home)
            assertEquals("ActivityUserOrders", screen(intent))
            assertEquals(type, intent.getIntExtra("ProductType", 0))
        }
        // Each page key completes the same base address, opened in a browser view intent.
        for ((row, page) in listOf(R.id.llAbout to "about", R.id.llContactUs to "contact", R.id.llHowWork to "how",
            R.id.llPrivacy to "privacy", R.id.llTerms to "terms")) {
            tap(home, row)
            val intent = nextIntent(home)
            assertEquals(Intent.ACTION_VIEW, intent.action)
            assertEquals("https://company.example/$page", intent.dataString)
        }
    }

    @Test
    fun logOutClearsTheSessionAndOpensLanding() {
        val home = openSettings()
        val token = libFile.userAuthToken!!
        tap(home, R.id.tvLogout)
        val landing = nextIntent(home)
        assertEquals("ActivityLanding", screen(landing))
        // The masked flag must be set so the landing screen replaces the task and back cannot
        // reach the signed-in screens.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TASK, landing.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK)
        assertFalse(libFile.isLoggedIn()!!)
        assertNull(libFile.getUserData(home))
        // The token saved before logging out now gets 401 from the server.
        assertEquals(401, post("logout", "{}", token).first)
    }
}
