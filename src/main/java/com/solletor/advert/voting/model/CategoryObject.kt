/*
 * Holds the CategoryData entries read from a "data" key, an empty list when that key is absent.
 */
package com.solletor.advert.voting.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

class CategoryObject : Serializable {
    @Expose
    @SerializedName("data")
    val alCategory: ArrayList<CategoryData> = arrayListOf()
}
