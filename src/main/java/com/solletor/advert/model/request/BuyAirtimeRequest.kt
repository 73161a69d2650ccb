/*
 * Airtime purchase body that Gson writes as provider, phone, amount and password, each a string
 * defaulting to empty.
 */
package com.solletor.advert.model.request

import com.google.gson.annotations.SerializedName

class BuyAirtimeRequest {

    @SerializedName("provider")
    var provider: String = ""
    @SerializedName("phone")
    var phone: String = ""
    @SerializedName("amount")
    var amount: String = ""
    @SerializedName("password")
    var password: String = ""
}
