/*
 * Stores session, currency, country, location, cart-store and profile values in the private
 * preferences file "DIGITAL_ADVERTS.PREF". Plain values are read and written through `settings`,
 * and each write uses apply(). UserData and AddressData objects go through ComplexPreferences,
 * opened under the same file name and followed by commit(). Every getter falls back to a default
 * when its key is missing. The var properties at the end wrap the get/set pairs, and getInstance
 * hands out one shared instance built from the first context it receives.
 */
package com.solletor.advert.utils

import android.annotation.SuppressLint
import android.content.Context
import android.content.SharedPreferences

import com.solletor.advert.model.response.UserData
import com.solletor.advert.model.response.ecommerce.AddressData
import com.google.android.gms.maps.model.LatLng
import com.google.gson.Gson

class LibFile(context: Context) {
    /**
     * getUserAddress and setUserAddress open ComplexPreferences from this stored context, not from
     * a caller's context. The lint suppression covers the instance being held in the companion
     * object.
     */
    @SuppressLint("StaticFieldLeak")
    private var context: Context? = context

    /**
     * Every key in this class lives in this one file, and clearCache empties it.
     */
    private var settings: SharedPreferences? = context.getSharedPreferences("DIGITAL_ADVERTS.PREF", Context.MODE_PRIVATE)

    /**
     * Returns Boolean? and is null only when settings is null. The loggedIn property turns that
     * null into false.
     */
    fun isLoggedIn() = settings?.getBoolean("IS_LOGGED_IN", false)

    fun setLoggedIn(isLogin: Boolean) {
        settings?.edit()?.putBoolean("IS_LOGGED_IN", isLogin)?.apply()
    }

    /**
     * The activation flag is kept as a string, and "0" is returned when it has never been set.
     */
    fun getAccountActivated() = settings?.getString("USER_ACCOUNT_ACTIVATED", "0")

    fun setAccountActivated(accountActivated: String) {
        settings?.edit()?.putString("USER_ACCOUNT_ACTIVATED", accountActivated)?.apply()
    }

    fun getUserId() = settings?.getString("USER_ID", "")

    fun setUserId(userId: String) {
        settings?.edit()?.putString("USER_ID", userId)?.apply()
    }

    fun getUserAuthToken() = settings?.getString("AUTH_TOKEN", "")

    fun setUserAuthToken(token: String) {
        settings?.edit()?.putString("AUTH_TOKEN", token)?.apply()
    }

    /**
     * When nothing is stored, this returns "UGX" and both country-code getters below return "256".
     */
    fun getCurrency() = settings?.getString("CURRENCY", "UGX")

    fun setCurrency(currency: String) {
        settings?.edit()?.putString("CURRENCY", currency)?.apply()
    }

    fun getUserCountryCode() = settings?.getString("USER_COUNTRY_CODE", "256")

    fun setUserCountryCode(countryCode: String) {
        settings?.edit()?.putString("USER_COUNTRY_CODE", countryCode)?.apply()
    }

    fun getCountryCodeNumber() = settings?.getString("USER_COUNTRY_CODE_NUMBER", "256")

    fun setCountryCodeNumber(countryCode: String) {
        settings?.edit()?.putString("USER_COUNTRY_CODE_NUMBER", countryCode)?.apply()
    }

    /**
     * A missing rate reads as 1F.
     */
    fun getCurrencyRate() = settings?.getFloat("CURRENCY_RATE", 1F)

    fun setCurrencyRate(currencyRate: Float) {
        settings?.edit()?.putFloat("CURRENCY_RATE", currencyRate)?.apply()
    }

    /**
     * Unlike the address methods, the profile methods take the context from the caller and store
     * the object under "USER_DATA".
     */
    fun setUserData(userData: UserData, ctx: Context) {
        val complexPreferences = ComplexPreferences.getComplexPreferences(ctx, "DIGITAL_ADVERTS.PREF", Context.MODE_PRIVATE)
        complexPreferences?.putObject("USER_DATA", userData)
        complexPreferences?.commit()
    }

    /**
     * clearObject is called without a key and is then committed.
     */
    fun clearUserData(ctx: Context) {
        val complexPreferences = ComplexPreferences.getComplexPreferences(ctx, "DIGITAL_ADVERTS.PREF", Context.MODE_PRIVATE)
        complexPreferences?.clearObject()
        complexPreferences?.commit()
    }

    fun getUserData(ctx: Context): UserData? {
        return ComplexPreferences.getComplexPreferences(ctx, "DIGITAL_ADVERTS.PREF", Context.MODE_PRIVATE)
            ?.getObject("USER_DATA", UserData::class.java)
    }

    /**
     * The location is stored as Gson JSON of a LatLng. An empty string, a missing key or a null
     * settings all return LatLng(22.292094, 73.134525), so the result is never null.
     */
    fun getUserLocation() = settings?.getString("USER_LAT_LNG", "")?.let {
        if (it.isNotEmpty()){
            Gson().fromJson<LatLng>(it, LatLng::class.java)
        }else {
            LatLng(22.292094,73.134525)
        }
    }?: run { LatLng(22.292094,73.134525) }

    fun setUserLocation(latLng: LatLng) {
        // A new LatLng is built from the two coordinates before serializing, so the JSON matches
        // what getUserLocation parses back.
        settings?.edit()?.putString("USER_LAT_LNG", Gson().toJson(LatLng(latLng.latitude,latLng.longitude)))?.apply()
    }

    /**
     * Returns null when the stored context is null; otherwise it reads "USER_ADDRESS_DATA".
     */
    fun getUserAddress(): AddressData?{
        return context?.let {
            ComplexPreferences.getComplexPreferences(it, "DIGITAL_ADVERTS.PREF", Context.MODE_PRIVATE)
                ?.getObject("USER_ADDRESS_DATA", AddressData::class.java)
        }
    }

    /**
     * Passing null clears through clearObject instead of storing, and both branches commit.
     */
    fun setUserAddress(addressData: AddressData?) {
        if (addressData != null){
            context?.let {
                val complexPreferences = ComplexPreferences.getComplexPreferences(it, "DIGITAL_ADVERTS.PREF", Context.MODE_PRIVATE)
                complexPreferences?.putObject("USER_ADDRESS_DATA", addressData)
                complexPreferences?.commit()
            }
        }else {
            context?.let {
                val complexPreferences = ComplexPreferences.getComplexPreferences(it, "DIGITAL_ADVERTS.PREF", Context.MODE_PRIVATE)
                complexPreferences?.clearObject()
                complexPreferences?.commit()
            }
        }
    }

    fun getShowroomCartStoreId() = settings?.getString("SHOWROOM_CART_STORE_ID", "")

    fun setShowroomCartStoreId(showroomCartStoreId: String) {
        settings?.edit()?.putString("SHOWROOM_CART_STORE_ID", showroomCartStoreId)?.apply()
    }

    fun getMallCartStoreId() = settings?.getString("MALL_CART_STORE_ID", "")

    fun setMallCartStoreId(mallCartStoreId: String) {
        settings?.edit()?.putString("MALL_CART_STORE_ID", mallCartStoreId)?.apply()
    }

    /**
     * Removes every key in this preferences file, including the login flag, token, ids, currency
     * and location.
     */
    fun clearCache(){
        settings?.edit()?.clear()?.apply()
    }

    // Property forms of the accessors above, the form most callers use. The JVM names keep them
    // apart from the get/set functions.
    var loggedIn: Boolean
        get() = isLoggedIn() == true
        /**
         * The getter above treats a null from isLoggedIn as false.
         */
        @JvmName("putLoggedIn") set(value) = setLoggedIn(value)
    var accountActivated: String?
        @JvmName("accountActivatedValue") get() = getAccountActivated()
        /**
         * Writing null stores "" rather than removing the key, so a later read returns "" instead
         * of the "0" default. The String setters below behave the same way.
         */
        @JvmName("putAccountActivated") set(value) = setAccountActivated(value.orEmpty())
    var userId: String?
        @JvmName("userIdValue") get() = getUserId()
        @JvmName("putUserId") set(value) = setUserId(value.orEmpty())
    var userAuthToken: String?
        @JvmName("userAuthTokenValue") get() = getUserAuthToken()
        @JvmName("putUserAuthToken") set(value) = setUserAuthToken(value.orEmpty())
    var currency: String?
        @JvmName("currencyValue") get() = getCurrency()
        @JvmName("putCurrency") set(value) = setCurrency(value.orEmpty())
    var userCountryCode: String?
        @JvmName("userCountryCodeValue") get() = getUserCountryCode()
        @JvmName("putUserCountryCode") set(value) = setUserCountryCode(value.orEmpty())
    var countryCodeNumber: String?
        @JvmName("countryCodeNumberValue") get() = getCountryCodeNumber()
        @JvmName("putCountryCodeNumber") set(value) = setCountryCodeNumber(value.orEmpty())
    var currencyRate: Float?
        @JvmName("currencyRateValue") get() = getCurrencyRate()
        /**
         * Writing null stores 1F, the same value as the read default.
         */
        @JvmName("putCurrencyRate") set(value) = setCurrencyRate(value ?: 1F)
    /**
     * This property can be non-null because getUserLocation always yields a LatLng.
     */
    var userLocation: LatLng
        @JvmName("userLocationValue") get() = getUserLocation()
        @JvmName("putUserLocation") set(value) = setUserLocation(value)
    var showroomCartStoreId: String?
        @JvmName("showroomCartStoreIdValue") get() = getShowroomCartStoreId()
        @JvmName("putShowroomCartStoreId") set(value) = setShowroomCartStoreId(value.orEmpty())
    var mallCartStoreId: String?
        @JvmName("mallCartStoreIdValue") get() = getMallCartStoreId()
        @JvmName("putMallCartStoreId") set(value) = setMallCartStoreId(value.orEmpty())

    companion object {
        // The instance keeps the first context passed in, and later contexts are ignored.
        private var mInstance: LibFile? = null

        // Synchronized, so concurrent first calls still create only one LibFile.
        @Synchronized
        fun getInstance(context: Context): LibFile? {
            if (mInstance == null) {
                mInstance =
                    LibFile(context)
            }
            return mInstance
        }
    }

}
