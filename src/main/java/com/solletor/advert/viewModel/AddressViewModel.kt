/*
 * Backs the address screens. getAddressList and addAddress each pass an ApiCallBack to
 * AddressRepository, and the callback puts the result or the ApiError into its own LiveData.
 * validateAddAddressData checks a new address before it is sent. It stops at the first failing
 * field, posts that field's code to validationAddressLiveData and returns false.
 */
package com.solletor.advert.viewModel

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData

import com.solletor.advert.model.ApiError
import com.solletor.advert.model.request.eCommerce.AddAddressRequest
import com.solletor.advert.model.response.BaseResponseModel
import com.solletor.advert.model.response.ecommerce.Addresses
import com.solletor.advert.network.ApiCallBack
import com.solletor.advert.repository.AddressRepository
import com.solletor.advert.utils.Validator

class AddressViewModel(application: Application) : AndroidViewModel(application) {
    /**
     * The repository is created from the Application given to this ViewModel.
     */
    private val addressRepository = AddressRepository(application)

    val validationAddressLiveData = MutableLiveData<String>()
    val closeAddAddress = MutableLiveData<Boolean>()
    /**
     * Each request fills one field of its pair: addressData or errorAddressData for the list, and
     * addAddressData or errorAddAddressData for an add.
     */
    val addressData = MutableLiveData<Addresses>()
    val errorAddressData = MutableLiveData<ApiError>()
    val addAddressData = MutableLiveData<BaseResponseModel>()
    val errorAddAddressData = MutableLiveData<ApiError>()

    fun getAddressList() {
        this.addressRepository.getAddressList(object : ApiCallBack<Addresses> {
            override fun onSuccess(data: Addresses) {
                // setValue only works on the main thread, so AddressRepository must deliver
                // callbacks there.
                this@AddressViewModel.addressData.setValue(data)
            }

            override fun onError(error: ApiError?) {
                this@AddressViewModel.errorAddressData.setValue(error!!)
            }

            override fun onNoInternet(error: ApiError?) {

            }
        })
    }

    /**
     * This method does not check the request itself; callers send it only after
     * validateAddAddressData returns true.
     */
    fun addAddress(addAddressRequest: AddAddressRequest) {
        this.addressRepository.addAddress(addAddressRequest, object : ApiCallBack<BaseResponseModel>{
            override fun onSuccess(data: BaseResponseModel) {
                this@AddressViewModel.addAddressData.setValue(data)
            }

            override fun onError(error: ApiError?) {
                this@AddressViewModel.errorAddAddressData.setValue(error!!)
            }

            override fun onNoInternet(error: ApiError?) {

            }
        })
    }

    /**
     * The fields are checked in order: suite, street number, street, zipcode, city, country. For
     * example, an address with a blank suite and a blank city posts only ERROR_SUITE.
     */
    fun validateAddAddressData(addAddress: AddAddressRequest): Boolean {
        if (!Validator.validateNameNotNull(addAddress.suite)) {
            validationAddressLiveData
                .setValue("ERROR_SUITE")
            return false
        }
        if (!Validator.validateNameNotNull(addAddress.streetNumber)) {
            validationAddressLiveData
                .setValue("ERROR_STREET_NUMBER")
            return false
        }
        if (!Validator.validateNameNotNull(addAddress.streetAddress)) {
            validationAddressLiveData
                .setValue("ERROR_STREET")
            return false
        }
        if (!Validator.validateNameNotNull(addAddress.zipcode)) {
            validationAddressLiveData
                .setValue("ERROR_ZIPCODE")
            return false
        }
        if (!Validator.validateNameNotNull(addAddress.city)) {
            validationAddressLiveData
                .setValue("ERROR_CITY")
            return false
        }
        if (!Validator.validateNameNotNull(addAddress.country)) {
            validationAddressLiveData
                .setValue("ERROR_COUNTRY")
            return false
        }
        // Reaching this line means all six fields passed, and nothing is posted to
        // validationAddressLiveData.
        return true
    }


}
