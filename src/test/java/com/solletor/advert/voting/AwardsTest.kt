/*
 * Drives the awards screens the way a user reaches them. It signs in, taps the cast-vote tile,
 * then picks categories, nominees and profiles from lists, and each step follows the activity the
 * previous step started. The private helpers build on each other: awardHome feeds nominees, which
 * feeds profile, which feeds vote. Assertions check both what the screens show and, through
 * nomineesOnServer, the counts the server holds afterwards.
 */
package com.solletor.advert.voting

import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.gson.JsonParser
import com.solletor.advert.R
import com.solletor.advert.voting.model.CategoryData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

class AwardsTest : VotingTestBase() {

    /** The user who signs in: alice has not voted yet, carol voted for Java Corner in the seed. */
    private var user = "alice" to "alice123"

    /**
     * Signs in with whatever pair user holds at call time, so a test switches user by assigning it
     * before the first helper call.
     */
    private fun awardHome() = openFromHome(R.id.llCastVote, ActivityAwardHome::class.java, user.first, user.second)

    /** Awards home, then the nominees of the category at [row]. */
    private fun nominees(row: Int): ActivityNominationsList {
        val awards = awardHome()
        // The categories load asynchronously, and findViewHolderForAdapterPosition gives null for
        // a row that is not yet there, so the two rows are awaited before the click.
        clickRow(waitForRows(awards.findViewById(R.id.rvNominations), 2), row)
        return follow(awards, ActivityNominationsList::class.java)
    }

    /** The profile of the nominee at [row] of the Best Cafe category. */
    private fun profile(row: Int): ActivityNominationDetails {
        val list = nominees(0)
        // Row 0 is the first nominee of the first category and row 1 the second; the vote tests
        // use these two rows.
        clickRow(waitForRows(list.findViewById(R.id.rvNominations), 2), row)
        return follow(list, ActivityNominationDetails::class.java)
    }

    /** Votes for the nominee at [row] of Best Cafe and returns the message shown. */
    private fun vote(row: Int, feedback: String): String? {
        val details = profile(row)
        details.findViewById<View>(R.id.btnAddVote).performClick()
        val addVote = follow(details, ActivityAddVote::class.java)
        addVote.findViewById<EditText>(R.id.etFeedback).setText(feedback)
        addVote.findViewById<View>(R.id.btnAddVote).performClick()
        // The outcome of the vote, whether accepted or refused, comes back as the text of the
        // message dialog rather than as a new screen.
        return dialogMessage()
    }

    /** The nominees of a category as the backend stand-in now holds them, by code. */
    private fun nomineesOnServer(category: String) =
        JsonParser.parseString(backend("nominations/$category")).asJsonObject
            .getAsJsonObject("data").getAsJsonObject("nominations").getAsJsonArray("data")
            .map { it.asJsonObject }.associateBy { it.get("code").asString }

    @Test
    fun awardHomeListsTheAwardCategories() {
        val list = waitForRows(awardHome().findViewById(R.id.rvNominations), 2)
        assertEquals(listOf("Best Cafe"), rowTexts(list, 0))
        assertEquals(listOf("Best Online Shop"), rowTexts(list, 1))
    }

    @Test
    fun aCategoryListsItsNominees() {
        val screen = nominees(0)
        val list = waitForRows(screen.findViewById(R.id.rvNominations), 2)
        // The category name is searched among all visible texts of the screen, not in one
        // particular view.
        assertTrue(screenTexts(screen).contains("Best Cafe"))
        assertEquals(listOf("Kampala Coffee House"), rowTexts(list, 0))
        assertEquals(listOf("Java Corner"), rowTexts(list, 1))
        // The refresh spinner must be off once the list has loaded.
        assertFalse(screen.findViewById<SwipeRefreshLayout>(R.id.swipeRefresh).isRefreshing)
    }

    @Test
    fun startVotingPicksACategoryThenItsNominees() {
        val awards = awardHome()
        awards.findViewById<View>(R.id.btnStartVote).performClick()
        val voting = follow(awards, ActivityVoting::class.java)
        val categories = waitForRows(voting.findViewById(R.id.rvVoting), 2)
        assertEquals(listOf("Best Online Shop"), rowTexts(categories, 1))
        clickRow(categories, 1)
        val companies = follow(voting, ActivityVotingCompanies::class.java)
        // Choosing the second category opens its companies, four of them, so the list is awaited
        // at four rows.
        val list = waitForRows(companies.findViewById(R.id.rvNominations), 4)
        assertTrue(screenTexts(companies).contains("Best Online Shop"))
        assertEquals(listOf("Carol Gadgets"), rowTexts(list, 0))
        assertEquals(listOf("Zawadi Crafts"), rowTexts(list, 3))
    }

    @Test
    fun leaderboardShowsThePodiumThenTheRanks() {
        val awards = awardHome()
        awards.findViewById<View>(R.id.btnStartVote).performClick()
        val voting = follow(awards, ActivityVoting::class.java)
        clickRow(waitForRows(voting.findViewById(R.id.rvVoting), 2), 1)
        val companies = follow(voting, ActivityVotingCompanies::class.java)
        companies.findViewById<View>(R.id.btnLeaderboard).performClick()
        val board = follow(companies, ActivityLeaderboard::class.java)
        // The seed holds one vote in Best Online Shop, for Zawadi Crafts; ties go by name.
        val ranks = waitForRows(board.findViewById(R.id.rvNominations), 1)
        // The nominee with the category's single vote leads the podium. The others have zero votes
        // and fall in name order, so second and third place are the first two names among the
        // zeros.
        assertEquals("Zawadi Crafts", board.findViewById<TextView>(R.id.tvLead1).text.toString())
        assertEquals("Carol Gadgets", board.findViewById<TextView>(R.id.tvLead2).text.toString())
        assertEquals("Mall Electronics", board.findViewById<TextView>(R.id.tvLead3).text.toString())
        // The rank list starts after the podium, so its row 0 is rank 4, shown as rank, name and a
        // vote count of 0.
        assertEquals(listOf("4", "Nile Books", "0"), rowTexts(ranks, 0))
    }

    @Test
    fun aNomineeProfileCountsAViewAndOpensItsContacts() {
        val details = profile(0)
        val texts = screenTexts(details)
        listOf("Kampala Coffee House", "Fresh every morning", "10", "Coffee shop and bakery", "Plot 1 Kampala Road")
            .forEach { assertTrue(it, texts.contains(it)) }
        // A nominee without a Facebook link hides that icon.
        assertEquals(View.GONE, details.findViewById<View>(R.id.ivFacebook).visibility)
        // Opening the profile adds one view on the server: the seed's 10, shown on screen, becomes
        // 11. The test polls because the count changes asynchronously.
        waitFor { nomineesOnServer("BEST-CAFE").getValue("NOM-1").get("views").asInt == 11 }

        details.findViewById<View>(R.id.ivPhone).performClick()
        // The phone icon starts a dial intent whose number carries the 256 prefix; the test reads
        // the intent off the shadow instead of launching it.
        val dial = shadowOf(details).nextStartedActivity
        assertEquals(Intent.ACTION_DIAL, dial.action)
        assertEquals("tel:256700100100", dial.dataString)
        details.findViewById<View>(R.id.btnContact).performClick()
        // The contact button starts a SENDTO intent that carries exactly one recipient.
        val mail = shadowOf(details).nextStartedActivity
        assertEquals(Intent.ACTION_SENDTO, mail.action)
        assertEquals("hello@kch.example", mail.getStringArrayExtra(Intent.EXTRA_EMAIL)!!.single())
    }

    @Test
    fun aVoteWithFeedbackIsRecordedAndTheServersMessageShown() {
        assertEquals("Your vote for Kampala Coffee House has been recorded.", vote(0, "Best coffee in town"))
        // The first vote of this user moves the nominee's votes_count from 0 to 1.
        assertEquals(1, nomineesOnServer("BEST-CAFE").getValue("NOM-1").get("votes_count").asInt)
    }

    @Test
    fun aSecondVoteForTheSameNomineeShowsTheServersRefusal() {
        user = "carol" to "carol123"
        assertEquals("You have already voted for Java Corner.", vote(1, "Still great music"))
        // The refused second vote leaves the count at the seed's single vote.
        assertEquals(1, nomineesOnServer("BEST-CAFE").getValue("NOM-2").get("votes_count").asInt)
    }

    @Test
    fun aLeaderboardTheServerDoesNotKnowShowsItsMessage() {
        // The leaderboard is launched directly with an unknown category code, since the screens
        // before it only offer known ones.
        val board = launch(ActivityLeaderboard::class.java) {
            putExtra("NominationCategory", CategoryData().apply { code = "NO-SUCH" })
        }
        assertEquals("Award category not found.", dialogMessage())
        // After the error, the podium stays empty.
        assertEquals("", board.findViewById<TextView>(R.id.tvLead1).text.toString())
    }
}
