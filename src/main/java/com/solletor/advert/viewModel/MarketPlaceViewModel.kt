/*
 * Backs the marketplace screens, sending every fetch, create, update, payment, delete and tracking
 * request through MarketplaceRepository. Each method hands the repository an ApiCallBack, and
 * onSuccess publishes into the LiveData for that request. Failures go to a paired error LiveData
 * for add, update, payment and delete. They are only logged for categories, trending, orders and
 * packages, and are dropped elsewhere. validateProductData runs apart from addMallProduct and
 * updateMallProduct and reports through validationLiveData. All writes use setValue, so callbacks
 * have to run on the main thread.
 */
package com.solletor.advert.viewModel

import android.app.Application
import android.util.Log

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData

import com.solletor.advert.model.ApiError
import com.solletor.advert.model.request.AddMallProductRequest
import com.solletor.advert.model.request.DigitalPayment
import com.solletor.advert.model.response.AddDigitalShopResponse
import com.solletor.advert.model.response.BaseResponseModel
import com.solletor.advert.model.response.MallProductCategory
import com.solletor.advert.model.response.PaymentPackages
import com.solletor.advert.model.response.StoreOrders
import com.solletor.advert.model.response.ecommerce.Products
import com.solletor.advert.network.ApiCallBack
import com.solletor.advert.repository.MarketplaceRepository
import com.solletor.advert.repository.ShowroomRepository
import com.solletor.advert.utils.Validator

import timber.log.Timber

class MarketPlaceViewModel(application: Application) : AndroidViewModel(application) {

    private val marketplaceRepository = MarketplaceRepository(application)
    private val storeRepository = ShowroomRepository(application)

    val mallBanner = MutableLiveData<Products>()

    val productCategories = MutableLiveData<MallProductCategory>()

    val mallTrendingProducts = MutableLiveData<Products>()

    /**
     * Search results and category listings use separate LiveData, so a search does not overwrite a
     * category listing.
     */
    val mallSearchProducts = MutableLiveData<Products>()
    val mallProducts = MutableLiveData<Products>()

    val myProducts = MutableLiveData<Products>()

    /**
     * Carries a single error code string from validateProductData. It is only set on failure, so a
     * passing check leaves the last code in place.
     */
    val validationLiveData = MutableLiveData<String>()

    val addMallProductData = MutableLiveData<AddDigitalShopResponse>()
    val errorAddProductData = MutableLiveData<ApiError>()

    val updateMallProductData = MutableLiveData<Boolean>()
    val errorUpdateProductData = MutableLiveData<ApiError>()

    val shopProducts = MutableLiveData<Products>()

    val marketplaceOrderData: MutableLiveData<StoreOrders> = MutableLiveData()

    val mallPackages = MutableLiveData<PaymentPackages>()

    val mallPaymentSuccess = MutableLiveData<BaseResponseModel>()
    val mallPaymentFailed = MutableLiveData<ApiError>()

    val deleteMallSuccess = MutableLiveData<BaseResponseModel>()
    val deleteMallFailed = MutableLiveData<ApiError>()

    /**
     * Errors and lost connections leave mallBanner unchanged, so to observers a failed fetch looks
     * the same as one still in progress.
     */
    fun getBanners() {
        marketplaceRepository.getBanners(object : ApiCallBack<Products> {
            override fun onSuccess(data: Products) {
                mallBanner.value = data
            }

            override fun onError(error: ApiError?) {

            }

            override fun onNoInternet(error: ApiError?) {

            }
        })
    }

    fun getMallCategories() {
        marketplaceRepository.getMallCategories(object : ApiCallBack<MallProductCategory> {
            override fun onSuccess(data: MallProductCategory) {
                productCategories.value = data
            }

            override fun onError(error: ApiError?) {
                // Both failure cases are only logged at verbose level under the DigitalAdvert tag,
                // and productCategories is not updated.
                Log.v("DigitalAdvert", "ERROR: " + error?.message)
            }

            override fun onNoInternet(error: ApiError?) {
                Log.v("DigitalAdvert", "ERROR INTERNET : " + error?.message)
            }
        })
    }

    /**
     * The property mallTrendingProducts compiles to a getter getMallTrendingProducts(), so without
     * this JvmName the two would clash on the JVM. Kotlin callers still use the plain name.
     */
    @JvmName("getMallTrendingProducts_2")
    fun getMallTrendingProducts() {
        marketplaceRepository.getMallTrendingProducts(object : ApiCallBack<Products> {
            override fun onSuccess(data: Products) {
                mallTrendingProducts.value = data
            }

            override fun onError(error: ApiError?) {
                Log.v("DigitalAdvert", "ERROR: " + error?.message)
            }

            override fun onNoInternet(error: ApiError?) {
                Log.v("DigitalAdvert", "ERROR INTERNET : " + error?.message)
            }

        })
    }

    /**
     * searchText is passed to the repository as given, with no trimming or empty check here.
     */
    fun getMallSearchProducts(searchText: String) {
        marketplaceRepository.getMallSearchProducts(searchText, object : ApiCallBack<Products> {
            override fun onSuccess(data: Products) {
                mallSearchProducts.value = data
            }

            override fun onError(error: ApiError?) {

            }

            override fun onNoInternet(error: ApiError?) {

            }
        })
    }

    fun getMallProducts(categoryId: String) {
        marketplaceRepository.getMallProducts(categoryId, object : ApiCallBack<Products> {
            override fun onSuccess(data: Products) {
                mallProducts.value = data
            }

            override fun onError(error: ApiError?) {

            }

            override fun onNoInternet(error: ApiError?) {

            }
        })
    }

    /**
     * The suffix is needed because getMyProducts() would share its JVM signature with the getter
     * of myProducts.
     */
    fun getMyProducts_2() {
        marketplaceRepository.getMyProducts(object : ApiCallBack<Products> {
            override fun onSuccess(data: Products) {
                myProducts.value = data
            }

            override fun onError(error: ApiError?) {

            }

            override fun onNoInternet(error: ApiError?) {

            }
        })
    }

    /**
     * Checks fields in a fixed order and stops at the first failure, posting one code and
     * returning false. For example, a request with an accepted title but a categoryCode that
     * validateNameNotNull rejects posts ERROR_PRODUCT_CATEGORY and never looks at images, region
     * or later fields. True means every check passed, and nothing is posted.
     */
    fun validateProductData(addProductData: AddMallProductRequest): Boolean {
        if (!Validator.validateNameNotNull(addProductData.title)) {
            validationLiveData.value = "ERROR_PRODUCT_TITLE"
            return false
        }

        if (!Validator.validateNameNotNull(addProductData.categoryCode)) {
            validationLiveData.value = "ERROR_PRODUCT_CATEGORY"
            return false
        }

        // Images are tested with isEmpty rather than the Validator, so a list with any element
        // passes.
        if (addProductData.productImages.isEmpty()) {
            validationLiveData.value = "ERROR_PRODUCT_IMAGES"
            return false
        }

        if (!Validator.validateNameNotNull(addProductData.region)) {
            validationLiveData.value = "ERROR_PRODUCT_REGION"
            return false
        }

        if (!Validator.validateNameNotNull(addProductData.description)) {
            validationLiveData.value = "ERROR_PRODUCT_DESCRIPTION"
            return false
        }

        if (!Validator.validateNameNotNull(addProductData.phoneNumber)) {
            validationLiveData.value = "ERROR_PRODUCT_PHONE"
            return false
        }

        if (!Validator.validateNameNotNull(addProductData.whatsapp)) {
            validationLiveData.value = "ERROR_PRODUCT_WHATSAPP"
            return false
        }

        if (!Validator.validateNameNotNull(addProductData.email)) {
            validationLiveData.value = "ERROR_PRODUCT_EMAIL"
            return false
        }

        // The email presence check runs first, so a missing email gets ERROR_PRODUCT_EMAIL and
        // only a present one reaches the format check.
        if (!Validator.validateEmail(addProductData.email)) {
            validationLiveData.value = "ERROR_PRODUCT_VALID_EMAIL"
            return false
        }

        return true
    }

    /**
     * Does not call validateProductData itself, so callers that need the checks must run it first
     * and only call this when it returns true.
     */
    fun addMallProduct(addProductData: AddMallProductRequest) {
        marketplaceRepository.addMallProduct(addProductData, object : ApiCallBack<AddDigitalShopResponse> {
            override fun onSuccess(data: AddDigitalShopResponse) {
                addMallProductData.value = data
            }

            override fun onError(error: ApiError?) {
                errorAddProductData.value = error!!
            }

            override fun onNoInternet(error: ApiError?) {

            }
        })
    }

    /**
     * Only the fact of success is published: the BaseResponseModel body is discarded and
     * updateMallProductData is set to true, never false.
     */
    fun updateMallProduct(addProductData: AddMallProductRequest) {
        marketplaceRepository.updateMallProduct(addProductData, object : ApiCallBack<BaseResponseModel> {
            override fun onSuccess(data: BaseResponseModel) {
                updateMallProductData.value = true
            }

            override fun onError(error: ApiError?) {
                errorUpdateProductData.value = error!!
            }

            override fun onNoInternet(error: ApiError?) {

            }
        })
    }

    /**
     * Fire-and-forget: all three callback branches are empty, so the caller learns nothing about
     * whether the view was recorded.
     */
    fun addProductViews(productId: String) {
        marketplaceRepository.addProductViews(productId, object : ApiCallBack<BaseResponseModel> {
            override fun onSuccess(data: BaseResponseModel) { }

            override fun onError(error: ApiError?) { }

            override fun onNoInternet(error: ApiError?) { }
        })
    }

    /**
     * Follows the same pattern as addProductViews, here for engagements, and the outcome is
     * ignored.
     */
    fun addProductEngagements(productId: String) {
        marketplaceRepository.addProductEngagements(productId, object : ApiCallBack<BaseResponseModel> {
            override fun onSuccess(data: BaseResponseModel) { }

            override fun onError(error: ApiError?) { }

            override fun onNoInternet(error: ApiError?) { }
        })
    }

    /**
     * Fetches through getMallShopProducts and publishes to shopProducts, separate from
     * mallProducts, so shop and category listings don't overwrite each other.
     */
    fun getShopProducts(shopId: String) {
        marketplaceRepository.getMallShopProducts(shopId, object : ApiCallBack<Products> {
            override fun onSuccess(data: Products) {
                shopProducts.value = data
            }

            override fun onError(error: ApiError?) {

            }

            override fun onNoInternet(error: ApiError?) {

            }
        })
    }

    fun getMallOrders() {
        marketplaceRepository.getMallOrders(object : ApiCallBack<StoreOrders> {
            override fun onSuccess(data: StoreOrders) {
                marketplaceOrderData.value = data
            }

            // Errors are only logged through Timber, and marketplaceOrderData keeps its previous
            // value.
            override fun onError(error: ApiError?) {
                Timber.d("Errors: ${error?.message}")
            }

            override fun onNoInternet(error: ApiError?) {
                Timber.d("Errors: Internet: ${error?.message}")
            }
        })
    }

    /**
     * Renamed on the JVM for the same reason as getMallTrendingProducts: the getter of the
     * mallPackages property already takes getMallPackages().
     */
    @JvmName("getMallPackages_2")
    fun getMallPackages() {
        marketplaceRepository.getMallPackages(object : ApiCallBack<PaymentPackages> {
            override fun onSuccess(data: PaymentPackages) {
                mallPackages.value = data
            }

            override fun onError(error: ApiError?) {
                Timber.d("Errors: ${error?.message}")
            }

            override fun onNoInternet(error: ApiError?) {
                Timber.d("Errors: Internet: ${error?.message}")
            }
        })
    }

    fun makeMallPayment(paymentRequest: DigitalPayment) {
        marketplaceRepository.makeMallPayment(paymentRequest, object : ApiCallBack<BaseResponseModel> {
            override fun onSuccess(data: BaseResponseModel) {
                mallPaymentSuccess.value = data
            }

            override fun onError(error: ApiError?) {
                // The error is stored without a null check, so observers of mallPaymentFailed can
                // receive null.
                mallPaymentFailed.value = error
            }

            override fun onNoInternet(error: ApiError?) {

            }
        })
    }

    /**
     * Reports through deleteMallSuccess and deleteMallFailed. As in makeMallPayment, the error may
     * be null, and a lost connection posts nothing.
     */
    fun deleteMallShop(shopId: String) {
        marketplaceRepository.deleteMallShop(shopId, object : ApiCallBack<BaseResponseModel> {
            override fun onSuccess(data: BaseResponseModel) {
                deleteMallSuccess.value = data
            }

            override fun onError(error: ApiError?) {
                deleteMallFailed.value = error
            }

            override fun onNoInternet(error: ApiError?) {
            }
        })
    }

}
