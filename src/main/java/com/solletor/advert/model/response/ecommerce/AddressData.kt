/*
 * Holds one address as the server sends it, with every field a string that defaults to empty,
 * including the ids and the coordinates. Callers needing numbers must parse latitude and longitude
 * themselves and handle the empty case.
 */
package com.solletor.advert.model.response.ecommerce

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

class AddressData : Serializable {

    @Expose
    @SerializedName("id")
    var id = ""

    @Expose
    @SerializedName("uid")
    var uid = ""

    @Expose
    @SerializedName("user_id")
    var userId = ""

    @Expose
    @SerializedName("username")
    var username = ""

    @Expose
    @SerializedName("address_type")
    var addressType = ""

    @Expose
    @SerializedName("unit_number")
    var unitNumber = ""

    @Expose
    @SerializedName("street_number")
    var streetNumber = ""

    @Expose
    @SerializedName("address_line1")
    var addressLine1 = ""

    @Expose
    @SerializedName("address_line2")
    var addressLine2 = ""

    @Expose
    @SerializedName("region")
    var region = ""

    /**
     * The JSON key is postal_code but the Kotlin name is zipcode, so searches for either name must
     * allow for this mapping.
     */
    @Expose
    @SerializedName("postal_code")
    var zipcode = ""

    @Expose
    @SerializedName("city")
    var city = ""

    @Expose
    @SerializedName("state")
    var state = ""

    @Expose
    @SerializedName("latitude")
    var latitude = ""

    @Expose
    @SerializedName("longitude")
    var longitude = ""

}
