/*
 * Lets the user choose between opening a shop or a store, showing the saved user's account balance
 * and the price label for the chosen option. The two radio buttons call handleUploadType to
 * restyle themselves and swap price labels, and the proceed button reads which one is checked to
 * open the add-shop or add-store screen.
 */
package com.solletor.advert.eCommerce.activity

import android.graphics.Color
import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import com.solletor.advert.DigitalAdvertApplication
import com.solletor.advert.R
import com.solletor.advert.activity.ActivityBase
import com.solletor.advert.databinding.ActivityUploadShopOptionsBinding
import com.solletor.advert.model.response.UserData
import com.solletor.advert.utils.getConvertedRate

class ActivityUploadShopOptions : ActivityBase() {

    private val binding: ActivityUploadShopOptionsBinding by lazy { ActivityUploadShopOptionsBinding.inflate(layoutInflater) }
    private lateinit var userData: UserData

    //region life cycle
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        initData()
        initUI()
    }
    //endregion

    //region data & ui
    override fun initData() {
        super.initData()
        // The !! throws if libFile is missing or returns no user data, so this screen needs saved
        // user data to open.
        userData = DigitalAdvertApplication.libFile?.getUserData(this)!!
    }

    private fun initUI() {
        binding.llBalance.tvBalance.text = userData.accountBalance.getConvertedRate()
        binding.rbOpenShop.setOnClickListener {
            handleUploadType(true)
        }
        binding.rbOpenStore.setOnClickListener {
            handleUploadType(false)
        }
        binding.btnProceed.setOnClickListener {
            // Anything other than the shop button being checked, including neither being checked,
            // goes to the store screen.
            if (binding.rbOpenShop.isChecked) {
                goToAddShopScreen()
            } else {
                goToAddStoreScreen()
            }
        }
        // Styles the screen for the shop option on first display; it sets colors and labels only
        // and does not check the radio button itself.
        handleUploadType(true)
    }
    //endregion

    private fun handleUploadType(isShop: Boolean) {
        if (isShop) {
            binding.rbOpenShop.setTextColor(Color.WHITE)
            binding.rbOpenStore.setTextColor(ContextCompat.getColor(this, R.color.light_black))
            binding.tvPriceShop.isVisible = true
            binding.tvPriceStore.isVisible = false
        } else {
            binding.rbOpenShop.setTextColor(ContextCompat.getColor(this, R.color.light_black))
            binding.rbOpenStore.setTextColor(Color.WHITE)
            binding.tvPriceShop.isVisible = false
            binding.tvPriceStore.isVisible = true
        }
    }
}
