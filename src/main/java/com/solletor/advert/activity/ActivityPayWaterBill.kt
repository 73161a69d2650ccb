/*
 * Collects a water bill payment (location, amount, account number and phone) and submits it
 * through PayBillsViewModel, then hands the reply to ActivityMakeWaterBillPayment. At start a
 * progress dialog is shown while the view model fetches location data, which the observer stores
 * in waterBillData for the bottom-sheet location picker to read. The pay button copies the fields
 * into the shared request, validates them through the view model, prefixes the phone with the
 * country code and calls payWaterBill. Validation codes, errors and the payment response all come
 * back as LiveData observed here, and the error, location and response observers each dismiss
 * mDialog.
 */
package com.solletor.advert.activity

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

import com.solletor.advert.DigitalAdvertApplication
import com.solletor.advert.R
import com.solletor.advert.model.request.WaterBillRequest
import com.solletor.advert.model.response.WaterBillData
import com.solletor.advert.utils.AppUtil
import com.solletor.advert.viewModel.PayBillsViewModel

class ActivityPayWaterBill : ActivityBase(), View.OnClickListener {

    private lateinit var payBillsViewModel: PayBillsViewModel
    /**
     * One request object is reused for every attempt, and the same instance is handed to
     * ActivityMakeWaterBillPayment when a response arrives.
     */
    private val request = WaterBillRequest()
    private var mDialog: Dialog? = null
    /**
     * Set to an empty WaterBillData in initData and replaced when the fetch succeeds, so
     * showDialogLocation always has an initialized value to read.
     */
    private lateinit var waterBillData: WaterBillData

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_pay_water_bill)
        // initData must run before setUpViewModel so waterBillData is assigned, and the observers
        // are registered before getWaterBillData is called.
        initData()
        initUi()
        setUpViewModel()
    }

    override fun initData() {
        super.initData()
        waterBillData = WaterBillData()
    }

    private fun initUi() {
        val title = getString(R.string.txt_water_bill)
        setUpToolBar(title, findViewById<Toolbar>(R.id.toolbar))
        // With a null libFile the safe call gives null, and the concatenation shows "+null".
        findViewById<TextView>(R.id.tvCountryCode).text =
            "+" + DigitalAdvertApplication.libFile?.countryCodeNumber
        findViewById<TextView>(R.id.tvLocation).setOnClickListener(this)
        findViewById<AppCompatButton>(R.id.btnPayBill).setOnClickListener(this)
    }

    private fun setUpViewModel() {
        payBillsViewModel = ViewModelProvider(
            (this as ViewModelStoreOwner),
            (ViewModelProvider.AndroidViewModelFactory.getInstance(this.application))
        ).get(PayBillsViewModel::class.java)
        setUpObserver()
        // Dismissed by either the waterBillData observer or the errorCodeLiveData observer.
        mDialog = AppUtil.showProgressDialog(this)
        // Fetches the location list; the result arrives through the waterBillData observer
        payBillsViewModel.getWaterBillData()
    }


    private fun setUpObserver() {
        // Translates the string codes produced by validateWaterBills into snackbar messages on
        // clMain; a null value or an unlisted code shows nothing.
        payBillsViewModel.validationLiveData.observe(this as LifecycleOwner) {
            if (it != null) {
                when (it) {
                    "ERROR_AMOUNT_BLANK" -> {
                        showSnackBar(
                            findViewById<ConstraintLayout>(R.id.clMain),
                            getString(R.string.txt_amt_pay_err)
                        )
                    }
                    "ERROR_AMOUNT_MINIMUM" -> {
                        showSnackBar(
                            findViewById<ConstraintLayout>(R.id.clMain),
                            getString(R.string.txt_valid_amt_pay_err)
                        )
                    }
                    "ERROR_ACCOUNT_BLANK" -> {
                        showSnackBar(
                            findViewById<ConstraintLayout>(R.id.clMain),
                            getString(R.string.txt_err_acct_num)
                        )
                    }
                    "ERROR_PHONE_BLANK" -> {
                        showSnackBar(
                            findViewById<ConstraintLayout>(R.id.clMain),
                            getString(R.string.txt_err_phone)
                        )
                    }
                    "ERROR_LOCATION_BLANK" -> {
                        showSnackBar(
                            findViewById<ConstraintLayout>(R.id.clMain),
                            getString(R.string.txt_err_location)
                        )
                    }
                }
            }
        }

        payBillsViewModel.errorCodeLiveData.observe(this as LifecycleOwner) {
            mDialog?.dismiss()
            AppUtil.showDialogAppTheme(
                this, getString(R.string.txt_failed), it?.message!!,
                getString(R.string.txt_ok), false
            )
        }

        payBillsViewModel.waterBillData.observe(this as LifecycleOwner) {
            mDialog?.dismiss()
            // From here on the location picker lists the fetched locations instead of the empty
            // placeholder.
            waterBillData = it!!
        }

        payBillsViewModel.waterBillResponseData.observe(this as LifecycleOwner) {
            mDialog?.dismiss()
            // The next screen reads these static fields, so both must be set before navigating;
            // the request already carries the country-coded phone.
            ActivityMakeWaterBillPayment.waterBillRequest = request
            ActivityMakeWaterBillPayment.waterBill = it!!
            goToMakeWaterBillPaymentScreen()
        }
    }

    /**
     * Routes clicks by view id, covering only the pay button and the location field.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.btnPayBill -> {
                handlePayBillClick()
            }
            R.id.tvLocation -> {
                showDialogLocation()
            }
        }
    }

    /**
     * Builds a new full-width dialog anchored to the bottom, with one tappable row per location;
     * picking a row writes its text into tvLocation and closes the dialog. An empty location list
     * shows only the title.
     */
    private fun showDialogLocation() {
        val dialog = Dialog(this)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.setContentView(R.layout.dialog_providers_list)
        val lp = dialog.window!!.attributes
        lp.width = WindowManager.LayoutParams.MATCH_PARENT
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT
        dialog.window!!.attributes = lp
        dialog.window!!.setWindowAnimations(R.style.MaterialDialogSheetAnimation)
        dialog.window!!.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)
        dialog.window!!.setGravity(Gravity.BOTTOM)
        dialog.setCancelable(true)
        dialog.setCanceledOnTouchOutside(true)
        (dialog.findViewById(R.id.tvTitle) as TextView).text = getString(R.string.txt_location)
        val llList = dialog.findViewById(R.id.llList) as LinearLayout
        // Clears the container before rows are added, so it holds only the rows built below.
        llList.removeAllViews()
        waterBillData.billData.alLocationData.forEach {
            var viewSkill = LayoutInflater.from(this).inflate(R.layout.item_text_list, null)
            val tvName = viewSkill.findViewById<TextView>(R.id.tvName)
            tvName.text = it
            tvName.setOnClickListener {
                findViewById<TextView>(R.id.tvLocation).text = tvName.text.toString()
                dialog.dismiss()
            }
            llList.addView(viewSkill)
        }
        if (!dialog.isShowing) {
            dialog.show()
        }
    }

    private fun handlePayBillClick() {
        hideSoftKeyboard()
        // The raw field text is copied first so validateWaterBills checks exactly what the user
        // sees.
        request.location = findViewById<TextView>(R.id.tvLocation).text.toString()
        request.amount = findViewById<EditText>(R.id.etAmount).text.toString()
        request.accountNumber = findViewById<EditText>(R.id.etAccountNum).text.toString()
        request.phone = findViewById<EditText>(R.id.etPhone).text.toString()

        // A failed validation returns here, so no progress dialog is shown and the view model
        // reports the reason through validationLiveData.
        if (!payBillsViewModel.validateWaterBills(request)) {
            return
        }
        // The prefix is added only after validation, so the check runs on the bare number; for
        // example code "44" and input "7700" become "447700", with no plus sign.
        request.phone =
            DigitalAdvertApplication.libFile?.countryCodeNumber + findViewById<EditText>(R.id.etPhone).text
        // This dialog closes when either the payment response or an error arrives.
        mDialog = AppUtil.showProgressDialog(this)
        payBillsViewModel.payWaterBill(request)
    }
}
