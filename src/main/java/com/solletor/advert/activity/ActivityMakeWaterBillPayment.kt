/*
 * Shows a water bill for confirmation and submits its payment. The bill and the request come from
 * the companion object, so whatever opens this screen must fill them first; updateUi copies
 * balances, customer details and phone into the views at creation. A pay tap copies the entered
 * password, the bill reference and the account number into the shared request and lets
 * PayBillsViewModel validate it. Only then does it show a progress dialog and call makeWaterBill.
 * A blank password shows a snackbar, a failure a dialog, and success a toast followed by the home
 * screen.
 */
package com.solletor.advert.activity

import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.solletor.advert.R
import com.solletor.advert.model.request.WaterBillRequest
import com.solletor.advert.model.response.WaterBill
import com.solletor.advert.utils.AppUtil
import com.solletor.advert.utils.getConvertedRate
import com.solletor.advert.viewModel.PayBillsViewModel
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout

// The views of activity_make_water_bill_payment, looked up by id (in place of kotlinx.android.synthetic)
private val ActivityMakeWaterBillPayment.toolbar get() = findViewById<Toolbar>(R.id.toolbar)
/**
 * File-level extension getters take the place of view bindings; each access calls findViewById
 * again, so they work only after setContentView.
 */
private val ActivityMakeWaterBillPayment.clMain get() = findViewById<ConstraintLayout>(R.id.clMain)
private val ActivityMakeWaterBillPayment.btnPayWaterBill get() = findViewById<AppCompatButton>(R.id.btnPayWaterBill)
private val ActivityMakeWaterBillPayment.tvAccountBal get() = findViewById<TextView>(R.id.tvAccountBal)
private val ActivityMakeWaterBillPayment.tvOutstandingBal get() = findViewById<TextView>(R.id.tvOutstandingBal)
private val ActivityMakeWaterBillPayment.tvCustomerId get() = findViewById<TextView>(R.id.tvCustomerId)
private val ActivityMakeWaterBillPayment.tvCustomerName get() = findViewById<TextView>(R.id.tvCustomerName)
private val ActivityMakeWaterBillPayment.tvAmount get() = findViewById<TextView>(R.id.tvAmount)
private val ActivityMakeWaterBillPayment.tvPhone get() = findViewById<TextView>(R.id.tvPhone)
private val ActivityMakeWaterBillPayment.etPassword get() = findViewById<EditText>(R.id.etPassword)

class ActivityMakeWaterBillPayment : ActivityBase(), View.OnClickListener {

    private lateinit var payBillsViewModel: PayBillsViewModel
    private var mDialog: Dialog? = null

    companion object {
        /**
         * Kept in the companion, so one request and one bill are shared by every instance for the
         * life of the process; until assigned they are fresh empty objects.
         */
        var waterBillRequest = WaterBillRequest()
        var waterBill = WaterBill()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_make_water_bill_payment)
        initData()
        initUi()
        setUpViewModel()
    }

    override fun initData() {
        super.initData()
    }

    private fun initUi() {
        setUpToolBar(getString(R.string.txt_water_acct_detail), toolbar)
        updateUi()
        btnPayWaterBill.setOnClickListener(this)
    }

    private fun updateUi() {
        // Money values go through getConvertedRate before display, while customer id, name and
        // phone are shown as stored.
        tvAccountBal.text = waterBill.waterBillData.userData.accountBalance.getConvertedRate()
        tvOutstandingBal.text = waterBill.waterBillData.waterData.outstanding.getConvertedRate()
        tvCustomerId.text = waterBill.waterBillData.waterData.customerId
        tvCustomerName.text = waterBill.waterBillData.waterData.customerName
        tvAmount.text = waterBill.waterBillData.amount.getConvertedRate()
        tvPhone.text = waterBillRequest.phone
    }

    private fun setUpViewModel() {
        payBillsViewModel =
            ViewModelProvider(
                this,
                ViewModelProvider.AndroidViewModelFactory.getInstance(this.application)
            ).get(PayBillsViewModel::class.java)

        setUpObserver()
    }

    private fun setUpObserver() {
        payBillsViewModel.validationLiveData.observe(this, Observer {

            // Only the blank-password code is mapped here; other validation codes produce no
            // message.
            if (it.equals("ERROR_PASSWORD_BLANK")) {
                showSnackBar(clMain, getString(R.string.txt_err_password))
            }

        })

        payBillsViewModel.errorCodeLiveData.observe(this, Observer {
            mDialog?.dismiss()

            AppUtil.showDialogAppTheme(
                this,
                getString(R.string.txt_failed),
                it?.message!!,
                getString(R.string.txt_ok),
                false
            )
        })

        // Success dismisses the progress dialog, shows the response message as a long toast and
        // leaves for the home screen.
        payBillsViewModel.waterBillPaymentResponseData.observe(this, Observer {
            mDialog?.dismiss()
            Toast.makeText(this, it?.message, Toast.LENGTH_LONG).show()
            goToHomeScreen()
        })
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.btnPayWaterBill -> handlePayBillClick()
        }
    }

    private fun handlePayBillClick() {
        hideSoftKeyboard()

        waterBillRequest.password = etPassword.text.toString()
        // The reference comes from the fetched bill, tying the payment to the bill shown on
        // screen.
        waterBillRequest.reference = waterBill.waterBillData.reference
        // account is filled from accountNumber on the same request, so both carry one value:
        // accountNumber 1002 gives account 1002.
        waterBillRequest.account = waterBillRequest.accountNumber

        if (!payBillsViewModel.validateWaterBillsPayment(waterBillRequest)) {
            return
        } else {
            // The dialog is stored before makeWaterBill so the error and success observers can
            // dismiss it.
            mDialog = AppUtil.showProgressDialog(this)
            payBillsViewModel.makeWaterBill(waterBillRequest)
        }
    }

}
