/*
 * Holds one product category: id, uid, code, name, image URL and description. All are strings that
 * default to empty when the JSON omits them.
 */
package com.solletor.advert.model.response.ecommerce

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

class ProductCategoryData : Serializable {

    @Expose
    @SerializedName("id")
    var id = ""

    @Expose
    @SerializedName("uid")
    var uid = ""

    @Expose
    @SerializedName("code")
    var code = ""

    @Expose
    @SerializedName("name")
    var name = ""

    /**
     * Empty when absent, so image loaders should expect a blank URL.
     */
    @Expose
    @SerializedName("img_url")
    var imageUrl: String = ""

    @Expose
    @SerializedName("description")
    var description: String = ""

}
