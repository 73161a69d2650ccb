package com.solletor.advert.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class CountryList : Serializable {

    @SerializedName("id")
    @Expose
    var id : Int = 0

    @SerializedName("name")
    @Expose
    var name = ""

    @SerializedName("code")
    @Expose
    var code = ""

    @SerializedName("country_code")
    var countryCode = ""

    @SerializedName("dial_code")
    @Expose
    var dialCode = ""

    @SerializedName("title")
    @Expose
    var title = ""

    @SerializedName("short_name")
    @Expose
    var shortName = ""

}
