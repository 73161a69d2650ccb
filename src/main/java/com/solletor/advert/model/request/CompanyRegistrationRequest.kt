/*
 * Gathers every field of a company registration in one mutable object, with each property tagged
 * so Gson uses the annotated JSON key, which often differs from the property name. Text fields
 * start empty, so unset ones are sent as empty strings rather than left out.
 */
package com.solletor.advert.model.request

import com.google.gson.annotations.SerializedName

import java.io.File

class CompanyRegistrationRequest {
   /**
    * The logo and both image lists hold File references instead of text, and only the logo may be
    * null.
    */
   @SerializedName("logoimage")
   var logoImage:File?=null
   @SerializedName( "id")
   var id:String=""
   @SerializedName( "code")
   var code:String=""
   @SerializedName( "name")
    var name:String=""
   @SerializedName( "slogan")
    var slogan:String=""
   @SerializedName( "statement")
    var statement:String=""
   @SerializedName( "category")
    var category:String=""
   @SerializedName( "address")
    var address:String=""
   @SerializedName( "latitude")
    var latitude:String=""
   @SerializedName( "longitude")
    var longitude:String=""
   @SerializedName( "email")
    var email:String=""
   @SerializedName( "number")
    var number:String=""
   @SerializedName( "description")
    var description:String=""
   @SerializedName( "sponsor")
    var sponsor:String=""
   @SerializedName( "plan")
    var plan:String=""
   /**
    * method is the only text field here with a non-empty default, and it keeps that value unless a
    * caller overwrites it.
    */
   @SerializedName( "method")
    var method:String="mm_yo"
   @SerializedName( "provider")
    var provider:String=""
   @SerializedName( "phone")
    var phone:String=""
   @SerializedName( "facebook")
    var facebook:String=""
   @SerializedName( "twitter")
    var twitter:String=""
   @SerializedName( "instagram")
    var instagram:String=""
   @SerializedName( "linkedin")
    var linkedin:String=""
   @SerializedName( "whatsapp")
    var whatsapp:String=""
   @SerializedName( "url")
    var url:String=""
   @SerializedName( "images")
    var alCompanyImages:ArrayList<File> = ArrayList()
   @SerializedName( "products")
    var alProductImages:ArrayList<File> = ArrayList()
   @SerializedName( "product_desc")
    var productDescription:ArrayList<String> = ArrayList()
}
