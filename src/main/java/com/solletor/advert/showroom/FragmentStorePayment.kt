/*
 * Lets the user pay for a store package: packages are loaded from the activity-scoped
 * ShowroomViewModel into a single-select list, a payment method, provider and phone are collected,
 * and one DigitalPayment request is sent. Setup runs only after layout and in a fixed order: data,
 * then UI and adapter, then the fetch and observers, then click listeners. Every click handler
 * writes into the same paymentRequest until Pay submits it. A success result pops this screen,
 * while a failure dismisses the progress dialog and shows the server message.
 */
package com.solletor.advert.showroom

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
import com.solletor.advert.viewModel.ShowroomViewModel

class FragmentStorePayment : FragmentBase() {

    /**
     * The two codes are handled by handlePaymentType. storeId is copied into the request only in
     * initData, so it must be set before this fragment's view is created.
     */
    companion object {
        const val PAYMENT_MOBILE_MONEY = 1
        const val PAYMENT_ACCOUNT_BALANCE = 2
        var storeId = ""
    }

    private val binding: FragmentMallPaymentBinding by lazy {
        FragmentMallPaymentBinding.inflate(layoutInflater)
    }

    /**
     * The adapter holds this same list instance, so the observer refills it in place rather than
     * assigning a new list.
     */
    private lateinit var alPackages: ArrayList<PackageList>
    private lateinit var adpPackages: AdapterPaymentPackages

    private val showroomVM: ShowroomViewModel by activityViewModels()
    private var mDialog: Dialog? = null

    /**
     * Built up across clicks: method from handlePaymentType, plan from a row tap, provider from
     * the provider buttons, and phone at submit.
     */
    private val paymentRequest = DigitalPayment()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The order matters: initUi builds the adapter over the list made in initData, and the
        // packages observer writes into both, so they must exist before setUpViewModel registers
        // it.
        view.post {
            initData()
            initUi()
            setUpViewModel()
            addListener()
        }
    }

    override fun initData() {
        super.initData()

        alPackages = ArrayList()
        paymentRequest.storeId = storeId
    }

    private fun initUi() {
        setUpToolBar(
            getString(R.string.make_payment),
            binding.toolBar.toolbarTitle,
            binding.toolBar.toolbar
        )

        activity?.let {
            val userData = DigitalAdvertApplication.libFile?.getUserData(it)
            // The balance is formatted through getConvertedRate and is only visible while
            // account-balance payment is selected.
            binding.tvBalance.text =
                "${getString(R.string.txt_your_balance)} ${userData?.accountBalance?.let { balance -> getConvertedRate(balance) }}"
            adpPackages = AdapterPaymentPackages(
                it,
                alPackages,
                object : AdapterPaymentPackages.OnItemClickListener {
                    override fun onItemClick(item: PackageList, position: Int) {
                        // Keeps a single selection by clearing every flag before marking the
                        // tapped plan, then redrawing all rows so the old one updates too. With
                        // three plans and the second tapped, rows 0 to 2 rebind and only row 1
                        // shows as selected.
                        for (plan in alPackages) {
                            plan.isSelected = false
                        }
                        item.isSelected = true
                        adpPackages.notifyItemRangeChanged(0, alPackages.size)

                        paymentRequest.plan = item.code
                    }
                }
            )
            binding.rvPlans.adapter = adpPackages

            // Mobile money is the default, so the provider section starts visible and the balance
            // starts hidden.
            handlePaymentType(PAYMENT_MOBILE_MONEY)
        }
    }

    private fun addListener() {
        binding.rbMobileMoney.setOnClickListener {
            handlePaymentType(PAYMENT_MOBILE_MONEY)
        }

        binding.rbAccount.setOnClickListener {
            handlePaymentType(PAYMENT_ACCOUNT_BALANCE)
        }

        binding.rbAirtel.setOnClickListener {
            paymentRequest.provider = "AIRTEL_UGANDA"
        }

        binding.rbMTN.setOnClickListener {
            paymentRequest.provider = "MTN_UGANDA"
        }

        binding.btnPay.setOnClickListener {
            // The checks run in order. A plan must be chosen first. A phone number is required
            // only while the provider section is visible, which means mobile money. The phone sent
            // is the country-code prefix from libFile joined to the trimmed input, so " 7001 "
            // becomes the prefix followed by "7001".
            when {
                paymentRequest.plan.isEmpty() -> {
                    showSnackBar(
                        binding.clMain,
                        getString(R.string.txt_err_company_plan)
                    )
                }
                binding.llProvider.visibility == View.VISIBLE && binding.etContactPhone.text.toString().isEmpty() -> {
                    showSnackBar(
                        binding.clMain,
                        getString(R.string.txt_err_phone)
                    )
                    return@setOnClickListener
                }
                else -> {
                    paymentRequest.phone = DigitalAdvertApplication.libFile
                        ?.getCountryCodeNumber() + binding.etContactPhone.text.toString().trim()

                    // The dialog is kept in mDialog so that whichever result observer fires can
                    // dismiss it.
                    mDialog = AppUtil.showProgressDialog(requireActivity())
                    showroomVM.makeStorePayment(paymentRequest)
                }
            }
        }
    }

    private fun setUpViewModel() {
        showroomVM.getStorePackages()
        setUpObserver()
    }

    private fun setUpObserver() {
        // Each emission replaces the whole list and redraws every row, so selection flags come
        // from the new data.
        showroomVM.storePackages.observe(viewLifecycleOwner) { packages ->
            alPackages.run {
                clear()
                addAll(packages.data.packages)
            }
            adpPackages.notifyDataSetChanged()
        }

        showroomVM.storePaymentSuccess.observe(viewLifecycleOwner) {
            // The activity-scoped result is consumed, so the next store's payment does not replay it.
            if (it == null) return@observe
            showroomVM.storePaymentSuccess.value = null
            mDialog?.dismiss()
            findNavController().popBackStack()
        }
        showroomVM.storePaymentFailed.observe(viewLifecycleOwner) {
            // Failures are consumed the same way as successes: the null written back just below is
            // ignored, so the dialog appears once per result.
            if (it == null) return@observe
            showroomVM.storePaymentFailed.value = null
            mDialog?.dismiss()
            AppUtil.showDialogAppTheme(
                requireActivity(),
                getString(R.string.txt_failed),
                it?.message!!,
                getString(R.string.txt_ok),
                false
            )
        }
    }

    private fun handlePaymentType(paymentType: Int) {
        // Sets the request method and the toggle styling together, with white text on the active
        // option. Choosing mobile money shows the provider section, which also turns on the phone
        // check in the Pay handler. Any other code changes nothing.
        when (paymentType) {
            PAYMENT_MOBILE_MONEY -> {
                paymentRequest.method = "mobile_money"

                binding.rbMobileMoney.setTextColor(Color.WHITE)
                binding.rbAccount.setTextColor(
                    ContextCompat.getColor(requireContext(), R.color.light_black)
                )
                binding.rbMobileMoney.isChecked = true

                binding.llProvider.visibility = View.VISIBLE
                binding.tvBalance.visibility = View.GONE
            }
            PAYMENT_ACCOUNT_BALANCE -> {
                paymentRequest.method = "account_balance"

                binding.rbMobileMoney.setTextColor(
                    ContextCompat.getColor(requireContext(), R.color.light_black)
                )
                binding.rbAccount.setTextColor(Color.WHITE)
                binding.rbAccount.isChecked = true

                binding.llProvider.visibility = View.GONE
                binding.tvBalance.visibility = View.VISIBLE
            }
        }
    }
}
