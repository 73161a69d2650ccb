/*
 * Holds one promotion as Gson maps it from JSON, each field bound to the snake_case key in its
 * @SerializedName. Because the class has a no-argument constructor, any key missing from the JSON
 * leaves its field at the initial 0 or empty string.
 */
package com.solletor.advert.promotions.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

class PromotionData : Serializable {

    @SerializedName("id")
    @Expose
    var id = 0
        private set

    @SerializedName("code")
    @Expose
    val code = ""

    @SerializedName("name")
    @Expose
    val name = ""

    @SerializedName("duration")
    @Expose
    val duration = ""

    @SerializedName("start_date")
    @Expose
    val startDate = ""

    @SerializedName("expiry_date")
    @Expose
    val expiryDate = ""

    @SerializedName("country_id")
    @Expose
    val countryId = ""

    @SerializedName("city_id")
    @Expose
    val cityId = ""

    @SerializedName("img_url")
    @Expose
    val imageUrl = ""

    @SerializedName("description")
    @Expose
    val description = ""
}
