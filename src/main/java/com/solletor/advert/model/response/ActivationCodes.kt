/*
 * Wraps a list of activation codes that the reply nests as data.epins.data, each inner level
 * defaulting to an empty instance so the chain is non-null when keys are missing.
 */
package com.solletor.advert.model.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable
import java.util.ArrayList

class ActivationCodes: BaseResponseModel(), Serializable {

    @Expose @SerializedName("data") var data: ActivationData = ActivationData()

    class ActivationData: Serializable {

        @Expose @SerializedName("epins") var ePins: EPins = EPins()

        class EPins: Serializable {

            @Expose @SerializedName("data") var alActivationCodes: ArrayList<ActivationCodeData> = ArrayList()
        }
    }
}
