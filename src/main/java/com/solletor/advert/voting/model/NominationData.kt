/*
 * One nominee record read by Gson; NominationList uses this type for both the nominations list and
 * the leaderboard, so both carry the same fields. Counts such as views and votes_count are Int and
 * stay 0 when their key is absent, and every text field stays empty text. Several snake_case keys
 * map to camelCase names: account_balance, votes_count, logo_img and promotion_id.
 */
package com.solletor.advert.voting.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

class NominationData : Serializable {
    @Expose
    @SerializedName("account_balance")
    var accountBalance: Int = 0

    /**
     * Numeric here, while VotingHomeRepository.updateNominationProfileCount takes its id as a
     * String.
     */
    @Expose
    @SerializedName("id")
    var id: Int = 0

    @Expose
    @SerializedName("views")
    var views: Int = 0

    @Expose
    @SerializedName("votes_count")
    var votesCount: Int = 0

    @Expose
    @SerializedName("code")
    var code: String = ""

    @Expose
    @SerializedName("name")
    var name: String = ""

    @Expose
    @SerializedName("slogan")
    var slogan: String = ""

    @Expose
    @SerializedName("statement")
    var statement: String = ""

    @Expose
    @SerializedName("sponsor")
    var sponsor: String = ""

    @Expose
    @SerializedName("address")
    var address: String = ""

    @Expose
    @SerializedName("email")
    var email: String = ""

    @Expose
    @SerializedName("phone")
    var phone: String = ""

    @Expose
    @SerializedName("facebook")
    var facebook: String = ""

    @Expose
    @SerializedName("twitter")
    var twitter: String = ""

    @Expose
    @SerializedName("instagram")
    var instagram: String = ""

    @Expose
    @SerializedName("linkedin")
    var linkedin: String = ""

    @Expose
    @SerializedName("whatsapp")
    var whatsapp: String = ""

    @Expose
    @SerializedName("logo_img")
    var logoImage: String = ""

    /**
     * Typed as String, unlike the Int id above, so the value is held as text.
     */
    @Expose
    @SerializedName("promotion_id")
    var promotionId: String = ""

    @Expose
    @SerializedName("description")
    var description: String = ""
}
