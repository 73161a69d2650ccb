/*
 * Bridges the home-screen repository to observers through LiveData. Each fetch passes an
 * ApiCallBack whose onSuccess writes the result to one LiveData and whose onError writes to a
 * paired error LiveData, so a screen observes both of a pair. The address lookup instead returns
 * at once. All writes use setValue, which LiveData allows only on the main thread, so the
 * callbacks must arrive there.
 */
package com.solletor.advert.viewModel

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData

import com.solletor.advert.model.ApiError
import com.solletor.advert.model.response.ecommerce.HomeBanners
import com.solletor.advert.model.response.ecommerce.ProductCategory
import com.solletor.advert.model.response.ecommerce.Products
import com.solletor.advert.network.ApiCallBack
import com.solletor.advert.repository.ECommerceHomeRepository
import com.google.android.gms.maps.model.LatLng

class ECommerceHomeViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * Built from the Application, not an Activity, so the view model can hold it across
     * configuration changes.
     */
    private val eCommRepository = ECommerceHomeRepository(application)

    val addressFromLatLng = MutableLiveData<String>()
    val homeBanners = MutableLiveData<HomeBanners>()
    val errorHomeBanners = MutableLiveData<ApiError>()

    val productCategories = MutableLiveData<ProductCategory>()
    val errorProductCategory = MutableLiveData<ApiError>()

    val productsData = MutableLiveData<Products>()
    val errorProductsData = MutableLiveData<ApiError>()

    /**
     * The lookup runs synchronously on the caller's thread and is published with setValue, so call
     * this from the main thread.
     */
    fun getUserCurrentAddress(latLng: LatLng) {
        val currentLocation = eCommRepository.getCompleteAddressString(latLng)
        addressFromLatLng.value = currentLocation
    }

    fun getBanners() {
        eCommRepository.getBanners(object : ApiCallBack<HomeBanners> {
            override fun onSuccess(data: HomeBanners) {
                homeBanners.value = data
            }

            override fun onError(error: ApiError?) {
                errorHomeBanners.value = error!!
            }

            // A lost connection sets neither LiveData, so observers keep the last value they saw.
            override fun onNoInternet(error: ApiError?) {

            }

        })
    }

    /**
     * The suffix is needed because getProductCategories() would share its JVM signature with the
     * getter of the productCategories property.
     */
    fun getProductCategories_2() {
        eCommRepository.getProductCategories(object : ApiCallBack<ProductCategory> {
            override fun onSuccess(data: ProductCategory) {
                productCategories.value = data
            }

            override fun onError(error: ApiError?) {
                errorProductCategory.value = error!!
            }

            override fun onNoInternet(error: ApiError?) {

            }
        })
    }

    fun getPopularProducts() {
        eCommRepository.getPopularProducts(object : ApiCallBack<Products> {
            override fun onSuccess(data: Products) {
                productsData.value = data
            }

            override fun onError(error: ApiError?) {
                errorProductsData.value = error!!
            }

            override fun onNoInternet(error: ApiError?) {
            }
        })
    }
}
