/*
 * Gson fills this from JSON and Room stores it in table countries, keyed by id. Fields without
 * ColumnInfo keep their property names as column names.
 */
package com.solletor.advert.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

@Entity(tableName = "countries")
class CountryList : Serializable {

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

    @ColumnInfo(name = "country_code")
    @SerializedName("country_code")
    var countryCode = ""

    @ColumnInfo(name = "dial_code")
    @SerializedName("dial_code")
    @Expose
    var dialCode = ""

    @SerializedName("title")
    @Expose
    var title = ""

    @ColumnInfo(name = "short_name")
    @SerializedName("short_name")
    @Expose
    var shortName = ""

}
