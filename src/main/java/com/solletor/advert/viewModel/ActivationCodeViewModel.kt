/*
 * Holds the screen state for activation codes and referrals, passing requests to
 * ActivationCodeRepository and exposing results through LiveData. Each fetch or create call posts
 * its success payload to its own LiveData, while all three share errorCodeLiveData for failures.
 * validateCode checks a request locally and reports the first problem as a string key.
 */
package com.solletor.advert.viewModel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.solletor.advert.model.ApiError
import com.solletor.advert.model.request.ActivationCodeRequest
import com.solletor.advert.model.response.ActivationCodes
import com.solletor.advert.model.response.BaseResponseModel
import com.solletor.advert.network.ApiCallBack
import com.solletor.advert.repository.ActivationCodeRepository
import com.solletor.advert.utils.Validator

class ActivationCodeViewModel(application: Application) : AndroidViewModel(application) {

    private var activationCodeRepository: ActivationCodeRepository =
        ActivationCodeRepository(application)
    /**
     * Carries error keys such as ERROR_NUMBER_CODE_BLANK, not display text.
     */
    val validationLiveData: MutableLiveData<String> = MutableLiveData()
    /**
     * Shared by all three network calls, so an observer cannot tell which call failed.
     */
    val errorCodeLiveData: MutableLiveData<ApiError> = MutableLiveData()
    val activationCodeData: MutableLiveData<ActivationCodes> = MutableLiveData()
    val createActivationCodeData: MutableLiveData<BaseResponseModel> = MutableLiveData()
    val myReferralsData: MutableLiveData<BaseResponseModel> = MutableLiveData()

    fun getActivationCode() {
        activationCodeRepository.getActivationCodes(object : ApiCallBack<ActivationCodes> {
            override fun onSuccess(data: ActivationCodes) {
                // Assigning value requires the main thread, so the repository must invoke these
                // callbacks on it.
                activationCodeData.value = data
            }

            override fun onError(error: ApiError?) {
                errorCodeLiveData.value = error
            }

            override fun onNoInternet(error: ApiError?) {

            }
        })
    }


    fun createActivationCode(activationCodeRequest: ActivationCodeRequest) {
        activationCodeRepository.createActivationCodes(activationCodeRequest, object : ApiCallBack<BaseResponseModel> {
            override fun onSuccess(data: BaseResponseModel) {
                createActivationCodeData.value = data
            }

            override fun onError(error: ApiError?) {
                errorCodeLiveData.value = error
            }

            override fun onNoInternet(error: ApiError?) {

            }
        })
    }

    fun getReferralsList() {
        activationCodeRepository.getReferrals(object : ApiCallBack<BaseResponseModel> {
            override fun onSuccess(data: BaseResponseModel) {
                myReferralsData.value = data
            }

            override fun onError(error: ApiError?) {
                errorCodeLiveData.value = error
            }

            override fun onNoInternet(error: ApiError?) {

            }
        })
    }

    /**
     * Checks run in a fixed order and stop at the first failure, posting one key and returning
     * false; only a request passing all three returns true.
     */
    fun validateCode(codeRequest: ActivationCodeRequest): Boolean {
        if (!Validator.validateNameNotNull(codeRequest.number)) {
            validationLiveData.value = "ERROR_NUMBER_CODE_BLANK"
            return false
        } else if ((codeRequest.number!!.toIntOrNull() ?: 0) == 0) {
            validationLiveData.value = "ERROR_NUMBER_CODE_VALID"
            return false
        } else if (!Validator.validateNameNotNull(codeRequest.password)) {
            validationLiveData.value = "ERROR_PASSWORD_BLANK"
            return false
        }
        return true
    }
}
