/*
 * Holds the state for adding products to a showroom or mall and for loading a store's products,
 * backed by ShowroomRepository. validateProductData checks a request locally and posts the first
 * failing field as a string key. The showroom and mall add calls each post true or an ApiError to
 * their own LiveData pair, so observers can tell the two flows apart.
 */
package com.solletor.advert.viewModel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.solletor.advert.model.ApiError
import com.solletor.advert.model.request.AddMallProductRequest
import com.solletor.advert.model.response.BaseResponseModel
import com.solletor.advert.model.response.ecommerce.Products
import com.solletor.advert.network.ApiCallBack
import com.solletor.advert.repository.ShowroomRepository
import com.solletor.advert.utils.Validator

class AddProductVIewModel(application: Application) : AndroidViewModel(application) {

    private val showroomRepository = ShowroomRepository(application)
    /**
     * Receives keys such as ERROR_PRODUCT_TITLE, one per failed validation.
     */
    val validationLiveData: MutableLiveData<String> = MutableLiveData()
    val addProductData: MutableLiveData<Boolean> = MutableLiveData()
    val errorAddProductData: MutableLiveData<ApiError> = MutableLiveData()
    val showroomProducts: MutableLiveData<Products> = MutableLiveData()
    val addMallProductData: MutableLiveData<Boolean> = MutableLiveData()
    val errorAddMallProductData: MutableLiveData<ApiError> = MutableLiveData()

    /**
     * Fields are checked in order: title, store, images, price, discount, quantity, description.
     * Only the first failure is posted, for example a request missing both title and price reports
     * only ERROR_PRODUCT_TITLE.
     */
    fun validateProductData(addProductData: AddMallProductRequest): Boolean {
        if (!Validator.validateNameNotNull(addProductData.title))
            validationLiveData.setValue("ERROR_PRODUCT_TITLE")
        else if (!Validator.validateNameNotNull(addProductData.store))
            validationLiveData.setValue("ERROR_PRODUCT_STORE")
        else if (addProductData.productImages.isEmpty())
            validationLiveData.setValue("ERROR_PRODUCT_IMAGES")
        else if (!Validator.validateNameNotNull(addProductData.price))
            validationLiveData.setValue("ERROR_PRODUCT_PRICE")
        else if (!Validator.validateNameNotNull(addProductData.discount))
            validationLiveData.setValue("ERROR_PRODUCT_DISCOUNT")
        else if (!Validator.validateNameNotNull(addProductData.quantity))
            validationLiveData.setValue("ERROR_PRODUCT_QUANTITY")
        else if (!Validator.validateNameNotNull(addProductData.description))
            validationLiveData.setValue("ERROR_PRODUCT_DESCRIPTION")
        else {
            return true
        }
        // Reached only when one of the branches above has posted an error key.
        return false
    }

    /**
     * On success only true is posted; the response body is not kept.
     */
    fun addShowroomProduct(addStoreRequest: AddMallProductRequest) {
        showroomRepository.addShowroomProduct(addStoreRequest, object : ApiCallBack<BaseResponseModel> {
            override fun onSuccess(data: BaseResponseModel) {
                addProductData.value = true
            }

            override fun onError(error: ApiError?) {
                errorAddProductData.value = error!!
            }

            override fun onNoInternet(error: ApiError?) {}
        })
    }

    /**
     * Errors and lost connections leave showroomProducts unchanged, so observers get no update in
     * those cases.
     */
    fun getStoreProducts(storeCode: String) {
        showroomRepository.getShowroomProducts(storeCode, object : ApiCallBack<Products> {
            override fun onSuccess(data: Products) {
                showroomProducts.value = data
            }

            override fun onError(error: ApiError?) {

            }

            override fun onNoInternet(error: ApiError?) {
            }
        })
    }

    /**
     * Mirrors addShowroomProduct but calls the mall endpoint and reports through
     * addMallProductData and errorAddMallProductData.
     */
    fun addMallProduct(addStoreRequest: AddMallProductRequest) {
        showroomRepository.addMallProduct(addStoreRequest, object : ApiCallBack<BaseResponseModel> {
            override fun onSuccess(data: BaseResponseModel) {
                addMallProductData.value = true
            }

            override fun onError(error: ApiError?) {
                errorAddMallProductData.value = error!!
            }

            override fun onNoInternet(error: ApiError?) {}
        })
    }

}
