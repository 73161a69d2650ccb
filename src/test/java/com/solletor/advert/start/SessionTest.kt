package com.solletor.advert.start

import android.view.View
import com.solletor.advert.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowToast

/** A 401 signs the user out; the in-app update check leaves home usable. */
class SessionTest : StartTestBase() {

    @Test
    fun unauthorizedAnswerSignsOutToLanding() {
        val home = signIn("alice", "alice123")
        // The session ends on the server (as when it expires); the next call of the app gets a 401.
        assertEquals(200, post("logout", "{}", libFile.userAuthToken).first)
        openTab(home, 1, R.id.tvLogout)
        openTab(home, 0, R.id.llWatchAdverts)
        assertEquals("ActivityLanding", screen(nextAppIntent()))
        assertFalse(libFile.isLoggedIn()!!)
        assertNull(libFile.getUserData(home))
    }

    @Test
    fun updateCheckFailsQuietlyAndHomeStaysUsable() {
        val home = signIn("alice", "alice123")
        settle(3000)
        assertFalse(home.isFinishing)
        assertEquals(0, ShadowToast.shownToastCount())
        assertTrue(home.requireViewById<View>(R.id.llWatchAdverts).isShown)
        tap(home, R.id.llWatchAdverts)
        assertEquals("ActivityAdvertOptions", screen(nextIntent(home)))
    }
}
