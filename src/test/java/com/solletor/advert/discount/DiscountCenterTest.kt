package com.solletor.advert.discount

import com.solletor.advert.R
import com.solletor.advert.voting.AreaHTest
import org.junit.Assert.assertTrue
import org.junit.Test

class DiscountCenterTest : AreaHTest() {

    @Test
    fun theDiscountCentreOpensFromTheHomeScreen() {
        val screen = openFromHome(R.id.llDiscountCenter, ActivityDiscountCenter::class.java)
        assertTrue(screenTexts(screen).contains("Discount Centre"))
    }
}
