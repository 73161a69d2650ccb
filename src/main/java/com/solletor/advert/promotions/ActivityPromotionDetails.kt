/*
 * Shows the details of one promotion. On creation it reads a PromotionData stored under the key
 * "PromotionData" through AppUtil.getSerializable, then fills the toolbar title, image,
 * description and formatted start and expiry dates from it.
 */
package com.solletor.advert.promotions

import android.os.Bundle
import com.solletor.advert.activity.ActivityBase
import com.solletor.advert.databinding.ActivityPromotionDetailsBinding
import com.solletor.advert.promotions.model.PromotionData
import com.solletor.advert.utils.AppUtil
import com.solletor.advert.utils.formatDate
import com.solletor.advert.utils.loadImage

class ActivityPromotionDetails : ActivityBase() {
    private val binding by lazy { ActivityPromotionDetailsBinding.inflate(layoutInflater) }
    private var promotionData = PromotionData()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // initData must run before initUi, because initUi reads promotionData, which holds an
        // empty default PromotionData() until initData replaces it.
        initData()
        initUi()
    }

    override fun initData() {
        super.initData()
        promotionData =
            AppUtil.getSerializable(this, "PromotionData", PromotionData::class.java)
    }

    private fun initUi() {
        setUpToolBar(promotionData.name,binding.toolBar.toolbar)

        // The image address is built by appending imageUrl to a fixed server prefix.
        loadImage("https://media-server.example/" + promotionData.imageUrl,binding.ivImage)
        binding.tvWhatWeDoText.text = promotionData.description
        binding.tvStartDate.text = promotionData.startDate.formatDate()
        binding.tvExpiryDate.text = promotionData.expiryDate.formatDate()
    }
}
