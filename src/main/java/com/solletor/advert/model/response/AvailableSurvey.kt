/*
 * Maps a response whose "data" object holds a "surveys" array into a list of SurveyData, plus the
 * inherited message.
 */
package com.solletor.advert.model.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

class AvailableSurvey : BaseResponseModel(), Serializable {

    @Expose
    @SerializedName("data")
    var data: Surveys = Surveys()

    class Surveys : Serializable {
        @Expose
        @SerializedName("surveys")
        var alSurveys: ArrayList<SurveyData> = ArrayList()
    }

}
