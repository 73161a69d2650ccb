/*
 * Reads the "orders" array into alOrders, with an empty list as the default, and has no
 * BaseResponseModel base.
 */
package com.solletor.advert.model.response

import com.google.gson.annotations.SerializedName

import java.io.Serializable
import java.util.ArrayList

data class StoreOrders(
    @SerializedName("orders")
    val alOrders: ArrayList<OrdersList> = arrayListOf()
) : Serializable
