/*
 * Holds one category from the "data" array of a Categories response. Every field is a String that
 * defaults to empty text when its key is absent.
 */
package com.solletor.advert.model.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

class CategoryData : Serializable {

    @Expose
    @SerializedName("id")
    var id: String = ""

    @Expose
    @SerializedName("uid")
    var uid: String = ""

    @Expose
    @SerializedName("code")
    var code: String = ""

    @Expose
    @SerializedName("name")
    var name: String = ""

    /**
     * The JSON key img_url is read into imageUrl.
     */
    @Expose
    @SerializedName("img_url")
    var imageUrl: String = ""

    @Expose
    @SerializedName("description")
    var description: String = ""

}
