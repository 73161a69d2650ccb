/*
 * Lists the user's own adverts and reloads them through AdvertViewModel. initData creates the list
 * before initUI, so the adapter holds the same ArrayList that the observer later clears and
 * refills. The view model is set up last: it registers the observers and then starts the first
 * load with the refresh spinner on. Tapping an item opens its details, the floating button opens
 * the add-advert flow, and swipe-to-refresh reloads the list.
 */
package com.solletor.advert.activity.adverts

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.solletor.advert.R
import com.solletor.advert.activity.ActivityBase
import com.solletor.advert.adapters.AdapterMyAdverts
import com.solletor.advert.databinding.ActivityMyAdvertsBinding
import com.solletor.advert.model.response.AdvertData
import com.solletor.advert.utils.AppUtil
import com.solletor.advert.viewModel.AdvertViewModel

class ActivityMyAdverts : ActivityBase(), View.OnClickListener {

    //region CUSTOM OBJECTS
    private lateinit var vmAdvert: AdvertViewModel
    /**
     * Shared by reference with adpMyAdverts; it is changed in place, not replaced, so the adapter
     * sees the new items.
     */
    private lateinit var alAdvertData: ArrayList<AdvertData>
    private lateinit var adpMyAdverts: AdapterMyAdverts
    private val binding: ActivityMyAdvertsBinding by lazy {
        ActivityMyAdvertsBinding.inflate(layoutInflater)
    }
    //endregion

    //region LIFE CYCLE METHODS
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        initData()
        initUI()
        setUpViewModel()
    }
    //endregion

    //region HELPER METHODS
    override fun initData() {
        super.initData()
        alAdvertData = ArrayList()
    }

    private fun initUI() {
        val title = getString(R.string.txt_my_ads)
        val toolbar = binding.toolBar.toolbar
        setUpToolBar(title, toolbar)

        adpMyAdverts = AdapterMyAdverts(
            this, alAdvertData,
            object : AdapterMyAdverts.OnItemClickListener {
                override fun onItemClick(item: AdvertData, position: Int) {
                    goToMyAdvertDetails(item)
                }
            })
        binding.rvMyAdverts.adapter = adpMyAdverts
        binding.fabAddAdvert.setOnClickListener(this)
        binding.swipeRefresh.setOnRefreshListener{
            // vmAdvert is assigned in setUpViewModel, after initUI, and this listener reads it
            // only when a refresh gesture occurs.
            vmAdvert.getMyAdverts()
        }
    }

    private fun setUpViewModel() {
        vmAdvert = ViewModelProvider(this, ViewModelProvider.AndroidViewModelFactory.getInstance(application)).get(AdvertViewModel::class.java)
        // The observers are registered before the first request so its result is not missed.
        setUpObserver()
        binding.swipeRefresh.isRefreshing = true
        vmAdvert.getMyAdverts()
    }

    private fun setUpObserver() {
        vmAdvert.errorCodeLiveData.observe(this) {
            binding.swipeRefresh.isRefreshing = false
            val title = getString(R.string.txt_failed)
            // Both the error object and its message are asserted non-null; a null in either
            // throws.
            val message = it!!.message!!
            val positiveBtn = getString(R.string.txt_ok)
            AppUtil.showDialogAppTheme(this, title, message, positiveBtn, false)
        }

        vmAdvert.myAdvertisementData.observe(this) {
            binding.swipeRefresh.isRefreshing = false
            // A null result keeps the old list, but the spinner still stops and the adapter is
            // still notified.
            if (it != null) {
                alAdvertData.clear()
                alAdvertData.addAll(it.advertList.adverts.alAdvertData)
            }
            adpMyAdverts.notifyDataSetChanged()
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.fabAddAdvert -> {
                // Passes false and no request, unlike the republish path in the details screen.
                goToAddAdvert2(false)
            }
        }
    }
    //endregion
}
