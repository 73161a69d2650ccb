/*
 * One voting category read by Gson from snake_case JSON keys, with img_url mapped to imgUrl. A key
 * missing from the JSON leaves its field at the default, 0 for id and empty text for the rest, so
 * readers need no null checks for absent keys.
 */
package com.solletor.advert.voting.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

class CategoryData : Serializable {
    @Expose
    @SerializedName("id")
    var id: Int = 0

    @Expose
    @SerializedName("uid")
    var uid: String = ""

    @Expose
    @SerializedName("code")
    var code: String = ""

    @Expose
    @SerializedName("product")
    var product: String = ""

    @Expose
    @SerializedName("name")
    var name: String = ""

    @Expose
    @SerializedName("img_url")
    var imgUrl: String = ""

    @Expose
    @SerializedName("description")
    var description: String = ""

    @Expose
    @SerializedName("status")
    var status: String = ""
}
