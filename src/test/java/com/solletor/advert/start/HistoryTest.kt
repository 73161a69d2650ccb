/*
 * Checks that each row of the home screen's history dialog closes the dialog and starts its own
 * history screen. The loop opens the dialog again every round, because a row's click dismisses it.
 */
package com.solletor.advert.start

import android.view.View
import com.solletor.advert.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowDialog

/** The history dialog of the home screen and its three history screens. */
class HistoryTest : StartTestBase() {

    @Test
    fun historyDialogOpensEachHistory() {
        val home = signIn("alice", "alice123")
        for ((row, target) in listOf(
            R.id.llEarningHistory to "ActivityEarningHistory",
            R.id.llWithdrawHistory to "ActivityWithdrawHistory",
            R.id.llAccountHistory to "ActivityAccountHistory",
        )) {
            tap(home, R.id.llHistory)
            val dialog = ShadowDialog.getLatestDialog()
            dialog.requireViewById<View>(row).performClick()
            settle()
            assertTrue(!dialog.isShowing)
            assertEquals(target, screen(nextIntent(home)))
        }
    }
}
