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
import kotlinx.android.synthetic.main.activity_make_water_bill_payment.*

class ActivityMakeWaterBillPayment : ActivityBase(), View.OnClickListener {

    private lateinit var payBillsViewModel: PayBillsViewModel
    private var mDialog: Dialog? = null

    // Shared across instances. Both must be filled before this activity starts, because updateUi
    // reads them in onCreate.
    companion object {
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
        // Fields are filled once; later changes to waterBill do not refresh them.
        updateUi()
        btnPayWaterBill.setOnClickListener(this)
    }

    private fun updateUi() {
        tvAccountBal.text = getConvertedRate(waterBill.waterBillData.userData.accountBalance)
        tvOutstandingBal.text = getConvertedRate(waterBill.waterBillData.waterData.outstanding)
        tvCustomerId.text = waterBill.waterBillData.waterData.customerId
        tvCustomerName.text = waterBill.waterBillData.waterData.customerName
        tvAmount.text = getConvertedRate(waterBill.waterBillData.amount)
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

            // Only the blank-password code is shown; other codes are ignored.
            if (it.equals("ERROR_PASSWORD_BLANK")) {
                showSnackBar(clMain, getString(R.string.txt_err_password))
            }

        })

        payBillsViewModel.errorCodeLiveData.observe(this, Observer {
            mDialog?.dismiss()

            // The error must carry a message, since !! throws on null.
            AppUtil.showDialogAppTheme(
                this,
                getString(R.string.txt_failed),
                it?.message!!,
                getString(R.string.txt_ok),
                false
            )
        })

        // On success the server message is shown as a toast and the user returns home.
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

        // This writes into the shared companion request, so the password and reference stay on it
        // even if validation fails.
        waterBillRequest.password = etPassword.text.toString()
        waterBillRequest.reference = waterBill.waterBillData.reference
        // Sends the stored account number as account.
        waterBillRequest.account = waterBillRequest.accountNumber

        if (!payBillsViewModel.validateWaterBillsPayment(waterBillRequest)) {
            return
        } else {
            // Kept in mDialog so the result observers can dismiss it.
            mDialog = AppUtil.showProgressDialog(this)
            payBillsViewModel.makeWaterBill(waterBillRequest)
        }
    }

}
