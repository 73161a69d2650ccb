/*
 * Runs one step of a company registration flow in which the user picks a subscription plan and a
 * provider (Airtel or MTN), then submits through a view model shared at the activity scope. Once
 * the view exists, setup runs in a fixed order: the plan list is created and filled with fixed
 * entries, the adapter and click listeners are bound, and the view model and its observers are
 * attached. Plan and provider choices are written into the view model's LiveData. Register
 * validates, shows a progress dialog and starts confirmation, and the result observers dismiss
 * that dialog.
 */
package com.solletor.advert.fragment.companyregistration

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
import com.solletor.advert.R
import com.solletor.advert.adapters.AdapterCompanyPlans
import com.solletor.advert.databinding.FragmentConfirmCompanyDetailsBinding
import com.solletor.advert.fragment.FragmentBase
import com.solletor.advert.model.response.CompanyPlans
import com.solletor.advert.utils.AppUtil
import com.solletor.advert.viewModel.CompanyRegistrationViewModel
import java.util.ArrayList

class FragmentConfirmCompanyDetails : FragmentBase(), View.OnClickListener {

    /**
     * Inflated on its first access in onCreateView and kept for the fragment's lifetime.
     */
    private val binding: FragmentConfirmCompanyDetailsBinding by lazy {
        FragmentConfirmCompanyDetailsBinding.inflate(
            layoutInflater
        )
    }

    private lateinit var alCompanyPlans: ArrayList<CompanyPlans>
    private lateinit var adpCompanyPlans: AdapterCompanyPlans
    private lateinit var companyRegistrationVM: CompanyRegistrationViewModel
    private var mDialog: Dialog? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Setup waits until the view is attached. initData must run before setDummyData, which
        // adds to the list it creates. The listeners bound in initUi read companyRegistrationVM,
        // which is only assigned later in setUpViewModel. Because all four calls run in this one
        // posted block, the view model is set before any click can reach those listeners.
        view.post {
            initData()
            setDummyData()
            initUi()
            setUpViewModel()
        }
    }

    override fun initData() {
        super.initData()
        alCompanyPlans = ArrayList()
    }

    private fun initUi() {
        adpCompanyPlans = AdapterCompanyPlans(requireActivity(), alCompanyPlans,
            object : AdapterCompanyPlans.OnItemClickListener {
                override fun onItemClick(companyPlan: CompanyPlans, index: Int) {
                    // Only one plan can be selected: every flag is cleared, the tapped plan is
                    // set, and all rows are refreshed so the row selected before shows as
                    // unchecked.
                    for (item in alCompanyPlans) {
                        item.setSelected(false)
                    }

                    companyPlan.setSelected(true)

                    adpCompanyPlans.notifyItemRangeChanged(0, alCompanyPlans.size)

                    companyRegistrationVM.plan.value = companyPlan.labels
                }
            })
        binding.rvPlans.adapter = adpCompanyPlans

        binding.rbAirtel.setOnClickListener(this)
        binding.rbMTN.setOnClickListener(this)
        binding.btnRegister.setOnClickListener(this)
    }

    /**
     * Adds four fixed plans, in the order 1 Year, 6 Months, 3 Months and 1 Month, which is the
     * order the adapter shows them.
     */
    private fun setDummyData() {
        alCompanyPlans.add(
            CompanyPlans(
                "1 Year", "1000000",
                "Pay one time for a year and enjoy all the benefits for a year.",
                "annual"
            )
        )

        alCompanyPlans.add(
            CompanyPlans(
                "6 Months", "600000",
                "Pay for 6 months and enjoy all the benefits for the period of 6 months.",
                "biannual"
            )
        )

        alCompanyPlans.add(
            CompanyPlans(
                "3 Months", "450000",
                "Pay for 3 months and you can cancel your subscription anytime.", "quarterly"
            )
        )

        alCompanyPlans.add(
            CompanyPlans(
                "1 Month", "200000",
                "Pay for a month and you can cancel your subscription anytime.", "monthly"
            )
        )
    }

    private fun setUpViewModel() {
        companyRegistrationVM =
            ViewModelProvider(requireActivity(), ViewModelProvider.AndroidViewModelFactory
                .getInstance(requireActivity().application)).get(CompanyRegistrationViewModel::class.java)

        // Gives the provider a default before either radio button is tapped; onClick replaces it
        // on a tap.
        companyRegistrationVM.provider.value = "AIRTEL_UGANDA"

        setUpObserver()
    }

    private fun setUpObserver() {
        // Each known validation code shows its own snackbar message; any other value shows
        // nothing.
        companyRegistrationVM.planValidationLiveData.observe(viewLifecycleOwner, {
            when {
                it == "ERROR_COMPANY_PLAN" -> {
                    showSnackBar(binding.clMain, getString(R.string.txt_err_company_plan))
                }

                it == "ERROR_COMPANY_PROVIDER" -> {
                    showSnackBar(binding.clMain, getString(R.string.txt_err_company_provider))
                }
            }
        })

        companyRegistrationVM.errorConfirmProfile.observe(viewLifecycleOwner, {
            // Closes the progress dialog opened by handleNextClick; the safe call does nothing if
            // no dialog was shown.
            mDialog?.dismiss()

            activity?.let { activity ->
                AppUtil.showDialogAppTheme(
                    activity, getString(R.string.txt_failed), it?.message!!,
                    getString(R.string.txt_ok), false
                )
            }
        })

        companyRegistrationVM.confirmProfileData.observe(viewLifecycleOwner, {
            mDialog?.dismiss()

            Toast.makeText(requireActivity(), it.message, Toast.LENGTH_LONG).show()

            // On success, a toast shows the server message and then the app goes to the home
            // screen.
            goToHomeScreenFlip()
        })
    }

    override fun onClick(view: View?) {
        if (view == null)
            return

        when (view.id) {
            R.id.rbAirtel -> {
                companyRegistrationVM.provider.value = "AIRTEL_UGANDA"
            }

            R.id.rbMTN -> {
                companyRegistrationVM.provider.value = "MTN_UGANDA"
            }

            R.id.btnRegister -> {
                handleNextClick()
            }
        }
    }

    private fun handleNextClick() {
        val alError = companyRegistrationVM.validateCompanyPlans()

        // A false result stops here, before any progress dialog is opened, so neither result
        // observer has a dialog to dismiss.
        if (!alError)
            return

        // The dialog is stored so that whichever result observer fires can dismiss it.
        mDialog = AppUtil.showProgressDialog(requireActivity())

        companyRegistrationVM.confirmCompanyProfiling()
    }
}
