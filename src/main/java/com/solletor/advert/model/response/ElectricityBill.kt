/*
 * Gson response model for an electricity bill lookup. It holds the charge, amount, payment limit
 * and transaction reference, plus a nested YakaData with outstanding balance, type and customer
 * identity.
 */
package com.solletor.advert.model.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

class ElectricityBill : BaseResponseModel(), Serializable {


    /**
     * This is declared val, so the app cannot reassign it after construction. Its nested fields
     * are var and stay editable.
     */
    @Expose
    @SerializedName("data")
    val electricityData = ElectricityData()

    class ElectricityData : Serializable {

        @Expose
        @SerializedName("charge")
        var charge = ""

        @Expose
        @SerializedName("amount")
        var amount = ""

        // Kept as a string, so callers comparing it with amount must parse both first.
        @Expose
        @SerializedName("max_payyaka")
        var maxPayYaka = ""

        @Expose
        @SerializedName("tx_ref")
        var transactionReference = ""

        @Expose
        @SerializedName("yaka_data")
        var yakaData = YakaData()

        class YakaData : Serializable {
            @Expose
            @SerializedName("outstanding")
            var outstanding = ""

            @Expose
            @SerializedName("type")
            var type = ""

            // These two keys are capitalized, unlike the rest of the payload. Gson matches names
            // case-sensitively, so the spelling must stay exact.
            @Expose
            @SerializedName("CustomerId")
            var customerId = ""

            @Expose
            @SerializedName("CustomerName")
            var customerName = ""
        }

    }

}
