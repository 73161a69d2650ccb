/*
 * A Gson-mapped company record, mostly plain strings. Three fields, products, product_desc and
 * images, hold array text rather than decoded lists, and only getProductData and getSliderImages
 * decode them with org.json. Those two methods build fresh lists on each call and never write back
 * to the fields.
 */
package com.solletor.advert.model.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

import org.json.JSONArray

class CompanyData : Serializable {

    /**
     * paid is the only numeric field. Every other value, including balance and coordinates, stays
     * a string for callers to parse.
     */
    @Expose
    @SerializedName("paid")
    var paid: Int = 0

    @Expose
    @SerializedName("id")
    var id: String = ""

    @Expose
    @SerializedName("code")
    var code: String = ""

    @Expose
    @SerializedName("name")
    var name: String = ""

    @Expose
    @SerializedName("slug")
    var slug: String = ""

    @Expose
    @SerializedName("slogan")
    var slogan: String = ""

    @Expose
    @SerializedName("statement")
    var statement: String = ""

    @Expose
    @SerializedName("account_balance")
    var accountBalance: String = ""

    @Expose
    @SerializedName("sponsor")
    var sponsor: String = ""

    @Expose
    @SerializedName("category")
    var category: String = ""

    @Expose
    @SerializedName("address")
    var address: String = ""

    @Expose
    @SerializedName("latitude")
    var latitude: String = ""

    @Expose
    @SerializedName("longitude")
    var longitude: String = ""

    @Expose
    @SerializedName("email")
    var email: String = ""

    @Expose
    @SerializedName("phone")
    var phone: String = ""

    @Expose
    @SerializedName("logo_img")
    var logoImage: String = ""

    @Expose
    @SerializedName("color")
    var color: String = ""

    @Expose
    @SerializedName("images")
    var images: String = ""

    @Expose
    @SerializedName("facebook")
    var facebook: String = ""

    @Expose
    @SerializedName("twitter")
    var twitter: String = ""

    @Expose
    @SerializedName("instagram")
    var instagram: String = ""

    @Expose
    @SerializedName("linkedin")
    var linkedin: String = ""

    @Expose
    @SerializedName("whatsapp")
    var whatsapp: String = ""

    @Expose
    @SerializedName("description")
    var description: String = ""


    @Expose
    @SerializedName("products")
    var products: String = ""


    @Expose
    @SerializedName("product_desc")
    var productDescription: String = ""


    @Expose
    @SerializedName("url")
    var url: String = ""


    /**
     * Pairs entry i of the decoded products array with entry i of the decoded descriptions. For
     * example, products ["a.png","b.png"] with product_desc "Shoes, Bags" yields two items:
     * a.png/Shoes and b.png/Bags. If products is not valid JSON array text, the JSONArray
     * constructor throws JSONException.
     */
    fun getProductData():ArrayList<CompanyProducts>
    {
        val alProduct=ArrayList<CompanyProducts>()
        val arrImages=ArrayList<Any>()
        val jrImages=products

        val arrayImages=JSONArray(jrImages)
        for (i in 0 until arrayImages.length())
        {
            // toString turns each element into text, so number or object elements come through as
            // their JSON text.
            arrImages.add(arrayImages.get(i).toString())
        }

        // product_desc is either a JSON array or a ", "-separated list
        val arrDescription=ArrayList<Any>()
        // Only a leading "[" selects JSON parsing. Any other text goes to the comma split below.
        if(productDescription.startsWith("["))
        {
            val arrayDescription=JSONArray(productDescription)
            for (i in 0 until arrayDescription.length())
            {
                arrDescription.add(arrayDescription.get(i).toString())
            }
        }
        else
        {
            // Splits only on comma followed by a space, so "Shoes,Bags" stays one token.
            val tokens: List<String> = productDescription.split(", ")
            for (i in tokens.indices) arrDescription.add(tokens[i])

        }



        // The loop is driven by the image count. There must be at least as many description
        // entries as images, and extra descriptions are dropped.
        for(i in arrImages.indices)
        {
            val product=CompanyProducts()
            product.productImage=arrImages[i] as String
            product.productName=arrDescription[i] as String

            alProduct.add(product)

        }
        return alProduct

    }
    /**
     * Decodes the images array text into a list of strings. Like products, it throws JSONException
     * when the text is not a JSON array.
     */
    fun getSliderImages():ArrayList<String>
    {
        val alImages=ArrayList<String>()
        val jrImages=images

        val arrayImages=JSONArray(jrImages)
        for (i in 0 until arrayImages.length())
        {
            alImages.add(arrayImages.get(i).toString())
        }

        return alImages
    }

    class CompanyProducts : Serializable{

        var productImage: String =""
        var productName: String =""
        /**
         * getProductData never sets this field, so it keeps its initial value there.
         */
        var productDescription: String =""
    }
}
