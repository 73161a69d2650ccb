/*
 * Wraps the voting API calls behind callbacks: each public method starts an asynchronous Retrofit
 * call through APIClient.apiServices and reports the outcome to the caller's ApiCallBack. All six
 * methods share one pattern: a failure with no HTTP response becomes an ApiError carrying
 * clientErrorCode and a localized message, an HTTP error response is turned into an ApiError by
 * ApiError.parseError, and a successful response forwards its parsed body. The Context is used
 * only to look up those message strings. No method returns a result; the outcome arrives later,
 * after the method has returned.
 */
package com.solletor.advert.voting.repositories

import android.content.Context

import com.solletor.advert.R
import com.solletor.advert.model.ApiError
import com.solletor.advert.model.response.BaseResponseModel
import com.solletor.advert.network.APIClient
import com.solletor.advert.network.ApiCallBack
import com.solletor.advert.network.NoConnectivityException
import com.solletor.advert.repository.BaseRepository
import com.solletor.advert.voting.model.AddVoteRequest
import com.solletor.advert.voting.model.NominationCategory
import com.solletor.advert.voting.model.Nominations

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * clientErrorCode, used for every transport failure below, is inherited from BaseRepository rather
 * than defined here.
 */
class VotingHomeRepository(private val context: Context) : BaseRepository() {

    /**
     * Fetches the category list; on success the entries sit in the body's
     * data.categoryObject.alCategory.
     */
    fun getVotingCategories(apiCallBack: ApiCallBack<NominationCategory>) {
        APIClient.apiServices.getVotingCategories()
            .enqueue(object : Callback<NominationCategory> {

                // Retrofit calls this when no usable response exists, such as a network error or a
                // body that cannot be converted; a NoConnectivityException picks the no-internet
                // text, and any other throwable picks the request-failed text.
                override fun onFailure(call: Call<NominationCategory>, t: Throwable) {
                    val apiError = ApiError()
                    apiError.code = clientErrorCode
                    apiError.message = if (t is NoConnectivityException)
                        context.getString(R.string.txt_no_internet_connect_msg)
                    else
                        context.getString(R.string.txt_request_failed)
                    apiCallBack.onError(apiError)
                }

                override fun onResponse(
                    call: Call<NominationCategory>,
                    response: Response<NominationCategory>
                ) {
                    // isSuccessful means an HTTP code from 200 to 299; a null body, as with a 204,
                    // is skipped by the safe call, so then neither onSuccess nor onError fires.
                    if (response.isSuccessful) {
                        response.body()?.let { apiCallBack.onSuccess(it) }
                    } else {
                        // If onError throws, the catch calls onError once more with the same
                        // ApiError, and an exception from that second call propagates out of
                        // onResponse.
                        val apiError = ApiError.parseError(response)
                        try {
                            apiCallBack.onError(apiError)
                        } catch (e: Exception) {
                            apiCallBack.onError(apiError)
                        }
                    }
                }
            })
    }

    /**
     * Fetches the nominees of one category; the category text goes to the API call unchanged, with
     * no check for empty text, and handling matches getVotingCategories.
     */
    fun getNominationFromCategory(category: String, apiCallBack: ApiCallBack<Nominations>) {
        APIClient.apiServices.getNominationFromCategory(category)
            .enqueue(object : Callback<Nominations> {

                override fun onFailure(call: Call<Nominations>, t: Throwable) {
                    val apiError = ApiError()
                    apiError.code = clientErrorCode
                    apiError.message = if (t is NoConnectivityException)
                        context.getString(R.string.txt_no_internet_connect_msg)
                    else
                        context.getString(R.string.txt_request_failed)
                    apiCallBack.onError(apiError)
                }

                override fun onResponse(
                    call: Call<Nominations>,
                    response: Response<Nominations>
                ) {
                    if (response.isSuccessful) {
                        response.body()?.let { apiCallBack.onSuccess(it) }
                    } else {
                        val apiError = ApiError.parseError(response)
                        try {
                            apiCallBack.onError(apiError)
                        } catch (e: Exception) {
                            apiCallBack.onError(apiError)
                        }
                    }
                }
            })
    }

    /**
     * Sends the id to the profile count endpoint and hands the parsed Int body to onSuccess.
     */
    fun updateNominationProfileCount(id: String, apiCallBack: ApiCallBack<Int>) {
        APIClient.apiServices.updateNominationProfileCount(id)
            .enqueue(object : Callback<Int> {

                override fun onFailure(call: Call<Int>, t: Throwable) {
                    val apiError = ApiError()
                    apiError.code = clientErrorCode
                    apiError.message = if (t is NoConnectivityException)
                        context.getString(R.string.txt_no_internet_connect_msg)
                    else
                        context.getString(R.string.txt_request_failed)
                    apiCallBack.onError(apiError)
                }

                override fun onResponse(
                    call: Call<Int>,
                    response: Response<Int>
                ) {
                    if (response.isSuccessful) {
                        // A body that cannot be converted to Int never reaches this branch;
                        // Retrofit routes it to onFailure, which shows the request-failed text.
                        response.body()?.let { apiCallBack.onSuccess(it) }
                    } else {
                        val apiError = ApiError.parseError(response)
                        try {
                            apiCallBack.onError(apiError)
                        } catch (e: Exception) {
                            apiCallBack.onError(apiError)
                        }
                    }
                }
            })
    }

    /**
     * Like getNominationFromCategory but with no category argument, calling getVoteNominations;
     * the Nominations body holds both the nominations and leaderboard lists, each empty if its key
     * was absent.
     */
    fun getNominations(apiCallBack: ApiCallBack<Nominations>) {
        APIClient.apiServices.getVoteNominations()
            .enqueue(object : Callback<Nominations> {

                override fun onFailure(call: Call<Nominations>, t: Throwable) {
                    val apiError = ApiError()
                    apiError.code = clientErrorCode
                    apiError.message = if (t is NoConnectivityException)
                        context.getString(R.string.txt_no_internet_connect_msg)
                    else
                        context.getString(R.string.txt_request_failed)
                    apiCallBack.onError(apiError)
                }

                override fun onResponse(
                    call: Call<Nominations>,
                    response: Response<Nominations>
                ) {
                    if (response.isSuccessful) {
                        response.body()?.let { apiCallBack.onSuccess(it) }
                    } else {
                        val apiError = ApiError.parseError(response)
                        try {
                            apiCallBack.onError(apiError)
                        } catch (e: Exception) {
                            apiCallBack.onError(apiError)
                        }
                    }
                }
            })
    }

    /**
     * Sends the AddVoteRequest as the call's argument; a success yields only BaseResponseModel
     * fields, so no vote or count data comes back through onSuccess.
     */
    fun addVote(addVoteRequest: AddVoteRequest, apiCallBack: ApiCallBack<BaseResponseModel>) {
        APIClient.apiServices.addVote(addVoteRequest)
            .enqueue(object : Callback<BaseResponseModel> {

                override fun onFailure(call: Call<BaseResponseModel>, t: Throwable) {
                    val apiError = ApiError()
                    apiError.code = clientErrorCode
                    apiError.message = if (t is NoConnectivityException)
                        context.getString(R.string.txt_no_internet_connect_msg)
                    else
                        context.getString(R.string.txt_request_failed)
                    apiCallBack.onError(apiError)
                }

                override fun onResponse(
                    call: Call<BaseResponseModel>,
                    response: Response<BaseResponseModel>
                ) {
                    if (response.isSuccessful) {
                        response.body()?.let { apiCallBack.onSuccess(it) }
                    } else {
                        val apiError = ApiError.parseError(response)
                        try {
                            apiCallBack.onError(apiError)
                        } catch (e: Exception) {
                            apiCallBack.onError(apiError)
                        }
                    }
                }
            })
    }

    /**
     * Fetches the leaderboard for one category into the same Nominations type used by
     * getNominations, so callers read whichever of data.nominationDataObject or
     * data.leaderboardObject the server fills.
     */
    fun getLeaderboard(category: String, apiCallBack: ApiCallBack<Nominations>) {
        APIClient.apiServices.getVotingLeaderboard(category)
            .enqueue(object : Callback<Nominations> {

                override fun onFailure(call: Call<Nominations>, t: Throwable) {
                    val apiError = ApiError()
                    apiError.code = clientErrorCode
                    apiError.message = if (t is NoConnectivityException)
                        context.getString(R.string.txt_no_internet_connect_msg)
                    else
                        context.getString(R.string.txt_request_failed)
                    apiCallBack.onError(apiError)
                }

                override fun onResponse(
                    call: Call<Nominations>,
                    response: Response<Nominations>
                ) {
                    if (response.isSuccessful) {
                        response.body()?.let { apiCallBack.onSuccess(it) }
                    } else {
                        val apiError = ApiError.parseError(response)
                        try {
                            apiCallBack.onError(apiError)
                        } catch (e: Exception) {
                            apiCallBack.onError(apiError)
                        }
                    }
                }
            })
    }
}
