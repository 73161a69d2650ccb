/*
 * Lets the user buy airtime by entering a phone, an amount and a password, picking a provider, and
 * sending them through PayBillsViewModel. A click on the buy button packs the fields into a
 * BuyAirtimeRequest and has the view model validate it. Only if validation passes does it add the
 * country code to the phone, show a progress dialog and start the purchase. Results come back on
 * three LiveData streams observed here. Validation codes become snack bars, while an error or a
 * response closes the progress dialog held in mDialog and opens a result dialog.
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
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import com.solletor.advert.DigitalAdvertApplication
import com.solletor.advert.R
import com.solletor.advert.model.request.BuyAirtimeRequest
import com.solletor.advert.utils.AppUtil
import com.solletor.advert.viewModel.PayBillsViewModel
import android.widget.EditText
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout

// The views of activity_buy_airtime, looked up by id (in place of kotlinx.android.synthetic)
private val ActivityBuyAirtime.toolbar get() = findViewById<Toolbar>(R.id.toolbar)
/**
 * Each of these getters runs findViewById on every access, so none may be read before
 * setContentView in onCreate.
 */
private val ActivityBuyAirtime.clMain get() = findViewById<ConstraintLayout>(R.id.clMain)
private val ActivityBuyAirtime.tvCountryCode get() = findViewById<TextView>(R.id.tvCountryCode)
private val ActivityBuyAirtime.tvProvider get() = findViewById<TextView>(R.id.tvProvider)
private val ActivityBuyAirtime.btnBuyAirtime get() = findViewById<AppCompatButton>(R.id.btnBuyAirtime)
private val ActivityBuyAirtime.etPhone get() = findViewById<EditText>(R.id.etPhone)
private val ActivityBuyAirtime.etAirtimeAmount get() = findViewById<EditText>(R.id.etAirtimeAmount)
private val ActivityBuyAirtime.etPassword get() = findViewById<EditText>(R.id.etPassword)

class ActivityBuyAirtime : ActivityBase(), View.OnClickListener {

    // This is the progress dialog for a purchase in flight. It is null until the first purchase
    // starts, is set in handleBuyAirtimeClick, and is dismissed by the error and response
    // observers.
    private var mDialog: Dialog? = null
    private lateinit var payBillsViewModel: PayBillsViewModel
    // These are the fixed provider names offered in the picker. The chosen name is copied as text
    // into tvProvider and is later read back as the request's provider.
    private lateinit var alProviders: ArrayList<String>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_buy_airtime)
        // setContentView must come first because the view getters look views up in the inflated
        // layout. Setting up the view model last works because payBillsViewModel is only read from
        // click handlers, which run after onCreate returns.
        initData()
        initUi()
        setUpViewModel()
    }

    override fun initData() {
        super.initData()
        alProviders = ArrayList()
        alProviders.add("MTN")
        alProviders.add("Airtel")
        alProviders.add("Africel")
        alProviders.add("UTL")
        alProviders.add("Smile")
    }

    private fun initUi() {
        setUpToolBar(getString(R.string.txt_buy_airtime), toolbar)
        tvCountryCode.text = "+${DigitalAdvertApplication.libFile?.countryCodeNumber}"
        tvProvider.setOnClickListener(this)
        btnBuyAirtime.setOnClickListener(this)
    }

    private fun setUpViewModel() {
        payBillsViewModel = ViewModelProvider(
            this,
            ViewModelProvider.AndroidViewModelFactory.getInstance(application)
        ).get(PayBillsViewModel::class.java)

        setUpObserver()
    }

    private fun setUpObserver() {
        // Each known validation code from the view model is mapped to its own snack bar message on
        // clMain. Any other value is ignored.
        payBillsViewModel.validationLiveData.observe(this) {
            when (it) {
                "ERROR_AIRTIME_AMOUNT_BLANK" -> {
                    showSnackBar(clMain, getString(R.string.txt_err_airtime_amt))
                }

                "ERROR_AIRTIME_AMOUNT_VALID" -> {
                    showSnackBar(clMain, getString(R.string.txt_err_valid_airtime_amt))
                }

                "ERROR_SELECT_PROVIDER" -> {
                    showSnackBar(clMain, getString(R.string.txt_err_provider))
                }

                "ERROR_PHONE_BLANK" -> {
                    showSnackBar(clMain, getString(R.string.txt_err_phone))
                }

                "ERROR_PASSWORD_BLANK" -> {
                    showSnackBar(clMain, getString(R.string.txt_err_password))
                }

                else -> {}
            }
        }

        payBillsViewModel.errorCodeLiveData.observe(this) {
            // The progress dialog is closed before the failure dialog opens so it does not stay on
            // screen. If no purchase was started, mDialog is null and nothing is dismissed.
            mDialog?.dismiss()
            AppUtil.showDialogAppTheme(
                this,
                getString(R.string.txt_failed),
                it?.message!!,
                getString(R.string.txt_ok),
                false
            )
        }

        payBillsViewModel.buyAirTimeResponseData.observe(this) {
            // The response is handled like the error path, but with the success title and true as
            // the last argument.
            mDialog?.dismiss()
            AppUtil.showDialogAppTheme(
                this,
                getString(R.string.txt_success),
                it?.message!!,
                getString(R.string.txt_ok),
                true
            )
        }
    }

    override fun onClick(v: View?) {
        // The provider field and the buy button share this listener and are told apart by view id.
        // Clicks from any other view do nothing.
        when (v?.id) {
            R.id.btnBuyAirtime -> {
                handleBuyAirtimeClick()
            }

            R.id.tvProvider -> {
                showDialogProviders()
            }

            else -> {}
        }
    }

    private fun showDialogProviders() {
        // A new full-width dialog anchored to the bottom is built on every tap, so the rows are
        // rebuilt from alProviders each time.
        val dialogProvider = Dialog(this)
        dialogProvider.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialogProvider.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialogProvider.setContentView(R.layout.dialog_providers_list)
        val layoutParams = dialogProvider.window!!.attributes
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT
        dialogProvider.window!!.attributes = layoutParams
        dialogProvider.window!!.setWindowAnimations(R.style.MaterialDialogSheetAnimation)
        dialogProvider.window!!.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)
        dialogProvider.window!!.setGravity(Gravity.BOTTOM)
        dialogProvider.setCancelable(true)
        dialogProvider.setCanceledOnTouchOutside(true)
        val tvTitle: TextView = dialogProvider.findViewById(R.id.tvTitle)
        tvTitle.text = getString(R.string.txt_provide)
        val llList = dialogProvider.findViewById<LinearLayout>(R.id.llList)

        llList.removeAllViews()
        for (i in 0 until alProviders.size) {
            // One row is made per provider. Each row is inflated without a parent and then added
            // to llList below.
            val viewSkill =
                LayoutInflater.from(this).inflate(
                    R.layout.item_text_list,
                    null
                )

            val tvName: TextView = viewSkill.findViewById(R.id.tvName)
            tvName.text = alProviders[i]
            // Tapping a row, for example Airtel, sets tvProvider to Airtel and closes the picker.
            tvName.setOnClickListener {
                tvProvider.text = tvName.text.toString()
                dialogProvider.dismiss()
            }
            llList.addView(viewSkill)
        }

        if (!dialogProvider.isShowing) {
            dialogProvider.show()
        }
    }

    private fun handleBuyAirtimeClick() {
        hideSoftKeyboard()
        // The request is filled from the raw field text, so the phone is validated without the
        // country code.
        val buyAirtimeRequest = BuyAirtimeRequest()
        buyAirtimeRequest.provider = tvProvider.text.toString()
        buyAirtimeRequest.phone = etPhone.text.toString()
        buyAirtimeRequest.amount = etAirtimeAmount.text.toString()
        buyAirtimeRequest.password = etPassword.text.toString()
        // On false, nothing is sent and no progress dialog appears. Any message comes only through
        // the validationLiveData observer.
        if (!payBillsViewModel.validateBuyAirtime(buyAirtimeRequest)) {
            return
        }

        // Prefix the validated number with the country code before sending
        buyAirtimeRequest.phone = "${DigitalAdvertApplication.libFile?.countryCodeNumber}${etPhone.text}"
        // mDialog is assigned before buyAirtime so the observers can dismiss it. With country code
        // 44 and phone 7700900123, the request carries 447700900123, without the plus shown in
        // tvCountryCode.
        mDialog = AppUtil.showProgressDialog(this)
        payBillsViewModel.buyAirtime(buyAirtimeRequest)
    }
}
