/*
 * Gson response model for login. It holds the user's UserData and a token string, next to the
 * shared fields from BaseResponseModel.
 */
package com.solletor.advert.model.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

class LoginResponse : BaseResponseModel(), Serializable {
    @Expose
    @SerializedName("user")
    var user: UserData = UserData()

    @Expose
    @SerializedName("token")
    val token: String = ""
}
