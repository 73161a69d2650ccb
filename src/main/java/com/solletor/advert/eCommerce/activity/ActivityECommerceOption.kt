/*
 * Shows the eCommerce option menu: initData loads the stored user data, which initUI then needs to
 * show the converted account balance. Three rows open the marketplace, the my-shop screen and the
 * shop-upload options through base-class navigation helpers.
 */
package com.solletor.advert.eCommerce.activity

import android.os.Bundle

import com.solletor.advert.DigitalAdvertApplication
import com.solletor.advert.activity.ActivityBase
import com.solletor.advert.databinding.ActivityEcommerceOptionBinding
import com.solletor.advert.model.response.UserData
import com.solletor.advert.utils.getConvertedRate

class ActivityECommerceOption : ActivityBase() {

    private val binding by lazy { ActivityEcommerceOptionBinding.inflate(layoutInflater) }
    private lateinit var userData: UserData

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        initData()
        initUI()
    }

    override fun initData() {
        super.initData()
        // !! throws if the library file or its user data is null, and this must run before initUI,
        // which reads userData.
        userData = DigitalAdvertApplication.libFile?.getUserData(this)!!
    }

    private fun initUI() {
        binding.llBalance.tvBalance.text = userData.accountBalance.getConvertedRate()
        binding.llExplore.setOnClickListener {
            goToMarketPlaceScreen()
        }

        binding.llMyStore.setOnClickListener {
            goToMyShopScreen()
        }

        binding.llUploadStore.setOnClickListener {
            goToUploadShopOptionsScreen()
        }
    }
}
