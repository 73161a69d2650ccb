/*
 * Gson-mapped home banner response nested as data, then banners, then data. The banners level also
 * inherits whatever fields PaginationModel declares, alongside its list of BannerData.
 */
package com.solletor.advert.model.response.ecommerce

import com.solletor.advert.model.PaginationModel
import com.solletor.advert.model.response.BaseResponseModel
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable
import java.util.ArrayList

class HomeBanners : BaseResponseModel(), Serializable {

    @Expose
    @SerializedName("data")
    var data: HomeBannerList = HomeBannerList()

    class HomeBannerList : Serializable {

        @Expose
        @SerializedName("banners")
        var bannersList: BannersList = BannersList()

        class BannersList : PaginationModel(), Serializable {

            // This uses the same key "data" as the outer level, and Gson tells them apart only by
            // nesting depth.
            @Expose
            @SerializedName("data")
            var alBannerData: ArrayList<BannerData> = ArrayList()

        }

    }

}
