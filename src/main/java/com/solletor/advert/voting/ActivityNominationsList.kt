/*
 * Lists the nominations of one category read from a serialized extra, fetching them by category
 * code through VotingHomeViewModel. The initial load and pull-to-refresh both go through
 * getNominations. Each result refills one list that the adapter shares, followed by a full adapter
 * refresh. Tapping a row opens that nomination's details.
 */
package com.solletor.advert.voting

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import com.solletor.advert.activity.ActivityBase
import com.solletor.advert.databinding.ActivityNominationsListBinding
import com.solletor.advert.utils.AppUtil
import com.solletor.advert.voting.adapter.AdapterNominations
import com.solletor.advert.voting.model.CategoryData
import com.solletor.advert.voting.model.NominationData
import com.solletor.advert.voting.viewModel.VotingHomeViewModel

class ActivityNominationsList : ActivityBase() {

    private val binding by lazy { ActivityNominationsListBinding.inflate(layoutInflater) }
    private var categoryData = CategoryData()

    /**
     * The adapter is given this same instance, so it must be changed in place. Reassigning it
     * would leave the adapter showing the old list.
     */
    private val alNominations = ArrayList<NominationData>()

    private lateinit var adpNominations: AdapterNominations
    private lateinit var nominationVM: VotingHomeViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        initData()
        initUi()
        setUpViewModel()
    }

    override fun initData() {
        super.initData()
        categoryData = AppUtil.getSerializable(
            this,
            "NominationCategory",
            CategoryData::class.java
        )
    }

    private fun initUi() {
        setUpToolBar(categoryData.name, binding.toolBar.toolbar)
        binding.swipeRefresh.setOnRefreshListener {
            getNominations()
        }
        // The adapter is built here, before setUpViewModel attaches the observer that calls
        // notifyDataSetChanged on it.
        adpNominations = AdapterNominations(this, alNominations,
            object : AdapterNominations.OnItemClickListener {
                override fun onItemClick(nominationData: NominationData, position: Int) {
                    goToNominationDetailsScreen(nominationData)
                }
            })
        binding.rvNominations.adapter = adpNominations
    }

    private fun setUpViewModel() {
        nominationVM = ViewModelProvider(
            this,
            ViewModelProvider.AndroidViewModelFactory.getInstance(application)
        )[VotingHomeViewModel::class.java]

        // The spinner is turned on by hand for the first load, since no swipe gesture started it.
        binding.swipeRefresh.isRefreshing = true
        getNominations()

        setUpObserver()
    }

    private fun getNominations() {
        nominationVM.getNominationFromCategory(categoryData.code)
    }

    private fun setUpObserver() {
        nominationVM.nominationFromCategory.observe(this) {
            alNominations.clear()
            alNominations.addAll(it.data.nominationDataObject.alNominationData)
            // The spinner is cleared only here, when a result arrives.
            binding.swipeRefresh.isRefreshing = false
            adpNominations.notifyDataSetChanged()
        }
    }

}
