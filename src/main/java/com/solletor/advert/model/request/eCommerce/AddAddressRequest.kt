/*
 * Describes a postal address to add, serialized by Gson with snake_case keys set by the
 * annotations and every field an empty string until assigned.
 */
package com.solletor.advert.model.request.eCommerce

import com.google.gson.annotations.SerializedName

class AddAddressRequest {

    @SerializedName("address_type") var addressType: String = ""

    /**
     * Property names differ from keys here and below: streetAddress goes out as address_line1,
     * suite as unit_number, zipcode as postal_code.
     */
    @SerializedName("address_line1") var streetAddress: String = ""

    @SerializedName("address_line2") var addressLine2: String = ""

    @SerializedName("unit_number") var suite: String = ""

    @SerializedName("street_number") var streetNumber: String = ""

    @SerializedName("postal_code") var zipcode: String = ""

    @SerializedName("region") var region: String = ""

    @SerializedName("city") var city: String = ""

    @SerializedName("country") var country: String = ""

    @SerializedName("state") var state: String = ""
}
