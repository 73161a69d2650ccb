/*
 * Top-level promotions response: BaseResponseModel's fields plus a "data" object, so each
 * promotion sits at data.promotions.data[i] in the JSON.
 */
package com.solletor.advert.promotions.model

import com.solletor.advert.model.response.BaseResponseModel
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

class Promotions : BaseResponseModel(), Serializable {
    @SerializedName("data")
    @Expose
    val data = PromotionList()
}
