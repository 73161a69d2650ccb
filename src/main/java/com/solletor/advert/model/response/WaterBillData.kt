/*
 * Gson-mapped response whose "data" object carries a maximum water payment, the user record and a
 * list of location strings.
 */
package com.solletor.advert.model.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable
import java.util.ArrayList

class WaterBillData : BaseResponseModel(), Serializable {

    @Expose
    @SerializedName("data")
    var billData = BillData()

    class BillData : Serializable {

        @Expose
        @SerializedName("max_paywater")
        var maxPayWater: Int = 0

        @Expose
        @SerializedName("user_data")
        var user: UserData = UserData()

        // Starts empty, so a missing key yields an empty list rather than null.
        @Expose
        @SerializedName("location_data")
        var alLocationData: ArrayList<String> = ArrayList()

    }

}
