/*
 * Walks each bill-payment screen opened from the home dashboard. A test picks a provider, location
 * or package from a list, types the fields and submits, then asserts the message shown and the
 * balance the server reports. From 500000, airtime's 5000 leaves 495000. Electricity, water and TV
 * each add a 1500 charge, leaving 478500, 488500 and 486500. Failure cases assert the snackbar
 * text for the field left wrong.
 */
package com.solletor.advert.wallet

import android.view.View
import android.widget.LinearLayout
import com.solletor.advert.R
import com.solletor.advert.activity.ActivityConfirmYakaDetails
import com.solletor.advert.activity.ActivityHome
import com.solletor.advert.activity.ActivityMakeWaterBillPayment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** Airtime, electricity, water and TV, from the home screen. */
class BillsTest : WalletTestBase() {

    @Test
    fun buyAirtimeForAPickedProvider() {
        val screen = openFromHome(signIn(), R.id.llBuyAirTIme)
        tap(screen, R.id.tvProvider)
        // The provider is chosen by its shown name, and that name then replaces the field's text.
        pick("MTN")
        assertEquals("MTN", text(screen, R.id.tvProvider))
        type(screen, R.id.etPhone, "700000009")
        type(screen, R.id.etAirtimeAmount, "5000")
        type(screen, R.id.etPassword, "alice123")
        tap(screen, R.id.btnBuyAirtime)

        // The typed local number comes back in the server's message with the 256 country code in
        // front.
        assertEquals("Airtime of 5000 sent to 256700000009.", dialogMessage())
        assertEquals(495000.0, balance("alice", "alice123"), 0.001)
    }

    @Test
    fun payElectricityAfterLookingTheMeterUp() {
        val screen = openFromHome(signIn(), R.id.llElectricity)
        type(screen, R.id.etAmount, "20000")
        type(screen, R.id.etAccountNum, "04287654321")
        tap(screen, R.id.btnPayBill)

        // Electricity first looks the meter up and opens a confirm screen. That screen shows the
        // account holder, the amount and the outstanding balance, with thousands separators and
        // the currency.
        val confirm = next(screen)
        assertTrue(confirm is ActivityConfirmYakaDetails)
        assertEquals("Grace Auma", text(confirm, R.id.tvCustomerName))
        assertEquals("20,000 UGX", text(confirm, R.id.tvAmount))
        assertEquals("12,000 UGX", text(confirm, R.id.tvOutstandingAmount))
        type(confirm, R.id.etPhone, "700000009")
        type(confirm, R.id.etPassword, "alice123")
        tap(confirm, R.id.btnBuyYaka)

        // Only the start of the toast is compared, up to the customer's name.
        assertTrue(waitForToast().startsWith("Payment of 20000 successful: Electricity (Yaka) for Grace Auma"))
        assertTrue(next(confirm) is ActivityHome)
        assertEquals(478500.0, balance("alice", "alice123"), 0.001) // amount + 1500 charge
    }

    @Test
    fun electricityAmountBeyondTheIntegerRangeAsksForAValidAmount() {
        val screen = openFromHome(signIn(), R.id.llElectricity)
        // 3000000000 is above Int's largest value, 2147483647, so the screen answers with the
        // valid-amount snackbar instead of moving on.
        type(screen, R.id.etAmount, "3000000000")
        type(screen, R.id.etAccountNum, "04287654321")
        tap(screen, R.id.btnPayBill)

        assertEquals(string(R.string.txt_valid_yaka_amt_err), snackbar(screen))
    }

    @Test
    fun payWaterAfterPickingTheLocationAndLookingTheAccountUp() {
        val screen = openFromHome(signIn(), R.id.llWaterBill)
        // The water screen shows a dialog while its locations load, and a location can be picked
        // only after it closes.
        waitFor { !dialog().isShowing } // the locations load
        tap(screen, R.id.tvLocation)
        pick("Kampala")
        type(screen, R.id.etAccountNum, "2001234")
        type(screen, R.id.etAmount, "10000")
        type(screen, R.id.etPhone, "700000009")
        tap(screen, R.id.btnPayBill)

        val pay = next(screen)
        assertTrue(pay is ActivityMakeWaterBillPayment)
        assertEquals("Mary Nansubuga", text(pay, R.id.tvCustomerName))
        assertEquals("45,000 UGX", text(pay, R.id.tvOutstandingBal))
        assertEquals("10,000 UGX", text(pay, R.id.tvAmount))
        assertEquals("256700000009", text(pay, R.id.tvPhone))
        type(pay, R.id.etPassword, "alice123")
        tap(pay, R.id.btnPayWaterBill)

        assertTrue(waitForToast().startsWith("Payment of 10000 successful: Water bill for Mary Nansubuga"))
        assertTrue(next(pay) is ActivityHome)
        assertEquals(488500.0, balance("alice", "alice123"), 0.001)
    }

    @Test
    fun payTvForAPackageOfThePickedProvider() {
        val screen = openFromHome(signIn(), R.id.llTvBill)
        tap(screen, R.id.tvProvider)
        pick("GoTV")
        val details = screen.findViewById<LinearLayout>(R.id.llTvDetails)!!
        // The TV details block becomes visible only after a provider is chosen.
        waitFor { details.visibility == View.VISIBLE }
        tap(screen, R.id.tvTVPackage)
        pick("GOtv Lite")
        // The package field shows the package name with its price in brackets.
        assertEquals("GOtv Lite (12,000 UGX)", text(screen, R.id.tvTVPackage))
        type(screen, R.id.etAccountNum, "7012345678")
        type(screen, R.id.etAmount, "12000")
        type(screen, R.id.etPhone, "700000009")
        type(screen, R.id.etPassword, "alice123")
        tap(screen, R.id.btnPayTvBill)

        assertEquals("Payment of 12000 successful: GoTV GOtv Lite for account 7012345678.", waitForToast())
        assertTrue(next(screen) is ActivityHome)
        assertEquals(486500.0, balance("alice", "alice123"), 0.001)
    }

    @Test
    fun waterWithoutPhoneAsksForThePhone() {
        val screen = openFromHome(signIn(), R.id.llWaterBill)
        waitFor { !dialog().isShowing }
        tap(screen, R.id.tvLocation)
        pick("Kampala")
        type(screen, R.id.etAccountNum, "2001234")
        type(screen, R.id.etAmount, "10000")
        tap(screen, R.id.btnPayBill)

        assertEquals(string(R.string.txt_err_phone), snackbar(screen))
    }

    @Test
    fun tvWithoutPhoneAsksForThePhone() {
        val screen = openFromHome(signIn(), R.id.llTvBill)
        tap(screen, R.id.tvProvider)
        pick("GoTV")
        waitFor { screen.findViewById<View>(R.id.llTvDetails)!!.visibility == View.VISIBLE }
        tap(screen, R.id.tvTVPackage)
        pick("GOtv Lite")
        type(screen, R.id.etAccountNum, "7012345678")
        type(screen, R.id.etAmount, "12000")
        type(screen, R.id.etPassword, "alice123")
        tap(screen, R.id.btnPayTvBill)

        assertEquals(string(R.string.txt_err_phone), snackbar(screen))
        // The balance is unchanged at 500000, so nothing was paid while the phone was missing.
        assertEquals(500000.0, balance("alice", "alice123"), 0.001)
    }

    @Test
    fun switchingTvProviderDropsThePackageOfTheOldOne() {
        val screen = openFromHome(signIn(), R.id.llTvBill)
        val details = screen.findViewById<LinearLayout>(R.id.llTvDetails)!!
        tap(screen, R.id.tvProvider)
        pick("DSTV")
        waitFor { details.visibility == View.VISIBLE }
        tap(screen, R.id.tvTVPackage)
        pick("DStv Padi")
        tap(screen, R.id.tvProvider)
        pick("GoTV")
        // Picking another provider shows a loading dialog again. The package of the old provider
        // does not carry over, so the payment is refused for the package even though every other
        // field is filled.
        waitFor { !dialog().isShowing }
        type(screen, R.id.etAccountNum, "7012345678")
        type(screen, R.id.etAmount, "29000")
        type(screen, R.id.etPhone, "700000009")
        type(screen, R.id.etPassword, "alice123")
        tap(screen, R.id.btnPayTvBill)

        assertEquals(string(R.string.txt_err_tv_package), snackbar(screen))
    }
}
