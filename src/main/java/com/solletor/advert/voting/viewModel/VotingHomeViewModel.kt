/*
 * Backs the voting home screen. Each public method starts one asynchronous request on
 * VotingHomeRepository and publishes a successful result into its matching LiveData for observers.
 * Failures are only logged through Timber, so observers see no change on error and keep the last
 * value they got. The methods share no state beyond their own LiveData and may be called in any
 * order. Repeated calls overwrite the LiveData with whichever response arrives last.
 */
package com.solletor.advert.voting.viewModel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.solletor.advert.model.ApiError
import com.solletor.advert.network.ApiCallBack
import com.solletor.advert.voting.model.NominationCategory
import com.solletor.advert.voting.model.Nominations
import com.solletor.advert.voting.repositories.VotingHomeRepository
import timber.log.Timber

class VotingHomeViewModel(application: Application) : AndroidViewModel(application) {
    /**
     * The repository is built with the Application, so it holds no Activity across the ViewModel's
     * lifetime.
     */
    private val votingHomeRepository = VotingHomeRepository(application)
    val nominationCategory = MutableLiveData<NominationCategory>()
    /**
     * This is kept apart from nominationList so that a per-category result and the full list don't
     * overwrite each other.
     */
    val nominationFromCategory = MutableLiveData<Nominations>()
    val nominationList = MutableLiveData<Nominations>()


    fun getVotingCategories() {
        votingHomeRepository.getVotingCategories(object : ApiCallBack<NominationCategory> {
            override fun onSuccess(data: NominationCategory) {
                nominationCategory.value = data
            }

            // Errors are only logged, so nominationCategory keeps its previous value, or stays
            // unset, after a failed call.
            override fun onError(error: ApiError?) {
                Timber.d("ERROR: ${error?.message}")
            }

            override fun onNoInternet(error: ApiError?) {
                Timber.d("ERROR INTERNET : ${error?.message}")

            }

        })
    }

    /**
     * The category string is passed to the repository unchanged; an empty value is not checked
     * here.
     */
    fun getNominationFromCategory(category: String) {
        votingHomeRepository.getNominationFromCategory(category, object : ApiCallBack<Nominations> {
            override fun onSuccess(data: Nominations) {
                nominationFromCategory.value = data
            }

            override fun onError(error: ApiError?) {
                Timber.d("ERROR: ${error?.message}")
            }

            override fun onNoInternet(error: ApiError?) {
                Timber.d("ERROR INTERNET : ${error?.message}")
            }

        })
    }

    /**
     * Reports a profile view for the given nomination id and waits on nothing. Neither success nor
     * failure touches any LiveData.
     */
    fun updateNominationProfileView(id: String) {
        votingHomeRepository.updateNominationProfileCount(id, object : ApiCallBack<Int> {
            override fun onSuccess(data: Int) {
                // The updated view count is not used
            }

            override fun onError(error: ApiError?) {
                Timber.d("ERROR: ${error?.message}")
            }

            override fun onNoInternet(error: ApiError?) {
                Timber.d("ERROR INTERNET : ${error?.message}")
            }

        })
    }

    /**
     * This is the same getNominations call that VotingViewModel.getVotingList_2 makes; here the
     * result lands in nominationList.
     */
    fun getNominationsList() {
        votingHomeRepository.getNominations(object : ApiCallBack<Nominations> {
            override fun onSuccess(data: Nominations) {
                nominationList.value = data
            }

            override fun onError(error: ApiError?) {
                Timber.d("ERROR: ${error?.message}")
            }

            override fun onNoInternet(error: ApiError?) {
                Timber.d("ERROR INTERNET : ${error?.message}")
            }

        })
    }

}
