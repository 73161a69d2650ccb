/*
 * Holds one product's image number, name and price, filled from the JSON keys of the same names;
 * price is text that defaults to "0".
 */
package com.solletor.advert.model.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

class ProductData : BaseResponseModel(), Serializable {

    @Expose
    @SerializedName("image")
    var image: Int = 0

    @Expose
    @SerializedName("name")
    var name: String = ""

    @Expose
    @SerializedName("price")
    var price: String = "0"
}
