package com.solletor.advert.shop

import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.solletor.advert.R
import com.solletor.advert.eCommerce.activity.ActivityECommerceHome
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class ShopSmokeTest : ShopTestBase() {
    @Test
    fun homeOpens() {
        val home = signIn()
        tap(home, R.id.btnShop)
        val shop = next(home)
        assertTrue(shop is ActivityECommerceHome)
        val banners = shop.findViewById<ViewPager2>(R.id.vpBanners)
        waitFor { (banners.adapter?.itemCount ?: 0) == 2 }
        println(rows(shop, R.id.rvCategories, 2))
        println(rows(shop, R.id.rvProducts, 2))
    }
}
