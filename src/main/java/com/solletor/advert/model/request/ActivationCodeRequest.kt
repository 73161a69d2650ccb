package com.solletor.advert.model.request

import com.google.gson.annotations.SerializedName

class ActivationCodeRequest {

    /**
     * How many codes to create, as typed.
     */
    @SerializedName("number")
    var number: String? = null

    @SerializedName("password")
    var password: String? = null
}
