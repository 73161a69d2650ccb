/*
 * Shows the dashboard: the user's balance and a set of tiles. Each tile opens a screen, except the
 * history tile, which opens a dialog of choices. After the view is created, every tile is wired to
 * the single onClick handler and the balance is filled from the user data stored in
 * DigitalAdvertApplication.libFile. DashboardViewModel is then asked for fresh dashboard data
 * while a progress dialog shows. On success the observer writes the new user data and activation
 * level back to libFile and repaints the balance; on an error it only closes the dialog and logs.
 */
package com.solletor.advert.fragment

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.LinearLayout

import androidx.lifecycle.ViewModelProvider

import com.solletor.advert.DigitalAdvertApplication
import com.solletor.advert.R
import com.solletor.advert.model.response.UserData
import com.solletor.advert.utils.AppUtil
import com.solletor.advert.utils.getConvertedRate
import com.solletor.advert.viewModel.DashboardViewModel

import android.widget.TextView

import timber.log.Timber

class FragmentHome : FragmentBase(), View.OnClickListener {

    private lateinit var dashBoardViewModel: DashboardViewModel

    /**
     * Progress dialog for the dashboard request. Either observer dismisses it, and onDestroyView
     * dismisses it too so it is not left showing after the view goes away.
     */
    private var mDialog: Dialog? = null
    /**
     * Reassigned on each updateUi call from libFile; it is lateinit, so reading it before the
     * first updateUi throws.
     */
    private lateinit var userData: UserData

    // The views of fragment_home, looked up by id (tvBalance sits in the included layout_balance).
    private val llWatchAdverts get() = requireView().findViewById<View>(R.id.llWatchAdverts)
    private val llUploadAdverts get() = requireView().findViewById<View>(R.id.llUploadAdverts)
    private val llFillSurvey get() = requireView().findViewById<View>(R.id.llFillSurvey)
    private val llUploadSurvey get() = requireView().findViewById<View>(R.id.llUploadSurvey)
    private val llWithdraw get() = requireView().findViewById<View>(R.id.llWithdraw)
    private val llTransfer get() = requireView().findViewById<View>(R.id.llTransfer)
    private val llHistory get() = requireView().findViewById<View>(R.id.llHistory)
    private val llBuyAirTIme get() = requireView().findViewById<View>(R.id.llBuyAirTIme)
    private val llWaterBill get() = requireView().findViewById<View>(R.id.llWaterBill)
    private val llElectricity get() = requireView().findViewById<View>(R.id.llElectricity)
    private val llTvBill get() = requireView().findViewById<View>(R.id.llTvBill)
    private val llSearchCompany get() = requireView().findViewById<View>(R.id.llSearchCompany)
    private val llUploadProfile get() = requireView().findViewById<View>(R.id.llUploadProfile)
    private val btnShop get() = requireView().findViewById<View>(R.id.btnShop)
    private val llMarketPlace get() = requireView().findViewById<View>(R.id.llMarketPlace)
    private val llCampaign get() = requireView().findViewById<View>(R.id.llCampaign)
    private val llCastVote get() = requireView().findViewById<View>(R.id.llCastVote)
    private val llShowroom get() = requireView().findViewById<View>(R.id.llShowroom)
    private val llDiscountCenter get() = requireView().findViewById<View>(R.id.llDiscountCenter)
    private val tvBalance get() = requireView().findViewById<TextView>(R.id.tvBalance)

    /**
     * Order matters: initUi and updateUi reach views through requireView(), which only works from
     * here on. updateUi shows the stored balance before setUpViewModel starts the refresh, so a
     * value appears at once.
     */
    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        initData()
        initUi()
        updateUi()
        setUpViewModel()
    }

    /**
     * Only inflates; every view lookup waits for onViewCreated, because the getters above need
     * requireView().
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(
            R.layout.fragment_home,
            container,
            false
        )
    }

    override fun initData() {
        super.initData()
    }

    /**
     * Dismisses a progress dialog still showing from an unfinished request before the view is torn
     * down.
     */
    override fun onDestroyView() {
        mDialog?.dismiss()
        mDialog = null
        super.onDestroyView()
    }

    private fun initUi() {
        // Each getter does a fresh findViewById on requireView(). One listener, this fragment,
        // serves every tile, and onClick tells them apart by view id.
        llWatchAdverts.setOnClickListener(this)
        llUploadAdverts.setOnClickListener(this)
        llFillSurvey.setOnClickListener(this)
        llUploadSurvey.setOnClickListener(this)
        llWithdraw.setOnClickListener(this)
        llTransfer.setOnClickListener(this)
        llHistory.setOnClickListener(this)
        llBuyAirTIme.setOnClickListener(this)
        llWaterBill.setOnClickListener(this)
        llElectricity.setOnClickListener(this)
        llTvBill.setOnClickListener(this)
        llSearchCompany.setOnClickListener(this)
        llUploadProfile.setOnClickListener(this)
        btnShop.setOnClickListener(this)
        llMarketPlace.setOnClickListener(this)
        llCampaign.setOnClickListener(this)
        llCastVote.setOnClickListener(this)
        llShowroom.setOnClickListener(this)
        llDiscountCenter.setOnClickListener(this)
    }

    private fun updateUi() {
        // The !! throws if libFile is null or has no stored user data, so this screen needs user
        // data saved before it is shown.
        userData = DigitalAdvertApplication.libFile?.getUserData(requireActivity())!!

        tvBalance.text = getConvertedRate(userData.accountBalance)
    }

    private fun setUpViewModel() {
        // The ViewModel is scoped to this fragment, not to the activity, so it is not shared with
        // other fragments.
        dashBoardViewModel = ViewModelProvider(
            this,
            ViewModelProvider.AndroidViewModelFactory.getInstance((requireActivity().application))
        ).get(DashboardViewModel::class.java)

        // Observers are registered and the dialog is shown before the request is made, so
        // whichever result comes back can dismiss the dialog.
        setUpObserver()

        mDialog = AppUtil.showProgressDialog(requireActivity())
        dashBoardViewModel.getDashBoardData_2()
    }

    private fun setUpObserver() {
        // Observed with viewLifecycleOwner, so callbacks stop once the view is destroyed. On an
        // error code the balance keeps its stored value.
        dashBoardViewModel.errorCodeLiveData.observe(viewLifecycleOwner, {
            mDialog?.dismiss()
            Timber.e("${"User Country: " + "Failed"}")
        })

        // The !! on userData and activeUniLevel throw if the response lacks them; a null response
        // also ends in a throw there.
        dashBoardViewModel.dashBoardData.observe(viewLifecycleOwner, {
            val userCountry = it?.dashBoardData?.userData?.countryId
            Timber.e("${"User Country: " + userCountry}")
            mDialog?.dismiss()

            DigitalAdvertApplication.libFile?.setUserData(it?.dashBoardData?.userData!!,requireActivity())
            DigitalAdvertApplication.libFile?.setAccountActivated(it?.dashBoardData?.userData?.activeUniLevel!!)

            // updateUi reads the copy just saved to libFile back, rather than using the response
            // object directly.
            updateUi()
        })
    }

    /**
     * Ids not listed are ignored. btnShop opens the eCommerce shop, llMarketPlace the mall hub.
     */
    override fun onClick(v: View?) {
        v?.let {
            // Each id maps to one goTo helper, except llHistory, which shows a dialog here. The
            // trailing comma after some ids still leaves one id per branch; it does not group
            // cases.
            when (v.id) {
                R.id.llSearchCompany,
                -> {
                    goToCategoriesScreen()
                }
                R.id.llUploadProfile -> {
                    goToCompanyRegistrationScreen()
                }
                R.id.llDiscountCenter -> {
                    goToDiscountCenterScreen()
                }

                R.id.btnShop,
                -> {
                    goToECommerceScreen()
                }

                R.id.llWatchAdverts,
                -> {
                    goToAdvertOptionsScreen()
                }
                R.id.llUploadAdverts,
                -> {
                    goToAddAdvert2()
                }
                R.id.llFillSurvey -> {
                    goToFillSurveys()
                }
                R.id.llTransfer -> {
                    goToTransferFundsScreen()
                }
                R.id.llUploadSurvey -> {
                    goToAddSurvey1()
                }
                R.id.llCastVote -> {
                    goToAwardHomeScreen()
                }
                R.id.llMarketPlace -> {
                    goToECommerceOptionScreen()
                }
                R.id.llCampaign -> {
                    goToPromotionScreen()
                }
                R.id.llShowroom -> {
                    goToDigitalShowroomScreen()
                }
                R.id.llWithdraw -> {
                    goToWithdrawFundsScreen()
                }
                R.id.llBuyAirTIme -> {
                    goToBuyAirtimeScreen()
                }
                R.id.llWaterBill -> {
                    goToPayWaterBillScreen()
                }
                R.id.llHistory -> {
                    showDialogHistory()
                }
                R.id.llElectricity -> {
                    goToPayElectricityBillScreen()
                }
                R.id.llTvBill -> {
                    goToPayTVBillScreen()
                }
            }
        }
    }

    private fun showDialogHistory() {

        // A new dialog is built on each tap and is not kept in mDialog, so onDestroyView does not
        // dismiss it.
        val dialogHistory = Dialog(requireActivity())
        dialogHistory.requestWindowFeature(Window.FEATURE_NO_TITLE)
        // The transparent window background means only the content of dialog_history_opion is
        // drawn.
        dialogHistory.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        dialogHistory.setContentView(R.layout.dialog_history_opion)

        // Full width, content height, bottom gravity and the sheet animation make the dialog act
        // as a bottom sheet.
        val wmlp = dialogHistory.window!!.attributes

        wmlp.width = WindowManager.LayoutParams.MATCH_PARENT
        wmlp.height = WindowManager.LayoutParams.WRAP_CONTENT
        dialogHistory.window!!.attributes = wmlp

        dialogHistory.window!!.setWindowAnimations(R.style.MaterialDialogSheetAnimation)
        dialogHistory.window!!.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)
        dialogHistory.window!!.setGravity(Gravity.BOTTOM)
        dialogHistory.setCancelable(true)
        dialogHistory.setCanceledOnTouchOutside(true)

        val llEarningHistory = dialogHistory.findViewById<LinearLayout>(R.id.llEarningHistory)
        // Each option closes the dialog before navigating, so it is not left over the next screen.
        llEarningHistory.setOnClickListener {
            dialogHistory.dismiss()
            goToEarningHistoryScreen()
        }

        val llWithdrawHistory = dialogHistory.findViewById<LinearLayout>(R.id.llWithdrawHistory)
        llWithdrawHistory.setOnClickListener {
            dialogHistory.dismiss()
            goToWithdrawHistoryScreen()
        }

        val llAccountHistory = dialogHistory.findViewById<LinearLayout>(R.id.llAccountHistory)
        llAccountHistory.setOnClickListener {
            dialogHistory.dismiss()
            goToAccountHistoryScreen()
        }

        if (!dialogHistory.isShowing)
            dialogHistory.show()
    }

}
