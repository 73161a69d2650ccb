/*
 * Maps a paged company response: "data" leads to "companies", which holds current_page and a
 * "data" array of CompanyData. It has the same layout as Categories, and each level's default
 * keeps a missing level from leaving the list null.
 */
package com.solletor.advert.model.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

class Companies : BaseResponseModel(), Serializable {

    @Expose
    @SerializedName("data")
    var data: CompanyList = CompanyList()

    class CompanyList : Serializable {

        @Expose
        @SerializedName("companies")
        var compList: CompList = CompList()

        class CompList : Serializable {
            @Expose
            @SerializedName("current_page")
            var currentPage: Int = 0

            @Expose
            @SerializedName("data")
            var alCompanies: ArrayList<CompanyData> = ArrayList()
        }

    }

}
