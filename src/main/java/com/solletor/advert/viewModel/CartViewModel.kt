/*
 * Backs the cart and checkout screens by wrapping CartRepository. The general, showroom and market
 * place cart lists come straight from the repository as LiveData. The quantity buttons change a
 * product's string quantity in place, push the change back through the repository, and remove the
 * product once it reaches zero. The three checkout flows and cart clearing each post their result
 * into their own public MutableLiveData fields, while update and delete calls ignore every
 * callback, and no callback here reacts to onNoInternet.
 */
package com.solletor.advert.viewModel

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.solletor.advert.model.ApiError
import com.solletor.advert.model.request.eCommerce.PlaceOrderRequest
import com.solletor.advert.model.response.BaseResponseModel
import com.solletor.advert.model.response.ecommerce.ProductData
import com.solletor.advert.network.ApiCallBack
import com.solletor.advert.repository.CartRepository

class CartViewModel(
    application: Application
) : AndroidViewModel(application) {

    private val cartRepository = CartRepository(application)


    var count = MutableLiveData<Int>()
    var showroomCount = MutableLiveData<Int>()
    var marketPlaceCount = MutableLiveData<Int>()

    //Checkout Product
    val checkoutData = MutableLiveData<BaseResponseModel>()
    val errCheckoutData = MutableLiveData<ApiError>()

    // Digital Store Checkout
    val storeCheckoutData = MutableLiveData<BaseResponseModel>()
    val errStoreCheckoutData = MutableLiveData<ApiError>()

    // Market Place Checkout
    val marketPlaceCheckoutData = MutableLiveData<BaseResponseModel>()
    val errMarketPlaceCheckoutData = MutableLiveData<ApiError>()

    //Is Products deleted
    val removeCartProducts = MutableLiveData<Boolean>()

    /**
     * Returns the repository's own LiveData, so observers see whatever the repository emits, and
     * this view model neither caches nor transforms the list.
     */
    fun getCartProductsData(): LiveData<List<ProductData>> {
        return cartRepository.getProductsLiveData()
    }

    fun getCartShowroomProductsData(): LiveData<List<ProductData>> {
        return cartRepository.getShowroomProductsLiveData()
    }

    fun getCartMarketPlaceProductsData(): LiveData<List<ProductData>> {
        return cartRepository.getMarketPlaceProductsLiveData()
    }

    fun onItemIncreaseClicked(product: ProductData) {
        // Quantity is held as a string, so "2" becomes "3" here before the product is sent to the
        // repository. The product object is changed in place, so every holder of the same object
        // sees the new value at once.
        product.quantity = (product.quantity?.toInt()?.plus(1)).toString()
        updateCartProduct(product)
    }

    /**
     * Decrements only above zero, then removes the product if the result is zero. For example, "1"
     * becomes "0", is sent as an update and is then deleted, while a product already at "0" skips
     * the update and is deleted directly.
     */
    fun onItemDecreaseClicked(product: ProductData) {
        if (product.quantity!!.toInt() > 0) {
            product.quantity = (product.quantity?.toInt()?.minus(1)).toString()
            updateCartProduct(product)
        }

        if (product.quantity!!.toInt() == 0) {
            removeCartProduct(product)
        }
    }

    /**
     * Success, error and no-internet results are all ignored, so the UI gets no signal that a
     * delete failed.
     */
    fun removeCartProduct(product: ProductData) {
        cartRepository.deleteCartProduct(product, object : ApiCallBack<BaseResponseModel> {
            override fun onSuccess(data: BaseResponseModel) {

            }

            override fun onError(error: ApiError?) {

            }

            override fun onNoInternet(error: ApiError?) {

            }
        })
    }

    /**
     * Ignores every callback, like removeCartProduct, so a failed update leaves the in-memory
     * quantity already changed.
     */
    private fun updateCartProduct(product: ProductData) {
        cartRepository.updateCartProduct(product, object : ApiCallBack<BaseResponseModel> {
            override fun onSuccess(data: BaseResponseModel) {

            }

            override fun onError(error: ApiError?) {

            }

            override fun onNoInternet(error: ApiError?) {

            }
        })
    }

    /**
     * Each checkout variant writes to its own success and error pair, so screens observing one
     * flow never see another flow's result.
     */
    fun checkoutOrder(placeOrderRequest: PlaceOrderRequest) {
        this.cartRepository.performCheckout(
            placeOrderRequest,
            object : ApiCallBack<BaseResponseModel> {
                override fun onSuccess(data: BaseResponseModel) {
                    checkoutData.value = data
                }

                override fun onError(error: ApiError?) {
                    errCheckoutData.value = error
                }

                override fun onNoInternet(error: ApiError?) {

                }
            })
    }

    fun digitalStoreCheckout(placeOrderRequest: PlaceOrderRequest) {
        this.cartRepository.digitalStoreCheckout(
            placeOrderRequest,
            object : ApiCallBack<BaseResponseModel> {
                override fun onSuccess(data: BaseResponseModel) {
                    storeCheckoutData.value = data
                }

                override fun onError(error: ApiError?) {
                    errStoreCheckoutData.value = error
                }

                override fun onNoInternet(error: ApiError?) {

                }
            })
    }

    fun marketPlaceCheckout(placeOrderRequest: PlaceOrderRequest) {
        cartRepository.marketPlaceCheckout(
            placeOrderRequest,
            object : ApiCallBack<BaseResponseModel> {
                override fun onSuccess(data: BaseResponseModel) {
                    marketPlaceCheckoutData.value = data
                }

                override fun onError(error: ApiError?) {
                    errMarketPlaceCheckoutData.value = error
                }

                override fun onNoInternet(error: ApiError?) {

                }
            })
    }

    /**
     * productType is passed to the repository unchanged. Only success posts true to
     * removeCartProducts, and errors leave it untouched.
     */
    fun clearProductsFromCart(productType: Int) {
        this.cartRepository.clearCartProducts(
            productType,
            object : ApiCallBack<BaseResponseModel> {
                override fun onSuccess(data: BaseResponseModel) {
                    removeCartProducts.value = true
                }

                override fun onError(error: ApiError?) {

                }

                override fun onNoInternet(error: ApiError?) {

                }
            })
    }
}
