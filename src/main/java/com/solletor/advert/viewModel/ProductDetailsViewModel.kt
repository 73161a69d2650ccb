/*
 * Holds one product's state for a details screen and keeps the server-side cart in step with it.
 * setProductData must run first, because every cart request reads product.value with !! and throws
 * while it is null. Each quantity change rewrites the product's quantity string and then sends an
 * update or a delete through CartRepository. Cart results, popular-product lists and mall
 * deletions come back through the MutableLiveData fields that the screen observes.
 */
package com.solletor.advert.viewModel

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData

import com.solletor.advert.model.ApiError
import com.solletor.advert.model.response.BaseResponseModel
import com.solletor.advert.model.response.ecommerce.ProductData
import com.solletor.advert.model.response.ecommerce.Products
import com.solletor.advert.network.ApiCallBack
import com.solletor.advert.repository.CartRepository
import com.solletor.advert.repository.MarketplaceRepository
import com.solletor.advert.repository.ShowroomRepository

class ProductDetailsViewModel(application: Application) : AndroidViewModel(application) {
    private val cartRepository: CartRepository
    private val mallRepository: MarketplaceRepository
    private val showroomRepository: ShowroomRepository
    /**
     * This is the current product, and every cart request sends this same object, so any field
     * changed here goes out with the next call.
     */
    var product = MutableLiveData<ProductData>()
        private set
    /**
     * The item count starts at 0. Unlike most fields here its setter is public, and the cart
     * methods copy it into product.quantity as text.
     */
    var productQuantity = MutableLiveData(0)
    /**
     * This is filled only on a successful add, because onError and onNoInternet leave it
     * unchanged.
     */
    var addProductData = MutableLiveData<BaseResponseModel>()
        private set
    var updateProductData = MutableLiveData<BaseResponseModel>()
        private set
    var removeProductData = MutableLiveData<BaseResponseModel>()
        private set

    /**
     * The store and mall popular fetches share this field, so whichever one succeeds last is what
     * observers see.
     */
    var popularProductsData = MutableLiveData<Products>()
        private set

    /* delete mall product */
    val deleteMallProductSuccess = MutableLiveData<BaseResponseModel>()
    /**
     * deleteMallShopProduct sets this from onError. A no-internet result posts to neither this
     * field nor the success field.
     */
    val deleteMallProductFailed = MutableLiveData<ApiError>()

    init {
        cartRepository = CartRepository(application)
        mallRepository = MarketplaceRepository(application)
        showroomRepository = ShowroomRepository(application)
    }


    fun setProductData(productData: ProductData) {
        product.value = productData
    }

    /**
     * This resets the count to 1 whatever it was, records productType on the product and posts the
     * add. For example, a quantity of 3 is sent as "1".
     */
    fun addProductToCart(productType: Int) {
        product.value?.productType = productType
        productQuantity.value = 1
        product.value?.quantity = productQuantity.value.toString()
        cartRepository.addProductToCart(product.value!!, object : ApiCallBack<BaseResponseModel> {
            override fun onSuccess(data: BaseResponseModel) {
                // Assigning value requires this callback to arrive on the main thread.
                addProductData.value = data
            }

            override fun onError(error: ApiError?) {}
            override fun onNoInternet(error: ApiError?) {}

        })

    }

    /**
     * From 2 it sends one update with "1". From 1 it sends an update with "0" and then a delete,
     * because the second check sees the new 0. From 0 it sends no update but still requests the
     * delete.
     */
    fun decreaseProductQuantity() {
        if (productQuantity.value!! > 0) {
            productQuantity.value = productQuantity.value?.minus(1)
            product.value?.quantity = productQuantity.value.toString()
            updateCartProduct()
        }
        // Once the quantity reaches zero the product is removed from the cart
        if (productQuantity.value!! == 0) {
            removeCartProduct()
        }

    }

    /**
     * No upper bound is checked. From 0 this sends an update with "1" rather than an add.
     */
    fun increaseProductQuantity() {
        productQuantity.value = productQuantity.value?.plus(1)
        product.value?.quantity = productQuantity.value.toString()
        updateCartProduct()
    }

    /**
     * This sends the whole product, whose quantity string the caller has just set.
     */
    private fun updateCartProduct() {
        cartRepository.updateCartProduct(product.value!!, object : ApiCallBack<BaseResponseModel> {
            override fun onSuccess(data: BaseResponseModel) {
                updateProductData.value = data
            }

            override fun onError(error: ApiError?) {}
            override fun onNoInternet(error: ApiError?) {}

        })
    }

    private fun removeCartProduct() {
        cartRepository.deleteCartProduct(product.value!!, object : ApiCallBack<BaseResponseModel> {
            override fun onSuccess(data: BaseResponseModel) {
                removeProductData.value = data
            }

            override fun onError(error: ApiError?) {}
            override fun onNoInternet(error: ApiError?) {}

        })
    }

    /**
     * No store or product argument is passed, so the repository alone decides which items come
     * back.
     */
    fun getStorePopularProducts() {

        showroomRepository.getStorePopularProducts(object : ApiCallBack<Products> {
            override fun onSuccess(data: Products) {
                popularProductsData.value = data
            }

            override fun onError(error: ApiError?) {
            }

            override fun onNoInternet(error: ApiError?) {
            }

        })
    }

    fun getMallPopularProducts() {

        showroomRepository.getMallPopularProducts(object : ApiCallBack<Products> {
            override fun onSuccess(data: Products) {
                popularProductsData.value = data
            }

            override fun onError(error: ApiError?) {
            }

            override fun onNoInternet(error: ApiError?) {
            }

        })
    }

    fun deleteMallShopProduct(productId: String) {
        mallRepository.deleteMallShopProduct(productId, object : ApiCallBack<BaseResponseModel> {
            override fun onSuccess(data: BaseResponseModel) {
                deleteMallProductSuccess.value = data
            }

            override fun onError(error: ApiError?) {
                deleteMallProductFailed.value = error
            }

            override fun onNoInternet(error: ApiError?) {

            }
        })
    }


}
