/*
 * Covers the profile tab of the home screen and the two screens it opens, editing the profile and
 * changing the password. openProfile signs alice in and switches to tab index 2, and
 * openChangePassword builds on it to open the password screen. Each change is checked twice: in
 * the toast the app shows, and by logging in to the backend directly, so the values the server
 * stored are compared as well as the screen. Refused attempts check that the old password still
 * logs in.
 */
package com.solletor.advert.start

import android.widget.RadioButton
import com.solletor.advert.R
import com.solletor.advert.activity.ActivityChangePassword
import com.solletor.advert.activity.ActivityEditProfile
import com.solletor.advert.activity.ActivityHome
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

/** The profile tab, editing the profile and changing the password. */
class ProfileTest : StartTestBase() {

    private fun openProfile(): ActivityHome {
        val home = signIn("alice", "alice123")
        openTab(home, 2, R.id.btnChangePassword)
        return home
    }

    private fun openChangePassword(): ActivityChangePassword {
        val home = openProfile()
        tap(home, R.id.btnChangePassword)
        return next(home) as ActivityChangePassword
    }

    @Test
    fun showsTheStoredUserAndEditsTheProfile() {
        val home = openProfile()
        assertEquals("Alice Nakato", text(home, R.id.tvNameValue))
        assertEquals("alice", text(home, R.id.tvUsername))
        assertEquals("alice@example.com", text(home, R.id.tvEmailValue))
        assertEquals("256700000001", text(home, R.id.tvPhoneValue))

        tap(home, R.id.ivEdit)
        val edit = next(home) as ActivityEditProfile
        type(edit, R.id.etName, "Alice Nakato Okello")
        // Choosing female is stored on the server as gender "2", checked below.
        edit.requireViewById<RadioButton>(R.id.rbFemale).isChecked = true
        type(edit, R.id.etAboutMe, "Coffee lover")
        tap(edit, R.id.btnUpdate)
        assertEquals("Profile updated successfully.", waitForToast())
        // The edit screen closes itself once the update succeeds.
        waitFor { edit.isFinishing }
        val user = backendLogin("alice", "alice123")!!.getAsJsonObject("user")
        assertEquals("Alice Nakato Okello", user.get("name").asString)
        assertEquals("2", user.get("gender").asString)
    }

    @Test
    fun blankNameIsAskedFor() {
        val home = openProfile()
        tap(home, R.id.ivEdit)
        val edit = next(home) as ActivityEditProfile
        // Update is pressed without a name typed; the screen must show the name message and stay
        // open.
        tap(edit, R.id.btnUpdate)
        assertEquals(string(R.string.txt_err_name), snackbar(edit))
        assertTrue(!edit.isFinishing)
    }

    @Test
    fun changesThePassword() {
        val change = openChangePassword()
        type(change, R.id.etOldPassword, "alice123")
        type(change, R.id.etPassword, "newpass99")
        type(change, R.id.etConfirmPassword, "newpass99")
        tap(change, R.id.btnUpdate)
        assertEquals("Password updated successfully.", waitForToast())
        waitFor { change.isFinishing }
        // The new password logs in and the old one no longer does.
        assertNotNull(backendLogin("alice", "newpass99"))
        assertNull(backendLogin("alice", "alice123"))
    }

    @Test
    fun newPasswordNeedsEightCharactersAndAMatch() {
        val change = openChangePassword()
        type(change, R.id.etOldPassword, "alice123")
        // "short1" has six characters, under the eight required, so the length message is shown.
        type(change, R.id.etPassword, "short1")
        type(change, R.id.etConfirmPassword, "short1")
        tap(change, R.id.btnUpdate)
        assertEquals(string(R.string.txt_err_new_pass_length), snackbar(change))
        type(change, R.id.etPassword, "newpass99")
        // Passwords differing in the last digit bring the match message.
        type(change, R.id.etConfirmPassword, "newpass98")
        tap(change, R.id.btnUpdate)
        assertEquals(string(R.string.txt_Err_password_match), snackbar(change))
        // Neither refused attempt changed the password on the server.
        assertNotNull(backendLogin("alice", "alice123"))
    }

    @Test
    fun wrongOldPasswordShowsTheServersMessage() {
        val change = openChangePassword()
        type(change, R.id.etOldPassword, "wrongpass")
        type(change, R.id.etPassword, "newpass99")
        type(change, R.id.etConfirmPassword, "newpass99")
        tap(change, R.id.btnUpdate)
        // The server checks the old password and its message is shown; the password stays as it
        // was.
        assertEquals(string(R.string.txt_failed) to "The password is incorrect.", dialogText())
        assertNotNull(backendLogin("alice", "alice123"))
    }
}
