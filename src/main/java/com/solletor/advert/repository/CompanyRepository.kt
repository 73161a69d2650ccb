/*
 * Wraps the company-related endpoints of the shared APIClient service, and turns addresses into
 * map coordinates with the platform Geocoder. Each request method turns its inputs into Retrofit
 * call arguments, enqueues the call and reports back through the caller's ApiCallBack. A 2xx reply
 * goes to onSuccess with the parsed body; anything else goes to onError with an ApiError. When no
 * reply was obtained, the error carries the inherited clientErrorCode and a localized message read
 * from the held Context. Server errors are parsed from the response instead.
 * getLocationFromAddress runs synchronously and returns null whenever no coordinate can be found.
 */
package com.solletor.advert.repository

import android.content.Context
import android.location.Address
import android.location.Geocoder
import com.solletor.advert.R
import com.solletor.advert.model.ApiError
import com.solletor.advert.model.request.CompanyRegistrationRequest
import com.solletor.advert.model.response.AddProfileResponse
import com.solletor.advert.model.response.BaseResponseModel
import com.solletor.advert.model.response.Categories
import com.solletor.advert.model.response.Companies
import com.solletor.advert.network.APIClient
import com.solletor.advert.network.ApiCallBack
import com.solletor.advert.network.NoConnectivityException
import com.solletor.advert.utils.prepareFilePart
import com.google.android.gms.maps.model.LatLng
import com.google.gson.JsonArray
import java.io.IOException
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * The Context is used only to read string resources in failure handlers and to build the Geocoder,
 * so it must stay usable for as long as any enqueued call can still call back.
 */
class CompanyRepository(private val context: Context) : BaseRepository() {

    /**
     * Fetches the category list with no parameters; the result arrives later through apiCallBack,
     * never as a return value.
     */
    fun getCategories(apiCallBack: ApiCallBack<Categories>) {
        APIClient.apiServices.getCategories().enqueue(object : Callback<Categories> {
            // Runs when no HTTP reply was obtained at all, so the error code cannot come from a
            // server and the inherited clientErrorCode is used instead.
            override fun onFailure(call: Call<Categories>?, t: Throwable?) {
                val apiError = ApiError()
                apiError.code = clientErrorCode
                // A NoConnectivityException gets the no-internet message; any other throwable,
                // including a null one, falls back to the generic request-failed text.
                apiError.message =
                    if (t is NoConnectivityException) context.getString(R.string.txt_no_internet_connect_msg)
                    else context.getString(R.string.txt_request_failed)
                apiCallBack.onError(apiError)
            }

            override fun onResponse(call: Call<Categories>?, response: Response<Categories>) {
                // isSuccessful covers status codes 200 to 299; a successful reply whose body() is
                // null calls neither onSuccess nor onError.
                if (response.isSuccessful)
                    response.body()?.let { apiCallBack.onSuccess(it) }
                else {
                    // For non-2xx replies, such as a 404, the error is built from the response by
                    // ApiError.parseError rather than from a resource string.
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
     * Same request and callback flow as getCategories, with the category string passed unchanged
     * as the only argument of the service call.
     */
    fun getCompanies(category: String, apiCallBack: ApiCallBack<Companies>) {
        APIClient.apiServices.getCompanies(category).enqueue(object : Callback<Companies> {
            override fun onFailure(call: Call<Companies>?, t: Throwable?) {
                val apiError = ApiError()
                apiError.code = clientErrorCode
                apiError.message =
                    if (t is NoConnectivityException) context.getString(R.string.txt_no_internet_connect_msg)
                    else context.getString(R.string.txt_request_failed)
                apiCallBack.onError(apiError)
            }

            override fun onResponse(call: Call<Companies>?, response: Response<Companies>) {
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

    /**
     * Same flow as getCategories; the service call takes no arguments, so which companies come
     * back is not decided in this method.
     */
    fun getMyCompaniesList(apiCallBack: ApiCallBack<Companies>) {
        APIClient.apiServices.getMyCompaniesList().enqueue(object : Callback<Companies> {
            override fun onFailure(call: Call<Companies>?, t: Throwable?) {
                val apiError = ApiError()
                apiError.code = clientErrorCode
                apiError.message =
                    if (t is NoConnectivityException) context.getString(R.string.txt_no_internet_connect_msg)
                    else context.getString(R.string.txt_request_failed)
                apiCallBack.onError(apiError)
            }

            override fun onResponse(call: Call<Companies>?, response: Response<Companies>) {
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

    /**
     * Every string field of the request is wrapped as a text part, and the 22 parts are passed to
     * the service by position. Their order must therefore match the addCompanyProfile service
     * signature.
     */
    fun addCompanyProfile(companyRequest: CompanyRegistrationRequest, apiCallBack: ApiCallBack<AddProfileResponse>) {
        val alCompanyImages = ArrayList<MultipartBody.Part>()
        // Names each part by its position, so three company images are prepared with the names
        // images[0], images[1] and images[2]; an empty list yields no parts.
        for (i in 0 until companyRequest.alCompanyImages.size) {
            val companyImage = companyRequest.alCompanyImages[i]
            alCompanyImages.add(
                prepareFilePart(companyImage, "images[" + i + "]")
            )
        }

        val alProductImages = ArrayList<MultipartBody.Part>()
        for (i in 0 until companyRequest.alProductImages.size) {
            val productImage = companyRequest.alProductImages[i]
            alProductImages.add(
                prepareFilePart(productImage, "products[" + i + "]")
            )
        }

        // Each field is converted as-is with the multipart/form-data media type. Latitude and
        // longitude also travel as text, so the server receives whatever formatting they have in
        // the request.
        val code = companyRequest.code.toRequestBody("multipart/form-data".toMediaTypeOrNull())
        val name = companyRequest.name.toRequestBody("multipart/form-data".toMediaTypeOrNull())
        val slogan = companyRequest.slogan.toRequestBody("multipart/form-data".toMediaTypeOrNull())
        val statement = companyRequest.statement.toRequestBody("multipart/form-data".toMediaTypeOrNull())
        val category = companyRequest.category.toRequestBody("multipart/form-data".toMediaTypeOrNull())
        val address = companyRequest.address.toRequestBody("multipart/form-data".toMediaTypeOrNull())
        val latitude = companyRequest.latitude.toRequestBody("multipart/form-data".toMediaTypeOrNull())
        val longitude = companyRequest.longitude.toRequestBody("multipart/form-data".toMediaTypeOrNull())
        val email = companyRequest.email.toRequestBody("multipart/form-data".toMediaTypeOrNull())
        val number = companyRequest.number.toRequestBody("multipart/form-data".toMediaTypeOrNull())
        val description = companyRequest.description.toRequestBody("multipart/form-data".toMediaTypeOrNull())
        val sponsor = companyRequest.sponsor.toRequestBody("multipart/form-data".toMediaTypeOrNull())
        val plan = companyRequest.plan.toRequestBody("multipart/form-data".toMediaTypeOrNull())
        val method = companyRequest.method.toRequestBody("multipart/form-data".toMediaTypeOrNull())
        val provider = companyRequest.provider.toRequestBody("multipart/form-data".toMediaTypeOrNull())
        val phone = companyRequest.phone.toRequestBody("multipart/form-data".toMediaTypeOrNull())
        val facebook = companyRequest.facebook.toRequestBody("multipart/form-data".toMediaTypeOrNull())
        val twitter = companyRequest.twitter.toRequestBody("multipart/form-data".toMediaTypeOrNull())
        val instagram = companyRequest.instagram.toRequestBody("multipart/form-data".toMediaTypeOrNull())
        val linkedin = companyRequest.linkedin.toRequestBody("multipart/form-data".toMediaTypeOrNull())
        val whatsapp = companyRequest.whatsapp.toRequestBody("multipart/form-data".toMediaTypeOrNull())
        val url = companyRequest.url.toRequestBody("multipart/form-data".toMediaTypeOrNull())

        // The argument list is positional, so adding or reordering a field here needs the same
        // change in the service interface.
        APIClient.apiServices.addCompanyProfile(code, name, slogan, statement, category, address, latitude, longitude, email,
            number, description, sponsor, plan, method, provider, phone, facebook, twitter, instagram, linkedin, whatsapp, url).enqueue(object : Callback<AddProfileResponse> {
            override fun onFailure(call: Call<AddProfileResponse>?, t: Throwable?) {
                val apiError = ApiError()
                apiError.code = clientErrorCode
                apiError.message =
                    if (t is NoConnectivityException) context.getString(R.string.txt_no_internet_connect_msg)
                    else context.getString(R.string.txt_request_failed)
                apiCallBack.onError(apiError)
            }

            override fun onResponse(call: Call<AddProfileResponse>?, response: Response<AddProfileResponse>) {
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

    /**
     * Sends the profile's id, a few text fields, the product descriptions and three kinds of
     * images in one multipart call. A logo is required: a null logoImage makes the !! below throw
     * a NullPointerException before anything is enqueued. That exception reaches the caller rather
     * than apiCallBack.
     */
    fun confirmCompanyProfile(companyRequest: CompanyRegistrationRequest, apiCallBack: ApiCallBack<BaseResponseModel>) {
        val alCompanyImages = ArrayList<MultipartBody.Part>()
        // The part names differ from addCompanyProfile: company images go out as sliderimages[i]
        // and product images as productimages[i], so two product images become productimages[0]
        // and productimages[1].
        for (i in 0 until companyRequest.alCompanyImages.size) {
            val companyImage = companyRequest.alCompanyImages[i]
            alCompanyImages.add(
                prepareFilePart(companyImage, "sliderimages[" + i + "]")
            )
        }

        val alProductImages = ArrayList<MultipartBody.Part>()
        for (i in 0 until companyRequest.alProductImages.size) {
            val productImage = companyRequest.alProductImages[i]
            alProductImages.add(
                prepareFilePart(productImage, "productimages[" + i + "]")
            )
        }

        // Packs the description strings into one JSON array. A list of "Red shoes" and "Bags" is
        // sent as the single text part ["Red shoes","Bags"], and an empty list as [].
        val jsonProdDesc = JsonArray()
        for (prodDesc in companyRequest.productDescription) {
            jsonProdDesc.add(prodDesc)
        }

        val id = companyRequest.id.toRequestBody("multipart/form-data".toMediaTypeOrNull())
        val number = companyRequest.number.toRequestBody("multipart/form-data".toMediaTypeOrNull())
        val plan = companyRequest.plan.toRequestBody("multipart/form-data".toMediaTypeOrNull())
        val method = companyRequest.method.toRequestBody("multipart/form-data".toMediaTypeOrNull())
        val provider = companyRequest.provider.toRequestBody("multipart/form-data".toMediaTypeOrNull())
        val phone = companyRequest.phone.toRequestBody("multipart/form-data".toMediaTypeOrNull())
        val productDescription = jsonProdDesc.toString().toRequestBody("multipart/form-data".toMediaTypeOrNull())

        // let keeps a missing logo as null instead of calling prepareFilePart with it; the null is
        // only rejected at the !! in the call below.
        val logoImage = companyRequest.logoImage?.let { prepareFilePart(it, "logoimage") }

        // Unlike addCompanyProfile, this call takes the two image part lists and the logo part
        // directly, alongside the seven text parts.
        APIClient.apiServices.confirmCompanyProfile(
            id,
            number,
            plan,
            method,
            provider,
            phone,
            productDescription,
            alCompanyImages,
            alProductImages,
            logoImage!!
        ).enqueue(object : Callback<BaseResponseModel> {
            override fun onFailure(call: Call<BaseResponseModel>?, t: Throwable?) {
                val apiError = ApiError()
                apiError.code = clientErrorCode
                apiError.message =
                    if (t is NoConnectivityException) context.getString(R.string.txt_no_internet_connect_msg)
                    else context.getString(R.string.txt_request_failed)
                apiCallBack.onError(apiError)
            }

            override fun onResponse(call: Call<BaseResponseModel>?, response: Response<BaseResponseModel>) {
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

    /**
     * Resolves free-text address to coordinates synchronously on the calling thread, because
     * Geocoder lookups block. Returns null when the lookup has no match, yields a null list or
     * throws an IOException.
     */
    fun getLocationFromAddress(strAddress: String): LatLng? {
        val coder = Geocoder(context)
        var p1: LatLng? = null

        try {
            // May throw an IOException
            val address = coder.getFromLocationName(strAddress, 5) ?: return null
            if (address.isEmpty()) {
                return null
            }
            // Only the first candidate is used, so with three matches the second and third are
            // dropped.
            val location: Address = address[0]

            p1 = LatLng(location.latitude, location.longitude)

        } catch (ex: IOException) {

            // An IOException, for example from an unavailable network, is only logged. p1 is still
            // null at that point, so the caller gets null just as for no match.
            ex.printStackTrace()
        }
        return p1
    }

    companion object {
        const val TAG = "CompanyRepository"
    }
}
