/*
 * Launches the splash activity under Robolectric and checks where it routes once its delay has
 * run. A logged-out run opens the landing screen and fills the local database with countries and
 * cities. A run after signing in opens home.
 */
package com.solletor.advert.start

import com.solletor.advert.DigitalAdvertApplication
import com.solletor.advert.activity.ActivitySplash
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Robolectric

/** The launcher screen caches the countries and cities, then routes by the login state. */
class StartTest : StartTestBase() {

    @Test
    fun loggedOutStartCachesCountriesAndOpensLanding() {
        val splash = Robolectric.buildActivity(ActivitySplash::class.java).setup().get()
        assertEquals("ActivityLanding", screen(nextAfterDelay(splash)))
        val dao = DigitalAdvertApplication.appDatabase!!.cityCountryDao()
        // The cities are stored asynchronously, so the test polls until all three rows are in
        // before it reads any list.
        waitFor { runBlocking { dao.getAllCities().size } == 3 }
        assertEquals(listOf("Kenya", "Uganda"), runBlocking { dao.getAllCountries() }.map { it.name })
        assertEquals(listOf("Entebbe", "Kampala"), runBlocking { dao.getCitiesFromCountry("1") }.map { it.name })
    }

    @Test
    fun loggedInStartOpensHome() {
        signIn("carol", "carol123")
        val splash = Robolectric.buildActivity(ActivitySplash::class.java).setup().get()
        assertEquals("ActivityHome", screen(nextAfterDelay(splash)))
    }
}
