/*
 * Shows a confirmation screen for an electricity bill payment built from two objects held in the
 * companion, then takes a phone number and password and submits the payment through
 * PayBillsViewModel. onCreate fills the views from those objects, and the view model's three
 * LiveData streams decide the outcome. Validation codes become snack bars, an error closes the
 * progress dialog and shows a failure dialog, and a result shows a toast and returns home. The buy
 * button is the only path that starts a request.
 */
package com.solletor.advert.activity

import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.widget.AppCompatButton
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProvider.AndroidViewModelFactory

import com.solletor.advert.R
import com.solletor.advert.model.request.ElectricityBillRequest
import com.solletor.advert.model.response.ElectricityBill
import com.solletor.advert.utils.AppUtil
import com.solletor.advert.utils.getConvertedRate
import com.solletor.advert.viewModel.PayBillsViewModel

class ActivityConfirmYakaDetails : ActivityBase(), View.OnClickListener {

    private lateinit var payBillsViewModel: PayBillsViewModel
    private var mDialog: Dialog? = null

    /**
     * These live for the whole process, not for one screen. Whatever they hold when this screen
     * opens is what updateUi shows and what handlePayBillClick later sends.
     */
    companion object{
        var electricityRequest = ElectricityBillRequest()
        var electricityData = ElectricityBill.ElectricityData()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_confirm_yaka_details)
        initData()
        initUi()
        setUpViewModel()
    }

    override fun initData() {
        super.initData()
    }

    private fun initUi() {
        setUpToolBar(
            getString(R.string.txt_confirm_yaka_details),
            findViewById(R.id.toolbar)
        )
        updateUi()
        findViewById<AppCompatButton>(R.id.btnBuyYaka).setOnClickListener(this)
    }

    private fun updateUi() {
        findViewById<TextView>(R.id.tvAccountNum).text = electricityRequest.accountNumber
        findViewById<TextView>(R.id.tvCustomerName).text = electricityData.yakaData.customerName
        findViewById<TextView>(R.id.tvAmount).text = electricityData.amount.getConvertedRate()
        findViewById<TextView>(R.id.tvOutstandingAmount).text = electricityData.yakaData.outstanding.getConvertedRate()
    }

    /**
     * The click handler uses payBillsViewModel, which is assigned here before onCreate returns, so
     * no click can reach it uninitialised.
     */
    private fun setUpViewModel() {
        payBillsViewModel =
            ViewModelProvider(
                this, AndroidViewModelFactory.getInstance(application)
            )[PayBillsViewModel::class.java]
        setUpObserver()
    }

    private fun setUpObserver() {

        payBillsViewModel.validationLiveData.observe(this) {

            // Only these two validation codes show a message; any other value is ignored.
            when (it) {
                "ERROR_PHONE_BLANK" -> {
                    showSnackBar(
                        findViewById(R.id.clMain),
                        getString(R.string.txt_err_phone)
                    )
                }

                "ERROR_PASSWORD_BLANK" -> {
                    showSnackBar(
                        findViewById(R.id.clMain),
                        getString(R.string.txt_err_password)
                    )
                }
                else -> {
                }
            }
        }

        payBillsViewModel.errorCodeLiveData.observe(this) {
            // Closes the progress dialog opened by handlePayBillClick, if there is one, before the
            // failure dialog appears.
            mDialog?.dismiss()
            AppUtil.showDialogAppTheme(
                this,
                getString(R.string.txt_failed),
                it?.message!!,
                getString(R.string.txt_ok),
                false
            )
        }

        payBillsViewModel.makeElectricityBillData.observe(this) {
            mDialog?.dismiss()
            Toast.makeText(this, it?.message, Toast.LENGTH_LONG).show()
            goToHomeScreen()
        }

    }

    override fun onClick(v: View?) {

        when (v?.id) {
            R.id.btnBuyYaka -> {
                handlePayBillClick()
            }

            else -> {}
        }
    }

    private fun handlePayBillClick() {
        hideSoftKeyboard()
        // Writes the form into the shared request. account is copied from accountNumber and
        // reference from the bill data, so both must already be set.
        electricityRequest.phone = findViewById<EditText>(R.id.etPhone).text.toString()
        electricityRequest.account = electricityRequest.accountNumber
        electricityRequest.reference = electricityData.transactionReference
        electricityRequest.password = findViewById<EditText>(R.id.etPassword).text.toString()

        if (!payBillsViewModel.validateMakeElectricityBill(electricityRequest)) {
            return
        }
        // Validation above sees the phone as typed, and only afterwards is "256" put in front, so
        // "700123456" is sent as "256700123456". Because phone is reset from the field at the
        // start of each click, a retry does not stack the prefix.
        electricityRequest.phone = "256" + findViewById<EditText>(R.id.etPhone).text
        mDialog = AppUtil.showProgressDialog(this)
        payBillsViewModel.makeElectricityBill(electricityRequest)

    }

}
