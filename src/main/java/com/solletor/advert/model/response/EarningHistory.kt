/*
 * Gson response model for earnings. The history entries sit under data, then earnings, then data
 * again, alongside the current page number.
 */
package com.solletor.advert.model.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

class EarningHistory : BaseResponseModel(), Serializable {

    @Expose
    @SerializedName("data")
    var data = EarnHistoryData()

    class EarnHistoryData : Serializable {

        @Expose
        @SerializedName("earnings")
        var earnings: Earnings = Earnings()

        class Earnings : Serializable {
            @Expose
            @SerializedName("current_page")
            var currentPage: Int = 0

            // This inner "data" key is the page's list of entries, each mapped to
            // AccountHistoryData.
            @Expose
            @SerializedName("data")
            var alHistory: ArrayList<AccountHistoryData> = ArrayList()
        }

    }

}
