/*
 * Sends withdrawal requests and fetches three kinds of history from the server, and reports each
 * result through the caller's ApiCallBack. Every method enqueues a Retrofit call from
 * APIClient.getApiServices() and returns before the result arrives. When the call completes, a 2xx
 * response with a body goes to onSuccess, and any other status goes to onError with the ApiError
 * that ApiError.parseError builds. A transport failure goes to onError with an ApiError built here
 * from the inherited clientErrorCode and a localized message. The Context is used only for those
 * message strings, and no state is shared between calls.
 */
package com.solletor.advert.repository

import android.content.Context
import com.solletor.advert.R
import com.solletor.advert.model.ApiError
import com.solletor.advert.model.request.WithdrawRequest
import com.solletor.advert.model.response.AccountHistory
import com.solletor.advert.model.response.BaseResponseModel
import com.solletor.advert.model.response.EarningHistory
import com.solletor.advert.model.response.WithdrawHistory
import com.solletor.advert.network.APIClient
import com.solletor.advert.network.ApiCallBack
import com.solletor.advert.network.NoConnectivityException
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class WithdrawRepository(private val context: Context) : BaseRepository() {

    companion object {
        const val TAG = "WithdrawRepository"
    }

    /**
     * The WithdrawRequest is sent as given, with no local check of its amount or fields, so any
     * validation must happen before this call or on the server.
     */
    fun makeWithdrawRequest(withdrawRequest:WithdrawRequest,apiCallBack: ApiCallBack<BaseResponseModel>) {
        val resultCall = APIClient.getApiServices().withdrawFunds(withdrawRequest)
        resultCall.enqueue(object : Callback<BaseResponseModel> {
            override fun onResponse(
                call: Call<BaseResponseModel>,
                response: Response<BaseResponseModel>
            ) {
                // Only status codes 200 to 299 count as success, so a rejected withdrawal with a
                // 4xx status reaches onError and not onSuccess.
                if (response.isSuccessful) {
                    // A 2xx reply without a body, such as a 204, calls neither onSuccess nor
                    // onError.
                    response.body()?.let { apiCallBack.onSuccess(it) }
                } else {
                    // The error object comes entirely from the response, and its nullable type
                    // means onError may receive null.
                    val apiErrorData: ApiError? = ApiError.parseError(response)
                    try {
                        apiCallBack.onError(apiErrorData)
                    } catch (e: Exception) {
                        apiCallBack.onError(apiErrorData)
                    }
                }
            }

            // This runs when no usable response was obtained, so the caller cannot tell from this
            // path whether the server ever received the withdrawal.
            override fun onFailure(call: Call<BaseResponseModel>, t: Throwable) {
                val apiErrorData = ApiError()
                apiErrorData.code = clientErrorCode
                // A NoConnectivityException selects the no-internet message, and every other
                // throwable shares the generic request-failed message.
                apiErrorData.message= if(t is NoConnectivityException){
                    context.getString(R.string.txt_no_internet_connect_msg)
                }else{
                    context.getString(R.string.txt_request_failed)
                }
                apiCallBack.onError(apiErrorData)
            }
        })
    }

    /**
     * The method takes no filter or paging arguments, so whatever WithdrawHistory the service
     * returns is passed through whole.
     */
    fun withdrawHistory(apiCallBack: ApiCallBack<WithdrawHistory>) {
        val resultCall = APIClient.getApiServices().getWithdrawHistory()
        resultCall.enqueue(object : Callback<WithdrawHistory> {
            override fun onResponse(
                call: Call<WithdrawHistory>,
                response: Response<WithdrawHistory>
            ) {
                if (response.isSuccessful) {
                    response.body()?.let { apiCallBack.onSuccess(it) }
                } else {
                    val apiErrorData: ApiError? = ApiError.parseError(response)
                    try {
                        apiCallBack.onError(apiErrorData)
                    } catch (e: Exception) {
                        apiCallBack.onError(apiErrorData)
                    }
                }
            }

            override fun onFailure(call: Call<WithdrawHistory>, t: Throwable) {
                val apiErrorData = ApiError()
                apiErrorData.code = clientErrorCode
                apiErrorData.message= if(t is NoConnectivityException){
                    context.getString(R.string.txt_no_internet_connect_msg)
                }else{
                    context.getString(R.string.txt_request_failed)
                }
                apiCallBack.onError(apiErrorData)
            }
        })
    }

    /**
     * Works like withdrawHistory but asks getAccountHistory for its data and delivers an
     * AccountHistory body.
     */
    fun accountHistory(apiCallBack: ApiCallBack<AccountHistory>) {
        val resultCall = APIClient.getApiServices().getAccountHistory()
        resultCall.enqueue(object : Callback<AccountHistory> {
            override fun onResponse(
                call: Call<AccountHistory>,
                response: Response<AccountHistory>
            ) {
                if (response.isSuccessful) {
                    response.body()?.let { apiCallBack.onSuccess(it) }
                } else {
                    val apiErrorData: ApiError? = ApiError.parseError(response)
                    try {
                        apiCallBack.onError(apiErrorData)
                    } catch (e: Exception) {
                        apiCallBack.onError(apiErrorData)
                    }
                }
            }

            override fun onFailure(call: Call<AccountHistory>, t: Throwable) {
                val apiErrorData = ApiError()
                apiErrorData.code = clientErrorCode
                apiErrorData.message= if(t is NoConnectivityException){
                    context.getString(R.string.txt_no_internet_connect_msg)
                }else{
                    context.getString(R.string.txt_request_failed)
                }
                apiCallBack.onError(apiErrorData)
            }
        })
    }

    /**
     * The earning history is read-only and takes no input, and any error reaches the caller
     * through the same onError path as the other methods.
     */
    fun earningHistory(apiCallBack: ApiCallBack<EarningHistory>){
        val resultCall = APIClient.getApiServices().getEarningHistory()
        resultCall.enqueue(object : Callback<EarningHistory> {
            override fun onResponse(
                call: Call<EarningHistory>,
                response: Response<EarningHistory>
            ) {
                if (response.isSuccessful) {
                    response.body()?.let { apiCallBack.onSuccess(it) }
                } else {
                    val apiErrorData: ApiError? = ApiError.parseError(response)
                    try {
                        apiCallBack.onError(apiErrorData)
                    } catch (e: Exception) {
                        apiCallBack.onError(apiErrorData)
                    }
                }
            }

            override fun onFailure(call: Call<EarningHistory>, t: Throwable) {
                val apiErrorData = ApiError()
                apiErrorData.code = clientErrorCode
                apiErrorData.message= if(t is NoConnectivityException){
                    context.getString(R.string.txt_no_internet_connect_msg)
                }else{
                    context.getString(R.string.txt_request_failed)
                }
                apiCallBack.onError(apiErrorData)
            }
        })
    }
}
