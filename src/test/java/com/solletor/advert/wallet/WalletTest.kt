/*
 * Covers transfer, withdrawal, the activation dialog and the three history lists reached from the
 * home dashboard. Each money test signs in, fills the screen, submits, then asks the server for
 * balances. From 500000, a transfer of 20000 leaves 480000 and raises the receiver from 50000 to
 * 70000. A withdrawal of 20000 plus its 1000 charge leaves 479000. History tests create their
 * records straight on the server first, then open the list through the history tile and its
 * sub-row.
 */
package com.solletor.advert.wallet

import android.view.View
import android.widget.TextView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.solletor.advert.R
import com.solletor.advert.activity.ActivityAccountHistory
import com.solletor.advert.activity.ActivityEarningHistory
import com.solletor.advert.activity.ActivityWithdrawHistory
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** Transfer, withdraw and the three history lists, from the home screen. */
class WalletTest : WalletTestBase() {

    @Test
    fun transferMovesFundsToTheReceiver() {
        val screen = openFromHome(signIn(), R.id.llTransfer)
        type(screen, R.id.etReceiver, "bob")
        type(screen, R.id.etAmount, "20000")
        type(screen, R.id.etPassword, "alice123")
        tap(screen, R.id.btnTransferFunds)

        assertEquals("You have transferred 20000 to bob.", waitForToast())
        // A successful transfer closes the screen.
        assertTrue(screen.isFinishing)
        assertEquals(480000.0, balance("alice", "alice123"), 0.001)
        assertEquals(70000.0, balance("bob", "bob12345"), 0.001)
    }

    @Test
    fun withdrawSendsTheAmountToTheTypedPhone() {
        val screen = openFromHome(signIn(), R.id.llWithdraw)
        // The country prefix is fixed on screen, so the typed 700000009 is local, and the message
        // shows it joined as 256700000009.
        assertEquals("+256", text(screen, R.id.tvCountryPhone))
        type(screen, R.id.etAmount, "20000")
        type(screen, R.id.etPhone, "700000009")
        type(screen, R.id.etPhoneConfirm, "700000009")
        type(screen, R.id.etPassword, "alice123")
        tap(screen, R.id.btnWithdrawFunds)

        assertEquals("Withdrawal of 20000 sent to 256700000009.", waitForToast())
        assertTrue(screen.isFinishing)
        assertEquals(479000.0, balance("alice", "alice123"), 0.001) // amount + 1000 charge
    }

    @Test
    fun withdrawalHistoryListsTheWithdrawals() {
        // The withdrawal is made on the server before signing in, so the history already holds one
        // entry when the list opens.
        backendPost("alice", "alice123", "withdraw", """{"amount":"20000","account_number":"256700000009","password":"alice123"}""")
        val screen = openFromHome(signIn(), R.id.llHistory, R.id.llWithdrawHistory)
        assertTrue(screen is ActivityWithdrawHistory)

        val rows = rows(screen, R.id.rvHistory)
        assertEquals(1, rows.size)
        // The row must show the full phone number, the amount with a thousands separator and the
        // paid status.
        assertTrue(rows[0], rows[0].contains("256700000009") && rows[0].contains("20,000") && rows[0].contains("Paid"))
        // With a row present, the no-data text stays hidden.
        assertEquals(View.GONE, screen.findViewById<TextView>(R.id.tvNoDataMsg)!!.visibility)
    }

    @Test
    fun emptyWithdrawalHistoryShowsTheNoDataText() {
        val screen = openFromHome(signIn("carol", "carol123"), R.id.llHistory, R.id.llWithdrawHistory)
        val swipe = screen.findViewById<SwipeRefreshLayout>(R.id.swipeRefresh)!!
        // The no-data text is checked only after loading ends, when the spinner stops.
        waitFor { !swipe.isRefreshing }

        assertEquals(View.VISIBLE, screen.findViewById<TextView>(R.id.tvNoDataMsg)!!.visibility)
    }

    @Test
    fun earningHistoryListsWhatTheUserEarned() {
        // Watching an advert and then claiming its pay are two calls, in that order, that create
        // one earning entry of 50.
        backendGet("alice", "alice123", "watchadvert/1")
        backendPost("alice", "alice123", "watchadvertpay/1")
        val screen = openFromHome(signIn(), R.id.llHistory, R.id.llEarningHistory)
        assertTrue(screen is ActivityEarningHistory)

        val rows = rows(screen, R.id.rvHistory)
        assertEquals(1, rows.size)
        assertTrue(rows[0], rows[0].contains("Watched advert Carol's Fashion Week") && rows[0].contains("50"))
    }

    @Test
    fun accountHistoryListsTheTransactions() {
        val screen = openFromHome(signIn(), R.id.llHistory, R.id.llAccountHistory)
        assertTrue(screen is ActivityAccountHistory)
        assertEquals(string(R.string.txt_account_hist), text(screen, R.id.toolbar_title))

        val rows = rows(screen, R.id.rvHistory)
        assertEquals(1, rows.size)
        // The only transaction is the 500000 opening deposit, shown with a thousands separator.
        assertTrue(rows[0], rows[0].contains("Opening deposit") && rows[0].contains("500,000"))
    }

    @Test
    fun transferWithoutAmountShowsItsMessageAndSendsNothing() {
        val screen = openFromHome(signIn(), R.id.llTransfer)
        type(screen, R.id.etReceiver, "bob")
        type(screen, R.id.etPassword, "alice123")
        tap(screen, R.id.btnTransferFunds)

        // The missing amount is caught on the screen, and the unchanged balance shows that no
        // money moved.
        assertEquals(string(R.string.txt_err_amount), snackbar(screen))
        assertEquals(500000.0, balance("alice", "alice123"), 0.001)
    }

    @Test
    fun transferRefusedByTheServerShowsItsMessage() {
        val screen = openFromHome(signIn(), R.id.llTransfer)
        type(screen, R.id.etReceiver, "bob")
        type(screen, R.id.etAmount, "20000")
        type(screen, R.id.etPassword, "wrongpass")
        tap(screen, R.id.btnTransferFunds)

        assertEquals("The password is incorrect.", dialogMessage())
        // A refusal from the server leaves the screen open.
        assertTrue(!screen.isFinishing)
        assertEquals(500000.0, balance("alice", "alice123"), 0.001)
    }

    @Test
    fun transferBeyondTheIntegerRangeIsRefusedByTheServer() {
        val screen = openFromHome(signIn(), R.id.llTransfer)
        type(screen, R.id.etReceiver, "bob")
        type(screen, R.id.etAmount, "3000000000")
        type(screen, R.id.etPassword, "alice123")
        tap(screen, R.id.btnTransferFunds)

        // Unlike the electricity screen, transfer sends 3000000000 on, and the server refuses it
        // against the 500000 balance.
        assertEquals("Insufficient balance: 500000 available, 3000000000 needed.", dialogMessage())
        assertEquals(500000.0, balance("alice", "alice123"), 0.001)
    }

    @Test
    fun withdrawWithDifferentPhonesShowsTheMismatch() {
        val screen = openFromHome(signIn(), R.id.llWithdraw)
        type(screen, R.id.etAmount, "20000")
        type(screen, R.id.etPhone, "700000009")
        type(screen, R.id.etPhoneConfirm, "700000008")
        type(screen, R.id.etPassword, "alice123")
        tap(screen, R.id.btnWithdrawFunds)

        assertEquals(string(R.string.txt_err_phone_match), snackbar(screen))
        // The mismatch is reported before any toast is shown.
        assertEquals(0, ShadowToast.shownToastCount())
    }

    @Test
    fun aUserNotActivatedGetsTheActivationDialogInsteadOfTheWallet() {
        val home = signIn("bob", "bob12345")
        // For a user who is not activated, tapping a wallet tile shows a dialog with an activate
        // button instead of starting a screen.
        tap(home, R.id.llTransfer)

        assertTrue(dialog().findViewById<View>(R.id.btnActivate) != null)
        assertNull(shadowOf(home).nextStartedActivity)
    }
}
