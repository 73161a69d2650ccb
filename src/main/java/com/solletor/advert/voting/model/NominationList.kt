/*
 * Pairs two NominationDataObject lists read from the nominations and leaderboard keys; each stays
 * an empty object when its key is absent, so a missing key needs no null check.
 */
package com.solletor.advert.voting.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

class NominationList : Serializable {
    @Expose
    @SerializedName("nominations")
    val nominationDataObject: NominationDataObject = NominationDataObject()

    @Expose
    @SerializedName("leaderboard")
    val leaderboardObject: NominationDataObject = NominationDataObject()
}
