/*
 * Runs a TV bill payment screen. Tapping a provider row fetches that provider's packages through
 * the view model. The package observer fills the list that the package picker shows and stores the
 * reference that payment later needs. Pressing pay copies the form into the same request,
 * validates it, adds the country code to the phone and sends it. One `TVBillRequest` is shared
 * across both calls. `mDialog` holds the progress dialog, which every observer except validation
 * dismisses. Packages can be listed only after a provider has been picked.
 */
package com.solletor.advert.activity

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
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import com.solletor.advert.DigitalAdvertApplication
import com.solletor.advert.R
import com.solletor.advert.model.request.TVBillRequest
import com.solletor.advert.model.response.TvBill
import com.solletor.advert.utils.AppUtil
import com.solletor.advert.utils.getConvertedRate
import com.solletor.advert.viewModel.PayBillsViewModel

class ActivityPayTvBill : ActivityBase(), View.OnClickListener {

    /**
     * One instance is reused for the package fetch and the payment. `provider` is set when a
     * provider row is tapped, `reference` when packages arrive, and every other field when pay is
     * pressed.
     */
    private var tvBillRequest = TVBillRequest()
    private lateinit var payBillsViewModel: PayBillsViewModel
    /**
     * Only the `tvPackagesData` observer fills this list, so the package picker shows no rows
     * until a provider fetch has succeeded.
     */
    private lateinit var alTVPackages: ArrayList<TvBill.TVBillData.TVProviders>
    private lateinit var alProvider: ArrayList<String>
    /**
     * Holds the tapped package's id. It stays empty until a package row is tapped, and it is
     * cleared each time a new package list arrives.
     */
    private var selectedPackageId = ""
    /**
     * Holds the most recent progress dialog. Each new request replaces it, and the failure,
     * packages and payment observers dismiss it.
     */
    private var mDialog: Dialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_pay_tv_bill)


        // The lists must exist before the observers are registered in `setUpViewModel`, because
        // the packages observer writes into `alTVPackages`.
        initData()
        initUi()

        setUpViewModel()
    }

    override fun initData() {
        super.initData()
        alTVPackages = ArrayList()
        alProvider = ArrayList()
        alProvider.add("DSTV")
        alProvider.add("GoTV")

    }

    private fun initUi() {
        val title = getString(R.string.txt_pay_tv_bill)


        setUpToolBar(title, findViewById<Toolbar>(R.id.toolbar))

        findViewById<TextView>(R.id.tvCountryCode).text = "+" + DigitalAdvertApplication.libFile?.countryCodeNumber
        findViewById<TextView>(R.id.tvProvider).setOnClickListener(this)
        findViewById<TextView>(R.id.tvTVPackage).setOnClickListener(this)
        findViewById<AppCompatButton>(R.id.btnPayTvBill).setOnClickListener(this)
    }

    private fun setUpViewModel() {
        val factory = ViewModelProvider.AndroidViewModelFactory.getInstance(application)
        payBillsViewModel = ViewModelProvider(this, factory).get(PayBillsViewModel::class.java)

        setUpObserver()
    }

    private fun setUpObserver() {
        // Maps each validation code to a snackbar message. A code not listed here shows nothing.
        payBillsViewModel.validationLiveData.observe(this, {
            when (it) {
                "ERROR_AMOUNT_BLANK" -> {
                    showSnackBar(findViewById<ConstraintLayout>(R.id.clMain), getString(R.string.txt_amt_pay_err))
                }
                "ERROR_AMOUNT_MINIMUM" -> {
                    showSnackBar(findViewById<ConstraintLayout>(R.id.clMain), getString(R.string.txt_valid_amt_pay_err))
                }

                "ERROR_PACKAGE_BLANK" -> {
                    showSnackBar(findViewById<ConstraintLayout>(R.id.clMain), getString(R.string.txt_err_tv_package))
                }
                "ERROR_ACCOUNT_BLANK" -> {
                    showSnackBar(findViewById<ConstraintLayout>(R.id.clMain), getString(R.string.txt_err_acct_num))
                }
                "ERROR_PHONE_BLANK" -> {
                    showSnackBar(findViewById<ConstraintLayout>(R.id.clMain), getString(R.string.txt_err_phone))
                }
                "ERROR_PASSWORD_BLANK" -> {
                    showSnackBar(findViewById<ConstraintLayout>(R.id.clMain), getString(R.string.txt_err_password))
                }
            }
        })

        // Handles a failure from either the package fetch or the payment: it removes the progress
        // dialog and shows the server's message in a failure dialog.
        payBillsViewModel.errorCodeLiveData.observe(this, {
            mDialog?.dismiss()

            AppUtil.showDialogAppTheme(this, getString(R.string.txt_failed), it?.message!!, getString(R.string.txt_ok), false)
        })



        // A new package list resets the package display, the request's `packageName` and
        // `selectedPackageId`. This way a package picked under the previous provider is not
        // carried into the new list. The handler then replaces the list, reveals the details
        // section and keeps the reference for the payment.
        payBillsViewModel.tvPackagesData.observe(this, {
            mDialog?.dismiss()
            findViewById<TextView>(R.id.tvTVPackage).text = ""
            tvBillRequest.packageName = ""
            selectedPackageId = ""
            alTVPackages.clear()
            alTVPackages.addAll(it?.tvBillData?.alProviders!!)

            findViewById<LinearLayout>(R.id.llTvDetails).visibility = View.VISIBLE
            tvBillRequest.reference = it.tvBillData?.reference!!
        })

        // A successful payment shows the server message as a toast and leaves for the home screen.
        payBillsViewModel.tvBillPaymentData.observe(this, {
            mDialog?.dismiss()

            Toast.makeText(this, it?.message, Toast.LENGTH_LONG).show()

            goToHomeScreen()
        })
    }

    override fun onClick(v: View?) {
        v?.let {
            when (it.id) {
                R.id.tvProvider -> {
                    showDialogProviders()
                }
                R.id.tvTVPackage -> {
                    showDialogTvPackages()
                }
                R.id.btnPayTvBill -> {
                    handlePayTvBillClick()
                }

            }
        }
    }

    /**
     * Builds a new bottom-anchored, full-width sheet on every tap and adds one tappable row per
     * entry in `alProvider`.
     */
    private fun showDialogProviders() {
        val dialogProvider = Dialog(this)
        dialogProvider.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialogProvider.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialogProvider.setContentView(R.layout.dialog_providers_list)

        val params = dialogProvider.window!!.attributes
        params.width = ViewGroup.LayoutParams.MATCH_PARENT
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT
        dialogProvider.window!!.attributes = params
        dialogProvider.window!!.setWindowAnimations(R.style.MaterialDialogSheetAnimation)
        dialogProvider.window!!.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)
        dialogProvider.window!!.setGravity(Gravity.BOTTOM)
        dialogProvider.setCancelable(true)
        dialogProvider.setCanceledOnTouchOutside(true)


        val tvTitle = dialogProvider.findViewById<TextView>(R.id.tvTitle)
        tvTitle.text = getString(R.string.txt_select_provider)

        dialogProvider.findViewById<LinearLayout>(R.id.llList).apply {
            removeAllViews()
            alProvider.forEach {
                val viewSkill = LayoutInflater.from(this@ActivityPayTvBill).inflate(R.layout.item_text_list, null)

                val tvName = viewSkill.findViewById<TextView>(R.id.tvName).apply {
                    text = it
                }

                // Choosing a provider writes it to the field and the request, then starts the
                // package fetch behind a progress dialog. The result arrives through
                // `tvPackagesData` or `errorCodeLiveData`.
                tvName.setOnClickListener {
                    this@ActivityPayTvBill.findViewById<TextView>(R.id.tvProvider).text = tvName.text.toString()
                    tvBillRequest.provider = tvName.text.toString()
                    dialogProvider.dismiss()

                    mDialog = AppUtil.showProgressDialog(this@ActivityPayTvBill)
                    payBillsViewModel.getTvProviders(tvBillRequest)
                }

                addView(viewSkill)
            }
        }
        if (!dialogProvider.isShowing) {
            dialogProvider.show()
        }
    }

    /**
     * Uses the same sheet layout as the provider picker, with one row per fetched package. Each
     * row's text is the label followed by the price from `getConvertedRate` in parentheses.
     */
    private fun showDialogTvPackages() {
        val dialogPackage = Dialog(this)
        dialogPackage.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialogPackage.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialogPackage.setContentView(R.layout.dialog_providers_list)

        val params = dialogPackage.window!!.attributes
        params.width = ViewGroup.LayoutParams.MATCH_PARENT
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT
        dialogPackage.window!!.attributes = params
        dialogPackage.window!!.setWindowAnimations(R.style.MaterialDialogSheetAnimation)
        dialogPackage.window!!.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)
        dialogPackage.window!!.setGravity(Gravity.BOTTOM)
        dialogPackage.setCancelable(true)
        dialogPackage.setCanceledOnTouchOutside(true)


        val tvTitle = dialogPackage.findViewById<TextView>(R.id.tvTitle)
        tvTitle.text = getString(R.string.txt_select_package)

        dialogPackage.findViewById<LinearLayout>(R.id.llList).apply {
            removeAllViews()
            alTVPackages.forEach { packages ->
                val viewSkill = LayoutInflater.from(this@ActivityPayTvBill).inflate(R.layout.item_text_list, null)

                val tvName = viewSkill.findViewById<TextView>(R.id.tvName).apply {
                    text = packages.label + " (" + packages.price.getConvertedRate() + ")"
                }

                // A tap only records the id and shows the row text. The id is copied into the
                // request when pay is pressed.
                tvName.setOnClickListener {
                    this@ActivityPayTvBill.findViewById<TextView>(R.id.tvTVPackage).text = tvName.text.toString()
                    selectedPackageId = packages.id
                    dialogPackage.dismiss()
                }

                addView(viewSkill)
            }
        }
        if (!dialogPackage.isShowing) {
            dialogPackage.show()
        }
    }

    /**
     * Copies the form into the shared request and stops if the view model rejects it. In that case
     * the rejection reaches the user through the validation observer.
     */
    private fun handlePayTvBillClick() {
        hideSoftKeyboard()

        // The package is read at pay time rather than when the row is tapped. If packages were
        // refetched in between, the blank id cleared by the observer is what gets validated.
        tvBillRequest.packageName = selectedPackageId

        tvBillRequest.amount = findViewById<EditText>(R.id.etAmount).text.toString()
        tvBillRequest.accountNumber = findViewById<EditText>(R.id.etAccountNum).text.toString()
        // The phone is read from the field again on every press. Because of this, the country code
        // added after validation is not prefixed twice when a failed payment is retried.
        tvBillRequest.phone = findViewById<EditText>(R.id.etPhone).text.toString()
        tvBillRequest.password = findViewById<EditText>(R.id.etPassword).text.toString()
        if (!payBillsViewModel.validateTvBillPayment(tvBillRequest)) {
            return
        }
        // The phone is the country code followed directly by the typed digits, prefixed once
        // validation has seen what was typed.
        tvBillRequest.phone = DigitalAdvertApplication.libFile?.countryCodeNumber + tvBillRequest.phone
        // The progress dialog shown here is dismissed by whichever of the payment or failure
        // observers fires.
        mDialog = AppUtil.showProgressDialog(this)
        payBillsViewModel.makeTVBillPayment(tvBillRequest)
    }
}
