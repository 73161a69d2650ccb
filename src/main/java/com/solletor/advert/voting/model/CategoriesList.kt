/*
 * Gson wrapper that reads the "categories" key into a CategoryObject, which stays an empty one
 * when the key is absent.
 */
package com.solletor.advert.voting.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

class CategoriesList : Serializable {
    @Expose
    @SerializedName("categories")
    val categoryObject: CategoryObject = CategoryObject()
}
