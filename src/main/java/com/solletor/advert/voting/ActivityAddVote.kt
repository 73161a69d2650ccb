/*
 * Shows a single nomination read from the launching intent and lets the user submit a vote with
 * optional feedback through VotingViewModel. onCreate loads the nomination first, then builds the
 * UI from it, then creates the ViewModel and its observers. A vote click opens a progress dialog
 * and keeps it in mDialog. Either observer later closes that dialog and shows the returned
 * message.
 */
package com.solletor.advert.voting

import android.app.Dialog
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import com.solletor.advert.R
import com.solletor.advert.activity.ActivityBase
import com.solletor.advert.databinding.ActivityAddVoteBinding
import com.solletor.advert.utils.AppUtil
import com.solletor.advert.utils.loadImage
import com.solletor.advert.voting.model.AddVoteRequest
import com.solletor.advert.voting.model.NominationData
import com.solletor.advert.voting.viewModel.VotingViewModel

class ActivityAddVote : ActivityBase() {

    /**
     * Written on each vote click and dismissed by whichever observer fires next.
     */
    private var mDialog: Dialog? = null
    private lateinit var votingVM: VotingViewModel
    private val binding: ActivityAddVoteBinding by lazy { ActivityAddVoteBinding.inflate(layoutInflater) }
    /**
     * Starts as an empty NominationData and is replaced in initData before initUi reads it.
     */
    private var nominationData: NominationData = NominationData()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        initData()
        initUi()
        setUpViewModel()
    }

    override fun initData() {
        super.initData()
        // Reads the extra stored under the key NominationData.
        nominationData =
            AppUtil.getSerializable(this, "NominationData", NominationData::class.java)
    }

    private fun initUi() {
        setUpToolBar("", binding.toolBar.toolbar)
        loadImage(nominationData.logoImage, binding.companyData.ivPromotion)
        binding.companyData.tvName.text = nominationData.name
        binding.companyData.tvDescription.text = nominationData.description

        // votingVM is lateinit and is set in setUpViewModel, which runs after this listener is
        // attached but before onCreate returns.
        binding.btnAddVote.setOnClickListener {
            mDialog = AppUtil.showProgressDialog(this)
            val addVoteRequest = AddVoteRequest()
            addVoteRequest.company = nominationData.code
            addVoteRequest.promotion = nominationData.promotionId
            addVoteRequest.feedback = binding.etFeedback.text.toString()
            votingVM.addVote(addVoteRequest)
        }
    }
    private fun setUpViewModel() {
        val factory: ViewModelProvider.AndroidViewModelFactory =
            ViewModelProvider.AndroidViewModelFactory.getInstance(application)
        votingVM = ViewModelProvider(this, factory).get(VotingViewModel::class.java)
        setUpObserver()

    }
    private fun setUpObserver(){
        // Success and error both end the same way: the progress dialog closes and the returned
        // message is shown.
        // A value already held when observing was shown before a configuration change.
        val shownResponse = votingVM.addVoteResponse.value
        votingVM.addVoteResponse.observe(this){
            // Compares by reference, so a new response object is still shown even when its content
            // equals the earlier one.
            if (shownResponse != null && it === shownResponse) return@observe
            mDialog?.dismiss()
            AppUtil.showDialogAppTheme(
                this, getString(R.string.txt_message),
                it?.message.toString(), getString(R.string.ok)
            )
        }
        votingVM.errAddVote.observe(this){
            mDialog?.dismiss()
            AppUtil.showDialogAppTheme(
                this, getString(R.string.txt_message),
                it?.message.toString(), getString(R.string.ok)
            )
        }
    }

}
