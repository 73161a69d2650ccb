/*
 * Builds one shared Retrofit instance with Gson conversion and exposes a single ApiInterface
 * created from it. The companion creates apiServices when APIClient is first used. That calls
 * getClient and reads baseUrl at that moment, so the advert.api.url property must be set
 * beforehand to take effect.
 */
package com.solletor.advert.network

import com.solletor.advert.constants.BASE_URL
import java.util.concurrent.TimeUnit

import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class APIClient {
    companion object{
        var retrofit:Retrofit?=null

        fun getClient():Retrofit{
            val logging = HttpLoggingInterceptor()
            // With level NONE, the logging interceptor passes traffic through without logging
            // anything.
            logging.level = HttpLoggingInterceptor.Level.NONE
            // A new OkHttpClient is built on every call, but only the one from the call that
            // creates retrofit is used.
            val okHttpClient:OkHttpClient =
                OkHttpClient.Builder()
                    .addNetworkInterceptor(logging)
                    .connectTimeout(5, TimeUnit.MINUTES)
                    .readTimeout(5, TimeUnit.MINUTES)
                    .addInterceptor(SupportInterceptor())
                    .build()
            if(retrofit == null){
                retrofit =
                    Retrofit.Builder()
                        .client(okHttpClient)
                        .addConverterFactory(GsonConverterFactory.create())
                        .baseUrl(baseUrl)
                        .build()
            }
            return retrofit!!
        }

        @JvmField val apiServices:ApiInterface = getClient().create(ApiInterface::class.java)

        fun getApiServices() = apiServices

        /**
         * The backend's base URL: the advert.api.url setting when given, else the app's own host.
         */
        val baseUrl: String get() = System.getProperty("advert.api.url") ?: BASE_URL
    }
}
