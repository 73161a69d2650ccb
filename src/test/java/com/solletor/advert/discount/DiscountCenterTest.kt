/*
 * Checks that tapping the discount centre entry on the home screen opens ActivityDiscountCenter,
 * and that its texts include "Discount Centre".
 */
package com.solletor.advert.discount

import com.solletor.advert.R
import com.solletor.advert.voting.VotingTestBase
import org.junit.Assert.assertTrue
import org.junit.Test

class DiscountCenterTest : VotingTestBase() {

    @Test
    fun theDiscountCentreOpensFromTheHomeScreen() {
        val screen = openFromHome(R.id.llDiscountCenter, ActivityDiscountCenter::class.java)
        assertTrue(screenTexts(screen).contains("Discount Centre"))
    }
}
