/*
 * Lists the user's own surveys, loaded through AddSurveyViewModel, with pull-to-refresh, an
 * empty-list message and a floating button that goes to goToAddSurvey1. onCreate first creates the
 * shared list, then builds the adapter and listeners over it, then gets the view model, registers
 * observers and loads. Both the first load and every refresh go through getMySurveysList, which
 * turns the spinner on. Each observer turns the spinner off. Successful responses replace the list
 * in place.
 */
package com.solletor.advert.activity.surveys

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.solletor.advert.R
import com.solletor.advert.activity.ActivityBase
import com.solletor.advert.adapters.AdapterMySurveys
import com.solletor.advert.databinding.ActivityMySurveysBinding
import com.solletor.advert.model.response.SurveyData
import com.solletor.advert.viewModel.AddSurveyViewModel
import java.util.ArrayList

class ActivityMySurveys : ActivityBase(), View.OnClickListener {

    private val binding by lazy { ActivityMySurveysBinding.inflate(layoutInflater) }

    private lateinit var vmSurvey: AddSurveyViewModel
    private lateinit var alSurveys: ArrayList<SurveyData>
    private lateinit var adpMySurveys: AdapterMySurveys

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        initData()
        initUI()
        setUpViewModel()
    }

    override fun initData() {
        super.initData()
        alSurveys = ArrayList()
    }

    private fun initUI() {
        // --------- Initialize ToolBar ---------
        setUpToolBar(
            getString(R.string.txt_my_surveys),
            binding.toolBar.toolbarTitle,
            binding.toolBar.toolbar
        )

        // The adapter gets the activity and the same list that the observer later fills.
        adpMySurveys = AdapterMySurveys(this, alSurveys, object :
            AdapterMySurveys.OnItemClickListener {
            override fun onItemClick(item: SurveyData) {

            }
        })

        binding.rvMySurveys.adapter = adpMySurveys
        binding.swipeRefresh.setOnRefreshListener { getMySurveysList() }

        binding.fabAddSurvey.setOnClickListener(this)

    }

    private fun setUpViewModel() {
        vmSurvey = ViewModelProvider(
            this,
            ViewModelProvider.AndroidViewModelFactory.getInstance(application)
        )[AddSurveyViewModel::class.java]

        setUpObserver()
        getMySurveysList()
    }

    /**
     * This turns the spinner on before the request, so each result observer must turn it off
     * again.
     */
    private fun getMySurveysList() {
        binding.swipeRefresh.isRefreshing = true
        vmSurvey.getMySurveys()
    }

    private fun setUpObserver() {
        vmSurvey.mySurveysLiveData.observe(this) { mySurveys ->
            binding.swipeRefresh.isRefreshing = false
            alSurveys.clear()
            // The surveys sit one level deeper here than in the fill-survey response, under
            // data.surveys.
            alSurveys.addAll(mySurveys.data.surveys.alSurveys)
            // This is checked after the refill, so an empty response (0 surveys) shows the message
            // and any non-empty one hides it.
            binding.tvNoDataMsg.visibility = if (alSurveys.isEmpty()) View.VISIBLE else View.GONE
            adpMySurveys.notifyDataSetChanged()
        }

        // An error only stops the spinner, so the previously loaded rows stay on screen and no
        // message is shown.
        vmSurvey.errorMySurveysLiveData.observe(this) { error ->
            binding.swipeRefresh.isRefreshing = false
        }
    }

    /**
     * Only fabAddSurvey is handled, so a null view or any other id does nothing.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.fabAddSurvey -> {
                goToAddSurvey1()
            }
        }
    }
}
