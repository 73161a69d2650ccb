/*
 * Sends profile updates and logout requests, each enqueued so the method returns at once and the
 * outcome reaches a caller-supplied ApiCallBack. Retrofit's onResponse sends 2xx replies with a
 * body to onSuccess, and it sends non-2xx replies through ApiError.parseError to onError.
 * onFailure runs when no usable reply exists and builds an ApiError with clientErrorCode and a
 * message looked up from the stored Context. It chooses the no-internet text only for
 * NoConnectivityException.
 */
package com.solletor.advert.repository

import android.content.Context
import com.solletor.advert.R
import com.solletor.advert.model.ApiError
import com.solletor.advert.model.request.UpdateProfileRequest
import com.solletor.advert.model.response.BaseResponseModel
import com.solletor.advert.network.APIClient
import com.solletor.advert.network.ApiCallBack
import com.solletor.advert.network.NoConnectivityException
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class UserProfileRepository (
    private val context: Context
) : BaseRepository() {

    /**
     * Submits updateProfileRequest as the body; the resulting profile is known only from the
     * server's reply, since nothing is kept here.
     */
    fun updateProfile(updateProfileRequest: UpdateProfileRequest, apiCallBack: ApiCallBack<BaseResponseModel>){
        APIClient.apiServices.updateProfile(updateProfileRequest).enqueue(object : Callback<BaseResponseModel> {

            override fun onResponse(call: Call<BaseResponseModel>, response: Response<BaseResponseModel>) {
                if (response.isSuccessful) {
                    // A 2xx reply with a null body, such as a 204, results in no callback at all.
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
                error.message = if (t is NoConnectivityException) {
                    context.getString(R.string.txt_no_internet_connect_msg)
                } else {
                    context.getString(R.string.txt_request_failed)
                }
                apiCallBack.onError(error)
            }
        })
    }

    /**
     * Asks the server to end the session; this method clears nothing on the device, so any local
     * sign-out work must happen elsewhere.
     */
    fun logOut(apiCallBack: ApiCallBack<BaseResponseModel>){
        APIClient.apiServices.logOut().enqueue(object : Callback<BaseResponseModel> {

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
                // Failures carry clientErrorCode because no HTTP status exists on this path.
                error.code = clientErrorCode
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
        const val TAG = "UserProfileRepository"
    }

}
