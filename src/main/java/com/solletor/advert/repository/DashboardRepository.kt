/*
 * Loads the dashboard data from the shared APIClient service and reports it through an
 * ApiCallBack, with the same handling as the company requests. Transport failures get
 * clientErrorCode and a localized message, and non-2xx replies are parsed by ApiError.parseError.
 */
package com.solletor.advert.repository

import android.content.Context
import com.solletor.advert.R
import com.solletor.advert.model.ApiError
import com.solletor.advert.model.response.Dashboard
import com.solletor.advert.network.APIClient
import com.solletor.advert.network.ApiCallBack
import com.solletor.advert.network.NoConnectivityException
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class DashboardRepository(private val context: Context) : BaseRepository() {

    /**
     * Nothing is returned: the outcome arrives later through apiCallBack, and a 2xx reply with a
     * null body triggers no callback at all.
     */
    fun getDashboardData(apiCallBack: ApiCallBack<Dashboard>) {
        APIClient.getApiServices().getDashBardData().enqueue(object : Callback<Dashboard> {
            override fun onFailure(call: Call<Dashboard>?, t: Throwable?) {
                val apiError = ApiError()
                apiError.code = clientErrorCode
                // A NoConnectivityException selects the no-internet text; every other failure gets
                // the generic request-failed message.
                apiError.message =
                    if (t is NoConnectivityException) context.getString(R.string.txt_no_internet_connect_msg)
                    else context.getString(R.string.txt_request_failed)
                apiCallBack.onError(apiError)
            }

            override fun onResponse(call: Call<Dashboard>?, response: Response<Dashboard>) {
                if (response.isSuccessful)
                    response.body()?.let { apiCallBack.onSuccess(it) }
                else {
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

    companion object {
        const val TAG = "DashboardRepository"
    }
}
