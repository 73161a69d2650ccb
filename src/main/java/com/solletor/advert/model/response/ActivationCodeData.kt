/*
 * Describes one e-pin record read by Gson: an id plus string fields for the pin text, its type,
 * who generated and used it, when, and visibility.
 */
package com.solletor.advert.model.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

class ActivationCodeData : Serializable {

    @Expose @SerializedName("id") var id: Int = 0

    @Expose @SerializedName("epin_string") var ePinString: String = ""

    @Expose @SerializedName("epin_type") var pinType: String = ""

    @Expose @SerializedName("generated_by") var generatedBy: String = ""

    /**
     * A string rather than a Boolean, so the flag is kept exactly as the server sends it.
     */
    @Expose @SerializedName("used") var used: String = ""

    @Expose @SerializedName("used_by") var usedBy: String = ""

    @Expose @SerializedName("date_used") var dateUsed: String = ""

    @Expose @SerializedName("visible") var visible: String = ""

    @Expose @SerializedName("created_at") var createdAt: String = ""
}
