package com.solletor.advert.adapters

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.solletor.advert.fragment.FragmentAdverts
import com.solletor.advert.fragment.FragmentWatchedAdverts

/**
 * The two tabs of the watch-adverts screen: the adverts still to watch, then the watched ones.
 */
class AdvertViewPagerAdapter(fragmentManager: FragmentManager, lifecycle: Lifecycle) : FragmentStateAdapter(fragmentManager, lifecycle) {

    override fun getItemCount(): Int {
        return NUM_TABS
    }

    override fun createFragment(position: Int): Fragment {
        return when (position) {
            0 -> FragmentAdverts()
            else -> FragmentWatchedAdverts()
        }
    }
}

/**
 * This constant is private to this file. SurveyViewPagerAdapter declares its own NUM_TABS, and the
 * two do not clash.
 */
private const val NUM_TABS = 2
