package com.solletor.advert.model

import com.solletor.advert.network.APIClient
import com.google.gson.Gson
import com.google.gson.JsonParseException
import com.google.gson.reflect.TypeToken
import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.Response
import java.io.IOException

class ApiError {
    var message = ""
    var code = 0
    var status = ""
    var error = ""
    var error_description = ""
    companion object {

        /**
         * Returns null when there is no error body, and an empty ApiError on IOException or
         * unparseable JSON.
         * Otherwise only code (HTTP status) and message are set. Throws if APIClient.retrofit is
         * null.
         */
        fun parseError(response: Response<*>): ApiError? {
            val converter: Converter<ResponseBody?, ApiError> =
                APIClient.retrofit!!.responseBodyConverter(ApiError::class.java, arrayOfNulls(0))
            return try {
                response.errorBody()?.let {
                    val errorData: ApiError? =
                        Gson().fromJson(it.string(), object : TypeToken<ApiError?>() {}.type)
                    ApiError().apply {
                        code = response.code()
                        if (errorData != null) message = errorData.message
                    }
                }
            } catch (e: IOException) {
                ApiError()
            } catch (e: JsonParseException) {
                ApiError()
            }
        }
    }
}
