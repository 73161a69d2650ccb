/*
 * Hosts the eCommerce home screen: after the base data setup, it gets the navigation controller of
 * the nav_host_fragment container and binds the bottom navigation view to it, so menu taps switch
 * destinations.
 */
package com.solletor.advert.eCommerce.activity

import android.os.Bundle

import androidx.navigation.findNavController
import androidx.navigation.ui.setupWithNavController

import com.solletor.advert.R
import com.solletor.advert.activity.ActivityBase
import com.solletor.advert.databinding.ActivityEcommerceHomeBinding
import com.solletor.advert.model.response.ecommerce.ProductData
import com.google.android.material.bottomnavigation.BottomNavigationView

class ActivityECommerceHome : ActivityBase() {
    private var productData: ProductData = ProductData()
    private val binding by lazy { ActivityEcommerceHomeBinding.inflate(layoutInflater) }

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
        // This lookup needs setContentView to have run first, since it finds the host view by id.
        val navController = findNavController(R.id.nav_host_fragment)
        val navView: BottomNavigationView = binding.navView
        navView.setupWithNavController(navController)
    }

}
