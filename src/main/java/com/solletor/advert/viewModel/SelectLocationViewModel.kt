/*
 * Turns a chosen map position into an address string for observers.
 */
package com.solletor.advert.viewModel

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData

import com.solletor.advert.repository.ECommerceHomeRepository
import com.google.android.gms.maps.model.LatLng

class SelectLocationViewModel(application: Application) : AndroidViewModel(application) {
    private val eCommRepository: ECommerceHomeRepository
    val addressFromLatLng = MutableLiveData<String>()

    init {
        eCommRepository = ECommerceHomeRepository(application)
    }

    /**
     * The repository returns the string directly, so the lookup runs on the caller's thread, and
     * assigning value means that thread must be the main one.
     */
    fun getUserCurrentAddress(latLng: LatLng) {
        addressFromLatLng.value = eCommRepository.getCompleteAddressString(latLng)

    }

}
