/*
 * Gson fills data and its nested categories list. Both start non-null and empty, so a reply
 * without those keys still yields an empty category list.
 */
package com.solletor.advert.model.response

import com.solletor.advert.model.response.ecommerce.ProductCategoryData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Categories of the digital mall and of the showroom: data.categories.
 */
class MallProductCategory : BaseResponseModel(), Serializable {

    @Expose
    @SerializedName("data")
    val data: MallCategoryList = MallCategoryList()

    class MallCategoryList : Serializable {

        @Expose
        @SerializedName("categories")
        val alProductCategories: ArrayList<ProductCategoryData> = ArrayList()
    }
}
