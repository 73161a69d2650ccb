/*
 * Gson-mapped list of a user's addresses, read from the top-level "addresses" key rather than from
 * "data" like the other wrapper responses here.
 */
package com.solletor.advert.model.response.ecommerce

import com.solletor.advert.model.response.BaseResponseModel
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable
import java.util.ArrayList

class Addresses : BaseResponseModel(), Serializable {

    @Expose
    @SerializedName("addresses")
    var alAddress: ArrayList<AddressData> = ArrayList()

}
