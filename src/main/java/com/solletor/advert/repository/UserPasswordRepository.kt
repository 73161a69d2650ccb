/*
 * Calls two password endpoints and hands each result to an ApiCallBack without blocking.
 * editPassword sends no input and returns the raw reply as a Gson JsonObject, leaving its fields
 * for the caller to read. updatePassword sends an UpdatePassword body and returns a
 * BaseResponseModel. Both route replies the same way: 2xx with a body to onSuccess, non-2xx
 * through ApiError.parseError to onError, and transport or processing failures to onError with
 * clientErrorCode and a message looked up from the stored Context.
 */
package com.solletor.advert.repository

import android.content.Context
import com.solletor.advert.R
import com.solletor.advert.model.ApiError
import com.solletor.advert.model.request.UpdatePassword
import com.solletor.advert.model.response.BaseResponseModel
import com.solletor.advert.network.APIClient
import com.solletor.advert.network.ApiCallBack
import com.solletor.advert.network.NoConnectivityException
import com.google.gson.JsonObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class UserPasswordRepository (
    private val context: Context
) : BaseRepository() {

    /**
     * Because the body is a JsonObject, no fields are checked here, and a missing key only shows
     * up when the caller reads it.
     */
    fun editPassword(apiCallBack: ApiCallBack<JsonObject>){
        APIClient.apiServices.editPassword().enqueue(object : Callback<JsonObject> {
            override fun onResponse(call: Call<JsonObject>, response: Response<JsonObject>) {
                // A 2xx reply whose body is null calls neither onSuccess nor onError.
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

            override fun onFailure(call: Call<JsonObject>, t: Throwable) {
                val error = ApiError()
                error.code = clientErrorCode
                // Only NoConnectivityException picks the no-internet string; any other throwable
                // gets the request-failed string.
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
     * Sends query as the request body; the call is enqueued at once and its outcome arrives later
     * through apiCallBack.
     */
    fun updatePassword(query: UpdatePassword,apiCallBack: ApiCallBack<BaseResponseModel>){
        APIClient.apiServices.updatePassword(query).enqueue(object : Callback<BaseResponseModel> {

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
