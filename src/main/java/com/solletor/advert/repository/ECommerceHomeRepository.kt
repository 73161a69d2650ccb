/*
 * Fetches the data for a shop home screen: a street address for a map position, plus banners,
 * product categories and popular products from the shared API client. The address lookup runs
 * synchronously through the platform Geocoder and turns every failure into an empty string. The
 * three fetch methods share one pattern: each enqueues a Retrofit call and reports back through
 * the caller's ApiCallBack. Transport failures become an ApiError carrying the base class's
 * clientErrorCode and a localized message, while HTTP errors become an ApiError parsed from the
 * response. The held Context supplies both the Geocoder and those message strings.
 */
package com.solletor.advert.repository

import android.content.Context
import android.location.Geocoder
import android.util.Log
import com.solletor.advert.R
import com.solletor.advert.model.ApiError
import com.solletor.advert.model.response.ecommerce.HomeBanners
import com.solletor.advert.model.response.ecommerce.ProductCategory
import com.solletor.advert.model.response.ecommerce.Products
import com.solletor.advert.network.APIClient
import com.solletor.advert.network.ApiCallBack
import com.solletor.advert.network.NoConnectivityException
import com.google.android.gms.maps.model.LatLng
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.util.Locale

class ECommerceHomeRepository(private val context: Context) : BaseRepository() {
    companion object {
        val TAG = "ECommerceHomeRepository"
    }
    /**
     * Blocks the calling thread while the Geocoder resolves the point and returns the lines of the
     * first match, each followed by a newline, or an empty string on any failure, so despite the
     * nullable type it does not return null.
     */
    fun getCompleteAddressString(latLng: LatLng): String? {
        var strAdd = ""
        // Locale.UK sets the language and format of the returned address fields whatever the
        // device locale is.
        val geocoder = Geocoder(context, Locale.UK)
        try {
            // Asks for at most one result; an empty list makes addresses[0] throw, and the catch
            // below turns that into an empty result.
            val addresses = geocoder.getFromLocation(latLng.latitude, latLng.longitude, 1)
            if (addresses != null) {
                val returnedAddress = addresses[0]
                Log.v(TAG,"Location Data: "+returnedAddress.countryName)
                Log.v(TAG,"Location Data: "+returnedAddress.postalCode)
                Log.v(TAG,"Location Data: "+returnedAddress.locality)
                Log.v(TAG,"Location Data: "+returnedAddress.adminArea +"" +
                        " => "+returnedAddress.featureName)
                Log.v(TAG,"Location Data: "+returnedAddress.getAddressLine(0) + " ==> "
                        + returnedAddress.subAdminArea + " => "
                        + returnedAddress.subLocality)
                val strReturnedAddress = StringBuilder("")
                for (i in 0..returnedAddress.maxAddressLineIndex) {
                    strReturnedAddress.append(returnedAddress.getAddressLine(i)).append("\n")
                }
                strAdd = strReturnedAddress.toString()
                Log.w(TAG, strReturnedAddress.toString())
            } else {
                Log.w(TAG, "No Address returned!")
            }
        } catch (e: Exception) {
            e.printStackTrace()
            Log.w(TAG, "Canont get Address!")
        }
        return strAdd
    }
    /**
     * Enqueues the banner request and returns at once; the outcome reaches apiCallBack later from
     * Retrofit's callback.
     */
    fun getBanners(apiCallBack: ApiCallBack<HomeBanners>) {
        val call = APIClient.apiServices.getBanners()
        call.enqueue(object : Callback<HomeBanners> {
            // Runs when no HTTP response was obtained; a NoConnectivityException gets the
            // no-internet text and any other throwable gets the generic request-failed text.
            override fun onFailure(call: Call<HomeBanners>?, t: Throwable?) {
                val error = ApiError()
                error.code = clientErrorCode
                error.message = if (t is NoConnectivityException) context.getString(R.string.txt_no_internet_connect_msg) else context.getString(R.string.txt_request_failed)
                apiCallBack.onError(error)
            }

            override fun onResponse(
                call: Call<HomeBanners>?,
                response: Response<HomeBanners>
            ) {
                // isSuccessful means a 2xx status; a null body in that case calls neither
                // onSuccess nor onError.
                if (response.isSuccessful) {
                    response.body()?.let {
                        apiCallBack.onSuccess(it)
                    }
                } else {
                    // Non-2xx responses keep the server's error details through
                    // ApiError.parseError instead of the fixed client messages.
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
     * Same flow as getBanners, for the category list.
     */
    fun getProductCategories(apiCallBack: ApiCallBack<ProductCategory>) {
        val call = APIClient.apiServices.getProductCategories()
        call.enqueue(object : Callback<ProductCategory> {
            override fun onFailure(call: Call<ProductCategory>?, t: Throwable?) {
                val error = ApiError()
                error.code = clientErrorCode
                error.message = if (t is NoConnectivityException) context.getString(R.string.txt_no_internet_connect_msg) else context.getString(R.string.txt_request_failed)
                apiCallBack.onError(error)
            }

            override fun onResponse(
                call: Call<ProductCategory>?,
                response: Response<ProductCategory>
            ) {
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

        })
    }

    /**
     * Same flow again for popular products; the three fetch methods differ only in the service
     * call and the response type.
     */
    fun getPopularProducts(apiCallBack: ApiCallBack<Products>) {
        val call = APIClient.apiServices.getPopularProducts()
        call.enqueue(object : Callback<Products> {
            override fun onFailure(call: Call<Products>?, t: Throwable?) {
                val error = ApiError()
                error.code = clientErrorCode
                error.message = if (t is NoConnectivityException) context.getString(R.string.txt_no_internet_connect_msg) else context.getString(R.string.txt_request_failed)
                apiCallBack.onError(error)
            }

            override fun onResponse(
                call: Call<Products>?,
                response: Response<Products>
            ) {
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

        })
    }
}
