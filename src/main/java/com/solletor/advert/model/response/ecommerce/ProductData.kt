/*
 * Holds one product both as a record parsed by Gson and as a row of the Room "products" table.
 * JSON keys come from @SerializedName, and properties without one use their own names. Room
 * columns take the property name unless @ColumnInfo renames it, so storeId is stored as store_id.
 * Every property starts with a default, so keys absent from the JSON stay empty strings or zero.
 * imageUrls is worked out on each read from images, with imageUrl as the fallback.
 */
package com.solletor.advert.model.response.ecommerce

import com.solletor.advert.model.CityList
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

import org.json.JSONArray

@Entity(tableName = "products")
class ProductData : Serializable {
    /**
     * The server's id is the row key as it stands, since autoGenerate is off; a record without
     * "id" keeps 0.
     */
    @PrimaryKey
    @SerializedName("id")
    @Expose
    var id: Long = 0

    @SerializedName("uid")
    @Expose
    var uid: String = ""

    @SerializedName("code")
    @Expose
    var code: String = ""

    @SerializedName("name")
    @Expose
    var name: String = ""

    @ColumnInfo(name = "store_id")
    @SerializedName("store_id")
    @Expose
    var storeId: String = ""

    @ColumnInfo(name = "shop_id")
    @SerializedName("shop_id")
    @Expose
    var shopId: String = ""

    @ColumnInfo(name = "city_id")
    @SerializedName("city_id")
    @Expose
    var cityId: String = ""

    @SerializedName("category_id")
    @Expose
    var categoryId: String = ""

    @SerializedName("price")
    @Expose
    var price: String = ""

    @SerializedName("discount")
    @Expose
    var discount: String? = ""

    @SerializedName("quantity")
    @Expose
    var quantity: String? = ""

    @SerializedName("phone")
    @Expose
    var phone: String = ""

    @SerializedName("whatsapp")
    @Expose
    var whatsapp: String = ""

    @SerializedName("email")
    @Expose
    var email: String = ""

    @SerializedName("website")
    @Expose
    var website: String = ""

    @SerializedName("size")
    @Expose
    var size: String? = ""

    @SerializedName("color")
    @Expose
    var color: String? = ""

    @SerializedName("tags")
    @Expose
    var tags: String? = ""

    @SerializedName("attributes")
    @Expose
    var attributes: String? = ""

    @SerializedName("author")
    @Expose
    var author: String? = ""

    @SerializedName("img_url")
    @Expose
    var imageUrl: String = ""

    @SerializedName("images")
    @Expose
    var images: String? = ""

    @SerializedName("rating")
    @Expose
    var rating: String? = ""

    @SerializedName("in_stock")
    @Expose
    var inStock: Int = 0

    @SerializedName("featured")
    @Expose
    var featured: Int = 0

    @SerializedName("description")
    @Expose
    var description: String = ""

    @SerializedName("disclaimer")
    @Expose
    var disclaimer: String? = ""

    @SerializedName("views")
    @Expose
    var views: String = ""

    @SerializedName("engagements")
    @Expose
    var engagements: String = ""

    /**
     * Nested JSON objects are parsed into these; a missing key keeps a blank instance rather than
     * null.
     */
    @SerializedName("category")
    @Expose
    var category: ProductCategoryData = ProductCategoryData()

    @SerializedName("dscategory")
    @Expose
    var dscategory: ProductCategoryData = ProductCategoryData()

    @SerializedName("city")
    @Expose
    var city: CityList = CityList()

    @Expose
    var paid: String = ""

    @ColumnInfo(name = "date_paid")
    @Expose
    var datePaid: String = ""

    @ColumnInfo(name = "date_expiry")
    @Expose
    var dateExpiry: String = ""

    @Expose
    var productType = 0

    // "images" holds either a JSON array of URLs or a single URL
    val imageUrls: ArrayList<String> get() {
        // The list is built fresh on each read, so edits to it are not kept. Having no backing
        // field, it is neither a Room column nor a Gson key.
        val alUrls = ArrayList<String>()
        if(!images.isNullOrEmpty()){
            if(images!!.startsWith("[")){
                // org.json throws JSONException when the text starts with "[" but is not a valid
                // array.
                val imgArray = JSONArray(images!!)
                for (index in 0 until imgArray.length()){
                    // Strings are added as they are; a nested object or a number becomes its JSON
                    // text.
                    alUrls.add(imgArray.get(index).toString())
                }
            }else{
                // Any other non-empty value is taken as a single URL.
                alUrls.add(images!!)
            }
        }else{
            // Reached when the JSON sends an explicit null, or "images" is empty; a missing
            // "images" key keeps the "" default.
            alUrls.add(imageUrl)
        }
        // For example, ["a.jpg","b.jpg"] gives two URLs, "a.jpg" gives one, and null gives
        // [imageUrl]. Only an empty array "[]" gives an empty list.
        return alUrls
    }
}
