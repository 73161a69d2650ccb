/*
 * Lets the user request a withdrawal of funds by filling in amount, phone, phone confirmation and
 * password. On a button click the form and the stored user profile are copied into a
 * WithdrawRequest, which WithdrawViewModel validates first and then submits. Validation error
 * codes, server errors and success each come back through a separate LiveData observed here. A
 * progress dialog kept in mDialog is shown only while the submit is pending, and both result
 * observers dismiss it.
 */
package com.solletor.advert.activity

import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.ViewModelProvider
import com.solletor.advert.DigitalAdvertApplication
import com.solletor.advert.R
import com.solletor.advert.model.request.WithdrawRequest
import com.solletor.advert.model.response.UserData
import com.solletor.advert.utils.AppUtil
import com.solletor.advert.utils.getConvertedRate
import com.solletor.advert.viewModel.WithdrawViewModel

class ActivityWithdrawFunds : ActivityBase(), View.OnClickListener {
    /**
     * Assigned in setUpViewModel; it must run before any click handler or observer uses this
     * field.
     */
    private lateinit var withdrawVideModel: WithdrawViewModel
    private var mDialog: Dialog? = null
    /**
     * Cached profile of the signed-in user; it fills the name, email and phone fields of every
     * request.
     */
    private lateinit var userData: UserData

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_withdraw_funds)
        initData()
        initUi()
        setUpViewModel()
    }

    override fun initData() {
        super.initData()
        // The library must return a profile here, because the !! throws NullPointerException when
        // it gets null.
        userData = DigitalAdvertApplication.libFile?.getUserData(this)!!
    }

    private fun initUi() {
        val title = getString(R.string.txt_withdraw_fund)
        setUpToolBar(title, findViewById<Toolbar>(R.id.toolbar))
        // Both phone labels show the country code with a plus sign, while the EditTexts hold only
        // the local part of the number.
        findViewById<TextView>(R.id.tvCountryPhone).text =
            "+" + DigitalAdvertApplication.libFile?.countryCodeNumber 
        findViewById<TextView>(R.id.tvCountryPhoneConfirm).text =
            "+" + DigitalAdvertApplication.libFile?.countryCodeNumber 
        findViewById<AppCompatButton>(R.id.btnWithdrawFunds).setOnClickListener(this)
    }

    private fun setUpViewModel() {
        val factory = ViewModelProvider.AndroidViewModelFactory.getInstance(application)
        withdrawVideModel = ViewModelProvider(this, factory)[WithdrawViewModel::class.java]
        // Observers are registered on the activity lifecycle, so they stop on destroy and need no
        // manual removal.
        setUpObserver()
    }

    private fun setUpObserver() {
        withdrawVideModel.validationLiveData.observe(
            this
        ) {
            // Each known validation code becomes a snackbar message; a code with no branch here
            // shows nothing.
            when (it) {
                "ERROR_PHONE_BLANK" -> {
                    showSnackBar(
                        findViewById(R.id.clMain),
                        getString(R.string.txt_err_phone)
                    )
                }
                "ERROR_PHONE_MATCH" -> showSnackBar(
                    findViewById(R.id.clMain),
                    getString(R.string.txt_err_phone_match)
                )
                "ERROR_AMOUNT_BLANK" -> showSnackBar(
                    findViewById(R.id.clMain),
                    getString(R.string.txt_err_amount)
                )
                "ERROR_AMOUNT_MINIMUM" -> showSnackBar(
                    findViewById(R.id.clMain),
                    String.format(getString(R.string.txt_err_amount_minimum), "10000".getConvertedRate())
                )
                "ERROR_AMOUNT_VALID" -> {
                    showSnackBar(
                        findViewById(R.id.clMain),
                        getString(R.string.txt_err_valid_amount)
                    )
                }
                "ERROR_PHONE_CONFIRM_BLANK" -> {
                    showSnackBar(
                        findViewById(R.id.clMain),
                        getString(R.string.txt_err_phone_confirm)
                    )
                }
                "ERROR_PASSWORD_BLANK" -> showSnackBar(
                    findViewById(R.id.clMain),
                    getString(R.string.txt_err_password)
                )
                "ERROR_PASSWORD_LENGTH" -> showSnackBar(
                    findViewById(R.id.clMain),
                    getString(R.string.txt_err_pass_length)
                )
            }
        }

        withdrawVideModel.errorCodeLiveData.observe(this) {
            // Dismissing the progress dialog before showing the failure lets the user edit the
            // form and try again.
            mDialog?.dismiss()
            AppUtil.showDialogAppTheme(
                this,
                getString(R.string.txt_failed),
                it?.message!!,
                getString(R.string.txt_ok),
                false
            )
        }
        withdrawVideModel.withdrawRequestData.observe(this) {
            mDialog?.dismiss()
            Toast.makeText(this, it?.message, Toast.LENGTH_LONG).show()
            // After a successful withdrawal the screen closes itself once the server message has
            // been shown.
            onBackPressed()
        }
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.btnWithdrawFunds -> handleWithdrawFunds()
        }
    }

    private fun handleWithdrawFunds() {
        hideSoftKeyboard()
        // The request is built from the raw field text so that validation checks the digits
        // exactly as typed.
        val withdrawRequest = WithdrawRequest().apply {
            accountBank = "MPS"
            amount = findViewById<EditText>(R.id.etAmount).text.toString()
            accountNumber = findViewById<EditText>(R.id.etPhone).text.toString()
            accountNumberConfirm = findViewById<EditText>(R.id.etPhoneConfirm).text.toString()
            password = findViewById<EditText>(R.id.etPassword).text.toString()
            narration = "Payment to "+userData.name+" for Sample Media Co advertising services."
            beneficiaryName = userData.name
            // Uses the current time in milliseconds, so each submit gets its own reference string.
            reference = System.currentTimeMillis().toString()
            firstName = userData.name
            lastName =  userData.username
            email = userData.email
            mobileNUmber = userData.phone
        }
        // On failure the view model has already posted an error code to validationLiveData, so
        // this method returns without showing a dialog.
        if (!withdrawVideModel.validateWithdrawFunds(withdrawRequest)) {
            return
        }
        // prefix the phone numbers with the country code once validated
        withdrawRequest.apply {
            // The country code is prefixed only after validation, so the match check compares the
            // bare numbers; for example code "44" with typed "7000" is sent as "447000".
            accountNumber = DigitalAdvertApplication.libFile?.countryCodeNumber+findViewById<EditText>(R.id.etPhone).text
            accountNumberConfirm =  DigitalAdvertApplication.libFile?.countryCodeNumber+findViewById<EditText>(R.id.etPhoneConfirm).text
        }
        // The dialog is stored so the error or success observer can dismiss it when the response
        // arrives.
        mDialog = AppUtil.showProgressDialog(this)
        withdrawVideModel.withdrawFunds(withdrawRequest)
    }

}
