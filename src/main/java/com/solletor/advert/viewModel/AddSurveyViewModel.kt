/*
 * Holds the state for creating, listing and answering surveys. Each request method hands an
 * ApiCallBack to SurveysRepository, and that callback puts either the result or the ApiError into
 * a matching pair of LiveData fields that the UI observes. The validation methods are separate and
 * are meant to run before a request. Each checks fields in a fixed order, posts one error code
 * string on the first failure and returns false so the caller can stop. The no-internet callbacks
 * set nothing, so observers see no change on that path.
 */
package com.solletor.advert.viewModel

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData

import com.solletor.advert.model.ApiError
import com.solletor.advert.model.request.AddSurveyRequest
import com.solletor.advert.model.request.FillSurveyRequest
import com.solletor.advert.model.response.AvailableSurvey
import com.solletor.advert.model.response.BaseResponseModel
import com.solletor.advert.model.response.SurveyData
import com.solletor.advert.model.response.SurveyList
import com.solletor.advert.network.ApiCallBack
import com.solletor.advert.repository.SurveysRepository
import com.solletor.advert.utils.Validator

class AddSurveyViewModel(application: Application) : AndroidViewModel(application) {
    /**
     * The repository is built from the same Application the ViewModel receives, so it lives as
     * long as this ViewModel.
     */
    private val surveyRepository = SurveysRepository(application)

    /**
     * These two fields receive the codes posted by validateSurveyStep1 and validateSurveyStep2, so
     * each step's screen can observe only its own errors.
     */
    val validationLiveDataStep1 = MutableLiveData<String>()
    val validationLiveDataStep2 = MutableLiveData<String>()
    /**
     * The fields from here down come in success and error pairs, and one request fills only one
     * field of its pair.
     */
    val mySurveysLiveData = MutableLiveData<SurveyList>()
    val errorMySurveysLiveData = MutableLiveData<ApiError>()
    val addSurveyLiveData = MutableLiveData<BaseResponseModel>()
    val errorAddSurveyLiveData = MutableLiveData<ApiError>()
    val availableSurveysLiveData = MutableLiveData<AvailableSurvey>()
    val errorAvailableSurveysLiveData = MutableLiveData<ApiError>()
    val submitSurveyData = MutableLiveData<BaseResponseModel>()
    val errorSubmitSurveyData = MutableLiveData<ApiError>()
    /**
     * This field receives the ERROR_ANSWERn codes from validateSubmitSurvey.
     */
    val submitSurveyValidation = MutableLiveData<String>()

    fun getMySurveys() {
        this.surveyRepository.getMySurveys(object : ApiCallBack<SurveyList> {
            override fun onSuccess(data: SurveyList) {
                // setValue is LiveData's main-thread setter, so the repository must invoke these
                // callbacks on the main thread.
                this@AddSurveyViewModel.mySurveysLiveData.setValue(data)
            }
            override fun onError(error: ApiError?) {
                // A failed load leaves mySurveysLiveData holding whatever it last held, so
                // observers of that field see no change.
                this@AddSurveyViewModel.errorMySurveysLiveData.setValue(error!!)
            }
            override fun onNoInternet(error: ApiError?) {
            }
        })
    }

    /**
     * This method does not validate the request; callers run validateSurveyStep1 and
     * validateSurveyStep2 first and send only if both return true.
     */
    fun addSurvey(surveyData: AddSurveyRequest) {
        this.surveyRepository.addSurvey(surveyData, object : ApiCallBack<BaseResponseModel> {
            override fun onSuccess(data: BaseResponseModel) {
                this@AddSurveyViewModel.addSurveyLiveData.setValue(data)
            }
            override fun onError(error: ApiError?) {
                this@AddSurveyViewModel.errorAddSurveyLiveData.setValue(error!!)
            }
            override fun onNoInternet(error: ApiError?) {
            }
        })
    }

    fun getAvailableSurveys() {
        this.surveyRepository.getAvailableSurveys(object : ApiCallBack<AvailableSurvey> {
            override fun onSuccess(data: AvailableSurvey) {
                this@AddSurveyViewModel.availableSurveysLiveData.setValue(data)
            }
            override fun onError(error: ApiError?) {
                this@AddSurveyViewModel.errorAvailableSurveysLiveData.setValue(error!!)
            }
            override fun onNoInternet(error: ApiError?) {
            }
        })
    }

    /**
     * Company is checked first, then survey name, then the questions, so only the first failure is
     * reported; a request missing both company and survey name posts only ERROR_COMPANY_NAME.
     */
    fun validateSurveyStep1(surveyRequest: AddSurveyRequest): Boolean {
        if (!Validator.validateNameNotNull(surveyRequest.company)) {
            validationLiveDataStep1.setValue("ERROR_COMPANY_NAME")
            return false
        }
        if (!Validator.validateNameNotNull(surveyRequest.surveyName)) {
            validationLiveDataStep1.setValue("ERROR_SURVEY_NAME")
            return false
        }
        // At least one question has to be filled in
        if (!Validator.validateNameNotNull(surveyRequest.qn1) &&
            !Validator.validateNameNotNull(surveyRequest.qn2) &&
            !Validator.validateNameNotNull(surveyRequest.qn3) &&
            !Validator.validateNameNotNull(surveyRequest.qn4) &&
            !Validator.validateNameNotNull(surveyRequest.qn5) &&
            !Validator.validateNameNotNull(surveyRequest.qn6) &&
            !Validator.validateNameNotNull(surveyRequest.qn7) &&
            !Validator.validateNameNotNull(surveyRequest.qn8) &&
            !Validator.validateNameNotNull(surveyRequest.qn9) &&
            !Validator.validateNameNotNull(surveyRequest.qn10)
        ) {
            // The code is posted only when all ten of qn1 through qn10 fail the check, so a single
            // filled question, even qn10, lets step 1 pass.
            validationLiveDataStep1.setValue("ERROR_QUESTION")
            return false
        }
        return true
    }

    /**
     * The checks run in order: email blank, email format, reach present, reach at least 100, then
     * phone for mobile money, and the first failure posts its code.
     */
    fun validateSurveyStep2(surveyRequest: AddSurveyRequest): Boolean {
        if (!Validator.validateNameNotNull(surveyRequest.email)) {
            validationLiveDataStep2.setValue("ERROR_EMAIL_BLANK")
            return false
        }
        // The format check runs only after the blank check passes, so an empty email gives
        // ERROR_EMAIL_BLANK rather than ERROR_EMAIL_INVALID.
        if (!Validator.validateEmail(surveyRequest.email)) {
            validationLiveDataStep2.setValue("ERROR_EMAIL_INVALID")
            return false
        }
        if (!Validator.validateNameNotNull(surveyRequest.reach)) {
            validationLiveDataStep2.setValue("ERROR_SURVEY_REACH")
            return false
        }
        // A reach that does not parse as an Int counts as 0. For example, "abc" becomes 0 and "99"
        // becomes 99, so both fail, while "100" passes. This failure posts the same code as a
        // missing reach.
        if ((surveyRequest.reach.toIntOrNull() ?: 0) < 100) {
            validationLiveDataStep2.setValue("ERROR_SURVEY_REACH")
            return false
        }
        // Phone is required only when the method is exactly "mobile_money"; any other method value
        // skips this check.
        if(surveyRequest.method == "mobile_money"){
            if (!Validator.validateNameNotNull(surveyRequest.phone)) {
                validationLiveDataStep2.setValue("ERROR_PHONE_BLANK")
                return false
            }
        }
        return true
    }

    /**
     * As with addSurvey, validateSubmitSurvey should be run first, because this method sends the
     * answers as they are.
     */
    fun submitSurvey(fillSurveyData: FillSurveyRequest) {
        this.surveyRepository.submitSurvey(fillSurveyData, object : ApiCallBack<BaseResponseModel> {
            override fun onSuccess(data: BaseResponseModel) {
                this@AddSurveyViewModel.submitSurveyData.setValue(data)
            }

            override fun onError(error: ApiError?) {
                this@AddSurveyViewModel.errorSubmitSurveyData.setValue(error!!)
            }

            override fun onNoInternet(error: ApiError?) {

            }
        })
    }

    /**
     * An answer is required only for the questions this survey defines. A blank question needs no
     * answer. The questions are checked from 1
     * to 10 and the first missing answer is reported. For example, if questions 2 and 5 exist and
     * both answers are blank, only ERROR_ANSWER2 is posted.
     */
    fun validateSubmitSurvey(fillSurveyData: FillSurveyRequest, surveyData: SurveyData): Boolean {
        // Whether a question exists is decided by isNullOrBlank on the survey, while each answer
        // goes through Validator.validateNameNotNull instead.
        if (!surveyData.question1.isNullOrBlank()) {
            if (!Validator.validateNameNotNull(fillSurveyData.answer1)) {
                submitSurveyValidation.setValue("ERROR_ANSWER1")
                return false
            }
        }
        if (!surveyData.question2.isNullOrBlank()) {
            if (!Validator.validateNameNotNull(fillSurveyData.answer2)) {
                submitSurveyValidation.setValue("ERROR_ANSWER2")
                return false
            }
        }
        if (!surveyData.question3.isNullOrBlank()) {
            if (!Validator.validateNameNotNull(fillSurveyData.answer3)) {
                submitSurveyValidation.setValue("ERROR_ANSWER3")
                return false
            }
        }
        if (!surveyData.question4.isNullOrBlank()) {
            if (!Validator.validateNameNotNull(fillSurveyData.answer4)) {
                submitSurveyValidation.setValue("ERROR_ANSWER4")
                return false
            }
        }
        if (!surveyData.question5.isNullOrBlank()) {
            if (!Validator.validateNameNotNull(fillSurveyData.answer5)) {
                submitSurveyValidation.setValue("ERROR_ANSWER5")
                return false
            }
        }
        if (!surveyData.question6.isNullOrBlank()) {
            if (!Validator.validateNameNotNull(fillSurveyData.answer6)) {
                submitSurveyValidation.setValue("ERROR_ANSWER6")
                return false
            }
        }
        if (!surveyData.question7.isNullOrBlank()) {
            if (!Validator.validateNameNotNull(fillSurveyData.answer7)) {
                submitSurveyValidation.setValue("ERROR_ANSWER7")
                return false
            }
        }
        if (!surveyData.question8.isNullOrBlank()) {
            if (!Validator.validateNameNotNull(fillSurveyData.answer8)) {
                submitSurveyValidation.setValue("ERROR_ANSWER8")
                return false
            }
        }
        if (!surveyData.question9.isNullOrBlank()) {
            if (!Validator.validateNameNotNull(fillSurveyData.answer9)) {
                submitSurveyValidation.setValue("ERROR_ANSWER9")
                return false
            }
        }
        if (!surveyData.question10.isNullOrBlank()) {
            if (!Validator.validateNameNotNull(fillSurveyData.answer10)) {
                submitSurveyValidation.setValue("ERROR_ANSWER10")
                return false
            }
        }
        return true
    }
}
