package com.solletor.advert.model.response

import com.solletor.advert.model.response.ecommerce.AddressData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * One order of a store (order_items) or of a mall shop (mall_order_items). Status is "0"
 * canceled, "1" delivered, "2" in transit or "3" pending.
 */
class OrdersList : Serializable {

    @Expose
    @SerializedName("id")
    var id = ""

    @Expose
    @SerializedName("code")
    var code = ""

    @Expose
    @SerializedName("status")
    var status = ""

    @Expose
    @SerializedName("amount")
    var amount = ""

    @Expose
    @SerializedName("created_at")
    var createdAt = ""

    @Expose
    @SerializedName("address")
    var address = AddressData()

    @Expose
    @SerializedName("order_items")
    var alOrderItems: ArrayList<OrderItems> = arrayListOf()

    @Expose
    @SerializedName("mall_order_items")
    var alMallOrderItems: ArrayList<OrderItems> = arrayListOf()
}
