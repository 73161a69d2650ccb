/*
 * Exercises surveys from end to end: the three-step creation wizard, the user's own survey list,
 * the list of other users' surveys to fill, filling one, and the reward credited to the balance.
 * Surveys are seeded through the backend with addSurveyFor, and stored state is read back with
 * surveysOf, while the app itself is driven through its screens. Before any test adds one, the
 * user has no surveys of their own, and the backend holds one survey for them to fill. The
 * validation test taps next with each field missing in turn and checks the snackbar that names it.
 */
package com.solletor.advert.adverts

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.gson.JsonObject
import com.solletor.advert.R
import com.solletor.advert.activity.ActivityCompanyComment
import com.solletor.advert.activity.ActivityHome
import com.solletor.advert.activity.surveys.ActivityAddSurveys1
import com.solletor.advert.activity.surveys.ActivityAddSurveys2
import com.solletor.advert.activity.surveys.ActivityAddSurveys3
import com.solletor.advert.activity.surveys.ActivityFillSurvey
import com.solletor.advert.activity.surveys.ActivityFillSurveys
import com.solletor.advert.activity.surveys.ActivityMySurveys
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowToast

/** Creating a survey, my surveys, the surveys to fill (also on a company's page), filling one and earning. */
class SurveysTest : AdvertsTestBase() {

    /**
     * The surveys field comes back either as a plain array or as a paged object with its items
     * under data; both shapes are flattened into one list of objects.
     */
    private fun surveysOf(user: String, password: String, path: String): List<JsonObject> {
        val data = backendGet(user, password, path)["data"].asJsonObject["surveys"]
        val list = if (data.isJsonArray) data.asJsonArray else data.asJsonObject["data"].asJsonArray
        return list.map { it.asJsonObject }
    }

    /**
     * Question keys are numbered from qn1; for questions = 2 and name X, the body gets
     * "qn1":"Question 1 of X?","qn2":"Question 2 of X?". Each survey is placed with reach 100 and
     * paid from the account balance.
     */
    private fun addSurveyFor(user: String, password: String, name: String, questions: Int = 1) {
        val qs = (1..questions).joinToString(",") { "\"qn$it\":\"Question $it of $name?\"" }
        backendPost(user, password, "addsurvey",
            """{"company":"Kampala Coffee House","name":"$name",$qs,"reach":"100","audience":"All","email":"$user@example.com","method":"account_balance"}""")
    }

    private fun openStep1(): ActivityAddSurveys1 {
        val home = signIn()
        tap(home, R.id.llUploadSurvey)
        return next(home) as ActivityAddSurveys1
    }

    @Test
    fun createsASurveyAndPaysForItsReach() {
        val step1 = openStep1()
        type(step1, R.id.etCompanyName, "Alice Shoes")
        type(step1, R.id.etSurveyName, "Shoe sizes")
        type(step1, R.id.etQue1, "What is your shoe size?")
        // Only the first question field shows until Add question is tapped.
        assertFalse(shown(step1, R.id.etQue2))
        tap(step1, R.id.btnAddQuestion)
        type(step1, R.id.etQue2, "Which colour do you like?")
        tap(step1, R.id.tvNextStep)

        val step2 = next(step1) as ActivityAddSurveys2
        type(step2, R.id.etReach, "120")
        type(step2, R.id.etEmail, "alice@example.com")
        type(step2, R.id.etPhone, "700111222")
        tap(step2, R.id.tvNextStep)

        val step3 = next(step2) as ActivityAddSurveys3
        assertEquals("Alice Shoes", text(step3, R.id.tvCompanyName))
        assertEquals("What is your shoe size?", text(step3, R.id.tvQue1))
        assertTrue(shown(step3, R.id.llQue2))
        assertFalse(shown(step3, R.id.llQue3))
        assertEquals("All", text(step3, R.id.tvAudience))
        // The phone was typed without a code and comes back on step 3 as 256700111222, with the
        // picker's starting code in front.
        assertEquals("256700111222", text(step3, R.id.tvPhoneNumber))
        val before = balance()
        tap(step3, R.id.tvSubmit)

        assertEquals("Survey created successfully.", waitForToast())
        assertTrue(next(step3) is ActivityHome)
        val survey = surveysOf("alice", "alice123", "mysurveys").first()
        assertEquals("Shoe sizes", survey["name"].asString)
        assertEquals("Which colour do you like?", survey["qn2"].asString)
        assertEquals("120", survey["reach"].asString)
        // Paid by mobile money, the form's default: the wallet is not touched.
        assertEquals(before, balance(), 0.001)
    }

    @Test
    fun eachSurveyStepNamesWhatIsMissing() {
        val step1 = openStep1()
        // Step 1 checks company name, survey name and the first question, in that order. Step 2
        // then checks the email, its format, the reach and finally the phone.
        tap(step1, R.id.tvNextStep)
        assertEquals(string(R.string.txt_err_company_name), snackbar(step1))
        type(step1, R.id.etCompanyName, "Alice Shoes")
        tap(step1, R.id.tvNextStep)
        assertEquals(string(R.string.txt_err_survey_name), snackbar(step1))
        type(step1, R.id.etSurveyName, "Shoe sizes")
        tap(step1, R.id.tvNextStep)
        assertEquals(string(R.string.txt_err_question), snackbar(step1))
        type(step1, R.id.etQue1, "What is your shoe size?")
        tap(step1, R.id.tvNextStep)

        val step2 = next(step1) as ActivityAddSurveys2
        tap(step2, R.id.tvNextStep)
        assertEquals(string(R.string.txt_err_email), snackbar(step2))
        type(step2, R.id.etEmail, "alice-at-example")
        tap(step2, R.id.tvNextStep)
        assertEquals(string(R.string.txt_err_valid_email), snackbar(step2))
        type(step2, R.id.etEmail, "alice@example.com")
        // A reach of 50 is refused here, while 100 is accepted a few lines below.
        type(step2, R.id.etReach, "50")
        tap(step2, R.id.tvNextStep)
        assertEquals(string(R.string.txt_err_survey_reach), snackbar(step2))
        type(step2, R.id.etReach, "100")
        tap(step2, R.id.tvNextStep)
        assertEquals(string(R.string.txt_err_phone), snackbar(step2))
        // Paid from the balance, no phone is needed.
        tap(step2, R.id.rbAccount)
        tap(step2, R.id.tvNextStep)
        assertTrue(next(step2) is ActivityAddSurveys3)
    }

    @Test
    fun takesAtMostTenQuestions() {
        val step1 = openStep1()
        // The first field is already shown, so nine taps reveal questions two to ten. The tenth
        // tap goes past the limit and only raises a toast.
        repeat(9) { tap(step1, R.id.btnAddQuestion) }
        assertTrue(shown(step1, R.id.etQue10))
        tap(step1, R.id.btnAddQuestion)
        assertEquals(string(R.string.txt_err_max_questions), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun listsMySurveys() {
        val home = openSettings(signIn())
        tap(home, R.id.llMySurveys)
        val list = next(home) as ActivityMySurveys
        val refresh = list.findViewById<SwipeRefreshLayout>(R.id.swipeRefresh)
        waitFor { !refresh.isRefreshing }
        // While the user has no surveys of their own, the empty-list message shows.
        assertTrue(shown(list, R.id.tvNoDataMsg))

        addSurveyFor("alice", "alice123", "Shoe sizes")
        addSurveyFor("alice", "alice123", "Bag colours")
        refreshListener(refresh).onRefresh()
        waitFor { !refresh.isRefreshing }
        assertFalse(shown(list, R.id.tvNoDataMsg))
        val rows = rows(list, R.id.rvMySurveys, 2)
        assertEquals(2, rows.size)
        // Newest first: the survey added second heads the list. Rows are checked by prefix only,
        // since the test does not fix every field; the older survey's row must also end in 0.
        assertTrue(rows[0], rows[0].startsWith("Bag colours | Kampala Coffee House | Approved | "))
        assertTrue(rows[1], rows[1].startsWith("Shoe sizes | Kampala Coffee House | Approved | "))
        assertTrue(rows[1], rows[1].endsWith(" | 0"))
    }

    @Test
    fun fillsASurveyAndEarns() {
        // Another user places a survey so that the list to fill holds two; after the user fills
        // the first, only this one must remain.
        addSurveyFor("carol", "carol123", "Tea habits")
        val home = signIn()
        tap(home, R.id.llFillSurvey)
        val list = next(home) as ActivityFillSurveys
        val rows = rows(list, R.id.rvSurveys, 2)
        assertEquals("Coffee habits | Kampala Coffee House | 05 May 2024 | 0", rows.first())
        assertTrue(rows.any { it.startsWith("Tea habits") })
        list.findViewById<RecyclerView>(R.id.rvSurveys).getChildAt(0).performClick()

        val survey = next(list) as ActivityFillSurvey
        assertEquals("Que1: How many cups of coffee do you drink a day?", text(survey, R.id.tvQuestion1))
        assertTrue(shown(survey, R.id.etQuestion3))
        // The survey asks three questions: the other seven are not shown nor required.
        assertFalse(shown(survey, R.id.etQuestion4))
        type(survey, R.id.etQuestion1, "Two")
        type(survey, R.id.etQuestion2, "At the corner cafe")
        tap(survey, R.id.btnSubmitSurvey)
        // With only the first two questions answered, the submit is refused with the message for
        // the third answer.
        assertEquals(string(R.string.txt_err_ans3), snackbar(survey))
        type(survey, R.id.etQuestion3, "A good espresso")
        val before = balance()
        tap(survey, R.id.btnSubmitSurvey)

        // The complete answers bring up a dialog and credit 500 to the balance. The filled survey
        // then drops out of the user's list to fill.
        assertEquals("Thank you! You have earned 500.", dialogMessage())
        assertEquals(before + 500, balance(), 0.001)
        assertEquals(listOf("Tea habits"), surveysOf("alice", "alice123", "fillsurveys").map { it["name"].asString })
        // Closing the dialog returns to the home screen.
        dialog().findViewById<View>(R.id.btnClose).performClick()
        assertTrue(next(survey) is ActivityHome)
    }

    @Test
    fun aCompanyPageListsTheSurveysToFill() {
        signIn()
        val page = launch(ActivityCompanyComment::class.java)
        val rows = rows(page, R.id.rvSurveys)
        // The company page lists only the survey held before the test, and clicking it opens that
        // survey to fill.
        assertEquals("Coffee habits | Kampala Coffee House | 05 May 2024 | 0", rows.single())
        page.findViewById<RecyclerView>(R.id.rvSurveys).getChildAt(0).performClick()
        val survey = next(page) as ActivityFillSurvey
        assertEquals("Coffee habits", text(survey, R.id.tvSurveyName))
    }
}
