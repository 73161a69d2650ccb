/*
 * Covers the activation screen that a user whose account is not active reaches from a money tile's
 * dialog. openActivation signs in bob, taps the transfer tile, presses the dialog's activate
 * button and returns the activation activity that starts. One test activates and checks the stored
 * flag, the backend user and that the transfer tile now opens its screen. The other logs out from
 * the activation screen.
 */
package com.solletor.advert.start

import android.view.View
import com.solletor.advert.R
import com.solletor.advert.activity.ActivityActivateAccount
import com.solletor.advert.activity.ActivityHome
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.robolectric.shadows.ShadowDialog

/** Activating the account from a money tile's dialog; afterwards the money tiles open. */
class ActivateAccountTest : StartTestBase() {

    private fun openActivation(): ActivityActivateAccount {
        val home = signIn("bob", "bob12345")
        tap(home, R.id.llTransfer)
        // settle lets the dialog's click start the activation screen before next() reads it.
        ShadowDialog.getLatestDialog().requireViewById<View>(R.id.btnActivate).performClick()
        settle()
        return next(home) as ActivityActivateAccount
    }

    @Test
    fun activatesWithAWalletDepositAndUnlocksTheMoneyTiles() {
        val activate = openActivation()
        tap(activate, R.id.btnActivate)
        val home = next(activate) as ActivityHome
        assertEquals("Your account has been activated.", waitForToast())
        assertEquals("1", libFile.accountActivated)
        val user = backendLogin("bob", "bob12345")!!.getAsJsonObject("user")
        // The backend now reports active_unilevel "1" and a balance of 30000 for bob.
        assertEquals("1", user.get("active_unilevel").asString)
        assertEquals(30000.0, user.get("account_balance").asDouble, 0.001)

        // The home screen's tiles are waited for before tapping, because home is opened anew after
        // activation.
        waitFor { home.findViewById<View>(R.id.llTransfer) != null }
        tap(home, R.id.llTransfer)
        assertEquals("ActivityTransferFunds", screen(nextIntent(home)))
    }

    @Test
    fun logOutLinkSignsOutToLanding() {
        val activate = openActivation()
        val token = libFile.userAuthToken!!
        tap(activate, R.id.tvLogOut)
        assertEquals("ActivityLanding", screen(nextIntent(activate)))
        assertFalse(libFile.isLoggedIn()!!)
        assertNull(libFile.getUserData(activate))
        // The token saved before logging out now gets 401, so the session ended on the server as
        // well.
        assertEquals(401, post("logout", "{}", token).first)
    }
}
