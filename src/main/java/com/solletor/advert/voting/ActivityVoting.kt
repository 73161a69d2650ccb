/*
 * Shows the list of voting categories and opens the companies screen for the tapped one. onCreate
 * runs initData to load the stored user data, then initUi to build the adapter over the shared
 * alCategory list, then setUpViewModel. setUpViewModel requests the categories from
 * VotingViewModel and observes the result. That order matters because the observer calls
 * notifyDataSetChanged on the lateinit adapter, which must already exist.
 */
package com.solletor.advert.voting

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.solletor.advert.DigitalAdvertApplication
import com.solletor.advert.activity.ActivityBase
import com.solletor.advert.databinding.ActivityVotingBinding
import com.solletor.advert.model.response.UserData
import com.solletor.advert.voting.adapter.AdapterVotingCategory
import com.solletor.advert.voting.model.CategoryData
import com.solletor.advert.voting.viewModel.VotingViewModel
import com.google.android.material.appbar.AppBarLayout.OnOffsetChangedListener

class ActivityVoting : ActivityBase() {

    private val binding by lazy { ActivityVotingBinding.inflate(layoutInflater) }

    private lateinit var votingVM: VotingViewModel
    private lateinit var userData: UserData
    private lateinit var adpVotingCategory: AdapterVotingCategory
    /**
     * Handed to the adapter once and then refilled in place by the observer, so the adapter always
     * reads this same list instance.
     */
    private val alCategory = ArrayList<CategoryData>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        initData()
        initUi()
        setUpViewModel()
    }

    override fun initData() {
        super.initData()
        userData = DigitalAdvertApplication.libFile?.getUserData(this)!!
    }

    private fun initUi() {
        val toolbar = binding.toolBar.toolbar
        setUpToolBar("", toolbar)

        // Hide the app bar once it is fully collapsed, show it again when it expands
        var isShow = false
        // Minus one means the range has not been read yet; the first callback caches
        // totalScrollRange.
        var scrollRange = -1
        binding.appBar.addOnOffsetChangedListener(OnOffsetChangedListener { appBarLayout, verticalOffset ->
            if (scrollRange == -1) {
                scrollRange = appBarLayout.totalScrollRange
            }
            // verticalOffset is zero when the bar is expanded and goes negative as it collapses,
            // so with a range of 300 an offset of -300 sums to 0, which means fully collapsed.
            if (scrollRange + verticalOffset == 0) {
                isShow = true
                appBarLayout.visibility = View.INVISIBLE
            } else if (isShow) {
                isShow = false
                appBarLayout.visibility = View.VISIBLE

            }
        })
        adpVotingCategory = AdapterVotingCategory(this, alCategory, object : AdapterVotingCategory.OnItemClickListener{
            override fun onItemClick(item: CategoryData, position: Int) {
                goToVotingCompaniesScreen(item)
            }

        })
        binding.rvVoting.adapter = adpVotingCategory
    }

    private fun setUpViewModel() {
        votingVM = ViewModelProvider(this, ViewModelProvider.AndroidViewModelFactory.getInstance(application))[VotingViewModel::class.java]
        // Starts the fetch; the observer registered next receives the categories whenever
        // nominationCategory emits.
        votingVM.getVotingCategories()
        setUpObserver()
    }

    private fun setUpObserver() {
       votingVM.nominationCategory.observe(this){

           // Clearing first makes each emission replace the list instead of appending duplicates.
           alCategory.clear()
           alCategory.addAll(it.data.categoryObject.alCategory)
           adpVotingCategory.notifyDataSetChanged()
       }

    }


}
