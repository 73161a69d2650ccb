/*
 * Hosts the showroom's bottom navigation and keeps a count badge on the My Cart tab. The
 * navigation view is bound to the nav host's controller. The activity also registers itself as the
 * cart observer through setCartShowroomObserver, and each cart update redraws the badge from the
 * products' quantities. ShowroomViewModel is created from the application factory and scoped to
 * this activity.
 */
package com.solletor.advert.showroom

import android.graphics.Color
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.findNavController
import androidx.navigation.ui.setupWithNavController
import com.solletor.advert.R
import com.solletor.advert.activity.ActivityBase
import com.solletor.advert.databinding.ActivityDigitalShowroomBinding
import com.solletor.advert.model.response.ecommerce.ProductData
import com.solletor.advert.viewModel.ShowroomViewModel
import com.google.android.material.badge.BadgeDrawable

class ActivityDigitalShowroom : ActivityBase(),ActivityBase.CartShowroomDataObserver {

    private val binding by lazy { ActivityDigitalShowroomBinding.inflate(layoutInflater) }
    private lateinit var badge: BadgeDrawable
    private lateinit var showroomViewModel: ShowroomViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        initData()
        initUI()
        setUpViewModel()
        setCartShowroomObserver(this)
    }

    override fun initData() {
        super.initData()

    }

    private fun initUI() {
        val navController =
            findNavController(R.id.nav_host_fragment)

        val navView = binding.navView

        navView.setupWithNavController(navController)
        // Badge is tied to the cart menu item and is later shown or hidden by
        // onCartShowroomDataUpdated.
        badge = binding.navView.getOrCreateBadge(R.id.navigation_my_cart)
        badge.backgroundColor = Color.parseColor("#EF4136")
        badge.horizontalOffset = 20
        badge.verticalOffset = 20

    }


    private fun setUpViewModel(){
        showroomViewModel = ViewModelProvider(
            this,
            ViewModelProvider.AndroidViewModelFactory.getInstance(application)
        )[ShowroomViewModel::class.java]
    }

    override fun onCartShowroomDataUpdated(alCartProductData: ArrayList<ProductData>) {
        // Updates that arrive before initUI has created the badge are ignored.
        if (::badge.isInitialized) {
            // The badge shows total units, not product lines: two products with quantities 2 and 3
            // show 5. The double-bang throws if any quantity is null, and an empty cart hides the
            // badge instead of showing 0.
            if (alCartProductData.isNotEmpty()) {
                badge.isVisible = true
                var totalQuantity = 0
                alCartProductData.forEach {
                    totalQuantity += it.quantity!!.toInt()
                }
                badge.number = totalQuantity
            } else {
                badge.isVisible = false
            }

        }
    }
}
