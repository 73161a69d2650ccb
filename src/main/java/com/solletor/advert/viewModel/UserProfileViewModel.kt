/*
 * Drives a profile screen: updateProfile and logOut forward to the repository and publish each
 * success into its own LiveData, while an error from either goes to the shared errorCodeLiveData.
 * validateUpdateProfile is a local check with no network call and reports only through
 * validationLiveData.
 */
package com.solletor.advert.viewModel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.solletor.advert.model.ApiError
import com.solletor.advert.model.request.UpdateProfileRequest
import com.solletor.advert.model.response.BaseResponseModel
import com.solletor.advert.network.ApiCallBack
import com.solletor.advert.repository.UserProfileRepository
import com.solletor.advert.utils.Validator

class UserProfileViewModel(application: Application) : AndroidViewModel(application) {

    private var userProfileRepository: UserProfileRepository =
        UserProfileRepository(application)
    val errorCodeLiveData: MutableLiveData<ApiError> = MutableLiveData()
    val updateProfileResponse: MutableLiveData<BaseResponseModel> = MutableLiveData()
    val logOutResponse: MutableLiveData<BaseResponseModel> = MutableLiveData()
    /**
     * Holds the code of the latest failed check; as a LiveData it keeps that value, so an observer
     * attaching later still receives the last code.
     */
    val validationLiveData: MutableLiveData<String> = MutableLiveData()

    fun updateProfile(updateProfileRequest: UpdateProfileRequest) {
        userProfileRepository.updateProfile(updateProfileRequest, object : ApiCallBack<BaseResponseModel> {
            override fun onSuccess(data: BaseResponseModel) {
                updateProfileResponse.value = data
            }

            override fun onError(error: ApiError?) {
                errorCodeLiveData.value = error
            }

            override fun onNoInternet(error: ApiError?) {

            }
        })
    }

    /**
     * Same callback pattern as updateProfile, with success going to logOutResponse and errors to
     * the shared errorCodeLiveData.
     */
    fun logOut() {
        userProfileRepository.logOut(object : ApiCallBack<BaseResponseModel> {
            override fun onSuccess(data: BaseResponseModel) {
                logOutResponse.value = data
            }

            override fun onError(error: ApiError?) {
                errorCodeLiveData.value = error
            }

            override fun onNoInternet(error: ApiError?) {

            }
        })
    }

    /**
     * Only the name field is checked; on failure it posts ERROR_NAME_BLANK and returns false,
     * otherwise it returns true without touching any LiveData.
     */
    fun validateUpdateProfile(updateProfileRequest: UpdateProfileRequest): Boolean {
        if (!Validator.validateNameNotNull(updateProfileRequest.name)) {
            validationLiveData.value = "ERROR_NAME_BLANK"
            return false
        }
        return true
    }
}
