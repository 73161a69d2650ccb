/*
 * Drives the survey form: validateSurveyForm checks a SurveyRequest field by field and posts the
 * first error key to validationLiveData, while getAvailableSurveys asks SurveysRepository for the
 * open surveys. Success goes to availableSurveysLiveData and errors go to
 * errorAvailableSurveysLiveData. A missing connection posts nothing.
 */
package com.solletor.advert.viewModel

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData

import com.solletor.advert.model.ApiError
import com.solletor.advert.model.request.SurveyRequest
import com.solletor.advert.model.response.AvailableSurvey
import com.solletor.advert.network.ApiCallBack
import com.solletor.advert.repository.SurveysRepository
import com.solletor.advert.utils.Validator

class SurveyViewModel(application: Application) : AndroidViewModel(application) {

    private val surveyRepository = SurveysRepository(application)

    val validationLiveData: MutableLiveData<String> = MutableLiveData()

    val availableSurveysLiveData: MutableLiveData<AvailableSurvey> = MutableLiveData()
    val errorAvailableSurveysLiveData: MutableLiveData<ApiError> = MutableLiveData()

    /**
     * Stops at the first failed field and returns false. Example: a request with a name but no
     * email posts ERROR_EMAIL_BLANK and never reaches the phone check. A passing form leaves any
     * earlier key in validationLiveData.
     */
    fun validateSurveyForm(request: SurveyRequest): Boolean {

        if (!Validator.validateNameNotNull(request.name)) {
            validationLiveData.value = "ERROR_NAME_BLANK"
            return false
        } else if (!Validator.validateNameNotNull(request.email)) {
            validationLiveData.value = "ERROR_EMAIL_BLANK"
            return false
        } else if (!Validator.validateEmail(request.email)) {
            validationLiveData.value = "ERROR_EMAIL_INVALID"
            return false
        } else if (!Validator.validateNameNotNull(request.phone)) {
            validationLiveData.value = "ERROR_PHONE_BLANK"
            return false
        } else if (!Validator.validateNameNotNull(request.product)) {
            validationLiveData.value = "ERROR_PRODUCT_BLANK"
            return false
        } else if (!Validator.validateNameNotNull(request.priceOpinion)) {
            validationLiveData.value = "ERROR_PRICE_OPINION_BLANK"
            return false
        } else if (!Validator.validateNameNotNull(request.recommendation)) {
            validationLiveData.value = "ERROR_RECOMMENDATION_BLANK"
            return false
        }
        return true
    }

    /**
     * Assigning value here requires the repository to call back on the main thread, as LiveData
     * setValue demands.
     */
    fun getAvailableSurveys() {
        surveyRepository.getAvailableSurveys(object : ApiCallBack<AvailableSurvey> {
            override fun onNoInternet(error: ApiError?) {
            }

            override fun onError(error: ApiError?) {
                errorAvailableSurveysLiveData.value = error!!
            }

            override fun onSuccess(data: AvailableSurvey) {
                availableSurveysLiveData.value = data
            }
        })
    }
}
