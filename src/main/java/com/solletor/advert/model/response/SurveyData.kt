/*
 * Holds one survey record parsed from JSON, with each key mapped to a text field that defaults to
 * an empty string. It is the element type of the survey list in SurveyList and, unlike the wrapper
 * responses, does not extend BaseResponseModel.
 */
package com.solletor.advert.model.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

class SurveyData : Serializable {
    @Expose
    @SerializedName("id")
    var id: String = ""

    @Expose
    @SerializedName("uid")
    var uid: String = ""

    @Expose
    @SerializedName("company")
    var company: String = ""

    @Expose
    @SerializedName("name")
    var name: String = ""

    @Expose
    @SerializedName("slug")
    var slug: String = ""

    @Expose
    @SerializedName("audience")
    var audience: String = ""

    @Expose
    @SerializedName("contact")
    var contact: String = ""

    /**
     * The keys "qn1" through "qn10" map in order to question1 through question10.
     */
    @Expose
    @SerializedName("qn1")
    var question1: String = ""

    @Expose
    @SerializedName("qn2")
    var question2: String = ""

    @Expose
    @SerializedName("qn3")
    var question3: String = ""

    @Expose
    @SerializedName("qn4")
    var question4: String = ""

    @Expose
    @SerializedName("qn5")
    var question5: String = ""

    @Expose
    @SerializedName("qn6")
    var question6: String = ""

    @Expose
    @SerializedName("qn7")
    var question7: String = ""

    @Expose
    @SerializedName("qn8")
    var question8: String = ""

    @Expose
    @SerializedName("qn9")
    var question9: String = ""

    @Expose
    @SerializedName("qn10")
    var question10: String = ""

    /**
     * Amounts, reach counts and the start date are all kept as text, so callers must convert them
     * before arithmetic or comparisons; an absent key leaves "".
     */
    @Expose
    @SerializedName("amt_view")
    var amountView: String = ""

    @Expose
    @SerializedName("amt_pay")
    var amountPay: String = ""

    @Expose
    @SerializedName("reach")
    var reach: String = ""

    @Expose
    @SerializedName("reached")
    var reached: String = ""

    @Expose
    @SerializedName("reach_left")
    var reachLeft: String = ""

    @Expose
    @SerializedName("amount")
    var amount: String = ""

    @Expose
    @SerializedName("paid")
    var paid: String = ""

    @Expose
    @SerializedName("username")
    var username: String = ""

    /**
     * Status is free text; this class checks no set of allowed values.
     */
    @Expose
    @SerializedName("status")
    var status: String = ""

    @Expose
    @SerializedName("date_start")
    var dateStart: String = ""
}
