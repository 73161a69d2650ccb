/*
 * Holds one banner item: id, uid, title, image URL and description, all strings that default to
 * empty when a key is missing.
 */
package com.solletor.advert.model.response.ecommerce

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

class BannerData : Serializable {

    @Expose
    @SerializedName("id")
    var id = ""

    @Expose
    @SerializedName("uid")
    var uid = ""

    @Expose
    @SerializedName("title")
    var title = ""

    @Expose
    @SerializedName("img_url")
    var imageUrl = ""

    @Expose
    @SerializedName("description")
    var description = ""

}
