/*
 * Models a TV bill response: "data" becomes a TVBillData holding the "tv_data" array of
 * TVProviders and a "tx_ref" text reference, so providers are read as tvBillData.alProviders.
 */
package com.solletor.advert.model.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable
import java.util.ArrayList

class TvBill : BaseResponseModel(), Serializable {
    @Expose
    @SerializedName("data")
    val tvBillData: TVBillData = TVBillData()

    class TVBillData : Serializable {
        @Expose
        @SerializedName("tv_data")
        val alProviders: ArrayList<TVProviders> = arrayListOf()

        @Expose
        @SerializedName("tx_ref")
        var reference: String = ""

        // Each provider keeps every value, including price and isForex, as text, so isForex must
        // be compared as a string rather than used as a boolean.
        class TVProviders : Serializable {
            @Expose
            @SerializedName("label")
            var label: String = ""

            @Expose
            @SerializedName("description")
            var description: String = ""

            @Expose
            @SerializedName("id")
            var id: String = ""

            @Expose
            @SerializedName("price")
            var price: String = ""

            @Expose
            @SerializedName("isForex")
            var isForex: String = ""
        }
    }
}
