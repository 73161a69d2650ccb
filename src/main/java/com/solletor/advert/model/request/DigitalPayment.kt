/*
 * Carries a digital plan payment, with each field mapped by Gson to its annotated key; only
 * provider starts non-empty.
 */
package com.solletor.advert.model.request

import com.google.gson.annotations.SerializedName

class DigitalPayment {
    @SerializedName("shop_id")
    var shopId: String = ""
    @SerializedName("store_id")
    var storeId: String = ""
    @SerializedName("plan")
    var plan:String=""
   @SerializedName("method")
    var method:String=""
    @SerializedName("provider")
    var provider:String="AIRTEL_UGANDA"
    @SerializedName("phone")
    var phone:String=""

}
