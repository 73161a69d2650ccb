/*
 * Transfer screen that reads the amount, receiver and password fields into a TransferRequest and
 * validates it through the view model. If the request is valid, it opens a progress dialog and
 * submits the transfer. Validation failures come back as string codes and appear as snack bars on
 * clMain. A server error closes the dialog and shows a failure dialog; success closes it, toasts
 * the message and leaves the screen. mDialog links the submission to the two result observers.
 */
package com.solletor.advert.activity

import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.Toast
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import com.solletor.advert.DigitalAdvertApplication
import com.solletor.advert.R
import com.solletor.advert.model.request.TransferRequest
import com.solletor.advert.model.response.UserData
import com.solletor.advert.utils.AppUtil
import com.solletor.advert.utils.getConvertedRate
import com.solletor.advert.viewModel.TransferViewModel

@Suppress("DEPRECATION")
class ActivityTransferFunds : ActivityBase(), View.OnClickListener {

    /**
     * This is set only when a valid request is submitted, and the result observers dismiss it. The
     * safe call covers a result that arrives while no dialog was opened.
     */
    private var mDialog: Dialog? = null
    private lateinit var transferViewModel: TransferViewModel
    private lateinit var userData: UserData

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_transfer_funds)
        initData()
        initUi()
        setUpViewModel()
    }

    override fun initData() {
        super.initData()
        userData = DigitalAdvertApplication.libFile?.getUserData(this)!!
    }

    private fun initUi() {
        val strTitle = getString(R.string.txt_transfer_fund)
        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        setUpToolBar(strTitle, toolbar)
        findViewById<AppCompatButton>(R.id.btnTransferFunds).setOnClickListener(this)
    }

    private fun setUpViewModel() {
        val factory = ViewModelProvider.AndroidViewModelFactory.getInstance(application)
        transferViewModel = ViewModelProvider(this, factory)[TransferViewModel::class.java]
        setUpObserver()
    }

    private fun setUpObserver() {
        // Null and any code not listed below are ignored, so a new code posted by validation needs
        // its own branch before the user sees anything.
        transferViewModel.validationLiveData.observe(this) {
            if (it != null) {
                when (it) {
                    "ERROR_RECEIVER_BLANK" -> {
                        val view = findViewById<ConstraintLayout>(R.id.clMain)
                        showSnackBar(view, getString(R.string.txt_err_receiver))
                    }
                    "ERROR_AMOUNT_BLANK" -> {
                        val view = findViewById<ConstraintLayout>(R.id.clMain)
                        showSnackBar(view, getString(R.string.txt_err_amount))
                    }
                    "ERROR_AMOUNT_MINIMUM" -> {
                        val view = findViewById<ConstraintLayout>(R.id.clMain)
                        // The minimum shown is "10000" passed through getConvertedRate and
                        // inserted into the message's format placeholder. Changing the minimum
                        // therefore means changing this literal too.
                        val strMsg = java.lang.String.format(getString(R.string.txt_err_amount_minimum), "10000".getConvertedRate())
                        showSnackBar(view, strMsg)
                    }
                    "ERROR_PASSWORD_LENGTH" -> {
                        val view = findViewById<ConstraintLayout>(R.id.clMain)
                        showSnackBar(view, getString(R.string.txt_err_pass_length))
                    }
                    "ERROR_PASSWORD_BLANK" -> {
                        val view = findViewById<ConstraintLayout>(R.id.clMain)
                        showSnackBar(view, getString(R.string.txt_err_password))
                    }
                }
            }
        }

        transferViewModel.errorCodeLiveData.observe(this) {
            mDialog?.dismiss()
            // Any error result ends the progress dialog first, so the failure dialog is not hidden
            // behind it.
            AppUtil.showDialogAppTheme(this, getString(R.string.txt_failed), it?.message!!, getString(R.string.txt_ok), false)
        }

        transferViewModel.transferRequestData.observe(this) {
            mDialog?.dismiss()
            Toast.makeText(this, it?.message, Toast.LENGTH_LONG).show()
            // After a successful transfer, the screen closes through onBackPressed and returns to
            // whatever opened it.
            onBackPressed()
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.btnTransferFunds -> {
                handleTransferFunds()
            }
        }
    }

    private fun handleTransferFunds() {
        hideSoftKeyboard()
        val transferRequest = TransferRequest()
        transferRequest.amount = findViewById<EditText>(R.id.etAmount).text.toString()
        transferRequest.receiver = findViewById<EditText>(R.id.etReceiver).text.toString()
        transferRequest.password = findViewById<EditText>(R.id.etPassword).text.toString()

        // When validation fails, nothing is sent and no dialog opens; the user sees only what the
        // validation observer shows.
        if (transferViewModel.validateTransferFunds(transferRequest)) {
            mDialog = AppUtil.showProgressDialog(this)
            transferViewModel.transferFunds(transferRequest)
        }
    }
}
