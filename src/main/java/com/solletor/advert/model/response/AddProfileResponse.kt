/*
 * Reads a reply whose data object holds a status message and an id, both strings defaulting to
 * empty when absent.
 */
package com.solletor.advert.model.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

class AddProfileResponse: BaseResponseModel(), Serializable {

    @Expose @SerializedName("data") var data: AddProfileData = AddProfileData()

    class AddProfileData: Serializable {

        @Expose @SerializedName("status_msg") var statusMsg: String = ""

        @Expose @SerializedName("id") var id: String = ""
    }
}
