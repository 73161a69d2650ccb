/*
 * Shows the user's converted balance and sends taps either to watching adverts or to the upload
 * flow. initData loads the stored user data first, because initUi reads it.
 */
package com.solletor.advert.activity.adverts

import android.os.Bundle
import com.solletor.advert.DigitalAdvertApplication
import com.solletor.advert.activity.ActivityBase
import com.solletor.advert.databinding.ActivityAdvertOptionsBinding
import com.solletor.advert.model.response.UserData
import com.solletor.advert.utils.getConvertedRate

class ActivityAdvertOptions : ActivityBase() {

    private val binding: ActivityAdvertOptionsBinding by lazy {
        ActivityAdvertOptionsBinding.inflate(layoutInflater)
    }

    private lateinit var userData: UserData

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        initData()
        initUi()
    }

    override fun initData() {
        super.initData()
        // The !! throws if libFile is null or no user data is returned, so the screen needs stored
        // user data before it opens.
        userData = DigitalAdvertApplication.libFile?.getUserData(this)!!
    }

    private fun initUi() {
        // A null account balance makes this !! throw.
        binding.llBalance.tvBalance.text = userData.accountBalance!!.getConvertedRate()
        binding.llWatchAdverts.setOnClickListener {
            goToWatchAdvertScreen()
        }
        binding.llUploadAverts.setOnClickListener {
            goToAddAdvert2(false)
        }
    }
}
