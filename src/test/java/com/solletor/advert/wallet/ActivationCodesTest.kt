/*
 * Checks the activation-codes screen opened from the settings tab. It covers listing the signed-in
 * user's codes, creating codes through the add screen and passing its result back,
 * pull-to-refresh, and a missing password. Balances read from the server after each action show
 * whether codes were paid for, at 20000 each from a 500000 start.
 */
package com.solletor.advert.wallet

import android.app.Activity
import android.view.ViewGroup
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.solletor.advert.R
import com.solletor.advert.activity.ActivityActivationCodes
import com.solletor.advert.activity.ActivityAddActivationCode
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** My activation codes and creating codes, from the settings tab. */
class ActivationCodesTest : WalletTestBase() {

    /** Signs in, opens the settings tab of the bottom bar and its activation-codes row. */
    private fun openCodes(): Activity {
        val home = signIn()
        // Child 1 of the bottom bar is the settings tab, whose layout must be in place before its
        // activation-codes row is tapped.
        home.findViewById<ViewGroup>(R.id.navView)!!.getChildAt(1).performClick()
        settle()
        tap(home, R.id.llActivationCode)
        return next(home).also { assertTrue(it is ActivityActivationCodes) }
    }

    @Test
    fun myCodesAreListed() {
        val rows = rows(openCodes(), R.id.rvCodes)
        assertEquals(1, rows.size)
        assertTrue(rows[0], rows[0].contains("A1B2C3D4E5") && rows[0].contains("Used: 0") && rows[0].contains("01 Mar 2024"))
    }

    @Test
    fun createdCodesAppearInTheList() {
        val codes = openCodes()
        rows(codes, R.id.rvCodes)
        codes.findViewById<android.view.View>(R.id.fabAddCode)!!.performClick()
        val request = shadowOf(codes).nextStartedActivity
        val add = Robolectric.buildActivity(ActivityAddActivationCode::class.java, request).setup().get()
        type(add, R.id.etNumberCode, "2")
        type(add, R.id.etPassword, "alice123")
        tap(add, R.id.btnCreateCode)

        assertEquals("2 activation code(s) created.", waitForToast())
        assertTrue(add.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(add).resultCode)
        // The add screen's result is handed back to the list by hand. The list then reloads to
        // three rows: the seeded code plus the two just made.
        shadowOf(codes).receiveResult(request, shadowOf(add).resultCode, shadowOf(add).resultIntent)
        assertEquals(3, rows(codes, R.id.rvCodes, 3).size)
        assertEquals(460000.0, balance("alice", "alice123"), 0.001) // 2 x 20000
    }

    @Test
    fun pullToRefreshReloadsTheCodesAndStops() {
        val codes = openCodes()
        rows(codes, R.id.rvCodes)
        // This code is created straight on the server, so only a reload can bring it onto the
        // screen.
        backendPost("alice", "alice123", "createcode", """{"number":"1","password":"alice123"}""")

        // What a pull does: the spinner shows and the screen's refresh listener runs.
        val swipe = codes.findViewById<SwipeRefreshLayout>(R.id.swipeRefresh)!!
        swipe.isRefreshing = true
        // SpringRefreshLayout keeps its refresh listener in a private field, so the listener is
        // read by reflection and called as a pull would call it.
        val listener = SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
        (listener.get(swipe) as SwipeRefreshLayout.OnRefreshListener).onRefresh()

        assertEquals(2, rows(codes, R.id.rvCodes, 2).size)
        // The spinner must turn off once the reload ends.
        waitFor { !swipe.isRefreshing }
    }

    @Test
    fun createWithoutPasswordAsksForThePassword() {
        val codes = openCodes()
        codes.findViewById<android.view.View>(R.id.fabAddCode)!!.performClick()
        val add = Robolectric.buildActivity(ActivityAddActivationCode::class.java, shadowOf(codes).nextStartedActivity).setup().get()
        type(add, R.id.etNumberCode, "2")
        tap(add, R.id.btnCreateCode)

        assertEquals(string(R.string.txt_err_password), snackbar(add))
        // The balance stays at 500000, so no code was paid for.
        assertEquals(500000.0, balance("alice", "alice123"), 0.001)
    }
}
