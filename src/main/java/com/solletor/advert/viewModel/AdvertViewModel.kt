/*
 * Drives the advert screens: each request method hands an anonymous ApiCallBack to
 * AdvertRepository, and that callback puts the result into one of the public MutableLiveData
 * fields for the UI to observe. Successes and errors land in separate fields. The my-adverts,
 * all-adverts, add and watch requests share errorCodeLiveData, so its observers cannot tell which
 * of those four failed, while the watched-list, pause and pay errors each have their own field.
 * No-internet callbacks are dropped without posting anything. The two validate methods check an
 * AddAdvertRequest in two form steps and post an error key string on the first rule that fails.
 */
package com.solletor.advert.viewModel

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData

import com.solletor.advert.model.ApiError
import com.solletor.advert.model.request.AddAdvertRequest
import com.solletor.advert.model.response.Advertisement
import com.solletor.advert.model.response.AllAdvertisement
import com.solletor.advert.model.response.BaseResponseModel
import com.solletor.advert.network.ApiCallBack
import com.solletor.advert.repository.AdvertRepository
import com.solletor.advert.utils.Validator

class AdvertViewModel(
    application: Application
) : AndroidViewModel(application) {
    /**
     * Each view model builds its own repository from the same Application, so the repository lives
     * exactly as long as this view model.
     */
    private val advertRepository = AdvertRepository(application)

    //Validation
    val validationLiveDataStep1 = MutableLiveData<String>()
    val validationLiveDataStep2 = MutableLiveData<String>()

    val errorCodeLiveData = MutableLiveData<ApiError>()

    val myAdvertisementData = MutableLiveData<Advertisement>()
    val advertisementData = MutableLiveData<AllAdvertisement>()

    /**
     * Watched-list results and errors use their own pair of fields, so a failure here never
     * reaches errorCodeLiveData.
     */
    val watchedAdsData = MutableLiveData<AllAdvertisement>()
    val errorWatchedAdsData = MutableLiveData<ApiError>()

    val addAdvertData = MutableLiveData<BaseResponseModel>()
    val watchAdvertData = MutableLiveData<BaseResponseModel>()
    val advertPauseData = MutableLiveData<BaseResponseModel>()
    val errorCodePauseLiveData = MutableLiveData<ApiError>()
    val errorCodeAdvertPay = MutableLiveData<ApiError>()
    val watchAdvertPayData = MutableLiveData<BaseResponseModel>()


    fun getMyAdverts() {
        advertRepository.getMyAdverts(object : ApiCallBack<Advertisement> {
            override fun onSuccess(data: Advertisement) {
                // Assigning value directly, instead of calling postValue, requires the repository
                // to call back on the main thread, because LiveData throws otherwise.
                myAdvertisementData.value = data
            }

            override fun onError(error: ApiError?) {
                errorCodeLiveData.value = error
            }

            override fun onNoInternet(error: ApiError?) {

            }

        })
    }

    fun getAllAdverts() {
        advertRepository.getAllAdverts(object : ApiCallBack<AllAdvertisement> {
            override fun onSuccess(data: AllAdvertisement) {
                advertisementData.value = data
            }

            override fun onError(error: ApiError?) {
                errorCodeLiveData.value = error
            }

            override fun onNoInternet(error: ApiError?) {

            }
        })
    }

    fun getWatchedAdverts() {
        advertRepository.getWatchedAdverts(object : ApiCallBack<AllAdvertisement> {
            override fun onSuccess(data: AllAdvertisement) {
                watchedAdsData.value = data
            }

            override fun onError(error: ApiError?) {
                errorWatchedAdsData.value = error
            }

            override fun onNoInternet(error: ApiError?) {

            }
        })
    }

    fun addAdvert(addAdvert: AddAdvertRequest) {
        advertRepository.addAdvert(addAdvert, object : ApiCallBack<BaseResponseModel> {
            override fun onSuccess(data: BaseResponseModel) {
                addAdvertData.value = data
            }

            override fun onError(error: ApiError?) {
                errorCodeLiveData.value = error
            }

            override fun onNoInternet(error: ApiError?) {

            }
        })
    }

    fun watchAdvert(advertId: String) {
        advertRepository.watchAdverts(advertId, object : ApiCallBack<BaseResponseModel> {
            override fun onSuccess(data: BaseResponseModel) {
                watchAdvertData.value = data
            }

            override fun onError(error: ApiError?) {
                errorCodeLiveData.value = error
            }

            override fun onNoInternet(error: ApiError?) {

            }
        })
    }

    fun watchAdvertPause(advertId: String) {
        advertRepository.watchAdvertPause(advertId, object : ApiCallBack<BaseResponseModel> {
            override fun onSuccess(data: BaseResponseModel) {
                advertPauseData.value = data
            }

            override fun onError(error: ApiError?) {
                errorCodePauseLiveData.value = error
            }

            override fun onNoInternet(error: ApiError?) {

            }
        })
    }

    fun watchAdvertPay(advertId: String) {
        advertRepository.watchAdvertPay(advertId, object : ApiCallBack<BaseResponseModel> {
            override fun onSuccess(data: BaseResponseModel) {
                watchAdvertPayData.value = data
            }

            override fun onError(error: ApiError?) {
                errorCodeAdvertPay.value = error
            }

            override fun onNoInternet(error: ApiError?) {

            }
        })
    }


    /**
     * Checks the rules in a fixed order and stops at the first failure, so each call posts at most
     * one key. For example, a campaign name that Validator rejects together with a reach of 50
     * posts only ERROR_CAMPAIGN_NAME.
     */
    fun validateStep1(codeRequest: AddAdvertRequest): Boolean {
        return when {
            !Validator.validateNameNotNull(codeRequest.campaignName) -> {
                validationLiveDataStep1.value = "ERROR_CAMPAIGN_NAME"
                false
            }
            !Validator.validateNameNotNull(codeRequest.contact) -> {
                validationLiveDataStep1.value = "ERROR_CONTACT_EMAIL"
                false
            }
            !Validator.validateNameNotNull(codeRequest.contactPhone) -> {
                validationLiveDataStep1.value = "ERROR_CONTACT_PHONE"
                false
            }
            // reach is a whole-number string. For example, 100 passes, while 99 or an empty reach
            // posts ERROR_AD_REACH.
            (codeRequest.reach.toIntOrNull() ?: 0) < 100 -> {
                validationLiveDataStep1.value = "ERROR_AD_REACH"
                false
            }
            else -> {
                // Success posts nothing, so validationLiveDataStep1 keeps any earlier error key,
                // and callers must rely on the returned Boolean.
                true
            }
        }

    }


    /**
     * Chooses the required media by adType: a video advert needs a videoAdvert that Validator
     * accepts, and any other type needs a non-empty imageAdvert. Both failures post the same
     * ERROR_ADVERT_MEDIA key.
     */
    fun validateStep2(codeRequest: AddAdvertRequest): Boolean {

        // The comparison ignores case, so "Video" and "VIDEO" both take the video branch.
        if (codeRequest.adType.equals("video", true)){
            if (!Validator.validateNameNotNull(codeRequest.videoAdvert)) {
                validationLiveDataStep2.value = "ERROR_ADVERT_MEDIA"
                return false
            }
        }else {
            if (codeRequest.imageAdvert!!.isEmpty()) {
                validationLiveDataStep2.value = "ERROR_ADVERT_MEDIA"
                return false
            }
        }

        // Success posts nothing here either, so the step-2 field keeps its last error key until
        // another failure replaces it.
        return true
    }
}
