package com.solletor.advert.model.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * One line of an order: the product's code and the quantity ordered.
 */
class OrderItems : Serializable {

    @Expose
    @SerializedName("code")
    var code = ""

    @Expose
    @SerializedName("quantity")
    var quantity = ""
}
