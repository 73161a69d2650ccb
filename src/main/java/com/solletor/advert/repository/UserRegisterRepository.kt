/*
 * Sends account-related requests and one location lookup to the server, and hands each result back
 * through the caller's ApiCallBack instead of exposing Retrofit to the caller. Each public method
 * gets the service from APIClient.getApiServices(), enqueues the call and returns at once, so the
 * result arrives later. Every callback sorts the outcome the same way. An HTTP 2xx response with a
 * body goes to onSuccess. Any other HTTP status goes to onError with whatever ApiError.parseError
 * builds. A transport failure goes to onError with a locally built ApiError. The repository keeps
 * no state beyond the Context, which is used only to read error strings, so calls do not depend on
 * one another or on their order.
 */
package com.solletor.advert.repository

import android.content.Context
import com.solletor.advert.R
import com.solletor.advert.model.ApiError
import com.solletor.advert.model.CityCountryList
import com.solletor.advert.model.request.LoginRequest
import com.solletor.advert.model.request.SignUpRequest
import com.solletor.advert.model.response.BaseResponseModel
import com.solletor.advert.model.response.LoginResponse
import com.solletor.advert.network.APIClient
import com.solletor.advert.network.ApiCallBack
import com.solletor.advert.network.NoConnectivityException
import com.google.gson.JsonObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class UserRegisterRepository(private val context: Context) : BaseRepository() {
    companion object {
        const val TAG = "UserRegisterRepository"
    }

    /**
     * The query is passed straight to userLogin without checks here, and the parsed LoginResponse
     * goes to onSuccess unchanged.
     */
    fun login(query: LoginRequest, apiCallBack: ApiCallBack<LoginResponse>) {
        val resultCall = APIClient.getApiServices().userLogin(query)
        resultCall.enqueue(object : Callback<LoginResponse> {
            override fun onResponse(
                call: Call<LoginResponse>,
                response: Response<LoginResponse>
            ) {
                // isSuccessful is true only for status codes 200 to 299, so 201 takes this branch
                // and 401 or 500 takes the error branch.
                if (response.isSuccessful) {
                    // A successful response without a body reaches neither callback; for example,
                    // Retrofit gives a null body for a 204 reply, so the caller hears nothing for
                    // that request.
                    response.body()?.let { apiCallBack.onSuccess(it) }
                } else {
                    // parseError is declared to return a nullable ApiError, so onError may receive
                    // null here and callers must handle that.
                    val apiErrorData: ApiError? = ApiError.parseError(response)
                    try {
                        apiCallBack.onError(apiErrorData)
                    } catch (e: Exception) {
                        apiCallBack.onError(apiErrorData)
                    }
                }
            }

            // Retrofit calls onFailure when no usable HTTP response exists, such as a network
            // error or a response that could not be converted, so there is no status code to
            // report.
            override fun onFailure(call: Call<LoginResponse>, t: Throwable) {
                val apiErrorData = ApiError()
                // The code comes from the inherited clientErrorCode, not from an HTTP status,
                // because this path never received one.
                apiErrorData.code = clientErrorCode
                // The message depends only on the throwable's type: a NoConnectivityException gets
                // the no-internet text, and any other throwable, including a timeout, gets the
                // generic request-failed text.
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
     * Sign-up is handled like login and also returns a LoginResponse, so callers can treat a new
     * account the same way as a signed-in one.
     */
    fun registerUser(query: SignUpRequest, apiCallBack: ApiCallBack<LoginResponse>) {
        val resultCall = APIClient.getApiServices().userSignUp(query)
        resultCall.enqueue(object : Callback<LoginResponse> {
            override fun onResponse(
                call: Call<LoginResponse>,
                response: Response<LoginResponse>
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

            override fun onFailure(call: Call<LoginResponse>, t: Throwable) {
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
     * The activation body is a raw JsonObject that the caller builds, so its fields are neither
     * typed nor checked before sending.
     */
    fun activateUserAccount(activateAccountRequest: JsonObject, apiCallBack: ApiCallBack<BaseResponseModel>) {
        val resultCall = APIClient.getApiServices().activateUserAccount(activateAccountRequest)
        resultCall.enqueue(object : Callback<BaseResponseModel> {
            override fun onResponse(
                call: Call<BaseResponseModel>,
                response: Response<BaseResponseModel>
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

            override fun onFailure(call: Call<BaseResponseModel>, t: Throwable) {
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
     * This method passes no arguments to the logOut service call, and it reports only the generic
     * BaseResponseModel result.
     */
    fun logOut(apiCallBack: ApiCallBack<BaseResponseModel>) {
        val resultCall = APIClient.getApiServices().logOut()
        resultCall.enqueue(object : Callback<BaseResponseModel> {
            override fun onResponse(
                call: Call<BaseResponseModel>,
                response: Response<BaseResponseModel>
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

            override fun onFailure(call: Call<BaseResponseModel>, t: Throwable) {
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
     * The lookup takes no input, and the whole CityCountryList body is forwarded as it is, so any
     * filtering is left to the caller.
     */
    fun getCityCountries(apiCallBack: ApiCallBack<CityCountryList>) {
        val resultCall = APIClient.getApiServices().getCountryCity()
        resultCall.enqueue(object : Callback<CityCountryList> {
            override fun onResponse(
                call: Call<CityCountryList>,
                response: Response<CityCountryList>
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

            override fun onFailure(call: Call<CityCountryList>, t: Throwable) {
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
