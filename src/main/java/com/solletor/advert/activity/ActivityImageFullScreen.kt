/*
 * Shows one product image full screen and closes when the close icon is tapped. The image comes
 * from the companion fields, so callers must set both before starting the activity. Its URL is the
 * products folder for companySlug followed by the product's image file name.
 */
package com.solletor.advert.activity

import android.os.Bundle
import com.solletor.advert.databinding.ActivityImageFullscreenBinding
import com.solletor.advert.model.response.CompanyData
import com.solletor.advert.utils.loadCompanyImage

class ActivityImageFullScreen : ActivityBase() {

    private val binding by lazy{ ActivityImageFullscreenBinding.inflate(layoutInflater)}

    companion object{
        /**
         * These fields are shared by every instance and keep their values after the activity
         * closes, so the last values set are the ones shown.
         */
        var companySlug = ""
        var productData = CompanyData.CompanyProducts()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        initData()
        initUi()
    }

    override fun initData() {
        super.initData()
    }

    private fun initUi() {
        val imgUrl =
            "https://media.example/public/products/uploads/companies/products/${companySlug}/"
        loadCompanyImage(
            "$imgUrl${productData.productImage}",
            binding.ivMedia
        )
        binding.ivClose.setOnClickListener {
            onBackPressed()
        }
    }

}
