/*
 * Maps a paged advert response: JSON "data" leads to "adverts", which holds current_page and a
 * "data" array of AdvertData. The message comes from BaseResponseModel. Each level has a default,
 * so missing levels still give an empty list.
 */
package com.solletor.advert.model.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

class Advertisement : BaseResponseModel(), Serializable {

    @Expose
    @SerializedName("data")
    val advertList: AdvertList = AdvertList()

    class AdvertList : Serializable {

        @Expose
        @SerializedName("adverts")
        var adverts: Adverts = Adverts()

        class Adverts : Serializable {

            @Expose
            @SerializedName("current_page")
            var currentPage: Int = 0
            
            @Expose
            @SerializedName("data")
            var alAdvertData: ArrayList<AdvertData> = ArrayList()
        }

    }

}
