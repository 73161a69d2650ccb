/*
 * Holds one survey submission; Gson maps priceOpinion to price_opinion and writes the other fields
 * under their own names, empty unless set.
 */
package com.solletor.advert.model.request

import com.google.gson.annotations.SerializedName

class SurveyRequest {
    @SerializedName("name")
    var name: String=""
    @SerializedName("email")
    var email: String=""
    @SerializedName("phone")
    var phone: String=""
    @SerializedName("product")
    var product: String=""

    @SerializedName("price_opinion")
    var priceOpinion: String=""
    @SerializedName("recommendation")
    var recommendation: String=""

}
