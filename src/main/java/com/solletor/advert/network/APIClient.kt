package com.solletor.advert.network

import java.util.concurrent.TimeUnit

import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class APIClient {
    companion object{
        var retofit:Retrofit?=null

        fun getClient():Retrofit{
            val logging = HttpLoggingInterceptor()
            logging.level = HttpLoggingInterceptor.Level.BODY
            val okHttpClient:OkHttpClient =
                OkHttpClient.Builder()
                    .addNetworkInterceptor(logging)
                    .connectTimeout(5, TimeUnit.MINUTES)
                    .readTimeout(5, TimeUnit.MINUTES)
                    .addInterceptor(SupportInterceptor())
                    .build()
            // Only the first client built is kept; later calls build one and discard it.
            if(retofit == null){
                retofit =
                    Retrofit.Builder()
                        .client(okHttpClient)
                        .addConverterFactory(GsonConverterFactory.create())
                        .baseUrl("https://backend.example/api/")
                        .build()
            }
            return retofit!!
        }

        /**
         * Created once, when the companion object is first used.
         */
        val apiServices:ApiInterface = getClient().create(ApiInterface::class.java)
    }
}
