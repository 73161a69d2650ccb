/*
 * Requests the user's orders through MyOrdersRepository, but every callback body is empty, so no
 * result, error or connection failure reaches any observer.
 */
package com.solletor.advert.viewModel

import android.app.Application

import androidx.lifecycle.AndroidViewModel

import com.solletor.advert.model.ApiError
import com.solletor.advert.model.response.BaseResponseModel
import com.solletor.advert.network.ApiCallBack
import com.solletor.advert.repository.MyOrdersRepository

class MyOrdersViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * Created from the Application so it can live as long as the view model.
     */
    private val myOrdersRepository = MyOrdersRepository(application)

    fun getMyOrders() {
        myOrdersRepository.getMyOrders(object : ApiCallBack<BaseResponseModel> {
            override fun onSuccess(data: BaseResponseModel) {

            }

            override fun onError(error: ApiError?) {

            }

            override fun onNoInternet(error: ApiError?) {

            }

        })
    }

}
