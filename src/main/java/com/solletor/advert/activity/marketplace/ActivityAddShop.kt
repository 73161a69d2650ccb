/*
 * Hosts the add-shop navigation graph in a frame built in code, not in an inflated layout. The
 * frame gets a fixed id so the fragment transaction can target it, and so the fragment manager can
 * put the restored fragment back into it after the activity is recreated.
 */
package com.solletor.advert.activity.marketplace

import android.app.ActionBar
import android.os.Bundle
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import com.solletor.advert.R
import com.solletor.advert.activity.ActivityBase

class ActivityAddShop : ActivityBase() {
    /**
     * Must stay the same across recreations, or restored fragments would find no container.
     */
    private val CONTENT_VIEW_ID = 10101010

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val frame = FrameLayout(this)
        frame.id = CONTENT_VIEW_ID
        setContentView(frame, ViewGroup.LayoutParams(
            ActionBar.LayoutParams.MATCH_PARENT,
            ActionBar.LayoutParams.MATCH_PARENT
        ))

        // After recreation the fragment manager restores the host itself; adding it again would
        // stack a second one.
        if (savedInstanceState == null) {
            // A NavHostFragment over FragmentAddProduct, so the new shop can navigate on to its
            // payment (navigation_mall_payment).
            val newFragment: Fragment = NavHostFragment.create(R.xml.add_shop_navigation)
            val ft = supportFragmentManager.beginTransaction()
            // Making it the primary navigation fragment lets the nav host handle back presses.
            ft.add(CONTENT_VIEW_ID, newFragment).setPrimaryNavigationFragment(newFragment).commit()
        }
    }
}
