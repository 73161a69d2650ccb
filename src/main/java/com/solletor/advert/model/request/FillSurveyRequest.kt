/*
 * Carries one filled survey as an id plus ten fixed answer slots, which Gson writes as ans1
 * through ans10.
 */
package com.solletor.advert.model.request

import com.google.gson.annotations.SerializedName

class FillSurveyRequest {
    @SerializedName( "id")
    var id: String=""
    /**
     * Every answer starts empty, so unanswered questions are sent as empty strings, and an
     * eleventh answer has no slot.
     */
    @SerializedName( "ans1")
    var answer1: String=""
    @SerializedName( "ans2")
    var answer2: String=""
    @SerializedName( "ans3")
    var answer3: String=""
    @SerializedName( "ans4")
    var answer4: String=""
    @SerializedName( "ans5")
    var answer5: String=""
    @SerializedName( "ans6")
    var answer6: String=""
    @SerializedName( "ans7")
    var answer7: String=""
    @SerializedName( "ans8")
    var answer8: String=""
    @SerializedName( "ans9")
    var answer9: String=""
    @SerializedName( "ans10")
    var answer10: String=""

}
