package com.solletor.advert.voting

import com.solletor.advert.R
import org.junit.Assert.assertEquals
import org.junit.Test

class AwardsTest : AreaHTest() {

    @Test
    fun awardHomeListsTheAwardCategories() {
        val awards = openFromHome(R.id.llCastVote, ActivityAwardHome::class.java)
        val list = waitForRows(awards.findViewById(R.id.rvNominations), 2)
        assertEquals(listOf("Best Cafe"), rowTexts(list, 0))
        assertEquals(listOf("Best Online Shop"), rowTexts(list, 1))
    }
}
