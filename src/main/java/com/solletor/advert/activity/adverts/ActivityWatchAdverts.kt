/*
 * Shows adverts in two swipeable tabs, "Adverts" and "Watched Adverts". initUI gives the pager a
 * fragment adapter that is tied to this activity's fragment manager and lifecycle, and a
 * TabLayoutMediator keeps the tab strip and pager in step. Tab titles come from watchAdvertOption
 * by position. The view model is fetched after the UI is built.
 */
package com.solletor.advert.activity.adverts

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import com.solletor.advert.R
import com.solletor.advert.activity.ActivityBase
import com.solletor.advert.adapters.AdvertViewPagerAdapter
import com.solletor.advert.databinding.ActivityWatchAdvertsBinding
import com.solletor.advert.viewModel.AdvertViewModel
import com.google.android.material.tabs.TabLayoutMediator

class ActivityWatchAdverts : ActivityBase() {

    private val binding by lazy { ActivityWatchAdvertsBinding.inflate(layoutInflater) }
    private lateinit var vmAdvert: AdvertViewModel
    /**
     * Index 0 and 1 label the tabs; an adapter position of 2 or more would throw
     * ArrayIndexOutOfBoundsException in the mediator lambda.
     */
    private val watchAdvertOption = arrayOf("Adverts","Watched Adverts")
    
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        initData()
        initUI()
        setUpViewModel()
    }

    override fun initData() {
        super.initData()
    }

    private fun initUI() {
        setUpToolBar(getString(R.string.txt_watch_adverts),  binding.toolBar.toolbarTitle, binding.toolBar.toolbar)
        val adapter = AdvertViewPagerAdapter(supportFragmentManager, lifecycle)
        binding.viewPager.adapter = adapter
        // attach() links the tabs to the pager and runs the lambda once per tab to set its title.
        TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, position ->
            tab.text = watchAdvertOption[position]
        }.attach()
    }

    private fun setUpViewModel() {
        // The Android factory lets the view model receive the application, and the instance is
        // scoped to this activity, so it survives configuration changes.
        vmAdvert = ViewModelProvider(this, ViewModelProvider.AndroidViewModelFactory.getInstance(application)).get(AdvertViewModel::class.java)
    }
}
