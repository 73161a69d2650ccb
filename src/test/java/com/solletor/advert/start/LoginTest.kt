/*
 * Tests the login screen: right credentials store the session and user, a wrong password shows the
 * server's message in a dialog and stays signed out, and a blank password is refused on the device
 * with a snackbar.
 */
package com.solletor.advert.start

import com.solletor.advert.R
import com.solletor.advert.activity.ActivityLogin
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.robolectric.Shadows.shadowOf

/** Signing in with username and password. */
class LoginTest : StartTestBase() {

    @Test
    fun signsInAndOpensHome() {
        val home = signIn("alice", "alice123")
        assertEquals(true, libFile.isLoggedIn())
        // alice's account is active and her user id is "1".
        assertEquals("1", libFile.accountActivated)
        assertEquals("1", libFile.userId)
        assertEquals("Alice Nakato", libFile.getUserData(home)!!.name)
    }

    @Test
    fun wrongPasswordShowsTheServersMessage() {
        val login = launch(ActivityLogin::class.java)
        type(login, R.id.etEmail, "alice")
        type(login, R.id.etPassword, "nope1234")
        tap(login, R.id.btnLogin)
        // dialogText gives the dialog's title and message as a pair; the message is the server's
        // own text.
        assertEquals(string(R.string.txt_failed) to "The password is incorrect.", dialogText())
        // No screen may have been started; ?.component lets the check pass when no intent is left.
        assertNull(shadowOf(login).nextStartedActivity?.component)
        assertFalse(libFile.isLoggedIn()!!)
    }

    @Test
    fun blankPasswordIsAskedForAndNothingIsSent() {
        val login = launch(ActivityLogin::class.java)
        type(login, R.id.etEmail, "alice")
        tap(login, R.id.btnLogin)
        assertEquals(string(R.string.txt_err_password), snackbar(login))
        // The wait gives any request time to run; still nothing may be started.
        settle(500)
        assertNull(shadowOf(login).nextStartedActivity)
    }
}
