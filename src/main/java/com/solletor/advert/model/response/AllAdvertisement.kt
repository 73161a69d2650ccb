/*
 * Unlike Advertisement, this unpaged response reads "data" then "adverts" directly as an array of
 * AdvertData, with no current_page.
 */
package com.solletor.advert.model.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

class AllAdvertisement : BaseResponseModel(), Serializable {

    @Expose
    @SerializedName("data")
    val allAdvertData: AllAdverts = AllAdverts()

    class AllAdverts : Serializable {
        @Expose
        @SerializedName("adverts")
        var alAdvertData: ArrayList<AdvertData> = ArrayList()
    }

}
