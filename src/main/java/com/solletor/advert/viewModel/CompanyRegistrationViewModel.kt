/*
 * Keeps the form of a multi-step company registration in LiveData fields, checks it in steps and
 * sends it through CompanyRepository in two network calls. addCompanyProfile geocodes the address,
 * copies the text fields into the shared companyRegistrationRequest and posts it.
 * confirmCompanyProfiling then adds the id, plan, payment fields and image files to that same
 * object and posts it again, so the fields from the first call go out a second time. Each validate
 * method publishes one error code string for the first failing field and returns false. Results
 * and errors land in paired LiveData, and no-internet callbacks change nothing.
 */
package com.solletor.advert.viewModel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.solletor.advert.model.ApiError
import com.solletor.advert.model.request.CompanyRegistrationRequest
import com.solletor.advert.model.response.AddProfileResponse
import com.solletor.advert.model.response.BaseResponseModel
import com.solletor.advert.model.response.Categories
import com.solletor.advert.network.ApiCallBack
import com.solletor.advert.repository.CompanyRepository
import com.solletor.advert.utils.Validator
import com.google.android.gms.maps.model.LatLng
import java.io.File

class CompanyRegistrationViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * All geocoding and network calls go through this repository, which is built from the
     * application.
     */
    private var companyRepository = CompanyRepository(application)

    /**
     * The id is written into the request only by confirmCompanyProfiling, which reads it as text.
     */
    val id = MutableLiveData<String>()
    val name = MutableLiveData<String>()
    val slogan = MutableLiveData<String>()
    val statement = MutableLiveData<String>()
    val category = MutableLiveData<String>()
    val address = MutableLiveData<String>()
    /**
     * addCompanyProfile overwrites these from the geocoded address; when geocoding returns null
     * they keep whatever they held before.
     */
    val latitude = MutableLiveData<String>()
    val longitude = MutableLiveData<String>()
    val email = MutableLiveData<String>()
    val number = MutableLiveData<String>()
    val description = MutableLiveData<String>()
    val sponsor = MutableLiveData<String>()
    val plan = MutableLiveData<String>()
    val method = MutableLiveData<String>()
    val provider = MutableLiveData<String>()
    val phone = MutableLiveData<String>()
    val facebook = MutableLiveData<String>()
    val twitter = MutableLiveData<String>()
    val instagram = MutableLiveData<String>()
    val linkedin = MutableLiveData<String>()
    val whatsapp = MutableLiveData<String>()
    val url = MutableLiveData<String>()
    /**
     * confirmCompanyProfiling unwraps this with !!, so it must hold a list before that call.
     */
    val productDescription = MutableLiveData<ArrayList<String>>()

    val logoImage = MutableLiveData<File>()
    val alCompanyImages = MutableLiveData<ArrayList<File>>()
    val alProductImages = MutableLiveData<ArrayList<File>>()

    /**
     * Holds the code of the first failing field from validateCompanyDetails; validationImages and
     * planValidationLiveData do the same for the image and plan checks.
     */
    val validationLiveData = MutableLiveData<String>()
    val validationImages = MutableLiveData<String>()
    val planValidationLiveData = MutableLiveData<String>()

    /**
     * One request object serves both submits, so values set by addCompanyProfile are still in it
     * when confirmCompanyProfiling sends it.
     */
    val companyRegistrationRequest = CompanyRegistrationRequest()

    val companyDetailsCompleted = MutableLiveData<Boolean>()
    val companyImagesUploaded = MutableLiveData<Boolean>()
    val companyDetailsConfirmed = MutableLiveData<Boolean>()


    val errorAddProfile = MutableLiveData<ApiError>()
    val addProfileData = MutableLiveData<AddProfileResponse>()

    val errorConfirmProfile = MutableLiveData<ApiError>()
    val confirmProfileData = MutableLiveData<BaseResponseModel>()

    val errorCategoryCode = MutableLiveData<ApiError>()
    val categoryList = MutableLiveData<Categories>()


    /**
     * Success fills categoryList and failure fills errorCategoryCode; on no internet neither
     * changes.
     */
    fun getCategories() {
        companyRepository.getCategories(object : ApiCallBack<Categories> {
            override fun onSuccess(data: Categories) {
                categoryList.value = data
            }

            override fun onError(error: ApiError?) {
                errorCategoryCode.value = error
            }

            override fun onNoInternet(error: ApiError?) {
            }

        })
    }

    /**
     * Checks run in a fixed order and stop at the first failure, so only one code is published per
     * call. An unset field reaches Validator as the text "null", because toString on a null value
     * returns that. Example: if name passes and slogan fails, the result is ERROR_COMPANY_SLOGAN
     * and the checks from statement to phone never run.
     */
    fun validateCompanyDetails(): Boolean {
        if (!Validator.validateNameNotNull(name.value.toString())) {
            validationLiveData.value = "ERROR_COMPANY_NAME"
            return false
        }
        if (!Validator.validateNameNotNull(slogan.value.toString())) {
            validationLiveData.value = "ERROR_COMPANY_SLOGAN"
            return false
        }
        if (!Validator.validateNameNotNull(statement.value.toString())) {
            validationLiveData.value = "ERROR_COMPANY_STATEMENT"
            return false
        }
        if (!Validator.validateNameNotNull(description.value.toString())) {
            validationLiveData.value = "ERROR_COMPANY_DESCRIPTION"
            return false
        }

        if (!Validator.validateNameNotNull(category.value.toString())) {
            validationLiveData.value = "ERROR_COMPANY_CATEGORY"
            return false
        }
        if (!Validator.validateNameNotNull(address.value.toString())) {
            validationLiveData.value = "ERROR_COMPANY_ADDRESS"
            return false
        }

        if (!Validator.validateNameNotNull(email.value.toString())) {
            validationLiveData.value = "ERROR_COMPANY_EMAIL"
            return false
        }
        if (!Validator.validateNameNotNull(phone.value.toString())) {
            validationLiveData.value = "ERROR_COMPANY_PHONE"
            return false
        }
        return true
    }


    fun addCompanyProfile() {

        // When the address cannot be resolved, the request carries the earlier latitude and
        // longitude, or the text "null" if none were set.
        val latLng: LatLng? = companyRepository.getLocationFromAddress(address.value.toString())
        if (latLng != null) {
            latitude.value = latLng.latitude.toString()
            longitude.value = latLng.longitude.toString()
        }
        // Optional contact and social fields such as twitter are sent empty when unset. The other
        // fields go through toString.
        companyRegistrationRequest.name = name.value.toString()
        companyRegistrationRequest.slogan = slogan.value.toString()
        companyRegistrationRequest.statement = statement.value.toString()
        companyRegistrationRequest.category = category.value.toString()
        companyRegistrationRequest.address = address.value.toString()
        companyRegistrationRequest.latitude = latitude.value.toString()
        companyRegistrationRequest.longitude = longitude.value.toString()
        companyRegistrationRequest.email = email.value.toString()
        companyRegistrationRequest.number = number.value ?: ""
        companyRegistrationRequest.description = description.value.toString()
        // Plan, method and provider are sent here too and are rewritten in
        // confirmCompanyProfiling.
        companyRegistrationRequest.sponsor = sponsor.value.toString()
        companyRegistrationRequest.plan = plan.value.toString()
        companyRegistrationRequest.method = method.value.toString()
        companyRegistrationRequest.provider = provider.value.toString()
        companyRegistrationRequest.phone = phone.value.toString()
        companyRegistrationRequest.facebook = facebook.value ?: ""
        companyRegistrationRequest.twitter = twitter.value ?: ""
        companyRegistrationRequest.instagram = instagram.value ?: ""
        companyRegistrationRequest.linkedin = linkedin.value ?: ""
        companyRegistrationRequest.whatsapp = whatsapp.value ?: ""
        companyRegistrationRequest.url = url.value ?: ""



        // The response goes to addProfileData and a failure goes to errorAddProfile.
        companyRepository.addCompanyProfile(companyRegistrationRequest, object : ApiCallBack<AddProfileResponse> {
            override fun onSuccess(data: AddProfileResponse) {
                addProfileData.value = data
            }

            override fun onError(error: ApiError?) {
                errorAddProfile.value = error
            }

            override fun onNoInternet(error: ApiError?) {
            }

        })

    }

    /**
     * A null logo fails through the safe call on absolutePath. The two lists are checked only for
     * null, so an empty ArrayList passes.
     */
    fun validateCompanyImages(): Boolean {
        if (logoImage.value?.absolutePath == null) {
            validationImages.value = "ERROR_COMPANY_LOGO"
            return false
        }
        if (alCompanyImages.value == null) {
            validationImages.value = "ERROR_COMPANY_SLIDER_IMAGE"
            return false
        }
        if (alProductImages.value == null) {
            validationImages.value = "ERROR_COMPANY_PRODUCT_IMAGE"
            return false
        }
        return true
    }

    /**
     * Only null fails here, so an empty string for plan or provider passes.
     */
    fun validateCompanyPlans(): Boolean {
        if (plan.value == null) {
            planValidationLiveData.value = "ERROR_COMPANY_PLAN"
            return false
        }

        if (provider.value == null) {
            planValidationLiveData.value = "ERROR_COMPANY_PROVIDER"
            return false
        }

        return true
    }

    /**
     * Copies the id and refreshes plan, provider, phone and method through toString, then attaches
     * the files and posts the request.
     */
    fun confirmCompanyProfiling() {

        companyRegistrationRequest.id = id.value.toString()
        companyRegistrationRequest.plan = plan.value.toString()
        companyRegistrationRequest.provider = provider.value.toString()
        companyRegistrationRequest.phone = phone.value.toString()
        companyRegistrationRequest.method = method.value.toString()
        // These !! unwraps throw NullPointerException if either image list or productDescription
        // is still null when this runs.
        companyRegistrationRequest.alCompanyImages = alCompanyImages.value!!
        companyRegistrationRequest.alProductImages = alProductImages.value!!
        companyRegistrationRequest.productDescription = productDescription.value!!
        companyRegistrationRequest.logoImage = logoImage.value

        // The response goes to confirmProfileData and a failure goes to errorConfirmProfile.
        companyRepository.confirmCompanyProfile(companyRegistrationRequest, object : ApiCallBack<BaseResponseModel> {
            override fun onSuccess(data: BaseResponseModel) {
                confirmProfileData.value = data
            }

            override fun onError(error: ApiError?) {
                errorConfirmProfile.value = error
            }

            override fun onNoInternet(error: ApiError?) {
            }

        })
    }

}
