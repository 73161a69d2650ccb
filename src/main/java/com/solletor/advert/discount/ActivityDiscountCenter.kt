/*
 * Shows the discount center screen: it inflates its view binding once, sets it as the content,
 * runs the base data setup and then sets up the shared toolbar.
 */
package com.solletor.advert.discount

import android.os.Bundle

import com.solletor.advert.activity.ActivityBase
import com.solletor.advert.databinding.ActivityDiscountCenterBinding

class ActivityDiscountCenter : ActivityBase() {

    private val binding by lazy { ActivityDiscountCenterBinding.inflate(layoutInflater) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        initData()
        initUI()
    }

    override fun initData() {
        super.initData()
    }

    private fun initUI() {
        // The title passed is an empty string, unlike checkout, which passes a string resource.
        setUpToolBar("", binding.toolBar.toolbarTitle, binding.toolBar.toolbar)
    }
}
