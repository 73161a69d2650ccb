/*
 * Sends a fund transfer described by a TransferRequest and reports the result asynchronously
 * through an ApiCallBack. A 2xx reply with a body goes to onSuccess, and a non-2xx reply becomes
 * an error via ApiError.parseError. A network or processing failure becomes an ApiError with
 * clientErrorCode and a message chosen by the throwable's type.
 */
package com.solletor.advert.repository

import android.content.Context
import com.solletor.advert.R
import com.solletor.advert.model.ApiError
import com.solletor.advert.model.request.TransferRequest
import com.solletor.advert.model.response.BaseResponseModel
import com.solletor.advert.network.APIClient
import com.solletor.advert.network.ApiCallBack
import com.solletor.advert.network.NoConnectivityException
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class TransferRepository (
    private val context: Context
) : BaseRepository() {

    /**
     * Each call enqueues a new transfer, so calling it twice sends two requests, and a 2xx reply
     * with a null body triggers no callback.
     */
    fun transferFundRequest(transferRequest: TransferRequest, apiCallBack: ApiCallBack<BaseResponseModel>){
        APIClient.apiServices.transferFunds(transferRequest).enqueue(object :
            Callback<BaseResponseModel> {

            override fun onResponse(call: Call<BaseResponseModel>, response: Response<BaseResponseModel>) {
                if (response.isSuccessful) {
                    response.body()?.let {
                        apiCallBack.onSuccess(it)
                    }
                } else {
                    val error = ApiError.parseError(response)
                    try {
                        apiCallBack.onError(error)
                    } catch (e: Exception) {
                        apiCallBack.onError(error)
                    }
                }
            }

            override fun onFailure(call: Call<BaseResponseModel>, t: Throwable) {
                val error = ApiError()
                error.code = clientErrorCode
                // Only a NoConnectivityException picks the no-internet text; every other throwable
                // gets the generic failure text.
                error.message = if (t is NoConnectivityException) {
                    context.getString(R.string.txt_no_internet_connect_msg)
                } else {
                    context.getString(R.string.txt_request_failed)
                }
                apiCallBack.onError(error)
            }
        })
    }

    companion object {
        const val TAG = "TransferRepository"
    }

}
