/*
 * Parses a response whose "data" object holds "products" and "shops" lists, both read as
 * ProductData. A missing list stays empty rather than null.
 */
package com.solletor.advert.model.response.ecommerce

import com.solletor.advert.model.response.BaseResponseModel
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

class Products: BaseResponseModel(), Serializable {
    @SerializedName("data")
    @Expose
    val data:ProductList = ProductList()

    class ProductList:Serializable{
        @SerializedName("products")
        @Expose
        val alProducts:ArrayList<ProductData> = ArrayList()

        @SerializedName("shops")
        @Expose
        val alShops:ArrayList<ProductData> = ArrayList()
    }
}
