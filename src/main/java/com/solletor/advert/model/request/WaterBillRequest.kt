/*
 * Holds the fields of a water bill payment as strings; Gson writes each property under its
 * @SerializedName key, so renaming a property leaves the JSON unchanged.
 */
package com.solletor.advert.model.request

import com.google.gson.annotations.SerializedName

class WaterBillRequest {

    @SerializedName("location") var location: String = ""

    @SerializedName("amount") var amount: String = ""

    @SerializedName("acct_no") var accountNumber: String = ""

    @SerializedName("phone") var phone: String = ""

    @SerializedName("account") var account: String = ""

    @SerializedName("reference") var reference: String = ""

    @SerializedName("password") var password: String = ""
}
