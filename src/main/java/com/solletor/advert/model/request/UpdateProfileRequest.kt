/*
 * Carries profile edits; gender is numeric and starts at 0, while name and message start empty.
 */
package com.solletor.advert.model.request

import com.google.gson.annotations.SerializedName

class UpdateProfileRequest {
    @SerializedName("gender")
    var gender: Int = 0
   @SerializedName("name")
    var name: String = ""
    @SerializedName("message")
    var message: String = ""
}
