/*
 * Shows the surveys that can be filled, loaded through SurveyViewModel, and opens a tapped survey
 * through goToFillSurvey. onCreate creates the backing list, then builds the adapter over that
 * same list, then gets the view model, registers observers and starts the first load. Each
 * successful response replaces the list contents in place and refreshes the adapter. A failed
 * response stops the refresh spinner and shows a dialog with the error message.
 */
package com.solletor.advert.activity.surveys

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import com.solletor.advert.R
import com.solletor.advert.activity.ActivityBase
import com.solletor.advert.adapters.AdapterAvailableSurvey
import com.solletor.advert.databinding.ActivityFillSurveysBinding
import com.solletor.advert.model.response.SurveyData
import com.solletor.advert.utils.AppUtil
import com.solletor.advert.viewModel.SurveyViewModel
import java.util.ArrayList

class ActivityFillSurveys : ActivityBase() {

    private val binding by lazy { ActivityFillSurveysBinding.inflate(layoutInflater) }

    private lateinit var surveyVM: SurveyViewModel

    private lateinit var alSurveyData: ArrayList<SurveyData>
    private lateinit var adpAvailableSurvey: AdapterAvailableSurvey

    /**
     * The order matters: initUI wraps alSurveyData, so initData must run first, and the observers
     * use adpAvailableSurvey, so initUI must run before setUpViewModel.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        initData()
        initUI()
        setUpViewModel()
    }

    override fun initData() {
        super.initData()
        alSurveyData = ArrayList()
    }

    private fun initUI() {
        // --------- Initialize ToolBar ---------
        setUpToolBar(
            getString(R.string.txt_fill_survey),
            binding.toolBar.toolbarTitle,
            binding.toolBar.toolbar
        )

        // The adapter keeps this list reference, so later updates change the list's contents
        // instead of assigning a new list.
        adpAvailableSurvey = AdapterAvailableSurvey(alSurveyData, object :
            AdapterAvailableSurvey.OnItemClickListener {
            override fun onItemClick(item: SurveyData) {
                goToFillSurvey(item)
            }
        })

        binding.rvSurveys.adapter = adpAvailableSurvey
        // A pull gesture shows its own spinner, so only the request is started here; surveyVM is
        // assigned in setUpViewModel right after initUI.
        binding.swipeRefresh.setOnRefreshListener { surveyVM.getAvailableSurveys() }

    }

    private fun setUpViewModel() {
        surveyVM = ViewModelProvider(
            this,
            ViewModelProvider.AndroidViewModelFactory.getInstance(application)
        )[SurveyViewModel::class.java]

        setUpObserver()

        // A load started from code does not show the swipe indicator, so it is turned on by hand
        // until an observer turns it off.
        binding.swipeRefresh.isRefreshing = true
        surveyVM.getAvailableSurveys()
    }

    private fun setUpObserver() {
        surveyVM.availableSurveysLiveData.observe(this) { availableSurveys ->
            binding.swipeRefresh.isRefreshing = false
            // Clearing and then adding replaces the old rows, so 3 old surveys followed by 2 new
            // ones leaves 2 rows, not 5.
            alSurveyData.clear()
            alSurveyData.addAll(availableSurveys.data.alSurveys)
            adpAvailableSurvey.notifyDataSetChanged()
        }

        surveyVM.errorAvailableSurveysLiveData.observe(this) { error ->
            binding.swipeRefresh.isRefreshing = false

            AppUtil.showDialogAppTheme(
                this,
                getString(R.string.txt_failed),
                error?.message!!,
                getString(R.string.txt_ok),
                false
            )
        }
    }

}
