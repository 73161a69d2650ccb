/*
 * Shows a swipe-to-refresh list of available surveys loaded through AddSurveyViewModel. Setup runs
 * once the view is laid out, in a fixed order: create the backing list, bind the adapter to it,
 * then get the view model, attach observers and start the first fetch. The adapter and the success
 * observer share alSurveyData, which the observer refills in place before notifying the adapter.
 * Both observers stop the refresh spinner, and errors open a dialog. A separate method builds a
 * full-width dialog that reports earned survey points.
 */
package com.solletor.advert.fragment

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.Button
import android.widget.TextView
import android.widget.Toast

import androidx.lifecycle.ViewModelProvider

import com.solletor.advert.R
import com.solletor.advert.adapters.AdapterAvailableSurvey
import com.solletor.advert.databinding.FragmentSurveyBinding
import com.solletor.advert.model.response.SurveyData
import com.solletor.advert.utils.AppUtil
import com.solletor.advert.utils.getConvertedRate
import com.solletor.advert.viewModel.AddSurveyViewModel

import timber.log.Timber

class FragmentSurvey : FragmentBase() {

    /**
     * The lazy binding is created once per fragment instance, so onCreateView returns the same
     * view tree each time it runs.
     */
    private val binding: FragmentSurveyBinding by lazy { FragmentSurveyBinding.inflate(layoutInflater) }
    private lateinit var vmSurvey: AddSurveyViewModel
    private lateinit var adpAvailableSurvey: AdapterAvailableSurvey
    /**
     * This same list instance is handed to the adapter, so it must be changed in place and never
     * reassigned.
     */
    private lateinit var alSurveyData: ArrayList<SurveyData>

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View = binding.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The order matters: alSurveyData must exist before initUi passes it to the adapter, and
        // the adapter must be set before an observer calls notifyDataSetChanged.
        view.post {
            initData()
            initUi()
            setUpViewModel()
        }
    }

    override fun initData() {
        super.initData()
        alSurveyData = arrayListOf()
    }

    private fun initUi() {
        Timber.d("Survey: List loading")
        val onItemClickListener = object : AdapterAvailableSurvey.OnItemClickListener {
            override fun onItemClick(item: SurveyData) {
                Toast.makeText(requireContext(), "Survey Click", Toast.LENGTH_LONG).show()
                goToFillSurvey(item)
            }
        }

        adpAvailableSurvey = AdapterAvailableSurvey(alSurveyData, onItemClickListener)
        binding.rvSurveys.adapter = adpAvailableSurvey
        // vmSurvey is assigned in setUpViewModel inside the same posted block, so it exists before
        // any swipe can fire.
        binding.swipeRefresh.setOnRefreshListener {
            vmSurvey.getAvailableSurveys()
        }

    }

    private fun setUpViewModel() {
        // With no activity attached, no view model is made and nothing is fetched.
        activity?.let {
            vmSurvey = ViewModelProvider(
                    this, ViewModelProvider.AndroidViewModelFactory.getInstance(it.application)
            )[AddSurveyViewModel::class.java]
            setUpObserver()
            // The first load has no swipe gesture, so the spinner is turned on by hand here and
            // both observers turn it off.
            binding.swipeRefresh.isRefreshing = true
            vmSurvey.getAvailableSurveys()
        }
    }

    private fun setUpObserver() {
        activity?.let { activity ->
            vmSurvey.availableSurveysLiveData.observe(viewLifecycleOwner) {
                binding.swipeRefresh.isRefreshing = false
                // The contents are replaced, not merged: 5 old items and a response of 3 leave 3.
                alSurveyData.clear()
                alSurveyData.addAll(it.data.alSurveys)
                adpAvailableSurvey.notifyDataSetChanged()
            }
            vmSurvey.errorAvailableSurveysLiveData.observe(viewLifecycleOwner) { errorData ->
                binding.swipeRefresh.isRefreshing = false
                AppUtil.showDialogAppTheme(activity, getString(R.string.txt_failed), errorData?.message!!, getString(R.string.txt_ok), false)
            }
        }

    }


    private fun showDialogPointsEarned() {
        val dialogRedeem = Dialog(requireActivity())
        dialogRedeem.requestWindowFeature(Window.FEATURE_NO_TITLE)
        // A transparent window background lets the layout's own shape show.
        dialogRedeem.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialogRedeem.setContentView(R.layout.dialog_points_earned)

        val layoutParams = dialogRedeem.window!!.attributes
        // The width is set to match the parent, so the dialog spans the screen while its height
        // wraps its content.
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT
        dialogRedeem.window!!.attributes = layoutParams
        dialogRedeem.window!!.setWindowAnimations(R.style.MyCustomTheme)
        dialogRedeem.window!!.setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN
        )

        // The user can close the dialog with back or an outside tap, as well as with the close
        // button.
        dialogRedeem.setCancelable(true)
        dialogRedeem.setCanceledOnTouchOutside(true)

        //view Initialization
        dialogRedeem.findViewById<TextView>(R.id.tvMessage).text =
                String.format(getString(R.string.txt_earned_survey_points), "100".getConvertedRate())

        dialogRedeem.findViewById<Button>(R.id.btnClose)?.setOnClickListener {
            dialogRedeem.dismiss()
        }

        // The show call is guarded so a dialog that is already visible is not shown twice.
        if (!dialogRedeem.isShowing) dialogRedeem.show()

    }
}
