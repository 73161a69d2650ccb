package com.solletor.advert.model.request

import com.solletor.advert.model.CountryList
import java.io.File
import java.io.Serializable

/**
 * The advert being built by the three add-advert steps (and by republish and promote), sent as the
 * multipart parts of addadvert. The defaults are those of a new advert: shown to all for 60
 * seconds to at least 100 people.
 */
class AddAdvertRequest : Serializable {
    var campaignName: String = ""
    var contact: String = ""
    var contactPhone: String = ""
    var phone: String = ""
    var whatsapp: String = ""
    var website: String = ""
    var caption: String = ""
    var adGoal: String = ""
    var adType: String = ""
    var audience: String = "Show to all"
    var adGender: String = "all"
    var duration: String = "60 seconds"
    var durationTime: Float = 60f
    var reach: String = "100"
    var method: String = ""
    var provider: String = ""
    var coupon: String = ""
    var adCode: String = ""
    var urlAdvert: String = ""
    var shopId: String = ""
    var alCountry: ArrayList<String> = ArrayList()
    var alCountryName: ArrayList<CountryList> = ArrayList()
    var imageAdvert: ArrayList<File> = ArrayList()
    var videoAdvert: String = ""
}
