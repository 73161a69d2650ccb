/*
 * Tests the home dashboard: the balance text, the screen each tile starts, and the activation
 * dialog that money tiles show when the account is not active. The tiles map pairs each tile's
 * view id with the simple name of the activity it must start, and being a linked map it keeps the
 * listed tap order. Balance checks poll with waitFor because the dashboard is filled in after
 * sign-in.
 */
package com.solletor.advert.start

import android.widget.TextView
import com.solletor.advert.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The dashboard balance and the tiles of the home screen. */
class HomeTest : StartTestBase() {

    /**
     * Tile id to expected activity name, tapped in this order by the first test.
     */
    private val tiles = linkedMapOf(
        R.id.llSearchCompany to "ActivityCategories",
        R.id.llUploadProfile to "ActivityCompanyRegistration",
        R.id.llDiscountCenter to "ActivityDiscountCenter",
        R.id.btnShop to "ActivityECommerceHome",
        R.id.llMarketPlace to "ActivityECommerceOption",
        R.id.llWatchAdverts to "ActivityAdvertOptions",
        R.id.llUploadAdverts to "ActivityAddAdvert2",
        R.id.llFillSurvey to "ActivityFillSurveys",
        R.id.llUploadSurvey to "ActivityAddSurveys1",
        R.id.llCastVote to "ActivityAwardHome",
        R.id.llCampaign to "ActivityPromotions",
        R.id.llShowroom to "ActivityDigitalShowroom",
        R.id.llTransfer to "ActivityTransferFunds",
        R.id.llWithdraw to "ActivityWithdrawFunds",
        R.id.llBuyAirTIme to "ActivityBuyAirtime",
        R.id.llWaterBill to "ActivityPayWaterBill",
        R.id.llElectricity to "ActivityPayElectricityBill",
        R.id.llTvBill to "ActivityPayTvBill",
    )

    @Test
    fun showsTheBalanceAndEveryTileOpensItsScreen() {
        val home = signIn("alice", "alice123")
        // alice's balance shows in UGX, unconverted.
        waitFor { text(home, R.id.tvBalance) == "500,000 UGX" }
        for ((tile, target) in tiles) {
            // Leaves out what the screens opened so far started themselves.
            while (shadowOf(home).nextStartedActivity != null) Unit
            tap(home, tile)
            val intent = nextIntent(home)
            assertEquals(target, screen(intent))
            // show(intent) brings up the started screen; it must not be finishing, so no tile's
            // screen closes itself at once.
            assertTrue(target, !show(intent).isFinishing)
        }
    }

    @Test
    fun balanceIsConvertedWithTheDashboardsRateAndCurrency() {
        val home = signIn("carol", "carol123")
        // 300000 UGX at the Kenyan rate 28.57 UGX per KES (a Float), in KES.
        waitFor { text(home, R.id.tvBalance) == "10,500.53 KES" }
        // The dashboard's currency and country code are stored as well.
        assertEquals("KES", libFile.currency)
        assertEquals("254", libFile.countryCodeNumber)
    }

    @Test
    fun moneyTilesAskToActivateAnAccountThatIsNot() {
        val home = signIn("bob", "bob12345")
        // The six money tiles; for bob each must show the activate dialog instead of starting a
        // screen.
        for (tile in listOf(R.id.llTransfer, R.id.llWithdraw, R.id.llBuyAirTIme, R.id.llWaterBill, R.id.llElectricity, R.id.llTvBill)) {
            tap(home, tile)
            val dialog = ShadowDialog.getLatestDialog()
            assertTrue(dialog.isShowing)
            assertEquals(string(R.string.a_activate_account), dialog.requireViewById<TextView>(R.id.tvTitle).text.toString())
            // Cancel only dismisses the dialog, so no activity may have been started afterwards.
            dialog.requireViewById<android.view.View>(R.id.btnCancel).performClick()
            settle()
            assertNull(shadowOf(home).nextStartedActivity)
        }
    }
}
