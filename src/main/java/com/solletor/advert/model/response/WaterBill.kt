/*
 * Gson-mapped water bill response whose "data" object nests the user record, the water account
 * details, and the charge, amount, phone and transaction reference. Amounts and charges stay
 * strings, so any arithmetic needs parsing first. Every field has a non-null default, and Gson
 * calls the no-argument constructor, so a key missing from the JSON leaves an empty string or a
 * fresh object.
 */
package com.solletor.advert.model.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

class WaterBill : BaseResponseModel(), Serializable {

    @Expose
    @SerializedName("data")
    val waterBillData = WaterBillData()

    /**
     * This nested class is separate from the top-level WaterBillData class in the same package, so
     * code must name it WaterBill.WaterBillData.
     */
    class WaterBillData : Serializable {

        @Expose
        @SerializedName("user_data")
        var userData: UserData = UserData()

        @Expose
        @SerializedName("water_data")
        var waterData: WaterData = WaterData()

        @Expose
        @SerializedName("charge")
        var charge: String = ""

        @Expose
        @SerializedName("amount")
        var amount: String = ""

        @Expose
        @SerializedName("phone")
        var phone: String = ""

        @Expose
        @SerializedName("tx_ref")
        var reference: String = ""

        class WaterData : Serializable {

            @Expose
            @SerializedName("outstanding")
            var outstanding: String = ""

            @Expose
            @SerializedName("type")
            var type: String = ""

            @Expose
            @SerializedName("CustomerId")
            var customerId: String = ""

            @Expose
            @SerializedName("CustomerName")
            var customerName: String = ""

        }

    }

}
