/*
 * Holds an electricity bill payment; Gson maps each property to its annotated key, so
 * accountNumber travels as acct_no beside a separate account field.
 */
package com.solletor.advert.model.request

import com.google.gson.annotations.SerializedName

class ElectricityBillRequest {



    @SerializedName("amount")
    var amount: String = ""
    @SerializedName("acct_no")
    var accountNumber: String = ""
    @SerializedName("account")
    var account: String = ""
    @SerializedName("phone")
    var phone: String = ""
    @SerializedName("reference")
    var reference: String = ""
    @SerializedName("password")
    var password:String=""
}
