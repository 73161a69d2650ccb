/*
 * Holds a user's profile and account values parsed from JSON, with each key mapped to a field
 * through its serialized name. Every value except country is text, and country arrives as a nested
 * CountryList object next to the separate country_id string.
 */
package com.solletor.advert.model.response

import com.solletor.advert.model.CountryList
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

class UserData : Serializable {
    @Expose
    @SerializedName("id")
    var id: String = ""

    @Expose
    @SerializedName("name")
    var name: String = ""

    @Expose
    @SerializedName("username")
    var username: String = ""

    @Expose
    @SerializedName("email")
    var email: String = ""

    @Expose
    @SerializedName("phone")
    var phone: String = ""

    /**
     * verified, like is_agent further down, is text rather than a boolean, so checks must compare
     * strings.
     */
    @Expose
    @SerializedName("verified")
    var verified: String = ""

    @Expose
    @SerializedName("email_verified_at")
    var emailVerifiedAt: String = ""

    /**
     * accountBalance and activeUniLevel default to "0" rather than "", so code that parses them as
     * numbers still gets 0 when the key is absent.
     */
    @Expose
    @SerializedName("account_balance")
    var accountBalance: String = "0"

    @Expose
    @SerializedName("points")
    var points: String = ""

    @Expose
    @SerializedName("sponsor")
    var sponsor: String = ""

    @Expose
    @SerializedName("ref_type")
    var refType: String = ""

    @Expose
    @SerializedName("refs_total")
    var refTotal: String = ""

    @Expose
    @SerializedName("active_unilevel")
    var activeUniLevel: String = "0"

    @Expose
    @SerializedName("date_activated_unilevel")
    var dateActiveUniLevel: String = ""

    @Expose
    @SerializedName("is_agent")
    var isAgent: String = ""

    @Expose
    @SerializedName("txn_pin")
    var transactionPin: String = ""

    @Expose
    @SerializedName("gender")
    var gender: String = ""

    @Expose
    @SerializedName("img_url")
    var imageUrl: String = ""

    @Expose
    @SerializedName("city")
    var city: String = ""

    @Expose
    @SerializedName("state")
    var state: String = ""

    @Expose
    @SerializedName("postcode")
    var postcode: String = ""

    /**
     * countryId and country are read independently, and nothing here keeps them in agreement.
     */
    @Expose
    @SerializedName("country_id")
    var countryId: String = ""

    @Expose
    @SerializedName("education")
    var education: String = ""

    @Expose
    @SerializedName("location")
    var location: String = ""

    @Expose
    @SerializedName("created_at")
    var createdAt: String = ""

    /**
     * When the key is absent, the field keeps a fresh empty CountryList.
     */
    @Expose
    @SerializedName("country")
    var country: CountryList = CountryList()
}
