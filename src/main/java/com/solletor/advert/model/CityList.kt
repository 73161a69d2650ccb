package com.solletor.advert.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class CityList : Serializable {

    @SerializedName("id")
    @Expose
    var id : Int = 0

    @SerializedName("name")
    @Expose
    var name = ""

    @SerializedName("code")
    @Expose
    var code = ""

    /**
     * countryId is a String while CountryList.id is an Int; convert before matching.
     */
    @SerializedName("country_id")
    @Expose
    var countryId = ""

}
