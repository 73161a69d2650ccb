package com.solletor.advert.model.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * The packages a shop or store can be paid for: data.packages.
 */
class PaymentPackages : BaseResponseModel(), Serializable {

    @Expose
    @SerializedName("data")
    val data: PackagesData = PackagesData()

    class PackagesData : Serializable {

        @Expose
        @SerializedName("packages")
        val packages: ArrayList<PackageList> = ArrayList()
    }
}
