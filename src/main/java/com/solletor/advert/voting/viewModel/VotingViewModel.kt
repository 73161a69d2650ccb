/*
 * Holds state for the voting screens: categories, the nominations list, a leaderboard per
 * category, and vote submission, each through VotingHomeRepository's callback API. Unlike
 * VotingHomeViewModel, most requests have a paired error LiveData so the UI can react to failure;
 * the categories request only logs. Success and error values live in separate LiveData, and
 * neither is cleared when the other is set. A screen observing both can therefore still hold a
 * stale error after a later success, or the reverse.
 */
package com.solletor.advert.voting.viewModel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.solletor.advert.model.ApiError
import com.solletor.advert.model.response.BaseResponseModel
import com.solletor.advert.network.ApiCallBack
import com.solletor.advert.voting.model.AddVoteRequest
import com.solletor.advert.voting.model.NominationCategory
import com.solletor.advert.voting.model.Nominations
import com.solletor.advert.voting.repositories.VotingHomeRepository
import timber.log.Timber

class VotingViewModel(application: Application) : AndroidViewModel(application) {
    /**
     * Despite its name, this is a VotingHomeRepository, not the VotingRepository class.
     */
    private val votingRepository = VotingHomeRepository(application)
    val nominationCategory = MutableLiveData<NominationCategory>()
    val votingList = MutableLiveData<Nominations>()
    /**
     * Set by getVotingList_2 for both onError and onNoInternet.
     */
    val errVoting = MutableLiveData<ApiError>()
    val addVoteResponse = MutableLiveData<BaseResponseModel>()
    val errAddVote = MutableLiveData<ApiError>()
    val leaderboard = MutableLiveData<Nominations>()
    val errLeaderboard = MutableLiveData<ApiError>()


    /**
     * There is no error LiveData for this request, so an observer of nominationCategory sees
     * nothing when it fails.
     */
    fun getVotingCategories() {
        votingRepository.getVotingCategories(object : ApiCallBack<NominationCategory> {
            override fun onSuccess(data: NominationCategory) {
                nominationCategory.value = data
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
     * Loads through VotingHomeRepository.getNominations, not VotingRepository.getVotingList.
     */
    fun getVotingList_2() {
        votingRepository.getNominations(object : ApiCallBack<Nominations> {
            override fun onSuccess(data: Nominations) {
                votingList.value = data
            }

            override fun onError(error: ApiError?) {
                Timber.d("ERROR: ${error?.message}")
                errVoting.value = error
            }

            // The no-internet case writes to the same errVoting as onError and is not logged, so
            // observers can tell the two apart only from the ApiError's contents.
            override fun onNoInternet(error: ApiError?) {
                errVoting.value = error
            }

        })
    }

    /**
     * Only what the repository routes to onError or onNoInternet reaches errAddVote; any body
     * delivered to onSuccess is published as-is in addVoteResponse.
     */
    fun addVote(addVoteRequest: AddVoteRequest) {
        votingRepository.addVote(addVoteRequest, object : ApiCallBack<BaseResponseModel> {
            override fun onSuccess(data: BaseResponseModel) {
                addVoteResponse.value = data
            }

            override fun onError(error: ApiError?) {
                errAddVote.value = error
                Timber.d("ERROR: ${error?.message}")
            }

            override fun onNoInternet(error: ApiError?) {
                errAddVote.value = error
                Timber.d("ERROR INTERNET : ${error?.message}")
            }

        })
    }

    /**
     * Every category writes to the single leaderboard LiveData, so when calls for different
     * categories overlap, the one that completes last wins.
     */
    fun getLeaderboard(category: String) {
        votingRepository.getLeaderboard(category, object : ApiCallBack<Nominations> {
            override fun onSuccess(data: Nominations) {
                leaderboard.value = data
            }

            override fun onError(error: ApiError?) {
                errLeaderboard.value = error
                Timber.d("ERROR: ${error?.message}")
            }

            override fun onNoInternet(error: ApiError?) {
                errLeaderboard.value = error
                Timber.d("ERROR INTERNET : ${error?.message}")
            }

        })
    }
}
