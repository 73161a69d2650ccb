/*
 * Keeps the shopping cart in a local database and sends checkout orders to the server. Cart writes
 * (add, update, delete, clear) are launched as coroutines on one shared single-thread dispatcher,
 * so they run in the order they are called. Each write method calls onSuccess at once, before its
 * write has run. Reads hand back the DAO's LiveData unchanged. The three checkout methods each
 * enqueue a Retrofit call to a different endpoint and turn its outcome into onSuccess or onError
 * on the caller's callback.
 */
package com.solletor.advert.repository

import android.content.Context
import androidx.lifecycle.LiveData
import com.solletor.advert.R
import com.solletor.advert.database.DigitalAdvertDatabase
import com.solletor.advert.model.ApiError
import com.solletor.advert.model.request.eCommerce.PlaceOrderRequest
import com.solletor.advert.model.response.BaseResponseModel
import com.solletor.advert.model.response.ecommerce.ProductData
import com.solletor.advert.network.APIClient
import com.solletor.advert.network.ApiCallBack
import com.solletor.advert.network.NoConnectivityException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.launch
import retrofit2.Call
import retrofit2.Response
import java.util.concurrent.Executors

class CartRepository(private val context: Context) : BaseRepository() {
    /**
     * One DAO serves every read and write in this repository and is fetched once, when the
     * repository is built.
     */
    private val productDao = DigitalAdvertDatabase.getDatabase(context).productDao()

    companion object {
        // One writer for every cart change, so writes run in the order they are made (a clear
        // followed by an add never deletes the product just added).
        private val cartWrites = Executors.newSingleThreadExecutor { Thread(it, "cart-writes").apply { isDaemon = true } }.asCoroutineDispatcher()
    }


    fun addProductToCart(productData: ProductData, apiCallBack: ApiCallBack<BaseResponseModel>) {
        // The insert is only queued here, so the callback below learns nothing of whether the
        // write went through.
        CoroutineScope(cartWrites).launch {
            productDao.insertProduct(productData)
        }
        apiCallBack.onSuccess(BaseResponseModel())
    }

    /**
     * Same pattern as addProductToCart: the update is queued behind any earlier cart write, and
     * success is reported without waiting for it.
     */
    fun updateCartProduct(productData: ProductData, apiCallBack: ApiCallBack<BaseResponseModel>) {
        CoroutineScope(cartWrites).launch {
            productDao.updateProduct(productData)
        }
        apiCallBack.onSuccess(BaseResponseModel())
    }

    /**
     * The delete is queued on the same writer, so a delete made after an add for the same product
     * runs after that add.
     */
    fun deleteCartProduct(productData: ProductData, apiCallBack: ApiCallBack<BaseResponseModel>) {
        CoroutineScope(cartWrites).launch {
            productDao.deleteProduct(productData)
        }
        apiCallBack.onSuccess(BaseResponseModel())
    }

    fun getProductsLiveData(): LiveData<List<ProductData>> {
        return productDao.getAllProducts()
    }

    fun getShowroomProductsLiveData(): LiveData<List<ProductData>> {
        // One DAO query serves both listings. The argument 1 here and 2 in
        // getMarketPlaceProductsLiveData choose which set of products it returns.
        return productDao.getAllShowroomProducts(1)
    }

    fun getMarketPlaceProductsLiveData(): LiveData<List<ProductData>> {
        return productDao.getAllShowroomProducts(2)
    }

    /**
     * productType is passed straight to the DAO. Since the clear shares the single writer, a clear
     * followed by an add finishes before the add begins.
     */
    fun clearCartProducts(productType: Int, apiCallBack: ApiCallBack<BaseResponseModel>) {
        CoroutineScope(cartWrites).launch {
            productDao.clearCategorisedProducts(productType)
        }
        apiCallBack.onSuccess(BaseResponseModel())
    }

    /**
     * The call is enqueued, so this returns at once. The result reaches apiCallBack later, through
     * one of the two overrides below.
     */
    fun performCheckout(placeOrderRequest: PlaceOrderRequest, apiCallBack: ApiCallBack<BaseResponseModel>) {
        val call = APIClient.apiServices.checkoutOrder(placeOrderRequest)
        call.enqueue(object : retrofit2.Callback<BaseResponseModel> {
            override fun onFailure(call: Call<BaseResponseModel>, t: Throwable) {
                // Reached when no HTTP response arrives. A NoConnectivityException gets the
                // no-internet message, and every other throwable gets the generic failure text,
                // both under clientErrorCode.
                val error = ApiError()
                error.code = clientErrorCode
                error.message = if (t is NoConnectivityException) {
                    context.getString(R.string.txt_no_internet_connect_msg)
                } else {
                    context.getString(R.string.txt_request_failed)
                }
                apiCallBack.onError(error)
            }

            override fun onResponse(call: Call<BaseResponseModel>, response: Response<BaseResponseModel>) {
                if (response.isSuccessful) {
                    // A successful response with a null body calls neither onSuccess nor onError,
                    // so the caller gets no answer.
                    response.body()?.let { apiCallBack.onSuccess(it) }
                } else {
                    // Non-2xx responses are turned into an ApiError from the response. If the
                    // first onError throws, the catch calls onError again with the same error.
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
     * Handles failures and responses the same way as performCheckout, but sends the order to the
     * digitalStoreCheckout endpoint.
     */
    fun digitalStoreCheckout(placeOrderRequest: PlaceOrderRequest, apiCallBack: ApiCallBack<BaseResponseModel>) {
        val call = APIClient.apiServices.digitalStoreCheckout(placeOrderRequest)
        call.enqueue(object : retrofit2.Callback<BaseResponseModel> {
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

            override fun onResponse(call: Call<BaseResponseModel>, response: Response<BaseResponseModel>) {
                if (response.isSuccessful) {
                    response.body()?.let { apiCallBack.onSuccess(it) }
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
     * Same flow as performCheckout against the marketPlaceCheckout endpoint, including a null
     * success body going unreported.
     */
    fun marketPlaceCheckout(placeOrderRequest: PlaceOrderRequest, apiCallBack: ApiCallBack<BaseResponseModel>) {
        val call = APIClient.apiServices.marketPlaceCheckout(placeOrderRequest)
        call.enqueue(object : retrofit2.Callback<BaseResponseModel> {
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

            override fun onResponse(call: Call<BaseResponseModel>, response: Response<BaseResponseModel>) {
                if (response.isSuccessful) {
                    response.body()?.let { apiCallBack.onSuccess(it) }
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
