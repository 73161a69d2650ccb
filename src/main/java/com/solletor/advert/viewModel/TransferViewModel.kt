/*
 * Handles fund transfers: validateTransferFunds checks a TransferRequest locally and posts the
 * first error key, and transferFunds sends the request through TransferRepository. It then posts
 * the response to transferRequestData or the error to errorCodeLiveData. The two steps are
 * independent, because transferFunds does not call the validator.
 */
package com.solletor.advert.viewModel

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData

import com.solletor.advert.model.ApiError
import com.solletor.advert.model.request.TransferRequest
import com.solletor.advert.model.response.BaseResponseModel
import com.solletor.advert.network.ApiCallBack
import com.solletor.advert.repository.TransferRepository
import com.solletor.advert.utils.Validator
import java.math.BigDecimal

class TransferViewModel(application: Application) : AndroidViewModel(application) {

    private val transferRepository = TransferRepository(application)

    val errorCodeLiveData: MutableLiveData<ApiError> = MutableLiveData()
    val transferRequestData: MutableLiveData<BaseResponseModel> = MutableLiveData()
    val validationLiveData: MutableLiveData<String> = MutableLiveData()

    /**
     * The request is sent as given, and an offline result posts nothing.
     */
    fun transferFunds(transferRequest: TransferRequest){

        transferRepository.transferFundRequest(transferRequest, object :
            ApiCallBack<BaseResponseModel> {
            override fun onNoInternet(error: ApiError?) {
            }

            override fun onError(error: ApiError?) {
                errorCodeLiveData.value = error
            }

            override fun onSuccess(data: BaseResponseModel) {
                transferRequestData.value = data
            }
        })
    }

    /**
     * Checks stop at the first failure. The amount is checked before the receiver and the
     * password.
     */
    fun validateTransferFunds(transferRequest: TransferRequest) : Boolean {
        if (!Validator.validateNameNotNull(transferRequest.amount)) {
            validationLiveData.value = "ERROR_AMOUNT_BLANK"
            return false
        } else if ((transferRequest.amount.toBigDecimalOrNull() ?: BigDecimal.ZERO) < BigDecimal(10000)) {
            validationLiveData.value = "ERROR_AMOUNT_MINIMUM"
            return false
        } else if (!Validator.validateNameNotNull(transferRequest.receiver)) {
            validationLiveData.value = "ERROR_RECEIVER_BLANK"
            return false
        } else if (!Validator.validateNameNotNull(transferRequest.password)) {
            validationLiveData.value = "ERROR_PASSWORD_BLANK"
            return false
        } else if (transferRequest.password.length < 8) {
            validationLiveData.value = "ERROR_PASSWORD_LENGTH"
            return false
        }
        return true
    }

}
