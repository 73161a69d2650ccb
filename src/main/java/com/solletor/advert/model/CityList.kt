/*
 * Gson fills this from JSON and Room stores it in table cities. id is the primary key, so
 * inserting a duplicate id conflicts with the existing row. countryId is kept as a string.
 */
package com.solletor.advert.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

@Entity(tableName = "cities")
class CityList : Serializable {

    @PrimaryKey
    @SerializedName("id")
    @Expose
    var id : Int = 0

    @SerializedName("name")
    @Expose
    var name = ""

    @SerializedName("code")
    @Expose
    var code = ""

    @ColumnInfo(name = "country_id")
    @SerializedName("country_id")
    @Expose
    var countryId = ""

}
