/*
 * Loads product lists for search or category browsing through ProductsRepository. Both requests
 * feed the same productsList, so observers see the latest successful result whichever way it was
 * fetched, and failures go to errorProductsList.
 */
package com.solletor.advert.viewModel

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData

import com.solletor.advert.model.ApiError
import com.solletor.advert.model.response.ecommerce.Products
import com.solletor.advert.network.ApiCallBack
import com.solletor.advert.repository.ProductsRepository

class ProductViewModel(application: Application) : AndroidViewModel(application) {
    private val productRepository: ProductsRepository

    init {
        productRepository = ProductsRepository(application)
    }

    /**
     * The order of replies decides the value: if two requests overlap, the one that answers last
     * wins.
     */
    var productsList = MutableLiveData<Products>()
        private set
    var errorProductsList = MutableLiveData<ApiError>()
        private set

    fun searchProduct(searchText: String) {

        productRepository.getSearchProducts(searchText, object : ApiCallBack<Products> {

            override fun onSuccess(data: Products) {
                productsList.value = data
            }

            override fun onError(error: ApiError?) {
                // The !! makes a null ApiError throw here instead of being posted.
                errorProductsList.value=error!!
            }

            // A no-internet result posts to neither LiveData, so observers get no signal.
            override fun onNoInternet(error: ApiError?) {
            }

        })

    }

    fun getProductsFromCategory(categoryId: String) {
        productRepository.getProductsFromCategory(categoryId, object : ApiCallBack<Products> {
            override fun onSuccess(data: Products) {
                productsList.value = data
            }

            override fun onError(error: ApiError?) {
                errorProductsList.value=error!!
            }

            override fun onNoInternet(error: ApiError?) {
            }

        })

    }


}
