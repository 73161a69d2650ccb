/*
 * Exposes promotions to observers as LiveData: getPromotions asks PromotionRepository, and the
 * callback stores the response in promotionList or the error in promotionError. Each call enqueues
 * a fresh request, and whichever result arrives later replaces the earlier value. setValue must
 * run on the main thread, so this depends on the repository's callbacks being delivered there.
 */
package com.solletor.advert.promotions.viewModel

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData

import com.solletor.advert.model.ApiError
import com.solletor.advert.network.ApiCallBack
import com.solletor.advert.promotions.model.Promotions
import com.solletor.advert.promotions.repositories.PromotionRepository

import timber.log.Timber

class PromotionViewModel(application: Application) : AndroidViewModel(application) {
    private val promotionRepository: PromotionRepository = PromotionRepository(application)
    val promotionList: MutableLiveData<Promotions> = MutableLiveData<Promotions>()
    val promotionError: MutableLiveData<ApiError> = MutableLiveData<ApiError>()

    fun getPromotions() {
        promotionRepository.getPromotions(object : ApiCallBack<Promotions> {
            override fun onSuccess(data: Promotions) {
                promotionList.setValue(data)
            }

            override fun onError(error: ApiError?) {
                promotionError.setValue(error)
                Timber.d("ERROR: ${error?.message}")
            }

            // PromotionRepository reports lost connectivity through onError with the no-internet
            // message, not through this method.
            override fun onNoInternet(error: ApiError?) {
                promotionError.setValue(error)
                Timber.d("ERROR INTERNET : ${error?.message}")
            }

        });
    }
}
