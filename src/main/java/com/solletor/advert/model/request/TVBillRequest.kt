/*
 * Describes a TV bill payment, with one Gson-keyed string per field.
 */
package com.solletor.advert.model.request

import com.google.gson.annotations.SerializedName

class TVBillRequest {

    /**
     * package is a Kotlin keyword, so the property takes another name and the annotation restores
     * the key.
     */
    @SerializedName("package")
    var packageName: String = ""
    @SerializedName("amount")
    var amount: String = ""
    @SerializedName("acct_no")
    var accountNumber: String = ""
    @SerializedName("phone")
    var phone: String = ""
    @SerializedName("provider")
    var provider: String = ""
    @SerializedName("reference")
    var reference: String = ""
    @SerializedName("password")
    var password:String=""
}
