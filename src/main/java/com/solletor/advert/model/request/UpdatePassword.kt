/*
 * Carries a password change; Gson writes newPassword and confirmPassword as newpass and
 * newpass_confirmation, next to the current password.
 */
package com.solletor.advert.model.request

import com.google.gson.annotations.SerializedName

class UpdatePassword {

    @SerializedName("user_id")
    var userId: String = ""
    @SerializedName("password")
    var password: String = ""
    @SerializedName("newpass")
    var newPassword: String = ""
    @SerializedName("newpass_confirmation")
    var confirmPassword: String = ""
}
