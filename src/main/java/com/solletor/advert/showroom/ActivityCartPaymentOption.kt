/*
 * Runs the checkout step for either the showroom cart or the mall cart, chosen by the
 * IsShowroomCart extra. The payment choice and order total live in the shared companion
 * placeOrderRequest, which this screen reads and fills in. Radio buttons set paymentOption, and
 * handlePaymentType shows the matching panel. Checkout validates the choice, sends the request
 * through cartVM, and then chains observers: a success response clears the cart, and the clear
 * result resets the stored store id and closes the screen with RESULT_OK.
 */
package com.solletor.advert.showroom

import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.widget.Toast
import com.solletor.advert.DigitalAdvertApplication
import com.solletor.advert.R
import com.solletor.advert.activity.ActivityBase
import com.solletor.advert.databinding.ActivityCartPaymentOptionBinding
import com.solletor.advert.model.request.eCommerce.PlaceOrderRequest
import com.solletor.advert.utils.AppUtil
import com.solletor.advert.utils.getConvertedRate

class ActivityCartPaymentOption : ActivityBase() {

    private val binding by lazy { ActivityCartPaymentOptionBinding.inflate(layoutInflater) }
    private var isShowroomCart = false
    /**
     * Progress dialog opened by performCheckout; both the success and the error observer dismiss
     * it.
     */
    private var mDialog: Dialog? = null

    companion object {
        /**
         * Shared across instances, so it outlives this activity and is only reset to a fresh
         * request in onDestroy.
         */
        var placeOrderRequest : PlaceOrderRequest = PlaceOrderRequest()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        initData()
        initUI()
        addListener()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Reset only when the activity is really closing, so the chosen option survives a
        // configuration-change recreate.
        if (isFinishing) placeOrderRequest = PlaceOrderRequest()
    }

    override fun initData() {
        super.initData()
        isShowroomCart = intent.getBooleanExtra("IsShowroomCart", false)
    }

    private fun initUI() {
        setUpToolBar(getString(R.string.checkout),binding.toolBar.toolbarTitle, binding.toolBar.toolbar)
        binding.apply {

            // The payment option picker is only offered for the showroom cart; the mall cart keeps
            // whatever option is already in placeOrderRequest.
            tvPaymentOption.visibility = if(isShowroomCart) View.VISIBLE else View.GONE
            rgPaymentOption.visibility =  if(isShowroomCart) View.VISIBLE else View.GONE

            tvTotalPay.text = getString(R.string.total_pay) + " " + getConvertedRate(placeOrderRequest.totalOrderAmount)

            tvCountryCode.text = "+" + DigitalAdvertApplication.libFile?.countryCodeNumber

            val userData = DigitalAdvertApplication.libFile?.getUserData(this@ActivityCartPaymentOption)

            tvBalance.text = getString(R.string.txt_your_balance) + " " + userData?.accountBalance?.let { getConvertedRate(it) }

            // Applies the option already stored in the shared request; a null or unmatched value
            // leaves the layout's default visibility.
            handlePaymentType()
            setUpObserver()
        }
    }

    private fun addListener() {
        binding.apply {
            rbMobileMoney.setOnClickListener {
                placeOrderRequest.paymentOption = "mobile_money"
                handlePaymentType()
            }
            rbAccount.setOnClickListener {
                placeOrderRequest.paymentOption = "account_balance"
                handlePaymentType()
            }
            rbCreditCard.setOnClickListener {
                placeOrderRequest.paymentOption = "credit_card"
                handlePaymentType()
            }
            rbPayPal.setOnClickListener {
                placeOrderRequest.paymentOption = "paypal"
                handlePaymentType()
            }
            rbDigitalPay.setOnClickListener {
                placeOrderRequest.paymentOption = "dsp"
                handlePaymentType()
            }
            btnCheckout.setOnClickListener{
                hideSoftKeyboard()
                // Mobile money needs a non-blank contact phone, after trimming whitespace.
                if(placeOrderRequest.paymentOption == "mobile_money" && etContactPhone.text.toString().trim().isEmpty()){
                    showSnackBar(binding.clMain,getString(R.string.txt_err_phone))
                    return@setOnClickListener
                }
                // These three options are blocked with a coming-soon message, so only
                // account_balance or an unmatched option reaches performCheckout.
                if(placeOrderRequest.paymentOption == "credit_card" || placeOrderRequest.paymentOption == "paypal" || placeOrderRequest.paymentOption == "dsp"){
                    showSnackBar(binding.clMain,getString(R.string.err_coming_soon_checkout))
                    return@setOnClickListener
                }
                performCheckout()
            }
        }
    }

    private fun handlePaymentType(){
        when(placeOrderRequest.paymentOption){
            "mobile_money" ->{
                binding.llContact.visibility = View.VISIBLE
                binding.tvBalance.visibility = View.GONE
                binding.tvComingSoon.visibility = View.GONE
            }
            "account_balance" ->{
                binding.llContact.visibility = View.GONE
                binding.tvBalance.visibility = View.VISIBLE
                binding.tvComingSoon.visibility = View.GONE
            }
            "paypal", "credit_card", "dsp" ->{
                binding.llContact.visibility = View.GONE
                binding.tvBalance.visibility = View.GONE
                binding.tvComingSoon.visibility = View.VISIBLE
            }
        }
    }

    private fun performCheckout(){
        mDialog =  AppUtil.showProgressDialog(this)
        // The store id comes from whichever cart this screen was opened for and is stored as its
        // string form.
        placeOrderRequest.storeId = (if (isShowroomCart) DigitalAdvertApplication.libFile?.getShowroomCartStoreId() else DigitalAdvertApplication.libFile?.getMallCartStoreId()).toString()
        cartVM.digitalStoreCheckout(placeOrderRequest)
    }

    private fun setUpObserver(){
        cartVM.storeCheckoutData.observe(this){ response ->
            mDialog?.dismiss()
            Toast.makeText(this@ActivityCartPaymentOption, response.message, Toast.LENGTH_LONG)
                .show()
            // 1 = showroom cart, 2 = mall cart
            cartVM.clearProductsFromCart(if(isShowroomCart) 1 else 2)
        }
        cartVM.removeCartProducts.observe(this){ isDataRemoved ->
            if(isDataRemoved){
                if(isShowroomCart)
                    DigitalAdvertApplication.libFile?.setShowroomCartStoreId("")
                else
                    DigitalAdvertApplication.libFile?.setMallCartStoreId("")
                // Set back to false so the LiveData does not replay true to a later observer and
                // close that screen straight away.
                cartVM.removeCartProducts.value = false
                setResult(RESULT_OK)
                onBackPressed()
            }
        }
        cartVM.errStoreCheckoutData.observe(this){ errorData ->
            mDialog?.dismiss()
            // The double-bang makes a null error or null message throw instead of showing the
            // dialog.
            AppUtil.showDialogAppTheme(this, getString(R.string.txt_failed), errorData?.message!!, getString(R.string.txt_ok), false)
        }
    }
}
