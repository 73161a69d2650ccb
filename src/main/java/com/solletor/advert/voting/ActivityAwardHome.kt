/*
 * Lists the voting award categories in a RecyclerView and sends the user to the nominations list
 * or the voting screen. The adapter gets the alCategory list once. Each time VotingHomeViewModel
 * publishes categories, the observer refills that same list in place and notifies the adapter.
 */
package com.solletor.advert.voting

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import com.solletor.advert.activity.ActivityBase
import com.solletor.advert.databinding.ActivityAwardHomeBinding
import com.solletor.advert.voting.adapter.AdapterNominationCategory
import com.solletor.advert.voting.model.CategoryData
import com.solletor.advert.voting.viewModel.VotingHomeViewModel

class ActivityAwardHome : ActivityBase() {

    private val binding: ActivityAwardHomeBinding by lazy {
        ActivityAwardHomeBinding.inflate(
            layoutInflater
        )
    }
    /**
     * The adapter holds this list instance, so updates must change its contents rather than assign
     * a new list.
     */
    private val alCategory = arrayListOf<CategoryData>()
    private lateinit var adpNominationCategory: AdapterNominationCategory
    private lateinit var votingHomeVM: VotingHomeViewModel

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
        setUpToolBar("", binding.toolBar.toolbar)
        adpNominationCategory = AdapterNominationCategory(this, alCategory,
            object : AdapterNominationCategory.OnItemClickListener {
                override fun onItemClick(item: CategoryData, position: Int) {
                    goToNominationsListScreen(item)
                }

            })

        binding.rvNominations.adapter = adpNominationCategory

        binding.btnStartVote.setOnClickListener {
            goToVotingScreen()
        }
    }

    private fun setUpViewModel() {
        val factory: ViewModelProvider.AndroidViewModelFactory =
            ViewModelProvider.AndroidViewModelFactory.getInstance(application)
        votingHomeVM = ViewModelProvider(this, factory).get(VotingHomeViewModel::class.java)
        // The request starts before the observer is attached; LiveData still hands its latest
        // value to the observer once it becomes active.
        votingHomeVM.getVotingCategories()
        setUpObserver()
    }

    private fun setUpObserver() {
        votingHomeVM.nominationCategory.observe(this) { model ->
            alCategory.clear()
            alCategory.addAll(model.data.categoryObject.alCategory)
            // Notifies a full refresh, because the whole list contents may have changed.
            adpNominationCategory.notifyDataSetChanged()
        }
    }

}
