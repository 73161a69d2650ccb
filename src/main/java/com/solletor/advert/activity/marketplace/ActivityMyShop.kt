package com.solletor.advert.activity.marketplace

import android.os.Bundle
import com.solletor.advert.R
import com.solletor.advert.activity.ActivityBase

/**
 * "My store": the user's mall shops (FragmentMyProducts) and the payment of an unpaid one
 * (FragmentMallPayment), over one NavHostFragment. It is the activity scope of the
 * MarketPlaceViewModel both fragments share.
 */
class ActivityMyShop : ActivityBase() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_my_shop)
        initData()
    }
}
