/*
 * Runs the airtime, electricity, water and TV payment flows. Each request method hands a request
 * object to PayBillsRepository and posts a successful result into a LiveData field of its own,
 * while every failure goes to one shared error field. Next to the requests sit validate methods
 * that check the same request types field by field. They stop at the first problem, publish a
 * string key in validationLiveData and return false. The validate methods send nothing, and the
 * request methods do not call them, so a caller that wants checked input has to validate first.
 */
package com.solletor.advert.viewModel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.solletor.advert.model.ApiError
import com.solletor.advert.model.request.BuyAirtimeRequest
import com.solletor.advert.model.request.ElectricityBillRequest
import com.solletor.advert.model.request.TVBillRequest
import com.solletor.advert.model.request.WaterBillRequest
import com.solletor.advert.model.response.BaseResponseModel
import com.solletor.advert.model.response.ElectricityBill
import com.solletor.advert.model.response.TvBill
import com.solletor.advert.model.response.WaterBill
import com.solletor.advert.model.response.WaterBillData
import com.solletor.advert.network.ApiCallBack
import com.solletor.advert.repository.PayBillsRepository
import com.solletor.advert.utils.Validator
import com.solletor.advert.utils.isNumeric

class PayBillsViewModel(application: Application) : AndroidViewModel(application) {

    private val payBillsRepository = PayBillsRepository(application)

    /**
     * All eight request methods send their onError results here, so an observer sees the latest
     * failure without knowing which call produced it, and the value may be null.
     */
    val errorCodeLiveData = MutableLiveData<ApiError>()
    val buyAirTimeResponseData = MutableLiveData<BaseResponseModel>()
    val electricityBillResponseData = MutableLiveData<ElectricityBill>()
    val makeElectricityBillData = MutableLiveData<BaseResponseModel>()
    val waterBillData = MutableLiveData<WaterBillData>()
    val waterBillResponseData = MutableLiveData<WaterBill>()
    val waterBillPaymentResponseData = MutableLiveData<BaseResponseModel>()
    val tvPackagesData = MutableLiveData<TvBill>()
    val tvBillPaymentData = MutableLiveData<BaseResponseModel>()
    /**
     * Holds the key of the most recent failed check from any validate method. A passing validation
     * does not clear it, so the previous key stays in place.
     */
    val validationLiveData = MutableLiveData<String>()

    fun buyAirtime(request: BuyAirtimeRequest) {
        payBillsRepository.buyAirtime(request, object : ApiCallBack<BaseResponseModel> {
            override fun onSuccess(data: BaseResponseModel) {
                // Assigning value directly requires the main thread, so this callback, like every
                // other callback in this class, has to be delivered there.
                buyAirTimeResponseData.value = data
            }

            override fun onError(error: ApiError?) {
                errorCodeLiveData.value = error
            }

            override fun onNoInternet(error: ApiError?) {

            }
        })
    }

    /**
     * Checks run in a fixed order and the first failure wins. For example, a request with neither
     * a provider nor a phone reports only ERROR_SELECT_PROVIDER.
     */
    fun validateBuyAirtime(buyAirtime: BuyAirtimeRequest): Boolean {
        if (!Validator.validateNameNotNull(buyAirtime.provider)) {
            validationLiveData.value = "ERROR_SELECT_PROVIDER"
            return false
        }

        if (!Validator.validateNameNotNull(buyAirtime.phone)) {
            validationLiveData.value = "ERROR_PHONE_BLANK"
            return false
        }

        if (!Validator.validateNameNotNull(buyAirtime.amount)) {
            validationLiveData.value = "ERROR_AIRTIME_AMOUNT_BLANK"
            return false
        }

        // Non-numeric text is caught here, before the integer check, and both failures share the
        // key ERROR_AIRTIME_AMOUNT_VALID.
        if (!isNumeric(buyAirtime.amount)) {
            validationLiveData.value = "ERROR_AIRTIME_AMOUNT_VALID"
            return false
        }

        // toIntOrNull gives null for text that is not a whole Int, and the elvis turns that null
        // into 0. So "0" ends here, and so does a digit string too large for Int, such as
        // 3000000000, if isNumeric accepted it.
        if ((buyAirtime.amount.toIntOrNull() ?: 0) == 0) {
            validationLiveData.value = "ERROR_AIRTIME_AMOUNT_VALID"
            return false
        }

        // Password comes last, so it is reported only after provider, phone and amount have all
        // passed.
        if (!Validator.validateNameNotNull(buyAirtime.password)) {
            validationLiveData.value = "ERROR_PASSWORD_BLANK"
            return false
        }

        return true
    }

    fun payElectricityBill(request: ElectricityBillRequest) {
        payBillsRepository.payElectricityBill(request, object : ApiCallBack<ElectricityBill> {
            override fun onSuccess(data: ElectricityBill) {
                electricityBillResponseData.value = data
            }

            override fun onError(error: ApiError?) {
                errorCodeLiveData.value = error
            }

            override fun onNoInternet(error: ApiError?) {

            }
        })
    }

    /**
     * Checks amount before account number. The when has no else branch, so a request that matches
     * no branch falls through to return true.
     */
    fun validateElectricityBill(buyAirtime: ElectricityBillRequest): Boolean {

        when {
            !Validator.validateNameNotNull(buyAirtime.amount) -> {
                validationLiveData.value = "ERROR_YAKA_AMOUNT_BLANK"
                return false
            }

            (buyAirtime.amount.toIntOrNull() ?: 0) == 0 -> {
                // Reached for "0" and for any text that toIntOrNull cannot parse, such as "12.5"
                // or a value beyond Int range, once the blank check has passed.
                validationLiveData.value = "ERROR_YAKA_AMOUNT_VALID"
                return false
            }

            !Validator.validateNameNotNull(buyAirtime.accountNumber) -> {
                validationLiveData.value = "ERROR_ACCOUNT_BLANK"
                return false
            }


        }

        return true
    }


    /**
     * Posts a BaseResponseModel into its own field, separate from the ElectricityBill that
     * payElectricityBill posts, so observers of the two calls do not mix.
     */
    fun makeElectricityBill(request: ElectricityBillRequest) {
        payBillsRepository.makeElectricityBill(request, object : ApiCallBack<BaseResponseModel> {
            override fun onSuccess(data: BaseResponseModel) {
                makeElectricityBillData.value = data
            }

            override fun onError(error: ApiError?) {
                errorCodeLiveData.value = error
            }

            override fun onNoInternet(error: ApiError?) {

            }
        })
    }

    /**
     * Checks only phone and then password. Amount and account number are checked by
     * validateElectricityBill.
     */
    fun validateMakeElectricityBill(buyAirtime: ElectricityBillRequest): Boolean {

        when {
            !Validator.validateNameNotNull(buyAirtime.phone) -> {
                validationLiveData.value = "ERROR_PHONE_BLANK"
                return false
            }

            !Validator.validateNameNotNull(buyAirtime.password) -> {
                validationLiveData.value = "ERROR_PASSWORD_BLANK"
                return false
            }

        }
        return true
    }

    // Own JVM name so it does not clash with the getter of waterBillData
    @JvmName("getWaterBillData_2")
    fun getWaterBillData() {
        // Takes no request, and the fetched WaterBillData replaces whatever waterBillData held
        // before.
        payBillsRepository.getWaterBillData(object : ApiCallBack<WaterBillData> {
            override fun onSuccess(data: WaterBillData) {
                waterBillData.value = data
            }

            override fun onError(error: ApiError?) {
                errorCodeLiveData.value = error
            }

            override fun onNoInternet(error: ApiError?) {

            }
        })
    }


    fun payWaterBill(request: WaterBillRequest) {
        payBillsRepository.payWaterBill(request, object : ApiCallBack<WaterBill> {
            override fun onSuccess(data: WaterBill) {
                waterBillResponseData.value = data
            }

            override fun onError(error: ApiError?) {
                errorCodeLiveData.value = error
            }

            override fun onNoInternet(error: ApiError?) {

            }
        })
    }

    /**
     * Checks location, account number, blank amount, zero amount and phone, in that order. A zero
     * amount reports ERROR_AMOUNT_MINIMUM instead of the airtime key.
     */
    fun validateWaterBills(request: WaterBillRequest): Boolean {
        when {
            !Validator.validateNameNotNull(request.location) -> {
                validationLiveData.value = "ERROR_LOCATION_BLANK"
                return false
            }

            !Validator.validateNameNotNull(request.accountNumber) -> {
                validationLiveData.value = "ERROR_ACCOUNT_BLANK"
                return false
            }

            !Validator.validateNameNotNull(request.amount) -> {
                validationLiveData.value = "ERROR_AMOUNT_BLANK"
                return false
            }

            (request.amount.toIntOrNull() ?: 0) == 0 -> {
                // For example, "0" or "50.5" passes the blank check above but maps to 0 here
                // through toIntOrNull and the elvis.
                validationLiveData.value = "ERROR_AMOUNT_MINIMUM"
                return false
            }

            !Validator.validateNameNotNull(request.phone) -> {
                validationLiveData.value = "ERROR_PHONE_BLANK"
                return false
            }


        }
        return true
    }

    fun makeWaterBill(request: WaterBillRequest) {
        payBillsRepository.makeWaterBill(request, object : ApiCallBack<BaseResponseModel> {
            override fun onSuccess(data: BaseResponseModel) {
                waterBillPaymentResponseData.value = data
            }

            override fun onError(error: ApiError?) {
                errorCodeLiveData.value = error
            }

            override fun onNoInternet(error: ApiError?) {

            }
        })
    }

    /**
     * Only the password is checked here. Location, account, amount and phone are checked by
     * validateWaterBills.
     */
    fun validateWaterBillsPayment(request: WaterBillRequest): Boolean {
        when {

            !Validator.validateNameNotNull(request.password) -> {
                validationLiveData.value = "ERROR_PASSWORD_BLANK"
                return false
            }

        }
        return true
    }

    /**
     * The TvBill result goes to tvPackagesData and replaces any earlier value.
     */
    fun getTvProviders(request: TVBillRequest) {
        payBillsRepository.getTvProviders(request, object : ApiCallBack<TvBill> {
            override fun onSuccess(data: TvBill) {
                tvPackagesData.value = data
            }

            override fun onError(error: ApiError?) {
                errorCodeLiveData.value = error
            }

            override fun onNoInternet(error: ApiError?) {

            }
        })
    }


    fun makeTVBillPayment(request: TVBillRequest) {
        payBillsRepository.makeTvBillPayment(request, object : ApiCallBack<BaseResponseModel> {
            override fun onSuccess(data: BaseResponseModel) {
                tvBillPaymentData.value = data
            }

            override fun onError(error: ApiError?) {
                errorCodeLiveData.value = error
            }

            override fun onNoInternet(error: ApiError?) {

            }
        })
    }

    /**
     * Uses the same order and keys as validateWaterBills, except that package name comes first and
     * password is checked last, six checks in all.
     */
    fun validateTvBillPayment(tvBillRequest: TVBillRequest): Boolean {

        when {

            !Validator.validateNameNotNull(tvBillRequest.packageName) -> {
                validationLiveData.value = "ERROR_PACKAGE_BLANK"
                return false
            }

            !Validator.validateNameNotNull(tvBillRequest.accountNumber) -> {
                validationLiveData.value = "ERROR_ACCOUNT_BLANK"
                return false
            }

            !Validator.validateNameNotNull(tvBillRequest.amount) -> {
                validationLiveData.value = "ERROR_AMOUNT_BLANK"
                return false
            }

            (tvBillRequest.amount.toIntOrNull() ?: 0) == 0 -> {
                // An amount such as "0" or "abc" that passed the blank check lands here, because
                // toIntOrNull and the elvis turn it into 0.
                validationLiveData.value = "ERROR_AMOUNT_MINIMUM"
                return false
            }

            !Validator.validateNameNotNull(tvBillRequest.phone) -> {
                validationLiveData.value = "ERROR_PHONE_BLANK"
                return false
            }
            // Password is checked last, so it is reported only when every other field is
            // acceptable.
            !Validator.validateNameNotNull(tvBillRequest.password) -> {
                validationLiveData.value = "ERROR_PASSWORD_BLANK"
                return false
            }

        }
        return true
    }
}
