/*
 * Holds the "data" array of the promotions response as a list of PromotionData, which stays empty
 * when the key is absent.
 */
package com.solletor.advert.promotions.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

class PromotionObject : Serializable {
    @SerializedName("data")
    @Expose
    val alPromotionData = ArrayList<PromotionData>()
}
