/*
 * Holds login credentials; Gson sends userName under the key username.
 */
package com.solletor.advert.model.request

import com.google.gson.annotations.SerializedName

class LoginRequest {

    @SerializedName("username")
    var userName: String = ""
    @SerializedName("password")
    var password: String=""
}
