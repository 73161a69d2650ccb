/*
 * Reads a top-level id as a string beside the fields of BaseResponseModel.
 */
package com.solletor.advert.model.response

import com.google.gson.annotations.SerializedName

import java.io.Serializable

class AddDigitalShopResponse : BaseResponseModel(), Serializable {

    @SerializedName("id") val id: String = ""
}
