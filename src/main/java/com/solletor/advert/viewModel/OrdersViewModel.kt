/*
 * Sends order status changes for two kinds of orders, each through its own repository, and reports
 * the outcome to observers through LiveData. updateMallOrderStatus goes to MarketplaceRepository
 * and sets only the two mall fields, while updateStoreOrderStatus goes to ShowroomRepository and
 * sets only the two store fields. The id and status strings pass through unchanged. Each result
 * replaces the previous value of the field its callback sets, so an observer sees only the latest
 * result for each flow.
 */
package com.solletor.advert.viewModel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.solletor.advert.model.ApiError
import com.solletor.advert.model.response.BaseResponseModel
import com.solletor.advert.network.ApiCallBack
import com.solletor.advert.repository.MarketplaceRepository
import com.solletor.advert.repository.ShowroomRepository

class OrdersViewModel(application: Application) : AndroidViewModel(application) {
    private val marketplaceRepository = MarketplaceRepository(application)
    private val storeRepository = ShowroomRepository(application)
    val mallOrderStatusSuccess = MutableLiveData<BaseResponseModel>()
    /**
     * Receives the error object exactly as given, which may be null because onError takes a
     * nullable ApiError.
     */
    val mallOrderStatusFailed = MutableLiveData<ApiError>()
    val storeOrderStatusFailed = MutableLiveData<ApiError>()
    val storeOrderStatusSuccess = MutableLiveData<BaseResponseModel>()

    fun updateMallOrderStatus(id: String, status: String) {
        marketplaceRepository.updateMallOrderStatus(
            id,
            status,
            object : ApiCallBack<BaseResponseModel> {
                override fun onSuccess(data: BaseResponseModel) {
                    mallOrderStatusSuccess.value = data
                }

                override fun onError(error: ApiError?) {
                    mallOrderStatusFailed.value = error
                }

                override fun onNoInternet(error: ApiError?) {

                }
            })
    }

    fun updateStoreOrderStatus(id: String, status: String) {
        storeRepository.updateStoreOrderStatus(
            id,
            status,
            object : ApiCallBack<BaseResponseModel> {
                override fun onSuccess(data: BaseResponseModel) {
                    storeOrderStatusSuccess.value = data
                }

                override fun onError(error: ApiError?) {
                    storeOrderStatusFailed.value = error
                }

                override fun onNoInternet(error: ApiError?) {

                }
            })

    }

}
