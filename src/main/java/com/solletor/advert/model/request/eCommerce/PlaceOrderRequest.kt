/*
 * Assembles an order for Gson: cart lines go as a raw JSON array, beside the amount, address,
 * store and shop ids, and shipping and payment settings.
 */
package com.solletor.advert.model.request.eCommerce

import com.google.gson.JsonArray
import com.google.gson.annotations.SerializedName

import java.io.Serializable

class PlaceOrderRequest : Serializable {
    
    /**
     * An untyped JsonArray, so each element's shape is whatever the caller puts in it.
     */
    @SerializedName("order_details") var cartData: JsonArray = JsonArray()

    @SerializedName("order_amount") var totalOrderAmount: String = ""

    @SerializedName("address_id") var addressId: String = ""

    @SerializedName("description") var description: String = ""

    /**
     * Starts as Express, as the payment method starts as mobile_money, unless the caller overrides
     * them.
     */
    @SerializedName("shipping_method") var shippingMethod: String = "Express"

    @SerializedName("method") var paymentOption: String = "mobile_money"

    @SerializedName("store_id") var storeId: String = ""

    @SerializedName("shop_id") var shopId: String = ""
}
