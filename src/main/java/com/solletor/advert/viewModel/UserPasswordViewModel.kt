/*
 * Backs a password screen: it checks a password-change form locally, then sends repository
 * requests whose callbacks publish results into LiveData fields the UI observes. A failed check
 * writes one error code string to validationLiveData. Request failures from either call land in
 * the shared errorCodeLiveData, so an observer cannot tell from that channel alone which request
 * failed. Results are assigned with setValue, which LiveData allows only on the main thread.
 */
package com.solletor.advert.viewModel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.solletor.advert.model.ApiError
import com.solletor.advert.model.request.UpdatePassword
import com.solletor.advert.model.response.BaseResponseModel
import com.solletor.advert.network.ApiCallBack
import com.solletor.advert.repository.UserPasswordRepository
import com.solletor.advert.utils.Validator
import com.google.gson.JsonObject

class UserPasswordViewModel(application: Application) : AndroidViewModel(application) {

    private var userPasswordRepository: UserPasswordRepository = UserPasswordRepository(application)
    val validationLiveData: MutableLiveData<String> = MutableLiveData()
    val errorCodeLiveData: MutableLiveData<ApiError> = MutableLiveData()
    /**
     * Receives the raw JsonObject returned by editPassword; reading its fields is left to the
     * observer.
     */
    val editPassword: MutableLiveData<JsonObject> = MutableLiveData()
    val updatePassword: MutableLiveData<BaseResponseModel> = MutableLiveData()

    fun editPassword() {
        userPasswordRepository.editPassword(object : ApiCallBack<JsonObject> {
            override fun onSuccess(data: JsonObject) {
                editPassword.value = data
            }

            override fun onError(error: ApiError?) {
                errorCodeLiveData.value = error
            }

            override fun onNoInternet(error: ApiError?) {

            }
        })
    }

    fun updatePassword(query: UpdatePassword) {
        userPasswordRepository.updatePassword(query, object : ApiCallBack<BaseResponseModel> {
            override fun onSuccess(data: BaseResponseModel) {
                updatePassword.value = data
            }

            override fun onError(error: ApiError?) {
                errorCodeLiveData.value = error
            }

            override fun onNoInternet(error: ApiError?) {

            }
        })
    }

    /**
     * Checks run in a fixed order and the first failure wins: it posts a single code and returns
     * false. When all checks pass it returns true, changes no LiveData and sends nothing to the
     * repository.
     */
    fun validateUpdatePassword(updatePass: UpdatePassword): Boolean {
        if (!Validator.validateNameNotNull(updatePass.password)) {
            validationLiveData.value = "ERROR_OLD_PASSWORD_BLANK"
            return false
        } else if (!Validator.validateNameNotNull(updatePass.newPassword)) {
            validationLiveData.value = "ERROR_NEW_PASSWORD_BLANK"
            return false
        } else if (updatePass.newPassword.length < 8) {
            validationLiveData.value = "ERROR_NEW_PASSWORD_LENGTH"
            return false
        } else if (!Validator.validateNameNotNull(updatePass.confirmPassword)) {
            validationLiveData.value = "ERROR_CONFIRM_PASSWORD_BLANK"
            return false
        } else if (updatePass.confirmPassword.length < 8) {
            validationLiveData.value = "ERROR_CONFIRM_PASSWORD_LENGTH"
            return false
        } else if (!updatePass.confirmPassword.equals(updatePass.newPassword, false)) {
            validationLiveData.value = "ERROR_PASSWORD_MATCH"
            return false
        }
        return true
    }
}
