/*
 * Shows the ranking for one nomination category. The category arrives as a serialized extra, and
 * its code is sent to VotingViewModel. Each leaderboard emission refills a local list, which is
 * then split across the screen: the first three entries fill fixed podium slots and the rest go to
 * a recycler list. onCreate must read the category before setting up the view model, because the
 * request uses its code.
 */
package com.solletor.advert.voting

import android.os.Bundle
import androidx.appcompat.app.ActionBar
import androidx.lifecycle.ViewModelProvider
import com.solletor.advert.R
import com.solletor.advert.activity.ActivityBase
import com.solletor.advert.databinding.ActivityLeaderboardBinding
import com.solletor.advert.utils.AppUtil
import com.solletor.advert.utils.loadProductImage
import com.solletor.advert.voting.adapter.AdapterLeaderboard
import com.solletor.advert.voting.model.CategoryData
import com.solletor.advert.voting.model.NominationData
import com.solletor.advert.voting.viewModel.VotingViewModel

class ActivityLeaderboard : ActivityBase() {

    private val binding by lazy { ActivityLeaderboardBinding.inflate(layoutInflater) }
    /**
     * Holds the latest leaderboard in ranked order. It is cleared and refilled on every emission,
     * never replaced.
     */
    private val alNominations = ArrayList<NominationData>()
    private var categoryData = CategoryData()

    private lateinit var votingVM: VotingViewModel
    /**
     * Only assigned once a leaderboard has at least four entries, so it must not be read before
     * that.
     */
    private lateinit var adpLeaderboard: AdapterLeaderboard

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        initData()
        initUi()
        setUpViewModel()
    }

    override fun initData() {
        super.initData()
        categoryData =
            AppUtil.getSerializable(this, "NominationCategory", CategoryData::class.java)
    }

    private fun initUi() {
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.title = ""
        supportActionBar?.setDisplayOptions(ActionBar.DISPLAY_SHOW_HOME or ActionBar.DISPLAY_HOME_AS_UP)
    }

    /**
     * Each podium slot is filled only when its index exists, so a list shorter than three leaves
     * the later slots as they were.
     */
    private fun updateLeaderboardData() {
        if (alNominations.size > 0) {
            loadProductImage(alNominations[0].logoImage, binding.ivLead1)
            binding.tvLead1.text = alNominations[0].name
        }

        if (alNominations.size > 1) {
            loadProductImage(alNominations[1].logoImage, binding.ivLead2)
            binding.tvLead2.text = alNominations[1].name
        }

        if (alNominations.size > 2) {
            loadProductImage(alNominations[2].logoImage, binding.ivLead3)
            binding.tvLead3.text = alNominations[2].name
        }

        // Entries from index three on become recycler rows. For example, with five nominations,
        // indices 0 to 2 fill the podium and subList(3, 5) gives two rows.
        if (alNominations.size >= 4) {
            val alLeaderboard = alNominations.subList(3, alNominations.size)
            adpLeaderboard =
                AdapterLeaderboard(this, alLeaderboard, object : AdapterLeaderboard.OnItemClickListener {
                    override fun onItemClick(nominationData: NominationData, position: Int) {
                        // No action on leaderboard item click
                    }
                })
            binding.rvNominations.adapter = adpLeaderboard
        }

    }


    private fun setUpViewModel() {
        votingVM = ViewModelProvider(
            this,
            ViewModelProvider.AndroidViewModelFactory.getInstance(application)
        )[VotingViewModel::class.java]
        // The request is sent before the observer is attached. LiveData still hands its latest
        // value to an observer when it becomes active, so an early result is not lost.
        votingVM.getLeaderboard(categoryData.code)

        setUpObserver()
    }

    private fun setUpObserver() {
        votingVM.leaderboard.observe(this) {
            alNominations.clear()
            alNominations.addAll(it.data.leaderboardObject.alNominationData)
            updateLeaderboardData()
        }

        // An error only shows a dialog. The podium and the list keep whatever they showed before.
        votingVM.errLeaderboard.observe(this) { apiError ->
            AppUtil.showDialogAppTheme(
                this@ActivityLeaderboard,
                getString(R.string.txt_message),
                apiError?.message.toString(),
                getString(R.string.ok)
            )
        }
    }

}
