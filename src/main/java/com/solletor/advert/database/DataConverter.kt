/*
 * Lets Room store the nested category and city objects as JSON strings in a single column, using
 * Gson in both directions. Each "from" method serialises an object and its matching "to" method
 * parses it back. A null value stays null both ways, so the column stays NULL.
 */
package com.solletor.advert.database

import androidx.room.TypeConverter
import com.solletor.advert.model.CityList
import com.solletor.advert.model.response.ecommerce.ProductCategoryData
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class DataConverter {
    @TypeConverter
    fun fromCategoryData(categoryData: ProductCategoryData?): String? {
        // Returning early keeps a missing category as SQL NULL rather than the JSON text "null".
        if (categoryData == null) {
            return null
        }
        val gson = Gson()
        // The anonymous TypeToken subclass records the full type, so Gson can serialise against it
        // at runtime.
        val type = object : TypeToken<ProductCategoryData?>() {}.type
        return gson.toJson(categoryData, type)
    }

    @TypeConverter
    fun toCategoryData(categoryData: String?): ProductCategoryData? {
        if (categoryData == null) {
            return null
        }
        val gson = Gson()
        val type = object : TypeToken<ProductCategoryData?>() {}.type
        // Gson throws JsonSyntaxException if the stored text is not valid JSON for this type.
        return gson.fromJson<ProductCategoryData>(categoryData, type)
    }

    @TypeConverter
    fun fromCityData(cityData: CityList?): String? {
        if (cityData == null) {
            return null
        }
        val gson = Gson()
        val type = object : TypeToken<CityList?>() {}.type
        return gson.toJson(cityData, type)
    }

    @TypeConverter
    fun toCityData(cityData: String?): CityList? {
        if (cityData == null) {
            return null
        }
        val gson = Gson()
        val type = object : TypeToken<CityList?>() {}.type
        return gson.fromJson<CityList>(cityData, type)
    }
}
