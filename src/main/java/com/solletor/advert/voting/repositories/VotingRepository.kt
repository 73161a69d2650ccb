/*
 * Loads the nominations list through the shared API client and reports the result to the caller's
 * ApiCallBack instead of returning it. A successful response passes its body to onSuccess. An HTTP
 * error is parsed into an ApiError. A transport failure gets an ApiError built here, whose message
 * is read from string resources through the held Context.
 */
package com.solletor.advert.voting.repositories

import android.content.Context
import com.solletor.advert.R
import com.solletor.advert.model.ApiError
import com.solletor.advert.network.APIClient
import com.solletor.advert.network.ApiCallBack
import com.solletor.advert.network.NoConnectivityException
import com.solletor.advert.repository.BaseRepository
import com.solletor.advert.voting.model.Nominations
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * The Context is used only to read the failure messages in onFailure.
 */
class VotingRepository(private val context: Context) : BaseRepository() {
    fun getVotingList(apiCallBack: ApiCallBack<Nominations>) {

        val call = APIClient.apiServices.getVotingList()
        call.enqueue(object : Callback<Nominations> {
            override fun onResponse(
                call: Call<Nominations>, response: Response<Nominations>) {
                if (response.isSuccessful) {
                    // A successful response with a null body reaches neither callback, so the
                    // caller hears nothing back.
                    response.body()?.let {
                        apiCallBack.onSuccess(it)
                    }
                } else {
                    val apiError = ApiError.parseError(response)
                    try {
                        apiCallBack.onError(apiError)
                    } catch (ex: Exception) {
                        apiCallBack.onError(apiError)
                    }
                }
            }

            override fun onFailure(call: Call<Nominations>, t: Throwable) {

                val error = ApiError()
                // The code comes from BaseRepository's clientErrorCode rather than an HTTP status,
                // because onFailure means no response was received.
                error.code = clientErrorCode
                // Only NoConnectivityException gets the no-internet text; any other throwable gets
                // the generic request-failed text.
                error.message =
                    if (t is NoConnectivityException) context.getString(R.string.txt_no_internet_connect_msg)
                    else context.getString(R.string.txt_request_failed)

                // No-connectivity failures also go to onError, not onNoInternet, so callers can
                // tell them apart only by the message.
                apiCallBack.onError(error)

            }
        })
    }
}
