/*
 * Wraps the advert endpoints of the API service in asynchronous Retrofit calls, each reporting
 * back through an ApiCallBack. Every method enqueues one call and maps the outcome the same way. A
 * transport failure becomes an ApiError with clientErrorCode from BaseRepository and a localized
 * message. A non-2xx response is turned into an ApiError by ApiError.parseError, and a 2xx
 * response with a body goes to onSuccess. addAdvert also builds a multipart form from an
 * AddAdvertRequest, choosing file parts by ad type; apart from the Context, the class keeps no
 * state between calls.
 */
package com.solletor.advert.repository

import android.content.Context
import com.solletor.advert.R
import com.solletor.advert.model.ApiError
import com.solletor.advert.model.request.AddAdvertRequest
import com.solletor.advert.model.response.Advertisement
import com.solletor.advert.model.response.AllAdvertisement
import com.solletor.advert.model.response.BaseResponseModel
import com.solletor.advert.network.APIClient
import com.solletor.advert.network.ApiCallBack
import com.solletor.advert.network.NoConnectivityException
import com.solletor.advert.utils.getRequestBody
import com.solletor.advert.utils.prepareFilePart
import com.google.gson.Gson
import java.io.File
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * The Context is used only to resolve the localized error message strings in each onFailure
 * handler.
 */
class AdvertRepository(private val context: Context) : BaseRepository() {

    companion object {
        const val TAG = "AddAdvertRepository"
    }


    /**
     * Enqueues getMyAdverts on the API service. If getApiServices() returns null, the safe call
     * skips the request and apiCallBack is never invoked, so callers get no result and no error.
     */
    fun getMyAdverts(apiCallBack: ApiCallBack<Advertisement>) {
        APIClient.getApiServices()?.getMyAdverts()?.enqueue(object : Callback<Advertisement> {
            override fun onFailure(call: Call<Advertisement>, t: Throwable) {
                val apiError = ApiError()
                apiError.code = clientErrorCode
                // NoConnectivityException selects the no-internet text. Any other throwable that
                // reaches onFailure, such as a timeout or a body conversion failure, gets the
                // generic request-failed text.
                apiError.message = if (t is NoConnectivityException)
                    context.getString(R.string.txt_no_internet_connect_msg) else
                    context.getString(R.string.txt_request_failed)
                apiCallBack.onError(apiError)
            }

            override fun onResponse(
                call: Call<Advertisement>,
                response: Response<Advertisement>
            ) {
                if (response.isSuccessful) {
                    val responseBody = response.body()
                    // A successful response whose body is null, as Retrofit gives for HTTP 204,
                    // reaches neither onSuccess nor onError, so the caller receives no callback at
                    // all.
                    if (responseBody != null) {
                        apiCallBack.onSuccess(responseBody)
                    }
                } else {
                    // parseError builds the ApiError from the unsuccessful response, so the code
                    // and message the caller sees come from the server's error reply, not from
                    // clientErrorCode.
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
     * Fetches all adverts with the same outcome mapping as getMyAdverts, including silence when
     * the service or the body is null.
     */
    fun getAllAdverts(apiCallBack: ApiCallBack<AllAdvertisement>) {
        APIClient.getApiServices()?.getAllAdverts()?.enqueue(object : Callback<AllAdvertisement> {
            override fun onFailure(call: Call<AllAdvertisement>, t: Throwable) {
                val apiError = ApiError()
                apiError.code = clientErrorCode
                apiError.message = if (t is NoConnectivityException)
                    context.getString(R.string.txt_no_internet_connect_msg) else
                    context.getString(R.string.txt_request_failed)
                apiCallBack.onError(apiError)
            }

            override fun onResponse(
                call: Call<AllAdvertisement>,
                response: Response<AllAdvertisement>
            ) {
                if (response.isSuccessful) {
                    val responseBody = response.body()
                    if (responseBody != null) {
                        apiCallBack.onSuccess(responseBody)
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
     * Same flow as getAllAdverts, but against getWatchedAdverts; both deliver an AllAdvertisement
     * to onSuccess.
     */
    fun getWatchedAdverts(apiCallBack: ApiCallBack<AllAdvertisement>) {
        APIClient.getApiServices()?.getWatchedAdverts()?.enqueue(object : Callback<AllAdvertisement> {
            override fun onFailure(call: Call<AllAdvertisement>, t: Throwable) {
                val apiError = ApiError()
                apiError.code = clientErrorCode
                apiError.message = if (t is NoConnectivityException)
                    context.getString(R.string.txt_no_internet_connect_msg) else
                    context.getString(R.string.txt_request_failed)
                apiCallBack.onError(apiError)
            }

            override fun onResponse(
                call: Call<AllAdvertisement>,
                response: Response<AllAdvertisement>
            ) {
                if (response.isSuccessful) {
                    val responseBody = response.body()
                    if (responseBody != null) {
                        apiCallBack.onSuccess(responseBody)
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
     * Sends a multipart upload built from addAdvertRequest: twenty text fields through
     * getRequestBody, a list of image parts and exactly one video part. It then enqueues addAdvert
     * and maps the outcome like the other methods.
     */
    fun addAdvert(addAdvertRequest: AddAdvertRequest, apiCallBack: ApiCallBack<BaseResponseModel>) {

        // Filled only in the image branch. For a video ad it stays empty, so the request carries
        // no image_advert parts.
        val list: MutableList<MultipartBody.Part> = ArrayList()

        // Precondition: adType must be exactly "image" or "video" (case-sensitive), because only
        // those branches assign this. Otherwise it stays null and the !! in the call below throws
        // before anything is enqueued.
        var videoAdvert : MultipartBody.Part? = null

        if(addAdvertRequest.adType == "image"){
            // Field names are indexed by position. For example, three files give parts named
            // image_advert[0], image_advert[1] and image_advert[2]. An empty imageAdvert list
            // gives the range 0..-1 and adds nothing.
            for (i in 0..addAdvertRequest.imageAdvert.size - 1) {
                val file = addAdvertRequest.imageAdvert[i]
                val folder = "image_advert[$i]"
                list.add(prepareFilePart(file, folder))
            }
            // Empty placeholder part for the media field that is not used
            var attachmentEmpty: RequestBody = "".toRequestBody("text/plain".toMediaTypeOrNull())
            // The video_advert field is still sent for image ads, with an empty filename and an
            // empty text/plain body, because the call below always passes a video part.
            videoAdvert = MultipartBody.Part.createFormData("video_advert", "", attachmentEmpty)
        }else if (addAdvertRequest.adType == "video"){
             // Here videoAdvert on the request is a path string. It is wrapped in a File and sent
             // under the single field name video_advert.
             videoAdvert = prepareFilePart(
                File(addAdvertRequest.videoAdvert),
                "video_advert"
            )
            var attachmentEmpty: RequestBody = "".toRequestBody("text/plain".toMediaTypeOrNull())
            val imageAdvert: MultipartBody.Part = MultipartBody.Part.createFormData("image_advert", "",attachmentEmpty)
        }


        // Arguments are positional and must stay in the order the service method declares them.
        // alCountry is serialized by Gson into one JSON string and sent as a single text field
        // rather than as repeated parts.
        APIClient.getApiServices()?.addAdvert(
            getRequestBody(addAdvertRequest.campaignName),
            getRequestBody(addAdvertRequest.adGoal),
            getRequestBody(addAdvertRequest.adType),
            getRequestBody(addAdvertRequest.audience),
            getRequestBody(addAdvertRequest.duration),
            getRequestBody(addAdvertRequest.reach),
            getRequestBody(addAdvertRequest.contactPhone),
            getRequestBody(addAdvertRequest.whatsapp),
            getRequestBody(addAdvertRequest.contact),
            getRequestBody(addAdvertRequest.method),
            getRequestBody(addAdvertRequest.provider),
            getRequestBody(addAdvertRequest.phone),
            getRequestBody(addAdvertRequest.urlAdvert),
            getRequestBody(addAdvertRequest.coupon),
            getRequestBody(addAdvertRequest.adCode),
            getRequestBody(addAdvertRequest.adGender),
            getRequestBody(addAdvertRequest.website),
            getRequestBody(addAdvertRequest.caption),
            getRequestBody(addAdvertRequest.shopId),
            getRequestBody(Gson().toJson(addAdvertRequest.alCountry)),
            list,
            videoAdvert!!
        )?.enqueue(object : Callback<BaseResponseModel> {
            // Upload failures, including a lost connection partway through sending the files, are
            // reported through the same two localized messages.
            override fun onFailure(call: Call<BaseResponseModel>, t: Throwable) {
                val apiError = ApiError()
                apiError.code = clientErrorCode
                apiError.message = if (t is NoConnectivityException)
                    context.getString(R.string.txt_no_internet_connect_msg) else
                    context.getString(R.string.txt_request_failed)
                apiCallBack.onError(apiError)
            }

            override fun onResponse(
                call: Call<BaseResponseModel>,
                response: Response<BaseResponseModel>
            ) {
                // A 2xx reply means the server accepted the multipart request; a null
                // BaseResponseModel body still produces no callback.
                if (response.isSuccessful) {
                    val responseBody = response.body()
                    if (responseBody != null) {
                        apiCallBack.onSuccess(responseBody)
                    }
                } else {
                    // Server-side rejections, such as validation errors on the form fields, arrive
                    // here and are surfaced through parseError.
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
     * Enqueues watchAdvert for advertId, passed through unchanged, with the shared success and
     * error mapping. Nothing happens if the API service is unavailable.
     */
    fun watchAdverts(advertId: String, apiCallBack: ApiCallBack<BaseResponseModel>) {
        APIClient.getApiServices()?.watchAdvert(advertId)?.enqueue(object : Callback<BaseResponseModel> {
            override fun onFailure(call: Call<BaseResponseModel>, t: Throwable) {
                val apiError = ApiError()
                apiError.code = clientErrorCode
                apiError.message = if (t is NoConnectivityException)
                    context.getString(R.string.txt_no_internet_connect_msg) else
                    context.getString(R.string.txt_request_failed)
                apiCallBack.onError(apiError)
            }

            override fun onResponse(
                    call: Call<BaseResponseModel>,
                    response: Response<BaseResponseModel>
            ) {
                if (response.isSuccessful) {
                    val responseBody = response.body()
                    if (responseBody != null) {
                        apiCallBack.onSuccess(responseBody)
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
     * Enqueues watchAdvertPause for advertId and reports a BaseResponseModel on success, mapped
     * the same way as watchAdverts.
     */
    fun watchAdvertPause(advertId: String, apiCallBack: ApiCallBack<BaseResponseModel>) {
        APIClient.getApiServices()?.watchAdvertPause(advertId)?.enqueue(object : Callback<BaseResponseModel> {
            override fun onFailure(call: Call<BaseResponseModel>, t: Throwable) {
                val apiError = ApiError()
                apiError.code = clientErrorCode
                apiError.message = if (t is NoConnectivityException)
                    context.getString(R.string.txt_no_internet_connect_msg) else
                    context.getString(R.string.txt_request_failed)
                apiCallBack.onError(apiError)
            }

            override fun onResponse(
                    call: Call<BaseResponseModel>,
                    response: Response<BaseResponseModel>
            ) {
                if (response.isSuccessful) {
                    val responseBody = response.body()
                    if (responseBody != null) {
                        apiCallBack.onSuccess(responseBody)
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
     * Enqueues watchAdvertPay for advertId; the response handling is identical to watchAdverts and
     * watchAdvertPause.
     */
    fun watchAdvertPay(advertId: String, apiCallBack: ApiCallBack<BaseResponseModel>) {
        APIClient.getApiServices()?.watchAdvertPay(advertId)?.enqueue(object : Callback<BaseResponseModel> {
            override fun onFailure(call: Call<BaseResponseModel>, t: Throwable) {
                val apiError = ApiError()
                apiError.code = clientErrorCode
                apiError.message = if (t is NoConnectivityException)
                    context.getString(R.string.txt_no_internet_connect_msg) else
                    context.getString(R.string.txt_request_failed)
                apiCallBack.onError(apiError)
            }

            override fun onResponse(
                    call: Call<BaseResponseModel>,
                    response: Response<BaseResponseModel>
            ) {
                if (response.isSuccessful) {
                    val responseBody = response.body()
                    if (responseBody != null) {
                        apiCallBack.onSuccess(responseBody)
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
}
