/*
 * Supplies the top-level "message" to each response subclass. It is not Serializable, so Java
 * serialization of a subclass does not write message.
 */
package com.solletor.advert.model.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

open class BaseResponseModel {
    @Expose
    @SerializedName("message")
    var message: String = ""
}
