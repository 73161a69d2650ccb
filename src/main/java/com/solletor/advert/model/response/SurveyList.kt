/*
 * Models a paged survey response nested three levels deep: "data" holds "surveys", which holds
 * "current_page" and a "data" array of SurveyData, so the list is read as data.surveys.alSurveys.
 */
package com.solletor.advert.model.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable
import java.util.ArrayList

class SurveyList : BaseResponseModel(), Serializable {
    @Expose
    @SerializedName("data")
    var data: SurveyList_2 = SurveyList_2()

    class SurveyList_2 : Serializable {
        @Expose
        @SerializedName("surveys")
        var surveys: Surveys = Surveys()

        class Surveys : Serializable {
            @Expose
            @SerializedName("current_page")
            var currentPage: Int = 0

            @Expose
            @SerializedName("data")
            var alSurveys: ArrayList<SurveyData> = arrayListOf()
        }
    }
}
