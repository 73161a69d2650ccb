/*
 * onCreate sets the layout, links the bottom navigation to the nav host and prepares a hidden
 * badge on the cart tab, then registers the activity with ActivityBase for cart updates. Each
 * update either shows the badge with the summed quantities or hides it when the cart is empty.
 */
package com.solletor.advert.activity.marketplace

import android.graphics.Color
import android.os.Bundle
import androidx.navigation.findNavController
import androidx.navigation.ui.setupWithNavController
import com.solletor.advert.R
import com.solletor.advert.activity.ActivityBase
import com.solletor.advert.databinding.ActivityMarketplaceBinding
import com.solletor.advert.model.response.ecommerce.ProductData
import com.google.android.material.badge.BadgeDrawable

/**
 * The digital mall: home and cart tabs over one NavHostFragment. It is the activity scope of the
 * MarketPlaceViewModel its fragments share, and shows the number of units in the mall cart on the
 * cart tab.
 */
class ActivityMarketPlace : ActivityBase(), ActivityBase.CartMarketPlaceDataObserver {

    private val binding by lazy { ActivityMarketplaceBinding.inflate(layoutInflater) }
    private lateinit var badge: BadgeDrawable

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        initData()
        initUI()
        // Registering after initUI means the badge exists for later updates.
        setCartMarketPlaceObserver(this)
    }

    private fun initUI() {
        val navController = findNavController(R.id.nav_host_fragment)
        binding.navView.setupWithNavController(navController)

        badge = binding.navView.getOrCreateBadge(R.id.navigation_marketplace_cart)
        badge.backgroundColor = Color.parseColor("#EF4136")
        badge.horizontalOffset = 20
        badge.verticalOffset = 20
        // The badge stays hidden until an update brings a non-empty cart.
        badge.isVisible = false
    }

    override fun onCartMarketPlaceDataUpdated(alCartProductData: ArrayList<ProductData>) {
        // This skips any update that arrives before initUI has created the badge.
        if (::badge.isInitialized) {
            if (alCartProductData.isNotEmpty()) {
                badge.isVisible = true
                var totalQuantity = 0
                alCartProductData.forEach {
                    // Quantities are summed rather than lines counted, so quantities 2 and 3 show
                    // 5. A null quantity throws here.
                    totalQuantity += it.quantity!!.toInt()
                }
                badge.number = totalQuantity
            } else {
                badge.isVisible = false
            }
        }
    }
}
