/*
 * Maps the JSON object under "data" to a ProductList whose "stores" array fills alProducts, read
 * as data.alProducts.
 */
package com.solletor.advert.model.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable
import java.util.ArrayList

class ShowroomProducts : BaseResponseModel(), Serializable {
    @Expose
    @SerializedName("data")
    val data: ProductList = ProductList()

    class ProductList : Serializable {
        // The element type is the ecommerce package's ProductData, not the ProductData in this
        // package, hence the full name.
        @Expose
        @SerializedName("stores")
        val alProducts: ArrayList<com.solletor.advert.model.response.ecommerce.ProductData> = arrayListOf()
    }
}
