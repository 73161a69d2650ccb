/*
 * Fetches the address list and submits a new address through Retrofit, reporting each result
 * asynchronously to an ApiCallBack. Both methods enqueue their call, return at once, and then
 * follow the same three-way handling. Transport failures become an ApiError with clientErrorCode
 * and a resource string, non-2xx responses go through ApiError.parseError, and 2xx responses with
 * a body reach onSuccess. The Context serves only to look up the error strings, so it must be able
 * to resolve R.string resources when a failure arrives.
 */
package com.solletor.advert.repository

import android.content.Context

import com.solletor.advert.R
import com.solletor.advert.model.ApiError
import com.solletor.advert.model.request.eCommerce.AddAddressRequest
import com.solletor.advert.model.response.BaseResponseModel
import com.solletor.advert.model.response.ecommerce.Addresses
import com.solletor.advert.network.APIClient
import com.solletor.advert.network.ApiCallBack
import com.solletor.advert.network.NoConnectivityException

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class AddressRepository(private val context: Context) : BaseRepository() {

    /**
     * Delivers the parsed Addresses on success; an empty 2xx body, for example a 204, produces no
     * callback at all.
     */
    fun getAddressList(apiCallBack: ApiCallBack<Addresses>) {

        APIClient.getApiServices().getAddresses()
            .enqueue(object : Callback<Addresses> {
                override fun onFailure(call: Call<Addresses>, t: Throwable) {
                    val apiError = ApiError()
                    // Failures with no HTTP response all share clientErrorCode. The text tells no
                    // connectivity apart from any other Throwable, and both are sent through
                    // onError.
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
                    call: Call<Addresses>,
                    response: Response<Addresses>
                ) {
                    val mRestResponse = response.body()
                    if (response.isSuccessful) {
                        if (mRestResponse != null) {
                            apiCallBack.onSuccess(mRestResponse)
                        }
                    } else {
                        // parseError reads the error response, since body() is null for non-2xx
                        // codes.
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
     * Submits addAddressRequest via addAddress and reports success only as a BaseResponseModel, so
     * the new address is not returned as an Addresses object.
     */
    fun addAddress(
        addAddressRequest: AddAddressRequest,
        apiCallBack: ApiCallBack<BaseResponseModel>
    ) {

        APIClient.getApiServices().addAddress(addAddressRequest)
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
                    // A 2xx code, 200 through 299, with a non-null body is the only path to
                    // onSuccess.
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
     * TAG carries the class name as a constant string.
     */
    companion object {
        const val TAG = "AddressRepository"
    }
}
