/*
 * Backs the showroom screens by turning repository callbacks into LiveData updates that the UI
 * observes. Each fetch or action method passes an anonymous ApiCallBack to ShowroomRepository, or
 * to MarketplaceRepository for mall user orders, and its onSuccess writes the result into one
 * exposed MutableLiveData. The add, update, delete and payment calls also feed a paired failure
 * LiveData from onError, while the other calls post nothing when they fail. No onNoInternet
 * handler here posts a value. validateStoreData is a synchronous check that reports through
 * validationLiveData, and it never starts a network call itself.
 */
package com.solletor.advert.viewModel

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData

import com.solletor.advert.model.ApiError
import com.solletor.advert.model.request.AddMallProductRequest
import com.solletor.advert.model.request.DigitalPayment
import com.solletor.advert.model.response.AddDigitalShopResponse
import com.solletor.advert.model.response.BaseResponseModel
import com.solletor.advert.model.response.MallProductCategory
import com.solletor.advert.model.response.PaymentPackages
import com.solletor.advert.model.response.ShowroomBanners
import com.solletor.advert.model.response.ShowroomProducts
import com.solletor.advert.model.response.StoreOrders
import com.solletor.advert.network.ApiCallBack
import com.solletor.advert.repository.MarketplaceRepository
import com.solletor.advert.repository.ShowroomRepository
import com.solletor.advert.utils.Validator

import timber.log.Timber

/**
 * Holds no request state of its own beyond the LiveData fields, so several calls of the same
 * method simply overwrite one another's results in arrival order.
 */
class ShowroomViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * Both repositories are built here from the Application and live as long as this ViewModel.
     */
    private val showroomRepository = ShowroomRepository(application)
    private val mallRepository = MarketplaceRepository(application)

    val productCategories: MutableLiveData<MallProductCategory> = MutableLiveData()
    val showroomBanner: MutableLiveData<ShowroomBanners> = MutableLiveData()
    val showroomTrendingProducts: MutableLiveData<ShowroomProducts> = MutableLiveData()

    /**
     * Category results and search results use separate LiveData, so a search does not overwrite
     * the stores loaded for a category, or the reverse.
     */
    val storesData: MutableLiveData<ShowroomProducts> = MutableLiveData()
    val searchStores: MutableLiveData<ShowroomProducts> = MutableLiveData()

    /**
     * Carries the key of the first failed check only, as a plain string the observing screen must
     * match exactly, for example "ERROR_PRODUCT_EMAIL".
     */
    val validationLiveData: MutableLiveData<String> = MutableLiveData()

    val addStoreData: MutableLiveData<AddDigitalShopResponse> = MutableLiveData()
    val errorAddStoreData: MutableLiveData<ApiError> = MutableLiveData()

    val updateStoreSuccess: MutableLiveData<BaseResponseModel> = MutableLiveData()
    val updateStoreFailed: MutableLiveData<ApiError> = MutableLiveData()

    val myShowroomsData: MutableLiveData<ShowroomProducts> = MutableLiveData()

    /**
     * Both order streams share the StoreOrders type but come from different repositories, so a
     * screen must observe the matching one.
     */
    val storeOrderData: MutableLiveData<StoreOrders> = MutableLiveData()
    val mallUserOrderData: MutableLiveData<StoreOrders> = MutableLiveData()

    val deleteStoreResponse: MutableLiveData<BaseResponseModel> = MutableLiveData()
    val failedDeleteStore: MutableLiveData<ApiError> = MutableLiveData()

    val storePackages: MutableLiveData<PaymentPackages> = MutableLiveData()

    val storePaymentSuccess: MutableLiveData<BaseResponseModel> = MutableLiveData()
    val storePaymentFailed: MutableLiveData<ApiError> = MutableLiveData()

    /**
     * Fire-and-forget load: productCategories changes only on success, so an observer keeps its
     * previous value when the call fails.
     */
    fun getCategories() {
        showroomRepository.getShowroomCategories(object :
            ApiCallBack<MallProductCategory> {
            override fun onNoInternet(error: ApiError?) {
            }

            override fun onError(error: ApiError?) {
            }

            override fun onSuccess(data: MallProductCategory) {
                // Assigning value calls setValue, which LiveData allows only on the main thread,
                // so the repository must deliver callbacks there.
                productCategories.value = data
            }

        })
    }

    fun getBanners() {
        showroomRepository.getBanners(object :
            ApiCallBack<ShowroomBanners> {
            override fun onNoInternet(error: ApiError?) {
            }

            override fun onError(error: ApiError?) {
            }

            override fun onSuccess(data: ShowroomBanners) {
                showroomBanner.value = data
            }
        })
    }

    fun getTrendingProducts() {
        showroomRepository.getShowroomTrendingProducts(
            object : ApiCallBack<ShowroomProducts> {
                override fun onNoInternet(error: ApiError?) {
                }

                override fun onError(error: ApiError?) {
                }

                override fun onSuccess(data: ShowroomProducts) {
                    showroomTrendingProducts.value = data
                }
            }
        )
    }

    /**
     * categoryId is passed through unchanged, and the result lands in storesData, not
     * searchStores.
     */
    fun getStoresByCategory(categoryId: String) {
        showroomRepository.getStoresByCategory(categoryId, object :
            ApiCallBack<ShowroomProducts> {
            override fun onNoInternet(error: ApiError?) {
            }

            override fun onError(error: ApiError?) {
            }

            override fun onSuccess(data: ShowroomProducts) {
                storesData.value = data
            }
        })
    }

    /**
     * The search text is passed through unchanged, and each response replaces the previous one in
     * searchStores.
     */
    fun getSearchStores(searchText: String) {
        showroomRepository.getSearchStores(searchText, object :
            ApiCallBack<ShowroomProducts> {
            override fun onNoInternet(error: ApiError?) {
            }

            override fun onError(error: ApiError?) {
            }

            override fun onSuccess(data: ShowroomProducts) {
                searchStores.value = data
            }
        })
    }

    /**
     * Checks run in a fixed order and stop at the first failure, which posts its key and returns
     * false. Example: a request with a title but no category code and no images reports only
     * ERROR_PRODUCT_CATEGORY. True is returned without touching validationLiveData, so an old
     * error key stays in place.
     */
    fun validateStoreData(addProductData: AddMallProductRequest): Boolean {
        if (!Validator.validateNameNotNull(addProductData.title)) {
            validationLiveData.value = "ERROR_PRODUCT_TITLE"
            return false
        } else if (!Validator.validateNameNotNull(addProductData.categoryCode)) {
            validationLiveData.value = "ERROR_PRODUCT_CATEGORY"
            return false
        } else if (addProductData.productImages.isEmpty()) {
            validationLiveData.value = "ERROR_PRODUCT_IMAGES"
            return false
        } else if (!Validator.validateNameNotNull(addProductData.region)) {
            validationLiveData.value = "ERROR_PRODUCT_REGION"
            return false
        } else if (!Validator.validateNameNotNull(addProductData.description)) {
            validationLiveData.value = "ERROR_PRODUCT_DESCRIPTION"
            return false
        } else if (!Validator.validateNameNotNull(addProductData.phoneNumber)) {
            validationLiveData.value = "ERROR_PRODUCT_PHONE"
            return false

        } else if (!Validator.validateNameNotNull(addProductData.whatsapp)) {
            validationLiveData.value = "ERROR_PRODUCT_WHATSAPP"
            return false
        } else if (!Validator.validateNameNotNull(addProductData.email)) {
            validationLiveData.value = "ERROR_PRODUCT_EMAIL"
            return false
        } else if (!Validator.validateEmail(addProductData.email)) {
            validationLiveData.value = "ERROR_PRODUCT_VALID_EMAIL"
            return false
        }
        return true
    }

    /**
     * Does not run validateStoreData, so the caller decides whether to validate before sending.
     */
    fun addMallProduct(addStoreRequest: AddMallProductRequest) {
        showroomRepository.addStore(addStoreRequest, object :
            ApiCallBack<AddDigitalShopResponse> {
            override fun onNoInternet(error: ApiError?) {
            }

            override fun onError(error: ApiError?) {
                errorAddStoreData.value = error!!
            }

            override fun onSuccess(data: AddDigitalShopResponse) {
                addStoreData.value = data
            }
        })
    }

    /**
     * Reuses the add-request type for edits, with storeId selecting the store to change; the
     * outcome goes to updateStoreSuccess or updateStoreFailed.
     */
    fun updateShowroom(
        storeId: String,
        addStoreRequest: AddMallProductRequest
    ) {
        showroomRepository.updateStore(storeId, addStoreRequest, object :
            ApiCallBack<BaseResponseModel> {
            override fun onNoInternet(error: ApiError?) {
            }

            override fun onError(error: ApiError?) {
                updateStoreFailed.value = error!!
            }

            override fun onSuccess(data: BaseResponseModel) {
                updateStoreSuccess.value = data
            }
        })
    }

    /**
     * Loads the current user's own stores into myShowroomsData, kept apart from the browse and
     * search lists.
     */
    fun getMyStores() {
        showroomRepository.getMyStores(object : ApiCallBack<ShowroomProducts> {
            override fun onNoInternet(error: ApiError?) {
            }

            override fun onError(error: ApiError?) {
            }

            override fun onSuccess(data: ShowroomProducts) {
                myShowroomsData.value = data
            }

        })
    }

    /**
     * Records a view for productId. Every handler is empty, so the result of this call never
     * reaches the UI.
     */
    fun addProductViews(productId: String) {
        showroomRepository.addProductViews(productId, object :
            ApiCallBack<BaseResponseModel> {
            override fun onNoInternet(error: ApiError?) {
            }

            override fun onError(error: ApiError?) {
            }

            override fun onSuccess(data: BaseResponseModel) {
            }
        })
    }

    /**
     * Same pattern as addProductViews, for engagements; no LiveData changes on any outcome.
     */
    fun addProductEngagements(productId: String) {
        showroomRepository.addProductEngagements(productId, object :
            ApiCallBack<BaseResponseModel> {
            override fun onNoInternet(error: ApiError?) {
            }

            override fun onError(error: ApiError?) {
            }

            override fun onSuccess(data: BaseResponseModel) {
            }
        })
    }

    /**
     * Failures here are only written to the debug log, so observers of storeOrderData get nothing
     * when the call fails.
     */
    fun getStoreOrders() {
        showroomRepository.getStoreOrders(object :
            ApiCallBack<StoreOrders> {
            override fun onNoInternet(error: ApiError?) {
                Timber.d("Errors: Internet: ${error?.message}")
            }

            override fun onError(error: ApiError?) {
                Timber.d("Errors: ${error?.message}")
            }

            override fun onSuccess(data: StoreOrders) {
                storeOrderData.value = data
            }
        })
    }

    /**
     * The only call routed through MarketplaceRepository; it logs failures the same way as
     * getStoreOrders.
     */
    fun getMallOrders() {
        mallRepository.getMallUserOrders(object : ApiCallBack<StoreOrders> {
            override fun onNoInternet(error: ApiError?) {
                Timber.d("Errors: Internet: ${error?.message}")
            }

            override fun onError(error: ApiError?) {
                Timber.d("Errors: ${error?.message}")
            }

            override fun onSuccess(data: StoreOrders) {
                mallUserOrderData.value = data
            }
        })
    }

    /**
     * The outcome goes to deleteStoreResponse or failedDeleteStore, so a screen should observe
     * both to learn when the call has finished.
     */
    fun deleteStore(storeCode: String) {
        showroomRepository.deleteStore(storeCode, object :
            ApiCallBack<BaseResponseModel> {
            override fun onNoInternet(error: ApiError?) {
            }

            override fun onError(error: ApiError?) {
                failedDeleteStore.value = error
            }

            override fun onSuccess(data: BaseResponseModel) {
                deleteStoreResponse.value = data
            }
        })
    }

    // JVM name differs from the storePackages getter to avoid a signature clash
    @JvmName("getStorePackages_2")
    fun getStorePackages() {
        // Only success updates storePackages, and both failure handlers are empty.
        showroomRepository.getStorePackages(object :  ApiCallBack<PaymentPackages> {
            override fun onNoInternet(error: ApiError?) {
            }

            override fun onError(error: ApiError?) {

            }

            override fun onSuccess(data: PaymentPackages) {
                storePackages.value = data
            }
        })
    }

    /**
     * Sends the payment request as given, with no validation here; the result goes to
     * storePaymentSuccess or storePaymentFailed.
     */
    fun makeStorePayment(paymentRequest: DigitalPayment) {
        showroomRepository.makeStorePayment(paymentRequest, object :  ApiCallBack<BaseResponseModel> {
            override fun onNoInternet(error: ApiError?) {

            }

            override fun onError(error: ApiError?) {
                storePaymentFailed.value = error
            }

            override fun onSuccess(data: BaseResponseModel) {
                storePaymentSuccess.value = data
            }
        })
    }
}
