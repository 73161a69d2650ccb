/*
 * Sends withdrawal and history requests to WithdrawRepository and publishes each result through
 * LiveData fields that the screen observes, and it checks a withdrawal form before it is sent.
 * Each request method passes an anonymous ApiCallBack: on success the data goes to the LiveData
 * for that call, and every onError writes to the single shared errorCodeLiveData. The no-internet
 * callbacks post nothing, so observers get no value in that case. Validation checks the fields in
 * a fixed order, stops at the first failure and posts that failure's code string.
 */
package com.solletor.advert.viewModel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.solletor.advert.model.ApiError
import com.solletor.advert.model.request.WithdrawRequest
import com.solletor.advert.model.response.AccountHistory
import com.solletor.advert.model.response.BaseResponseModel
import com.solletor.advert.model.response.EarningHistory
import com.solletor.advert.model.response.WithdrawHistory
import com.solletor.advert.network.ApiCallBack
import com.solletor.advert.repository.WithdrawRepository
import com.solletor.advert.utils.Validator
import com.solletor.advert.utils.isNumeric

class WithdrawViewModel(application: Application) : AndroidViewModel(application) {
    private val withdrawRepository = WithdrawRepository(application)
    /**
     * Shared by all four requests, so an observer cannot tell from this value alone which call
     * failed.
     */
    val errorCodeLiveData = MutableLiveData<ApiError>()
    val withdrawRequestData = MutableLiveData<BaseResponseModel>()
    val withdrawHistoryData = MutableLiveData<WithdrawHistory>()
    val accountHistoryData = MutableLiveData<AccountHistory>()
    val earningHistoryData = MutableLiveData<EarningHistory>()

    /**
     * Holds one of the ERROR_* code strings from validateWithdrawFunds, and only the first failing
     * check's code.
     */
    val validationLiveData = MutableLiveData<String>()


    fun withdrawFunds(withdrawRequest: WithdrawRequest) {
        withdrawRepository.makeWithdrawRequest(withdrawRequest, object : ApiCallBack<BaseResponseModel> {
            override fun onSuccess(data: BaseResponseModel) {
                // Setting value rather than posting it requires the repository to call back on the
                // main thread, or LiveData throws.
                withdrawRequestData.value = data
            }

            override fun onError(error: ApiError?) {
                errorCodeLiveData.value = error
            }

            // Posts nothing, so neither the success nor the error LiveData changes when there is
            // no connection.
            override fun onNoInternet(error: ApiError?) {
            }

        })

    }

    fun withdrawHistory() {
        withdrawRepository.withdrawHistory(object : ApiCallBack<WithdrawHistory> {
            override fun onSuccess(data: WithdrawHistory) {
                withdrawHistoryData.value = data
            }

            override fun onError(error: ApiError?) {
                errorCodeLiveData.value = error
            }

            override fun onNoInternet(error: ApiError?) {
            }

        })

    }

    fun accountHistory() {
        withdrawRepository.accountHistory(object : ApiCallBack<AccountHistory> {
            override fun onSuccess(data: AccountHistory) {
                accountHistoryData.value = data
            }

            override fun onError(error: ApiError?) {
                errorCodeLiveData.value = error
            }

            override fun onNoInternet(error: ApiError?) {
            }

        })

    }
    fun earningHistory() {
        withdrawRepository.earningHistory(object : ApiCallBack<EarningHistory> {
            override fun onSuccess(data: EarningHistory) {
                earningHistoryData.value = data
            }

            override fun onError(error: ApiError?) {
                errorCodeLiveData.value = error
            }

            override fun onNoInternet(error: ApiError?) {
            }

        })

    }

    /**
     * Returns true only when every check passes; the checks run in the order amount, account
     * number, confirmation, password.
     */
    fun validateWithdrawFunds(withdrawRequest: WithdrawRequest): Boolean {
        if (!Validator.validateNameNotNull(withdrawRequest.amount)) {
            validationLiveData.value = "ERROR_AMOUNT_BLANK"
            return false
        } else if (!isNumeric(withdrawRequest.amount)) {
            validationLiveData.value = "ERROR_AMOUNT_VALID"
            return false
        } else if (withdrawRequest.amount.toDouble() < 10000) {
            validationLiveData.value = "ERROR_AMOUNT_MINIMUM"
            return false
        } else if (!Validator.validateNameNotNull(withdrawRequest.accountNumber)) {
            validationLiveData.value = "ERROR_PHONE_BLANK"
            return false
        } else if (!Validator.validateNameNotNull(withdrawRequest.accountNumberConfirm)) {
            validationLiveData.value = "ERROR_PHONE_CONFIRM_BLANK"
            return false
        } else if (!withdrawRequest.accountNumber.equals(withdrawRequest.accountNumberConfirm)) {
            validationLiveData.value = "ERROR_PHONE_MATCH"
            return false
        } else  if (!Validator.validateNameNotNull(withdrawRequest.password)) {
            validationLiveData.value = "ERROR_PASSWORD_BLANK"
            return false
        } else if (withdrawRequest.password.length < 8) {
            validationLiveData.value = "ERROR_PASSWORD_LENGTH"
            return false
        }

        return true
    }


}
