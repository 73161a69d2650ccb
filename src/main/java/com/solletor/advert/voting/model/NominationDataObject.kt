/*
 * Holds nominee records from a "data" key; NominationList nests one for nominations and one for
 * the leaderboard.
 */
package com.solletor.advert.voting.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

class NominationDataObject : Serializable {
    @Expose
    @SerializedName("data")
    val alNominationData: ArrayList<NominationData> = arrayListOf()
}
