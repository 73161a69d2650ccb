/*
 * Supplies the pages of a ViewPager2 survey screen. With a count of one, only position 0 is
 * requested, and every branch creates a new FragmentSurvey.
 */
package com.solletor.advert.adapters

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.solletor.advert.fragment.FragmentSurvey

class SurveyViewPagerAdapter(fragmentManager: FragmentManager, lifecycle: Lifecycle) : FragmentStateAdapter(fragmentManager, lifecycle) {
    override fun getItemCount(): Int {
        return NUM_TABS
    }

    override fun createFragment(position: Int): Fragment {
        return when(position) {
            0 -> FragmentSurvey()
            1 -> FragmentSurvey()
            else -> FragmentSurvey()
        }
    }
}

/**
 * This constant is private to the file, so it does not clash with the NUM_TABS in
 * AdvertViewPagerAdapter.
 */
private const val NUM_TABS = 1
