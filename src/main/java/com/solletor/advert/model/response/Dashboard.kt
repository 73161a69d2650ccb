/*
 * Gson response model for the dashboard call. Its data object carries a rate, the user's UserData,
 * total paid, currency and country code. Keys missing from the JSON keep the initial values given
 * here.
 */
package com.solletor.advert.model.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

class Dashboard : BaseResponseModel(), Serializable {

    @Expose
    @SerializedName("data")
    var dashBoardData: DashboardData = DashboardData()

    class DashboardData : Serializable {
        @Expose
        @SerializedName("rate")
        var rate: Float = 0.toFloat()

        @Expose
        @SerializedName("user_data")
        var userData: UserData= UserData()

        // Total paid arrives as a string and is not converted to a number here.
        @Expose
        @SerializedName("total_paid")
        var totalPaid: String = ""

        @Expose
        @SerializedName("currency")
        var currency: String = ""

        @Expose
        @SerializedName("country_code")
        var countryCode: String = ""

    }

}
