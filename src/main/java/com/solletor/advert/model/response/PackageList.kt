package com.solletor.advert.model.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * One payment package. isSelected is set on the device only, to mark the package picked in the list.
 */
class PackageList : Serializable {

    @Expose
    @SerializedName("code")
    var code: String = ""

    @Expose
    @SerializedName("name")
    var name: String = ""

    @Expose
    @SerializedName("amount")
    var amount: String = ""

    var isSelected: Boolean = false
}
