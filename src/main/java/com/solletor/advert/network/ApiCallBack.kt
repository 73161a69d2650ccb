/*
 * Receives one request's outcome: parsed data, an API error, or no connection.
 */
package com.solletor.advert.network

import com.solletor.advert.model.ApiError

interface ApiCallBack<T> {
    fun onSuccess(data:T)
    fun onError(error:ApiError?)
    fun onNoInternet(error: ApiError?)
}
