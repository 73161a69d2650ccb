/*
 * Gson-mapped page of withdrawal history, read from data, then whistory, then a data array of
 * History entries, with current_page giving the page number.
 */
package com.solletor.advert.model.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable
import java.util.ArrayList

class WithdrawHistory : BaseResponseModel(), Serializable {

    @Expose
    @SerializedName("data")
    var data: HistoryData = HistoryData()

    class HistoryData : Serializable {

        @Expose
        @SerializedName("whistory")
        var withHistory: WithHistory = WithHistory()

        class WithHistory : Serializable {

            @Expose
            @SerializedName("current_page")
            var currentPage: Int = 0

            // Starts empty, so a page with no entries or a missing key yields an empty list rather
            // than null.
            @Expose
            @SerializedName("data")
            var alHistory: ArrayList<History> = ArrayList()

        }
    }

}
