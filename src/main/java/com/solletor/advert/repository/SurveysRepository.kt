/*
 * Wraps four survey endpoints of APIClient.apiServices, and each method passes its outcome to a
 * caller-supplied ApiCallBack without blocking. Every method follows the same path. enqueue
 * returns at once, and Retrofit later calls onResponse when an HTTP reply arrives, or onFailure
 * when no usable reply was obtained. A 2xx reply with a body goes to onSuccess, a non-2xx reply is
 * turned into an error by ApiError.parseError, and a failure becomes an ApiError carrying
 * clientErrorCode and a localized message.
 */
package com.solletor.advert.repository

import android.content.Context
import com.solletor.advert.R
import com.solletor.advert.model.ApiError
import com.solletor.advert.model.request.AddSurveyRequest
import com.solletor.advert.model.request.FillSurveyRequest
import com.solletor.advert.model.response.AvailableSurvey
import com.solletor.advert.model.response.BaseResponseModel
import com.solletor.advert.model.response.SurveyList
import com.solletor.advert.network.APIClient
import com.solletor.advert.network.ApiCallBack
import com.solletor.advert.network.NoConnectivityException
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * The Context is held for the repository's lifetime and is read only by the string lookups in each
 * onFailure.
 */
class SurveysRepository (
    private val context: Context
) : BaseRepository() {



    /**
     * Fetches the caller's surveys; the method returns before the result is known, so callers must
     * act inside apiCallBack.
     */
    fun getMySurveys(apiCallBack: ApiCallBack<SurveyList>){
         APIClient.apiServices.getMySurveys().enqueue(object : Callback<SurveyList> {

            override fun onResponse(call: Call<SurveyList>, response: Response<SurveyList>) {
                // isSuccessful covers status codes 200 to 299, so a 201 counts as success while a
                // 400 or 500 takes the error branch.
                if (response.isSuccessful) {
                    // A 2xx reply whose body is null, such as an empty 204, reaches neither
                    // onSuccess nor onError, so the caller hears nothing.
                    response.body()?.let {
                        apiCallBack.onSuccess(it)
                    }
                } else {
                    // The whole error reply is handed to ApiError.parseError, and its result goes
                    // to onError; no status check is made here.
                    val error = ApiError.parseError(response)
                    try {
                        apiCallBack.onError(error)
                    } catch (e: Exception) {
                        apiCallBack.onError(error)
                    }
                }
            }

            // Reached when Retrofit has no HTTP reply to work with, for example a dropped
            // connection, or when building the request or reading the reply throws.
            override fun onFailure(call: Call<SurveyList>, t: Throwable) {
                val error = ApiError()
                error.code = clientErrorCode
                // Only a NoConnectivityException selects the no-internet text; any other throwable
                // gets the generic request-failed text.
                error.message = if (t is NoConnectivityException) {
                    context.getString(R.string.txt_no_internet_connect_msg)
                } else {
                    context.getString(R.string.txt_request_failed)
                }
                apiCallBack.onError(error)
            }
        })
    }

    /**
     * Sends the new survey in request and routes the BaseResponseModel reply the same way as
     * getMySurveys.
     */
    fun addSurvey(request: AddSurveyRequest, apiCallBack: ApiCallBack<BaseResponseModel>){
        APIClient.apiServices.addSurvey(request).enqueue(object : Callback<BaseResponseModel> {

            override fun onResponse(call: Call<BaseResponseModel>, response: Response<BaseResponseModel>) {
                if (response.isSuccessful) {
                    response.body()?.let {
                        apiCallBack.onSuccess(it)
                    }
                } else {
                    val error = ApiError.parseError(response)
                    try {
                        apiCallBack.onError(error)
                    } catch (e: Exception) {
                        apiCallBack.onError(error)
                    }
                }
            }

            override fun onFailure(call: Call<BaseResponseModel>, t: Throwable) {
                val error = ApiError()
                error.code = clientErrorCode
                error.message = if (t is NoConnectivityException) {
                    context.getString(R.string.txt_no_internet_connect_msg)
                } else {
                    context.getString(R.string.txt_request_failed)
                }
                apiCallBack.onError(error)
            }
        })
    }

    /**
     * Takes no input; the AvailableSurvey result depends only on the server's reply.
     */
    fun getAvailableSurveys(apiCallBack: ApiCallBack<AvailableSurvey>){
        APIClient.apiServices.getAvailableSurveys().enqueue(object : Callback<AvailableSurvey> {

            override fun onResponse(call: Call<AvailableSurvey>, response: Response<AvailableSurvey>) {
                if (response.isSuccessful) {
                    response.body()?.let {
                        apiCallBack.onSuccess(it)
                    }
                } else {
                    val error = ApiError.parseError(response)
                    try {
                        apiCallBack.onError(error)
                    } catch (e: Exception) {
                        apiCallBack.onError(error)
                    }
                }
            }

            override fun onFailure(call: Call<AvailableSurvey>, t: Throwable) {
                val error = ApiError()
                error.code = clientErrorCode
                error.message = if (t is NoConnectivityException) {
                    context.getString(R.string.txt_no_internet_connect_msg)
                } else {
                    context.getString(R.string.txt_request_failed)
                }
                apiCallBack.onError(error)
            }
        })
    }

    /**
     * Posts the filled answers in surveyData; each call enqueues a new request, so calling it
     * twice submits twice.
     */
    fun submitSurvey(surveyData: FillSurveyRequest, apiCallBack: ApiCallBack<BaseResponseModel>){
        APIClient.apiServices.submitSurvey(surveyData).enqueue(object : Callback<BaseResponseModel> {

            override fun onResponse(call: Call<BaseResponseModel>, response: Response<BaseResponseModel>) {
                if (response.isSuccessful) {
                    response.body()?.let {
                        apiCallBack.onSuccess(it)
                    }
                } else {
                    val error = ApiError.parseError(response)
                    try {
                        apiCallBack.onError(error)
                    } catch (e: Exception) {
                        apiCallBack.onError(error)
                    }
                }
            }

            override fun onFailure(call: Call<BaseResponseModel>, t: Throwable) {
                val error = ApiError()
                error.code = clientErrorCode
                error.message = if (t is NoConnectivityException) {
                    context.getString(R.string.txt_no_internet_connect_msg)
                } else {
                    context.getString(R.string.txt_request_failed)
                }
                apiCallBack.onError(error)
            }
        })
    }

}
