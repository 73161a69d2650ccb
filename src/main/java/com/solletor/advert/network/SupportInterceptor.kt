/*
 * An OkHttp interceptor that stops requests while offline, adds JSON and bearer-token headers, and
 * on a 401 clears the stored session and relaunches ActivityLanding. All of its shared state comes
 * from DigitalAdvertApplication's appContext and libFile.
 */
package com.solletor.advert.network

import android.content.Intent

import com.solletor.advert.DigitalAdvertApplication
import com.solletor.advert.activity.ActivityLanding
import com.solletor.advert.helper.SystemHelper

import java.io.IOException

import okhttp3.Interceptor
import okhttp3.Response

class SupportInterceptor : Interceptor {

    @Throws(IOException::class, CloneNotSupportedException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        // Throwing an IOException subclass makes OkHttp report the failure through the call's
        // normal error path before any network work starts.
        if (!DigitalAdvertApplication.appContext?.let { SystemHelper.isOnline(it) }!!) {
            throw NoConnectivityException()
        }
        // Add the auth token
        var original = chain.request()
        // Only exact full-URL matches skip the token. header() replaces any earlier Authorization
        // value, but addHeader appends Accept even if one is already set.
        original = if (original.url.toString() == APIClient.baseUrl + "login" ||
            original.url.toString() == APIClient.baseUrl + "register"
        ) {
            // Request customization: add request headers
            original.newBuilder()
                .addHeader("Accept", "application/json")
                .build()
        } else {
            // Request customization: add request headers
            original.newBuilder()
                .addHeader("Accept", "application/json")
                .header("Authorization", "Bearer ${DigitalAdvertApplication.libFile?.userAuthToken!!}")
                .build()
        }

        val response = chain.proceed(original)
        // Make User signOut if returned with [401]
        if (response.code == 401) {
            DigitalAdvertApplication.libFile?.clearCache()
            DigitalAdvertApplication.libFile?.clearUserData(DigitalAdvertApplication.appContext!!)
            val intent = Intent(DigitalAdvertApplication.appContext!!, ActivityLanding::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            DigitalAdvertApplication.appContext?.startActivity(intent)
        }
        // The 401 response is still returned after the session is cleared.
        return response
    }
}
