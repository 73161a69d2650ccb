/*
 * Gson writes each property under its SerializedName key; surveyName is the only one whose key
 * differs from its name. Questions are ten fixed fields, qn1 to qn10, rather than a list. Contact,
 * targeting and payment values are plain strings like the rest.
 */
package com.solletor.advert.model.request

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The survey built by the three add-survey steps, sent as the JSON body of addsurvey. Unused
 * question slots are sent as "".
 */
class AddSurveyRequest : Serializable {
    @SerializedName("company")
    var company: String = ""
    /**
     * Sent under the JSON key name.
     */
    @SerializedName("name")
    var surveyName: String = ""
    @SerializedName("qn1")
    var qn1: String = ""
    @SerializedName("qn2")
    var qn2: String = ""
    @SerializedName("qn3")
    var qn3: String = ""
    @SerializedName("qn4")
    var qn4: String = ""
    @SerializedName("qn5")
    var qn5: String = ""
    @SerializedName("qn6")
    var qn6: String = ""
    @SerializedName("qn7")
    var qn7: String = ""
    @SerializedName("qn8")
    var qn8: String = ""
    @SerializedName("qn9")
    var qn9: String = ""
    @SerializedName("qn10")
    var qn10: String = ""
    @SerializedName("audience")
    var audience: String = ""
    @SerializedName("reach")
    var reach: String = ""
    @SerializedName("email")
    var email: String = ""
    @SerializedName("phone")
    var phone: String = ""
    @SerializedName("method")
    var method: String = ""
    @SerializedName("provider")
    var provider: String = ""
}
