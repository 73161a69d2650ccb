/*
 * Maps the JSON object under "promotions" to a PromotionObject, which is one level of the nested
 * promotions response.
 */
package com.solletor.advert.promotions.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

class PromotionList : Serializable {
    @SerializedName("promotions")
    @Expose
    val promotions = PromotionObject()
}
