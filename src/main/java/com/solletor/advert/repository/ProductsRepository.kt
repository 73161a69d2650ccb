/*
 * Fetches product listings, either by search text or by category id, through APIClient's Retrofit
 * service and delivers a Products result or an ApiError to the caller's ApiCallBack. Both methods
 * enqueue asynchronously and map outcomes the same way. A missing connection or any other
 * transport failure gets clientErrorCode with a localized message, non-2xx replies go through
 * ApiError.parseError, and a 2xx reply with a body goes to onSuccess.
 */
package com.solletor.advert.repository

import android.content.Context
import com.solletor.advert.R
import com.solletor.advert.model.ApiError
import com.solletor.advert.model.response.ecommerce.Products
import com.solletor.advert.network.APIClient
import com.solletor.advert.network.ApiCallBack
import com.solletor.advert.network.NoConnectivityException
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * The Context is held only to look up the two error strings shown on transport failures.
 */
class ProductsRepository(private val context: Context): BaseRepository() {

    /**
     * searchText is passed to the service unchanged, so trimming or skipping an empty query is
     * left to the caller; the result arrives later on Retrofit's callback executor.
     */
    fun getSearchProducts(searchText: String,
                    apiCallBack: ApiCallBack<Products>) {
        val call = APIClient.apiServices.getSearchProducts(searchText)

        call.enqueue(object : Callback<Products> {
            override fun onFailure(call: Call<Products>?, t: Throwable?) {
                val error = ApiError()

                error.code = clientErrorCode
                // A NoConnectivityException yields the no-internet text, and every other throwable
                // yields the generic request-failed text.
                error.message =
                    if (t is NoConnectivityException) context.getString(R.string.txt_no_internet_connect_msg)
                    else context.getString(R.string.txt_request_failed)

                apiCallBack.onError(error)
            }
            override fun onResponse(call: Call<Products>?,
                                    response: Response<Products>) {

                if (response.isSuccessful) {
                    val productsResponseModel = response.body()

                    // A 2xx reply with a null body calls neither onSuccess nor onError.
                    productsResponseModel?.let {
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

    /**
     * categoryId is forwarded as given to getProductsFromCategory, and outcomes map exactly as in
     * getSearchProducts.
     */
    fun getProductsFromCategory(categoryId: String,
                            apiCallBack: ApiCallBack<Products>) {
        val call = APIClient.apiServices.getProductsFromCategory(categoryId)

        call.enqueue(object : Callback<Products> {
            override fun onFailure(call: Call<Products>?, t: Throwable?) {
                val error = ApiError()

                error.code = clientErrorCode
                error.message =
                    if (t is NoConnectivityException) context.getString(R.string.txt_no_internet_connect_msg)
                    else context.getString(R.string.txt_request_failed)

                apiCallBack.onError(error)
            }
            override fun onResponse(call: Call<Products>?,
                                    response: Response<Products>) {

                if (response.isSuccessful) {
                    val productsResponseModel = response.body()

                    productsResponseModel?.let {
                        apiCallBack.onSuccess(it)
                    }
                } else {
                    // Only replies outside 200 to 299 reach this branch, and the resulting
                    // ApiError comes from the response rather than clientErrorCode.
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
