/*
 * Lists the nominations of one voting category. initData reads the CategoryData stored under the
 * key "NominationCategory". Its name titles the toolbar, its code is sent to VotingHomeViewModel
 * to fetch the nominations, and it is passed on when the leaderboard button is tapped. initData
 * must run before initUi and setUpViewModel, because both read categoryData. The observer refills
 * the list shared with AdapterNominations, and tapping a nomination opens its details screen.
 */
package com.solletor.advert.voting

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.solletor.advert.activity.ActivityBase
import com.solletor.advert.databinding.ActivityVotingCompaniesBinding
import com.solletor.advert.utils.AppUtil
import com.solletor.advert.voting.adapter.AdapterNominations
import com.solletor.advert.voting.model.CategoryData
import com.solletor.advert.voting.model.NominationData
import com.solletor.advert.voting.viewModel.VotingHomeViewModel
import com.google.android.material.appbar.AppBarLayout.OnOffsetChangedListener

class ActivityVotingCompanies : ActivityBase() {


    private val binding by lazy { ActivityVotingCompaniesBinding.inflate(layoutInflater) }
    private lateinit var nominationVM: VotingHomeViewModel

    private val alNominations = ArrayList<NominationData>()
    private lateinit var adpNominations: AdapterNominations
    /**
     * Starts as a default instance so the property is never null before initData replaces it.
     */
    private var categoryData = CategoryData()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        initData()
        initUi()
        setUpViewModel()
    }

    override fun initData() {
        super.initData()
        categoryData = AppUtil.getSerializable(this, "NominationCategory", CategoryData::class.java)
    }

    private fun initUi() {
        val toolbar = binding.toolBar.toolbar
        setUpToolBar(categoryData.name, toolbar)
        binding.btnLeaderboard.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // Reads categoryData at click time, so it passes the value loaded in initData.
                goToLeaderboardScreen(categoryData)

            }


        })
        // Hide the app bar once it is fully collapsed, show it again when it expands
        var isShow = false
        // Minus one means the range has not been read yet; the first callback caches
        // totalScrollRange.
        var scrollRange = -1
        binding.appBar.addOnOffsetChangedListener(OnOffsetChangedListener { appBarLayout, verticalOffset ->
            if (scrollRange == -1) {
                scrollRange = appBarLayout.totalScrollRange
            }
            // A sum of zero means fully collapsed, for example a range of 240 with an offset of
            // -240.
            if (scrollRange + verticalOffset == 0) {
                isShow = true
                appBarLayout.visibility = View.INVISIBLE
            } else if (isShow) {
                isShow = false
                appBarLayout.visibility = View.VISIBLE

            }
        })

        adpNominations = AdapterNominations(
            this, alNominations,
            object : AdapterNominations.OnItemClickListener {
                override fun onItemClick(item: NominationData, position: Int) {
                    goToNominationDetailsScreen(item)
                }

            }
        )
        binding.rvNominations.adapter = adpNominations
    }

    private fun setUpViewModel() {
        nominationVM = ViewModelProvider(
            this,
            ViewModelProvider.AndroidViewModelFactory.getInstance(application)
        )[VotingHomeViewModel::class.java]

        getNominations()
        setUpObserver()
    }

    private fun getNominations() {
        // The category code picks which nominations are requested.
        nominationVM.getNominationFromCategory(categoryData.code)
    }

    private fun setUpObserver() {
        nominationVM.nominationFromCategory.observe(this) {
            // Clearing before addAll makes each emission replace the shown nominations rather than
            // appending to them.
            alNominations.clear();
            alNominations.addAll(it.data.nominationDataObject.alNominationData)
            adpNominations.notifyDataSetChanged()
        }
    }


}
