/*
 * Holds one advert record as decoded from JSON, with every key mapped to a String property. The
 * amt_pay, reach and reached fields default to "0", and the rest default to empty text. The adUrls
 * getter turns the raw adUrl text into a list and parses it with org.json when it holds an array.
 * Instances fill the advert lists of Advertisement and AllAdvertisement.
 */
package com.solletor.advert.model.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

import org.json.JSONArray

class AdvertData: Serializable {
    @Expose
    @SerializedName("id")
    var id: String = ""


    @Expose
    @SerializedName("username")
    var username: String = ""

    @Expose
    @SerializedName("ext_ref")
    var extRef: String = ""

    @Expose
    @SerializedName("ad_name")
    var adName: String = ""

    @Expose
    @SerializedName("slug")
    var slug: String = ""

    @Expose
    @SerializedName("ad_goal")
    var adGoal: String = ""

    @Expose
    @SerializedName("ad_type")
    var adType: String = ""

    @Expose
    @SerializedName("audience")
    var audience: String = ""

    @Expose
    @SerializedName("gender")
    var gender: String = ""

    @Expose
    @SerializedName("duration")
    var duration: String = ""

    @Expose
    @SerializedName("ad_url")
    var adUrl: String = ""

    @Expose
    @SerializedName("phone")
    var phone: String = ""

    @Expose
    @SerializedName("whatsapp")
    var whatsapp: String = ""

    @Expose
    @SerializedName("contact")
    var contact: String = ""

    @Expose
    @SerializedName("caption")
    var caption: String = ""

    @Expose
    @SerializedName("website")
    var website: String = ""

    @Expose
    @SerializedName("amt_pay")
    var amountPay: String = "0"

    @Expose
    @SerializedName("reach")
    var reach: String = "0"

    @Expose
    @SerializedName("reached")
    var reached: String = "0"

    @Expose
    @SerializedName("reach_target")
    var reachTarget: String = ""

    @Expose
    @SerializedName("watched_by")
    var watchedBy: String = ""

    @Expose
    @SerializedName("amount")
    var amount: String = ""

    @Expose
    @SerializedName("start_time")
    var startTime: String = ""

    @Expose
    @SerializedName("end_time")
    var endTime: String = ""

    @Expose
    @SerializedName("status")
    var status: String = ""

    @Expose
    @SerializedName("visible")
    var visible: String = ""

    @Expose
    @SerializedName("date_start")
    var dateStart: String = ""

    @Expose
    @SerializedName("date_exp")
    var dateExpire: String = ""


    // adUrl holds either a single URL or a JSON array of URLs
    val adUrls: ArrayList<String> get() {
        // A new list is built on each read, so changing the returned list never alters adUrl.
        val alUrls = ArrayList<String>()
        // Only a leading '[' chooses array parsing. An adUrl of ["a","b"] gives two entries, a
        // plain URL gives one, and an empty adUrl gives one empty string.
        if (adUrl.startsWith("[")) {
            // There is no catch here, so text that starts with '[' but is not a valid JSON array
            // throws JSONException to the caller.
            val jsonImages = JSONArray(adUrl)
            val length = jsonImages.length()
            for (i in 0 until length) {
                // Each element goes through toString(), so a number element such as 5 comes out as
                // "5".
                alUrls.add(jsonImages.get(i).toString())
            }
        } else {
            alUrls.add(adUrl)
        }

        return alUrls;
    }
}
