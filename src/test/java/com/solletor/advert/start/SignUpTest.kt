/*
 * Tests sign-up with the country and city pickers, whose lists come from data cached at the app's
 * start, which is why openSignUp goes through openLoginFromStart. openPicker taps a field until
 * its dialog lists names and returns them; pick then clicks one name in the latest dialog. The
 * tests check a full sign-up against the backend, a missing city refused on the device and a taken
 * username refused by the server.
 */
package com.solletor.advert.start

import android.app.Activity
import android.widget.LinearLayout
import android.widget.TextView
import com.solletor.advert.R
import com.solletor.advert.activity.ActivitySignUp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Signing up, with the country and city picked from the lists the start cached. */
class SignUpTest : StartTestBase() {

    private fun openSignUp(): ActivitySignUp {
        val login = openLoginFromStart()
        tap(login, R.id.tvSignUp)
        return next(login) as ActivitySignUp
    }

    /** Opens the picker of [field] and gives the names it lists. */
    private fun openPicker(a: Activity, field: Int): List<String> {
        var names = emptyList<String>()
        // The picker may open before its list is loaded; an empty dialog is dismissed and the
        // field tapped again until names appear.
        waitFor {
            tap(a, field)
            val list = ShadowDialog.getLatestDialog().requireViewById<LinearLayout>(R.id.llList)
            // Names are read from each child's name view in list order.
            names = (0 until list.childCount).map { list.getChildAt(it).requireViewById<TextView>(R.id.tvName).text.toString() }
            if (names.isEmpty()) ShadowDialog.getLatestDialog().dismiss()
            names.isNotEmpty()
        }
        return names
    }

    private fun pick(name: String) {
        val list = ShadowDialog.getLatestDialog().requireViewById<LinearLayout>(R.id.llList)
        (0 until list.childCount).map { list.getChildAt(it).requireViewById<TextView>(R.id.tvName) }
            .single { it.text == name }.performClick()
        settle()
    }

    private fun fill(a: Activity, username: String) {
        type(a, R.id.etUsername, username)
        type(a, R.id.etName, "Dave Mugisha")
        type(a, R.id.etEmail, "$username@example.com")
        // The phone is typed without a country code; after picking Uganda the server stores it
        // with 256 in front, as checked below.
        type(a, R.id.etPhone, "700000009")
        type(a, R.id.etPassword, "dave1234")
    }

    @Test
    fun signsUpWithPickedCountryAndCityAndOpensHome() {
        val signUp = openSignUp()
        fill(signUp, "dave")
        type(signUp, R.id.etSponsor, "alice")
        assertEquals(listOf("Kenya", "Uganda"), openPicker(signUp, R.id.tvCountry))
        pick("Uganda")
        // Only the cities of the picked country are offered.
        assertEquals(listOf("Entebbe", "Kampala"), openPicker(signUp, R.id.tvCity))
        pick("Kampala")
        assertEquals("Kampala", text(signUp, R.id.tvCity))
        tap(signUp, R.id.btnSignUp)
        assertEquals("ActivityHome", screen(nextIntent(signUp)))

        assertEquals(true, libFile.isLoggedIn())
        assertEquals("0", libFile.accountActivated)
        val user = backendLogin("dave", "dave1234")!!.getAsJsonObject("user")
        assertEquals("Kampala", user.get("city").asString)
        // The picked Uganda is stored as country_id "1".
        assertEquals("1", user.get("country_id").asString)
        assertEquals("256700000009", user.get("phone").asString)
        assertEquals("alice", user.get("sponsor").asString)
    }

    @Test
    fun missingCityIsAskedFor() {
        val signUp = openSignUp()
        fill(signUp, "dave")
        openPicker(signUp, R.id.tvCountry)
        // A country is picked but no city, so the city message shows and nothing is started.
        pick("Kenya")
        tap(signUp, R.id.btnSignUp)
        assertEquals(string(R.string.txt_err_city), snackbar(signUp))
        assertNull(shadowOf(signUp).nextStartedActivity)
    }

    @Test
    fun takenUsernameShowsTheServersMessage() {
        val signUp = openSignUp()
        fill(signUp, "bob")
        openPicker(signUp, R.id.tvCountry)
        pick("Kenya")
        // Kenya's city list holds only Nairobi.
        assertEquals(listOf("Nairobi"), openPicker(signUp, R.id.tvCity))
        pick("Nairobi")
        tap(signUp, R.id.btnSignUp)
        assertEquals(string(R.string.txt_failed) to "The username has already been taken.", dialogText())
    }
}
