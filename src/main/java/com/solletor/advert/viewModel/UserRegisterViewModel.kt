/*
 * Drives login, sign-up, account activation, logout and country/city loading: each request method
 * hands the repository an ApiCallBack whose handlers write the outcome into LiveData for the UI.
 * Failures share errorCodeLiveData, and login, sign-up and activation also route the no-connection
 * case to noInternetData. The validate methods only check input and post the first failing code to
 * validationLiveData; they send nothing. Fetched country and city lists are handed to the
 * application database, and receivedCityCountry is then set.
 */
package com.solletor.advert.viewModel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.solletor.advert.DigitalAdvertApplication
import com.solletor.advert.model.ApiError
import com.solletor.advert.model.CityCountryList
import com.solletor.advert.model.request.LoginRequest
import com.solletor.advert.model.request.SignUpRequest
import com.solletor.advert.model.response.BaseResponseModel
import com.solletor.advert.model.response.LoginResponse
import com.solletor.advert.network.ApiCallBack
import com.solletor.advert.repository.UserRegisterRepository
import com.solletor.advert.utils.Validator
import com.google.gson.JsonObject
import kotlinx.coroutines.launch

class UserRegisterViewModel(application: Application) : AndroidViewModel(application) {

    private val userRegisterRepository : UserRegisterRepository =
        UserRegisterRepository(application)

    val errorCodeLiveData: MutableLiveData<ApiError> = MutableLiveData()
    /**
     * Kept apart from errorCodeLiveData; only login, signUp and activateUserAccount write here,
     * not logOut or getCountryCityList.
     */
    val noInternetData: MutableLiveData<ApiError> = MutableLiveData()
    val loginResponse: MutableLiveData<LoginResponse> = MutableLiveData()
    /**
     * A sign-up success is published as a LoginResponse, the same type login uses, but on its own
     * LiveData, so the two flows can be observed separately.
     */
    val signUpResponse: MutableLiveData<LoginResponse> = MutableLiveData()
    val activateAccountResponse: MutableLiveData<BaseResponseModel> = MutableLiveData()
    val logOutResponse: MutableLiveData<BaseResponseModel> = MutableLiveData()
    val validationLiveData: MutableLiveData<String> = MutableLiveData()
    /**
     * Set to true after both success and error, so it marks that the request finished, not that
     * lists arrived.
     */
    val receivedCityCountry: MutableLiveData<Boolean> = MutableLiveData()

    fun login(loginRequest: LoginRequest) {
        userRegisterRepository.login(loginRequest, object : ApiCallBack<LoginResponse> {
            override fun onSuccess(data: LoginResponse) {
                loginResponse.value = data
            }

            override fun onError(error: ApiError?) {
                errorCodeLiveData.value = error
            }

            override fun onNoInternet(error: ApiError?) {
                noInternetData.value = error
            }
        })
    }

    /**
     * The user name is checked before the password, so a form missing both reports
     * ERROR_USERNAME_BLANK.
     */
    fun validateLogin(loginRequest: LoginRequest): Boolean {
        if (!Validator.validateNameNotNull(loginRequest.userName)) {
            validationLiveData.value = "ERROR_USERNAME_BLANK"
            return false
        } else if (!Validator.validateNameNotNull(loginRequest.password)) {
            validationLiveData.value = "ERROR_PASSWORD_BLANK"
            return false
        }
        return true
    }

    fun signUp(signUpRequest: SignUpRequest) {
        userRegisterRepository.registerUser(signUpRequest, object : ApiCallBack<LoginResponse> {
            override fun onSuccess(data: LoginResponse) {
                signUpResponse.value = data
            }

            override fun onError(error: ApiError?) {
                errorCodeLiveData.value = error
            }

            override fun onNoInternet(error: ApiError?) {
                noInternetData.value = error
            }
        })
    }

    /**
     * Checks run top to bottom and stop at the first failure. The email goes through
     * validateNameNotNull first and only then through validateEmail, so a missing email reports
     * ERROR_EMAIL_BLANK rather than ERROR_EMAIL_INVALID.
     */
    fun validateSignUp(signUpRequest: SignUpRequest): Boolean {
        if (!Validator.validateNameNotNull(signUpRequest.userName)) {
            validationLiveData.value = "ERROR_USERNAME_BLANK"
            return false
        } else if (!Validator.validateNameNotNull(signUpRequest.name)) {
            validationLiveData.value = "ERROR_NAME_BLANK"
            return false
        } else if (!Validator.validateNameNotNull(signUpRequest.phone)) {
            validationLiveData.value = "ERROR_PHONE_BLANK"
            return false
        } else if (!Validator.validateNameNotNull(signUpRequest.email)) {
            validationLiveData.value = "ERROR_EMAIL_BLANK"
            return false
        } else if (!Validator.validateEmail(signUpRequest.email)) {
            validationLiveData.value = "ERROR_EMAIL_INVALID"
            return false
        } else if (!Validator.validateNameNotNull(signUpRequest.password)) {
            validationLiveData.value = "ERROR_PASSWORD_BLANK"
            return false
        } else if (!Validator.validateNameNotNull(signUpRequest.country)) {
            validationLiveData.value = "ERROR_COUNTRY_BLANK"
            return false
        } else if (!Validator.validateNameNotNull(signUpRequest.city)) {
            validationLiveData.value = "ERROR_CITY_BLANK"
            return false
        }
        return true
    }

    /**
     * The request body is passed through as an untyped JsonObject; no validation is done here.
     */
    fun activateUserAccount(activateAccountRequest: JsonObject) {
        userRegisterRepository.activateUserAccount(activateAccountRequest, object : ApiCallBack<BaseResponseModel> {
            override fun onSuccess(data: BaseResponseModel) {
                activateAccountResponse.value = data
            }

            override fun onError(error: ApiError?) {
                errorCodeLiveData.value = error
            }

            override fun onNoInternet(error: ApiError?) {
                noInternetData.value = error
            }
        })
    }

    fun logOut() {
        userRegisterRepository.logOut(object : ApiCallBack<BaseResponseModel> {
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

    fun getCountryCityList() {
        userRegisterRepository.getCityCountries(object : ApiCallBack<CityCountryList> {
            override fun onSuccess(data: CityCountryList) {
                storeCountries(data)
                receivedCityCountry.value = true
            }

            // The error is not sent to errorCodeLiveData, and the flag is still set, letting the
            // screen continue without the lists.
            override fun onError(error: ApiError?) {
                receivedCityCountry.value = true
            }

            override fun onNoInternet(error: ApiError?) {

            }
        })
    }

    /**
     * launch returns without waiting for the inserts to complete. As a result receivedCityCountry,
     * set right after this call, may be observed before the rows are stored. The coroutine is
     * cancelled if the ViewModel is cleared.
     */
    fun storeCountries(data: CityCountryList) {
        viewModelScope.launch {
            // Each safe call skips the insert silently when the database or DAO is null; countries
            // are inserted before cities within the same coroutine.
            DigitalAdvertApplication.appDatabase?.cityCountryDao()?.insertCountries(data.alCountries)
            DigitalAdvertApplication.appDatabase?.cityCountryDao()?.insertCities(data.alCities)
        }
    }
}
