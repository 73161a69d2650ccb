/*
 * Fetches the orders list through the shared API client and passes the outcome to an ApiCallBack,
 * using the held Context only to look up localized failure messages. It follows the same
 * enqueue-and-callback flow as the home-screen repository, with clientErrorCode marking failures
 * where no HTTP response arrived and parsed ApiErrors for non-2xx responses.
 */
package com.solletor.advert.repository

import android.content.Context
import com.solletor.advert.R
import com.solletor.advert.model.ApiError
import com.solletor.advert.model.response.BaseResponseModel
import com.solletor.advert.network.APIClient
import com.solletor.advert.network.ApiCallBack
import com.solletor.advert.network.NoConnectivityException
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class MyOrdersRepository(private val context: Context) : BaseRepository() {

    /**
     * Returns immediately; the result arrives later through apiCallBack, and a 2xx response with
     * an empty body triggers neither onSuccess nor onError.
     */
    fun getMyOrders(apiCallBack: ApiCallBack<BaseResponseModel>) {
        val call = APIClient.apiServices.getOrders()
        call.enqueue(object : Callback<BaseResponseModel> {
            // A NoConnectivityException gets its own message; every other transport failure shares
            // the generic one.
            override fun onFailure(call: Call<BaseResponseModel>?, t: Throwable?) {
                val error = ApiError()
                error.code = clientErrorCode
                error.message = if (t is NoConnectivityException) context.getString(R.string.txt_no_internet_connect_msg) else context.getString(R.string.txt_request_failed)
                apiCallBack.onError(error)
            }

            override fun onResponse(
                call: Call<BaseResponseModel>?,
                response: Response<BaseResponseModel>
            ) {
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

        })
    }
}
