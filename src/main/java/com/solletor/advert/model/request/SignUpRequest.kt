/*
 * Carries new-account details, serialized by Gson under the annotated keys.
 */
package com.solletor.advert.model.request

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * It implements java.io.Serializable, the only request model here that does, so it can also be
 * written with Java serialization.
 */
class SignUpRequest:Serializable {


    @SerializedName("sponsor")
    var sponsor: String = ""
    @SerializedName("username")
    var userName: String = ""
    @SerializedName("name")
    var name: String = ""
    @SerializedName("email")
    var email: String = ""
    @SerializedName("phone")
    var phone: String = ""
    @SerializedName("password")
    var password: String = ""

    @SerializedName("password_confirmation")
    var passwordConfirm: String = ""
    @SerializedName("country")
    var country: String = ""

    @SerializedName("city")
    var city: String=""
}
