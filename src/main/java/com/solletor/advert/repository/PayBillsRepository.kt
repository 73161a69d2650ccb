/*
 * Sends airtime, electricity, water and TV bill requests through the Retrofit service from
 * APIClient and passes each outcome to the caller's ApiCallBack. Every method follows one pattern:
 * it builds a Call, enqueues it so the request runs asynchronously, and converts the result.
 * Transport failures become an ApiError carrying clientErrorCode and a localized message read from
 * the held Context. Non-2xx replies are converted by ApiError.parseError, and 2xx replies with a
 * body go to onSuccess. The class keeps no state between calls beyond the Context, so the methods
 * can be called in any order.
 */
package com.solletor.advert.repository

import android.content.Context
import com.solletor.advert.R
import com.solletor.advert.model.ApiError
import com.solletor.advert.model.request.BuyAirtimeRequest
import com.solletor.advert.model.request.ElectricityBillRequest
import com.solletor.advert.model.request.TVBillRequest
import com.solletor.advert.model.request.WaterBillRequest
import com.solletor.advert.model.response.BaseResponseModel
import com.solletor.advert.model.response.ElectricityBill
import com.solletor.advert.model.response.TvBill
import com.solletor.advert.model.response.WaterBill
import com.solletor.advert.model.response.WaterBillData
import com.solletor.advert.network.APIClient
import com.solletor.advert.network.ApiCallBack
import com.solletor.advert.network.NoConnectivityException
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * The Context is used only to resolve the two error strings, and clientErrorCode comes from
 * BaseRepository, which this class assigns only when no HTTP response arrived.
 */
class PayBillsRepository(private val context: Context): BaseRepository() {
    companion object {
        const val TAG = "PayBillsRepository"
    }

    /**
     * Returns at once after enqueueing; either onSuccess with the BaseResponseModel or onError
     * runs later on Retrofit's callback executor.
     */
    fun buyAirtime(request: BuyAirtimeRequest,
                   apiCallBack: ApiCallBack<BaseResponseModel>) {
        // The Call is only built here; no request goes out until enqueue is called on it.
        val call = APIClient.getApiServices().buyAirTIme(request)

        call.enqueue(object : Callback<BaseResponseModel> {
            // Retrofit calls this when no usable HTTP response exists, such as a dropped
            // connection, a timeout or a body that failed to convert.
            override fun onFailure(call: Call<BaseResponseModel>?, t: Throwable?) {
                val error = ApiError()

                error.code = clientErrorCode
                // Only NoConnectivityException gets the no-internet text; any other Throwable,
                // including null (for which "is" is false), falls back to the generic
                // request-failed text.
                error.message =
                    if (t is NoConnectivityException) context.getString(R.string.txt_no_internet_connect_msg)
                    else context.getString(R.string.txt_request_failed)

                apiCallBack.onError(error)
            }
            override fun onResponse(call: Call<BaseResponseModel>?,
                                    response: Response<BaseResponseModel>) {

                // isSuccessful is true for status codes 200 to 299, so a 201 takes this branch
                // while a 404 or 500 goes to parseError.
                if (response.isSuccessful) {
                    val baseResponseModel = response.body()

                    // When the body is null, for example on an empty 204 reply, neither onSuccess
                    // nor onError runs.
                    baseResponseModel?.let {
                        apiCallBack.onSuccess(it)
                    }
                } else {
                    // The ApiError is derived from the non-2xx response itself instead of
                    // clientErrorCode, so it reflects what the server sent back.
                    val error = ApiError.parseError(response)

                    try {
                        apiCallBack.onError(error)
                    } catch (e: Exception) {
                        apiCallBack.onError(error)
                    }
                }
            }
        })
    }

    /**
     * Sends an ElectricityBillRequest and, on a 2xx reply with a body, hands the caller an
     * ElectricityBill rather than a BaseResponseModel; failures map as in buyAirtime.
     */
    fun payElectricityBill(request: ElectricityBillRequest,
                   apiCallBack: ApiCallBack<ElectricityBill>) {
        val call = APIClient.getApiServices().payElectricityBill(request)

        call.enqueue(object : Callback<ElectricityBill> {
            override fun onFailure(call: Call<ElectricityBill>?, t: Throwable?) {
                val error = ApiError()

                // onFailure has no response to read a status from, so the client-side code is set
                // instead.
                error.code = clientErrorCode
                error.message =
                    if (t is NoConnectivityException) context.getString(R.string.txt_no_internet_connect_msg)
                    else context.getString(R.string.txt_request_failed)

                apiCallBack.onError(error)
            }
            override fun onResponse(call: Call<ElectricityBill>?,
                                    response: Response<ElectricityBill>) {

                if (response.isSuccessful) {
                    val baseResponseModel = response.body()

                    // Despite the variable name, the value here is an ElectricityBill, and it
                    // reaches onSuccess only when non-null.
                    baseResponseModel?.let {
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
        })
    }

    /**
     * Takes the same ElectricityBillRequest type as payElectricityBill but calls the service's
     * makeElectricityBill and yields only a BaseResponseModel.
     */
    fun makeElectricityBill(request: ElectricityBillRequest,
                   apiCallBack: ApiCallBack<BaseResponseModel>) {
        val call = APIClient.getApiServices().makeElectricityBill(request)

        call.enqueue(object : Callback<BaseResponseModel> {
            override fun onFailure(call: Call<BaseResponseModel>?, t: Throwable?) {
                val error = ApiError()

                error.code = clientErrorCode
                error.message =
                    if (t is NoConnectivityException) context.getString(R.string.txt_no_internet_connect_msg)
                    else context.getString(R.string.txt_request_failed)

                apiCallBack.onError(error)
            }
            override fun onResponse(call: Call<BaseResponseModel>?,
                                    response: Response<BaseResponseModel>) {

                if (response.isSuccessful) {
                    val baseResponseModel = response.body()

                    baseResponseModel?.let {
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
        })
    }

    /**
     * The only method in this class without a request argument; it fetches WaterBillData, and its
     * error mapping matches the other methods.
     */
    fun getWaterBillData(
        apiCallBack: ApiCallBack<WaterBillData>) {
        val call = APIClient.getApiServices().getWaterBillData()

        call.enqueue(object : Callback<WaterBillData> {
            override fun onFailure(call: Call<WaterBillData>?, t: Throwable?) {
                val error = ApiError()

                error.code = clientErrorCode
                error.message =
                    if (t is NoConnectivityException) context.getString(R.string.txt_no_internet_connect_msg)
                    else context.getString(R.string.txt_request_failed)

                apiCallBack.onError(error)
            }
            override fun onResponse(call: Call<WaterBillData>?,
                                    response: Response<WaterBillData>) {

                // A 2xx status here still needs a non-null WaterBillData body before onSuccess
                // runs.
                if (response.isSuccessful) {
                    val baseResponseModel = response.body()

                    baseResponseModel?.let {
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
        })
    }

    /**
     * Sends a WaterBillRequest and returns the WaterBill model on success; makeWaterBill sends the
     * same request type but yields only a BaseResponseModel.
     */
    fun payWaterBill(request: WaterBillRequest,
                   apiCallBack: ApiCallBack<WaterBill>) {
        val call = APIClient.getApiServices().payWaterBill(request)

        call.enqueue(object : Callback<WaterBill> {
            override fun onFailure(call: Call<WaterBill>?, t: Throwable?) {
                val error = ApiError()

                error.code = clientErrorCode
                // The message is resolved from the Context at failure time, so it follows the
                // device locale current when the callback runs.
                error.message =
                    if (t is NoConnectivityException) context.getString(R.string.txt_no_internet_connect_msg)
                    else context.getString(R.string.txt_request_failed)

                apiCallBack.onError(error)
            }
            override fun onResponse(call: Call<WaterBill>?,
                                    response: Response<WaterBill>) {

                if (response.isSuccessful) {
                    val baseResponseModel = response.body()

                    baseResponseModel?.let {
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
        })
    }

    /**
     * Routes a WaterBillRequest to the service's makeWaterBill; outcomes map to onSuccess or
     * onError exactly as in buyAirtime.
     */
    fun makeWaterBill(request: WaterBillRequest,
                     apiCallBack: ApiCallBack<BaseResponseModel>) {
        val call = APIClient.getApiServices().makeWaterBill(request)

        call.enqueue(object : Callback<BaseResponseModel> {
            override fun onFailure(call: Call<BaseResponseModel>?, t: Throwable?) {
                val error = ApiError()

                error.code = clientErrorCode
                error.message =
                    if (t is NoConnectivityException) context.getString(R.string.txt_no_internet_connect_msg)
                    else context.getString(R.string.txt_request_failed)

                apiCallBack.onError(error)
            }
            override fun onResponse(call: Call<BaseResponseModel>?,
                                    response: Response<BaseResponseModel>) {

                if (response.isSuccessful) {
                    val baseResponseModel = response.body()

                    baseResponseModel?.let {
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
        })
    }

    /**
     * Sends a TVBillRequest and, on a 2xx reply with a body, delivers a TvBill to onSuccess.
     */
    fun getTvProviders(request: TVBillRequest,
                         apiCallBack: ApiCallBack<TvBill>) {
        val call = APIClient.getApiServices().getTvProviders(request)

        call.enqueue(object : Callback<TvBill> {
            override fun onFailure(call: Call<TvBill>?, t: Throwable?) {
                val error = ApiError()

                error.code = clientErrorCode
                error.message =
                    if (t is NoConnectivityException) context.getString(R.string.txt_no_internet_connect_msg)
                    else context.getString(R.string.txt_request_failed)

                apiCallBack.onError(error)
            }
            override fun onResponse(call: Call<TvBill>?,
                                    response: Response<TvBill>) {

                // Status codes outside 200 to 299 skip the body entirely and go to parseError
                // below.
                if (response.isSuccessful) {
                    val baseResponseModel = response.body()

                    baseResponseModel?.let {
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
        })
    }

    /**
     * Uses the same TVBillRequest type as getTvProviders but calls makeTvBillPayment and delivers
     * only a BaseResponseModel.
     */
    fun makeTvBillPayment(request: TVBillRequest,
                       apiCallBack: ApiCallBack<BaseResponseModel>) {
        val call = APIClient.getApiServices().makeTvBillPayment(request)

        call.enqueue(object : Callback<BaseResponseModel> {
            override fun onFailure(call: Call<BaseResponseModel>?, t: Throwable?) {
                val error = ApiError()

                error.code = clientErrorCode
                error.message =
                    if (t is NoConnectivityException) context.getString(R.string.txt_no_internet_connect_msg)
                    else context.getString(R.string.txt_request_failed)

                apiCallBack.onError(error)
            }
            override fun onResponse(call: Call<BaseResponseModel>?,
                                    response: Response<BaseResponseModel>) {

                if (response.isSuccessful) {
                    val baseResponseModel = response.body()

                    baseResponseModel?.let {
                        apiCallBack.onSuccess(it)
                    }
                } else {
                    // Server-side failures carry the error parsed from the response, while
                    // transport failures above carry clientErrorCode, so callers can tell the two
                    // apart by code.
                    val error = ApiError.parseError(response)

                    try {
                        apiCallBack.onError(error)
                    } catch (e: Exception) {
                        apiCallBack.onError(error)
                    }
                }
            }
        })
    }
}
