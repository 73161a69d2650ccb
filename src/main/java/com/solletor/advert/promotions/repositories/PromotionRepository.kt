/*
 * Fetches promotions through Retrofit and hands the outcome to an ApiCallBack. The call is
 * enqueued, so getPromotions returns at once, and the result arrives later in onFailure or
 * onResponse; Retrofit calls one of them once per request. A transport failure becomes an ApiError
 * with clientErrorCode and a string-resource message. A non-2xx response is converted by
 * ApiError.parseError, and a 2xx response with a body goes to onSuccess.
 */
package com.solletor.advert.promotions.repositories

import android.content.Context

import com.solletor.advert.R
import com.solletor.advert.model.ApiError
import com.solletor.advert.network.APIClient
import com.solletor.advert.network.ApiCallBack
import com.solletor.advert.network.NoConnectivityException
import com.solletor.advert.promotions.model.Promotions
import com.solletor.advert.repository.BaseRepository

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class PromotionRepository(private val context: Context) : BaseRepository() {
    fun getPromotions(apiCallBack: ApiCallBack<Promotions>) {
        APIClient.apiServices.getPromotions()
            .enqueue(object : Callback<Promotions> {
                override fun onFailure(call: Call<Promotions>, t: Throwable) {
                    val apiError = ApiError()
                    apiError.code = clientErrorCode
                    var errorMessage = context.getString(R.string.txt_request_failed)
                    // Only NoConnectivityException swaps in the no-internet text, and every other
                    // Throwable keeps the request-failed text. Both cases go to onError rather
                    // than onNoInternet.
                    if (t is NoConnectivityException) {
                        // here, You've no internet connection right now.
                        errorMessage =
                            context.getString(R.string.txt_no_internet_connect_msg)
                    }
                    apiError.message =
                        errorMessage
                    apiCallBack.onError(apiError)
                }

                override fun onResponse(call: Call<Promotions>, response: Response<Promotions>) {
                    val mRestResponse = response.body()
                    if (response.isSuccessful) {
                        // A 2xx response with a null body, such as a 204, calls neither onSuccess
                        // nor onError, so the caller gets no result.
                        if (mRestResponse != null) {
                            apiCallBack.onSuccess(mRestResponse)
                        }
                    } else {
                        val apiError = ApiError.parseError(response)

                        try {
                            apiCallBack.onError(apiError)
                        } catch (ex: Exception) {
                            apiCallBack.onError(apiError)
                        }
                    }
                }
            })
    }

}
