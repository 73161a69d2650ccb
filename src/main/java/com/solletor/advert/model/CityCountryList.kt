/*
 * Holds the countries and cities lists that Gson fills from one response; both stay empty when
 * their keys are missing.
 */
package com.solletor.advert.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class CityCountryList : Serializable{

    @SerializedName("countries")
    @Expose
    val alCountries= arrayListOf<CountryList>()

    @SerializedName("cities")
    @Expose
    val alCities= arrayListOf<CityList>()


}
