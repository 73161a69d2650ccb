/*
 * Describes one account history entry as Gson reads it, with every value except the numeric id
 * kept as a string, including amount, visible and created_at.
 */
package com.solletor.advert.model.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

class AccountHistoryData: Serializable {

    @Expose @SerializedName("id") var id: Int = 0

    @Expose @SerializedName("txn_type") var transactionType: String = ""

    @Expose @SerializedName("method") var method: String = ""

    @Expose @SerializedName("direction") var direction: String = ""

    /**
     * Kept as text, so callers must parse it before doing arithmetic.
     */
    @Expose @SerializedName("amount") var amount: String = ""

    @Expose @SerializedName("username") var username: String = ""

    @Expose @SerializedName("content") var content: String = ""

    @Expose @SerializedName("visible") var visible: String = ""

    @Expose @SerializedName("created_at") var createdAt: String = ""
}
