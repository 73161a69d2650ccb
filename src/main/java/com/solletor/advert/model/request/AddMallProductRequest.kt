package com.solletor.advert.model.request

import java.io.File
import java.io.Serializable

/**
 * The form of a mall shop, a shop's product or a showroom store, as sent to the add and update
 * calls. It travels between screens as an intent extra.
 */
class AddMallProductRequest : Serializable {
    var productId: String = ""
    var title: String = ""
    var categoryCode: String = ""
    var price: String = ""
    var discount: String = ""
    var quantity: String = ""
    var description: String = ""
    var region: String = ""
    var productCondition: String = ""
    var phoneNumber: String = ""
    var whatsapp: String = ""
    var email: String = ""
    var website: String = ""
    var shopId: String = ""
    var store: String = ""
    var productImages: ArrayList<File> = ArrayList()
}
