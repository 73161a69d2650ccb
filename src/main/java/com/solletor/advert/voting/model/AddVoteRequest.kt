/*
 * Request body for casting a vote; Gson writes company, promotion and feedback under those same
 * keys, each empty text unless set.
 */
package com.solletor.advert.voting.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

class AddVoteRequest : Serializable {

    @SerializedName("company")
    var company: String = ""

    @SerializedName("promotion")
    var promotion: String = ""

    @SerializedName("feedback")
    var feedback: String = ""
}
