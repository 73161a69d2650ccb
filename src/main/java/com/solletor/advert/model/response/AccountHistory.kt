/*
 * Maps an account history reply nested as data.acchistory, carrying the page number and the list
 * of entries, beside whatever BaseResponseModel declares.
 */
package com.solletor.advert.model.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable
import java.util.ArrayList

class AccountHistory: BaseResponseModel(), Serializable {

    @Expose @SerializedName("data") var data: AccHistoryData = AccHistoryData()

    class AccHistoryData: Serializable {

        @Expose @SerializedName("acchistory") var acchistory: AccHistory = AccHistory()

        class AccHistory: Serializable {

            @Expose @SerializedName("current_page") var currentPage: Int = 0

            // Reached as data.acchistory.alHistory; Gson uses the no-arg constructor, so this
            // keeps its empty default when the key is absent.
            @Expose @SerializedName("data") var alHistory: ArrayList<AccountHistoryData> = ArrayList()
        }
    }
}
