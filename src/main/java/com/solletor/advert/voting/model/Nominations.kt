/*
 * Response for the nominations and leaderboard calls: BaseResponseModel fields plus data, holding
 * the nominations and leaderboard lists.
 */
package com.solletor.advert.voting.model

import com.solletor.advert.model.response.BaseResponseModel
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

class Nominations : BaseResponseModel(), Serializable {
    @Expose
    @SerializedName("data")
    val data: NominationList = NominationList()
}
