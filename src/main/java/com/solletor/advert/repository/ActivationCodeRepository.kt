/*
 * Wraps three Retrofit calls: fetching activation codes, creating one from an
 * ActivationCodeRequest and fetching referrals, each enqueued and answered through an ApiCallBack.
 * All three follow one pattern. A transport failure becomes an ApiError with clientErrorCode and a
 * string-resource message, chosen by whether the Throwable is a NoConnectivityException. A non-2xx
 * response is turned into an ApiError by ApiError.parseError, and a 2xx response with a body goes
 * to onSuccess. No result is returned directly, and the Context is used only to resolve those
 * error strings.
 */
package com.solletor.advert.repository

import android.content.Context

import com.solletor.advert.R
import com.solletor.advert.model.ApiError
import com.solletor.advert.model.request.ActivationCodeRequest
import com.solletor.advert.model.response.ActivationCodes
import com.solletor.advert.model.response.BaseResponseModel
import com.solletor.advert.network.APIClient
import com.solletor.advert.network.ApiCallBack
import com.solletor.advert.network.NoConnectivityException

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ActivationCodeRepository(private val context: Context) : BaseRepository() {
    /**
     * Returns immediately; Retrofit then calls exactly one of onFailure or onResponse, and from
     * there at most one of the ApiCallBack methods runs.
     */
    fun getActivationCodes(apiCallBack: ApiCallBack<ActivationCodes>) {

        APIClient.getApiServices().getActivationCodes()
            .enqueue(object : Callback<ActivationCodes> {
                override fun onFailure(call: Call<ActivationCodes>, t: Throwable) {
                    val apiError = ApiError()
                    // Every failure without an HTTP response gets the same clientErrorCode; only
                    // the message tells no-connectivity apart from other Throwables.
                    apiError.code = clientErrorCode
                    var errorMessage = context.getString(R.string.txt_request_failed)
                    if (t is NoConnectivityException) {
                        // here, You've no internet connection right now.
                        errorMessage = context.getString(R.string.txt_no_internet_connect_msg)
                    }
                    apiError.message = errorMessage
                    apiCallBack.onError(apiError)
                }

                override fun onResponse(
                    call: Call<ActivationCodes>,
                    response: Response<ActivationCodes>
                ) {
                    val mRestResponse = response.body()
                    // isSuccessful means an HTTP code from 200 to 299. A 204 there yields a null
                    // body, which the null check below drops without calling back.
                    if (response.isSuccessful) {
                        if (mRestResponse != null) {
                            apiCallBack.onSuccess(mRestResponse)
                        }
                    } else {
                        // On a non-2xx code Retrofit's body() is null, so the error details come
                        // only from what parseError reads off the response.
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

    /**
     * Sends activationCodeRequest through createActivationCode. Success is reported as a plain
     * BaseResponseModel, so callers get the shared response fields, not a typed list of codes.
     */
    fun createActivationCodes(
        activationCodeRequest: ActivationCodeRequest,
        apiCallBack: ApiCallBack<BaseResponseModel>
    ) {

        APIClient.getApiServices().createActivationCode(activationCodeRequest)
            .enqueue(object : Callback<BaseResponseModel> {
                override fun onFailure(call: Call<BaseResponseModel>, t: Throwable) {
                    val apiError = ApiError()
                    // Same mapping as in getActivationCodes; the Throwable's own message is not
                    // passed on, only the resource text.
                    apiError.code = clientErrorCode
                    var errorMessage = context.getString(R.string.txt_request_failed)
                    if (t is NoConnectivityException) {
                        // here, You've no internet connection right now.
                        errorMessage = context.getString(R.string.txt_no_internet_connect_msg)
                    }
                    apiError.message = errorMessage
                    apiCallBack.onError(apiError)
                }

                override fun onResponse(
                    call: Call<BaseResponseModel>,
                    response: Response<BaseResponseModel>
                ) {
                    val mRestResponse = response.body()
                    if (response.isSuccessful) {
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

    /**
     * Fetches referrals via getMyReferrals, and the response is read only as far as
     * BaseResponseModel's fields.
     */
    fun getReferrals(apiCallBack: ApiCallBack<BaseResponseModel>) {

        APIClient.getApiServices().getMyReferrals()
            .enqueue(object : Callback<BaseResponseModel> {
                override fun onFailure(call: Call<BaseResponseModel>, t: Throwable) {
                    val apiError = ApiError()
                    apiError.code = clientErrorCode
                    var errorMessage = context.getString(R.string.txt_request_failed)
                    if (t is NoConnectivityException) {
                        // here, You've no internet connection right now.
                        errorMessage = context.getString(R.string.txt_no_internet_connect_msg)
                    }
                    apiError.message = errorMessage
                    apiCallBack.onError(apiError)
                }

                override fun onResponse(
                    call: Call<BaseResponseModel>,
                    response: Response<BaseResponseModel>
                ) {
                    val mRestResponse = response.body()
                    // Same branches as the other calls: a body goes to onSuccess, a non-2xx code
                    // goes through parseError, and an empty 2xx is dropped.
                    if (response.isSuccessful) {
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

    /**
     * TAG is the class name as a constant string, reachable without an instance.
     */
    companion object {
        const val TAG = "ActivationCodeRepository"
    }
}
