/*
 * Lists promotions in a RecyclerView and hands a tapped item to goToPromotionDetailsScreen.
 * onCreate first builds the adapter over alPromotions, then obtains PromotionViewModel, requests
 * promotions and registers observers. A successful result replaces the contents of the shared list
 * and refreshes the adapter, while an error shows the no-data view. Pull-to-refresh calls
 * getPromotions again, and the same observers handle that result.
 */
package com.solletor.advert.promotions

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.solletor.advert.R
import com.solletor.advert.activity.ActivityBase
import com.solletor.advert.databinding.ActivityPromotionsBinding
import com.solletor.advert.promotions.adapters.AdapterPromotions
import com.solletor.advert.promotions.model.PromotionData
import com.solletor.advert.promotions.viewModel.PromotionViewModel

class ActivityPromotions : ActivityBase() {
    private val binding by lazy { ActivityPromotionsBinding.inflate(layoutInflater) }

    /**
     * This is the same list object given to the adapter. The observer mutates it in place, and the
     * adapter only shows the change after notifyDataSetChanged.
     */
    private val alPromotions = ArrayList<PromotionData>()
    private lateinit var adpPromotions: AdapterPromotions
    private lateinit var promotionVM: PromotionViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        initData()
        initUi()
        setUpViewModel()
    }

    override fun initData() {
        super.initData()
    }

    private fun initUi() {
        setUpToolBar(getString(R.string.promotion_campaign), binding.toolBar.toolbar)
        // promotionVM is read only when the listener fires. setUpViewModel initializes it in the
        // same onCreate call, right after initUi.
        binding.swipeRefresh.setOnRefreshListener { promotionVM.getPromotions() }

        adpPromotions = AdapterPromotions(this@ActivityPromotions, alPromotions,
            object : AdapterPromotions.OnItemClickListener {
                override fun onItemClick(item: PromotionData, position: Int) {
                    goToPromotionDetailsScreen(item)
                }

            })

        binding.rvPromotions.adapter = adpPromotions
    }

    private fun setUpViewModel() {
        promotionVM = ViewModelProvider(
            this,
            ViewModelProvider.AndroidViewModelFactory.getInstance(application),
        ).get(PromotionViewModel::class.java)

        promotionVM.getPromotions()
        // Setting isRefreshing in code shows the spinner for the first load without calling the
        // refresh listener.
        binding.swipeRefresh.isRefreshing = true
        // Observers are registered after the request. LiveData delivers its latest value once the
        // activity becomes active, so an early result is still received.
        setUpObserver()
    }

    private fun setUpObserver() {

        promotionVM.promotionList.observe(this) {
            alPromotions.clear()
            alPromotions.addAll(it.data.promotions.alPromotionData)
            // A successful response with zero promotions hides the no-data view and shows an empty
            // list.
            binding.llNoData.visibility = View.GONE
            binding.swipeRefresh.isRefreshing = false
            // The whole list was replaced, so its size may have changed
            adpPromotions.notifyDataSetChanged()

        }

        promotionVM.promotionError.observe(this) {
            binding.swipeRefresh.isRefreshing = false
            // alPromotions is not cleared here, so any previously loaded items stay in the
            // adapter.
            binding.llNoData.visibility = View.VISIBLE
        }
    }
}
