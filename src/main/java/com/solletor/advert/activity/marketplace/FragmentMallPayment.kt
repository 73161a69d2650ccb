/*
 * Lets the user pick a mall package and pay for it by mobile money or from their account balance,
 * sending a DigitalPayment through the activity-scoped MarketPlaceViewModel. Setup runs in a fixed
 * order: initData sets the shop id, initUi builds the package list and defaults to mobile money,
 * setUpViewModel requests the packages and starts observing, and addListener wires up the
 * controls. A single paymentRequest is filled in piece by piece by the list, the radio buttons and
 * the pay button, then sent whole. On success the screen pops back; on failure its message is
 * shown in a dialog.
 */
package com.solletor.advert.activity.marketplace

import android.app.Dialog
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import com.solletor.advert.DigitalAdvertApplication
import com.solletor.advert.R
import com.solletor.advert.databinding.FragmentMallPaymentBinding
import com.solletor.advert.fragment.FragmentBase
import com.solletor.advert.model.request.DigitalPayment
import com.solletor.advert.model.response.PackageList
import com.solletor.advert.showroom.adapter.AdapterPaymentPackages
import com.solletor.advert.utils.AppUtil
import com.solletor.advert.utils.getConvertedRate
import com.solletor.advert.viewModel.MarketPlaceViewModel

class FragmentMallPayment : FragmentBase() {
    private val binding by lazy {
        FragmentMallPaymentBinding.inflate(layoutInflater)
    }

    /**
     * Because the ViewModel is shared with the host activity, its LiveData values outlive this
     * fragment's view.
     */
    private val marketPlaceVM: MarketPlaceViewModel by activityViewModels()

    private var mDialog: Dialog? = null
    private lateinit var alPackages: ArrayList<PackageList>
    private lateinit var adpPackages: AdapterPaymentPackages

    /**
     * Created once and changed by every handler, so values persist across toggles: a provider
     * picked under mobile money is still set after switching to account balance.
     */
    private val paymentRequest: DigitalPayment = DigitalPayment()

    companion object {
        // This must be set before initData runs, since it is copied into paymentRequest only at
        // that point.
        var shopId = ""

        const val PAYMENT_MOBILE_MONEY = 1
        const val PAYMENT_ACCOUNT_BALANCE = 2
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The order matters because alPackages and adpPackages are lateinit: initData must create
        // the list before initUi uses it, and initUi must build the adapter before the packages
        // observer calls notifyDataSetChanged.
        view.post {
            initData()
            initUi()
            setUpViewModel()
            addListener()
        }
    }

    override fun initData() {
        super.initData()
        alPackages = arrayListOf()
        paymentRequest.shopId = shopId
    }

    private fun initUi() {
        setUpToolBar(
            getString(R.string.make_payment),
            binding.toolBar.toolbarTitle,
            binding.toolBar.toolbar
        )

        activity?.let { act ->
            val userData = DigitalAdvertApplication.libFile?.getUserData(act)
            binding.tvBalance.text =
                getString(R.string.txt_your_balance) + " " + userData?.accountBalance?.getConvertedRate()

            adpPackages = AdapterPaymentPackages(act, alPackages,
                object : AdapterPaymentPackages.OnItemClickListener {
                    override fun onItemClick(item: PackageList, position: Int) {
                        // Every flag is cleared first so only one package stays selected, and the
                        // range notify redraws all rows so the previous choice is shown as
                        // deselected.
                        alPackages.forEach { plan ->
                            plan.isSelected = false
                        }
                        item.isSelected = true

                        adpPackages.notifyItemRangeChanged(0, alPackages.size)

                        paymentRequest.apply {
                            plan = item.code
                        }
                    }
                })

            binding.rvPlans.adapter = adpPackages

            // Mobile money is the default, so the method field and the provider section are set
            // before the user touches anything.
            handlePaymentType(PAYMENT_MOBILE_MONEY)
        }
    }

    private fun addListener() {
        binding.apply {

            rbMobileMoney.setOnClickListener {
                handlePaymentType(PAYMENT_MOBILE_MONEY)
            }

            rbAccount.setOnClickListener {
                handlePaymentType(PAYMENT_ACCOUNT_BALANCE)
            }

            rbAirtel.setOnClickListener {
                paymentRequest.provider = "AIRTEL_UGANDA"
            }

            rbMTN.setOnClickListener {
                paymentRequest.provider = "MTN_UGANDA"
            }

            btnPay.setOnClickListener {
                // A plan is set only by tapping a package, so paying without a selection stops
                // here with an error.
                if (paymentRequest.plan.isEmpty()) {
                    showSnackBar(clMain, getString(R.string.txt_err_company_plan))
                    return@setOnClickListener
                }

                // A phone number is required only while the provider section is visible, which is
                // only in mobile money mode.
                if (llProvider.visibility == View.VISIBLE && etContactPhone.text.toString()
                        .isEmpty()
                ) {
                    showSnackBar(
                        clMain,
                        getString(R.string.txt_err_phone)
                    )
                    return@setOnClickListener
                }

                // The phone is built in every mode: the country code plus the trimmed input, e.g.
                // code "256" and input " 700123456 " give "256700123456".
                paymentRequest.phone =
                    DigitalAdvertApplication.libFile?.countryCodeNumber + etContactPhone.text.toString()
                        .trim()

                // The dialog is kept in a field so that either the success observer or the failure
                // observer can dismiss it.
                mDialog = AppUtil.showProgressDialog(
                    requireActivity()
                )

                marketPlaceVM.makeMallPayment(paymentRequest)
            }
        }
    }

    private fun setUpViewModel() {
        marketPlaceVM.getMallPackages()
        setUpObserver()
    }

    private fun setUpObserver() {
        marketPlaceVM.mallPackages.observe(viewLifecycleOwner) {
            // The contents are replaced rather than appended, so a repeated emission does not
            // duplicate rows.
            alPackages.clear()
            alPackages.addAll(it.data.packages)
            adpPackages.notifyDataSetChanged()
        }

        marketPlaceVM.mallPaymentSuccess.observe(viewLifecycleOwner) {
            mDialog?.dismiss()
            findNavController().popBackStack()
        }

        marketPlaceVM.mallPaymentFailed.observe(viewLifecycleOwner) {
            mDialog?.dismiss()
            AppUtil.showDialogAppTheme(
                requireActivity(),
                getString(R.string.txt_failed),
                it?.message.orEmpty(),
                getString(R.string.txt_ok),
                false
            )
        }
    }

    /**
     * Keeps the method string, the radio colours and checks, and section visibility in step; any
     * other value changes nothing.
     */
    private fun handlePaymentType(paymentType: Int) {
        when (paymentType) {
            PAYMENT_MOBILE_MONEY -> {
                paymentRequest.method = "mobile_money"
                binding.apply {
                    rbMobileMoney.setTextColor(Color.WHITE)
                    rbAccount.setTextColor(
                        ContextCompat.getColor(
                            requireContext(),
                            R.color.light_black
                        )
                    )

                    rbMobileMoney.isChecked = true

                    llProvider.visibility = View.VISIBLE
                    tvBalance.visibility = View.GONE
                }
            }

            PAYMENT_ACCOUNT_BALANCE -> {
                paymentRequest.method = "account_balance"
                binding.apply {
                    rbMobileMoney.setTextColor(
                        ContextCompat.getColor(
                            requireContext(),
                            R.color.light_black
                        )
                    )
                    rbAccount.setTextColor(Color.WHITE)

                    rbAccount.isChecked = true

                    llProvider.visibility = View.GONE
                    tvBalance.visibility = View.VISIBLE
                }
            }
        }
    }
}
