/*
 * Collects an electricity amount and account number, checks them through PayBillsViewModel and, if
 * they pass, submits them while a progress dialog is shown. Validation failures come back as
 * string codes that the screen maps to snackbar messages. A server error closes the dialog and
 * shows a failure dialog. A successful reply closes the dialog, puts the request and the returned
 * data on ActivityConfirmYakaDetails and then opens that screen, so those static fields must be
 * assigned before navigation.
 */
package com.solletor.advert.activity

import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.widget.EditText
import androidx.appcompat.widget.AppCompatButton
import androidx.lifecycle.ViewModelProvider
import com.solletor.advert.R
import com.solletor.advert.model.request.ElectricityBillRequest
import com.solletor.advert.utils.AppUtil
import com.solletor.advert.viewModel.PayBillsViewModel

class ActivityPayElectricityBill : ActivityBase(), View.OnClickListener {
    private lateinit var payBillsViewModel: PayBillsViewModel
    /**
     * This is null until the first valid submit, and each result observer dismisses it with a safe
     * call, so a result that arrives without a dialog does nothing extra.
     */
    private var mDialog: Dialog? = null
    /**
     * One request object is reused for every tap, so each click overwrites its fields, and this
     * same instance is handed to the confirmation screen.
     */
    private val electricityRequest = ElectricityBillRequest()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_pay_electricity_bill)
        initData()
        initUi()
        setUpViewModel()
    }

    override fun initData() {
        super.initData()
    }

    private fun initUi() {
        setUpToolBar(
            getString(R.string.txt_electricity),
            findViewById(R.id.toolbar)
        )
        findViewById<AppCompatButton>(R.id.btnPayBill).setOnClickListener(this)
    }

    private fun setUpViewModel() {
        payBillsViewModel = ViewModelProvider(
            this,
            ViewModelProvider.AndroidViewModelFactory.getInstance(application)
        )[PayBillsViewModel::class.java]
        setUpObserver()
    }

    private fun setUpObserver() {

        payBillsViewModel.validationLiveData.observe(this) {
            // Only these three codes produce a message, and any other value is ignored.
            when (it) {
                "ERROR_YAKA_AMOUNT_BLANK" -> {
                    showSnackBar(
                        view = findViewById(R.id.clMain),
                        message = getString(R.string.txt_yaka_amt_err)
                    )
                }

                "ERROR_YAKA_AMOUNT_VALID" -> {
                    showSnackBar(
                        view = findViewById(R.id.clMain),
                        message = getString(R.string.txt_valid_yaka_amt_err)
                    )
                }

                "ERROR_ACCOUNT_BLANK" -> {
                    showSnackBar(
                        view = findViewById(R.id.clMain),
                        message = getString(R.string.txt_err_acct_num)
                    )
                }
            }
        }

        payBillsViewModel.errorCodeLiveData.observe(this) {
            mDialog?.dismiss()
            AppUtil.showDialogAppTheme(
                this,
                getString(R.string.txt_failed),
                it?.message!!,
                getString(R.string.txt_ok),
                false
            )
        }

        payBillsViewModel.electricityBillResponseData.observe(this) {
            mDialog?.dismiss()
            ActivityConfirmYakaDetails.electricityRequest = electricityRequest
            ActivityConfirmYakaDetails.electricityData = it?.electricityData!!
            goToConfirmYakaDetailsScreen()
        }

    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.btnPayBill -> {
                handlePayBillClick()
            }
        }
    }

    private fun handlePayBillClick() {
        hideSoftKeyboard()
        // The field text is stored exactly as typed, so any checking of blank or invalid values is
        // left to validateElectricityBill.
        electricityRequest.amount = findViewById<EditText>(R.id.etAmount).text.toString()
        electricityRequest.accountNumber = findViewById<EditText>(R.id.etAccountNum).text.toString()
        // A false result skips both the progress dialog and the network call.
        if (payBillsViewModel.validateElectricityBill(electricityRequest)) {
            mDialog = AppUtil.showProgressDialog(this)
            payBillsViewModel.payElectricityBill(electricityRequest)
        }
    }
}
