/*
 * Maps the JSON object under "data" to a HomeBannerList whose "banners" array fills alBannerData,
 * so callers read data.alBannerData.
 */
package com.solletor.advert.model.response

import com.solletor.advert.model.response.ecommerce.BannerData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable
import java.util.ArrayList

class ShowroomBanners : BaseResponseModel(), Serializable {
    @Expose
    @SerializedName("data")
    var data: HomeBannerList = HomeBannerList()

    /**
     * When the "banners" key is absent, the list keeps its empty default.
     */
    class HomeBannerList : Serializable {
        @Expose
        @SerializedName("banners")
        var alBannerData: ArrayList<BannerData> = arrayListOf()
    }
}
