/*
 * Gson-mapped product category response nested as data, then categories, then data. The categories
 * level also inherits whatever fields PaginationModel declares, alongside its list of
 * ProductCategoryData, the same shape as HomeBanners.
 */
package com.solletor.advert.model.response.ecommerce

import com.solletor.advert.model.PaginationModel
import com.solletor.advert.model.response.BaseResponseModel
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable
import java.util.ArrayList

class ProductCategory : BaseResponseModel(), Serializable {

    @Expose
    @SerializedName("data")
    var data: ProductCategoryList = ProductCategoryList()

    class ProductCategoryList : Serializable {

        @Expose
        @SerializedName("categories")
        var categoriesList: CategoriesList = CategoriesList()

        class CategoriesList : PaginationModel(), Serializable {

            // Starts empty, so a response without categories yields an empty list rather than
            // null.
            @Expose
            @SerializedName("data")
            var alProductCategories: ArrayList<ProductCategoryData> = ArrayList()

        }

    }

}
