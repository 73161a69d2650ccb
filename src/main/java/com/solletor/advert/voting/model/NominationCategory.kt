/*
 * Response for the categories call: BaseResponseModel fields plus data, reaching CategoryData
 * through CategoriesList, CategoryObject and alCategory.
 */
package com.solletor.advert.voting.model

import com.solletor.advert.model.response.BaseResponseModel
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

class NominationCategory : BaseResponseModel(), Serializable {
    @Expose
    @SerializedName("data")
    val data: CategoriesList = CategoriesList()
}
