/*
 * Holds a transfer of an amount to a receiver, plus the password, all as strings.
 */
package com.solletor.advert.model.request

import com.google.gson.annotations.SerializedName

class TransferRequest {



    @SerializedName("amount")
    var amount: String = ""
    @SerializedName("receiver")
    var receiver: String = ""

    @SerializedName("password")
    var password:String=""
}
