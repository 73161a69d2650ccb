/*
 * Maps a paged category response: "data" leads to "categories", which holds current_page and a
 * "data" array of CategoryData. CompanyList here is a nested class of Categories, separate from
 * the one in Companies.
 */
package com.solletor.advert.model.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

class Categories : BaseResponseModel(), Serializable {

    @Expose
    @SerializedName("data")
    var data: CompanyList = CompanyList()

    class CompanyList : Serializable {

        @Expose
        @SerializedName("categories")
        var compList: CatData = CatData()

        class CatData : Serializable {
            @Expose
            @SerializedName("current_page")
            var currentPage: Int = 0
            @Expose
            @SerializedName("data")
            var alCategories: ArrayList<CategoryData> = ArrayList()
        }

    }

}
