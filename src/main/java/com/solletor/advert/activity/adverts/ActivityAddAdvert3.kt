/*
 * Shows the last step of creating an advert: it fills read-only fields from the shared addAdvert
 * request, lets the user pick one of three payment methods and submits the request through
 * AdvertViewModel. onCreate wires the listeners, makes mobile money the starting method, renders
 * the summary, then creates the view model and attaches its observers. Tapping advertise checks
 * whichever payment input is visible, copies coupon and phone into the request and shows a
 * progress dialog, which either observer later dismisses. On success the local media files are
 * deleted, ActivityAddAdvert2.adAdvert gets a new request and the user is sent home.
 */
package com.solletor.advert.activity.adverts

import android.app.Dialog
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import com.solletor.advert.DigitalAdvertApplication
import com.solletor.advert.R
import com.solletor.advert.activity.ActivityBase
import com.solletor.advert.adapters.AdapterCompanyRegisterImages
import com.solletor.advert.databinding.ActivityAddAdvert3Binding
import com.solletor.advert.model.request.AddAdvertRequest
import com.solletor.advert.utils.AppUtil
import com.solletor.advert.utils.getConvertedRate
import com.solletor.advert.utils.loadImage
import com.solletor.advert.viewModel.AdvertViewModel
import java.io.File

class ActivityAddAdvert3 : ActivityBase(), View.OnClickListener {

    /**
     * Assigned in setUpViewModel, which runs after initUi, so nothing reached from initUi may
     * touch it.
     */
    private lateinit var vmAdvert: AdvertViewModel
    /**
     * Inflated on first access, which is the setContentView call in onCreate.
     */
    private val binding: ActivityAddAdvert3Binding by lazy {
        ActivityAddAdvert3Binding.inflate(layoutInflater)
    }

    /**
     * Null until the first submit, so the ?.dismiss() calls in the observers do nothing before
     * then.
     */
    private var mDialog: Dialog? = null

    /**
     * Created only on the non-video path of updateUI, so reading it after a video advert throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var adpCompanyImages: AdapterCompanyRegisterImages


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        initData()
        initUi()
        setUpViewModel()
    }

    override fun initData() {
        super.initData()
    }

    private fun initUi() {
        setUpToolBar("", binding.toolBar.toolbarTitle, binding.toolBar.toolbar)
        binding.ivPlayVideo.setOnClickListener(this)
        binding.tvBackStep.setOnClickListener(this)
        binding.rbMobileMoney.setOnClickListener(this)
        binding.rbAccount.setOnClickListener(this)
        binding.rbCoupon.setOnClickListener(this)
        binding.tvAdvertise.setOnClickListener(this)
        binding.tvCountryCode.text = "+${DigitalAdvertApplication.libFile?.countryCodeNumber}"

        // Mobile money is the default, so method and the visible rows start out consistent
        // before the user taps anything.
        handlePaymentType(PAYMENT_MOBILE_MONEY)

        updateUI()
    }

    private fun updateUI() {
        val userData = DigitalAdvertApplication.libFile?.getUserData(this@ActivityAddAdvert3)
        // If the user data or its balance is null, the let yields null and that null is put into
        // the text.
        binding.tvBalance.text =
            "${getString(R.string.txt_your_balance)} ${userData?.accountBalance?.let { it.getConvertedRate() }}"

        binding.tvCampaignName.text = addAdvert.campaignName
        binding.tvAdGoal.text = addAdvert.adGoal
        binding.tvAdType.text = addAdvert.adType
        binding.tvAudience.text = addAdvert.audience
        binding.tvAdTiming.text = addAdvert.duration
        binding.tvWebsite.text = addAdvert.website
        binding.tvCaption.text = addAdvert.caption
        binding.tvEmailValue.text = addAdvert.contact
        binding.tvReachVal.text = addAdvert.reach
        if (addAdvert.method.equals(getString(R.string.tct_coupon), true)) {
            binding.llPhoneNumber.visibility = View.GONE
            binding.tvCouponCode.text = addAdvert.coupon
        } else {
            binding.llPhoneNumber.visibility = View.VISIBLE
            binding.tvPhoneNumber.text = addAdvert.contactPhone
        }
        binding.tvWhatsapp.text = addAdvert.whatsapp
        // Joins country names with commas, then drops the trailing one: ["Ghana", "Kenya"] gives
        // "Ghana,Kenya," and then "Ghana,Kenya"; an empty list leaves an empty text.
        var countries = ""
        addAdvert.alCountryName.forEach {
            countries += it.name + ","
        }
        if (countries.isNotEmpty()) {
            countries = countries.substring(0, countries.length - 1)
        }
        binding.tvCountries.text = countries
        binding.tvAdCode.text = addAdvert.adCode
        binding.tvAdvertiserCode.text = addAdvert.adCode
        // The match ignores case, so "Video" also counts; every other type takes the image branch.
        if (addAdvert.adType.equals("video", true)) {
            binding.rlPreview.visibility = View.VISIBLE
            binding.ivPlayVideo.visibility = View.VISIBLE
            loadImage(addAdvert.videoAdvert, binding.ivPreview)
        } else {
            binding.ivPlayVideo.visibility = View.GONE
            binding.rlPreview.visibility = View.GONE
            binding.rlAdvertImages.visibility = View.VISIBLE
            // The adapter takes path strings, so each File is reduced to its absolute path.
            val alImagePaths = arrayListOf<String>()
            addAdvert.imageAdvert.forEach {
                alImagePaths.add(it.absolutePath)
            }
            adpCompanyImages = AdapterCompanyRegisterImages(this, alImagePaths, false)
            binding.vpImages.adapter = adpCompanyImages
            // The indicator is bound after the adapter is set, so it reads the page count from the
            // populated pager.
            binding.indicator.setViewPager(binding.vpImages)
        }
    }

    private fun setUpViewModel() {
        // AndroidViewModelFactory passes the application to the view model, and the provider
        // scopes it to this activity so it survives configuration changes.
        vmAdvert = ViewModelProvider(
            this, ViewModelProvider.AndroidViewModelFactory.getInstance(
                application
            )
        )[AdvertViewModel::class.java]
        setUpObserver()
    }

    private fun setUpObserver() {
        // A null error or a null message makes the !! throw instead of showing the dialog.
        vmAdvert.errorCodeLiveData.observe(this) {
            mDialog?.dismiss()
            AppUtil.showDialogAppTheme(
                this@ActivityAddAdvert3,
                getString(R.string.txt_failed),
                it?.message!!,
                getString(R.string.txt_ok),
                false
            )
        }
        vmAdvert.addAdvertData.observe(this) {
            mDialog?.dismiss()
            Toast.makeText(this@ActivityAddAdvert3, it?.message, Toast.LENGTH_LONG).show()
            // File.delete returns false rather than throwing when nothing exists at the path.
            File(addAdvert.videoAdvert).delete()
            addAdvert.imageAdvert.forEach {
                it.delete()
            }
            // Gives the earlier step a new request, so the next advert starts blank.
            ActivityAddAdvert2.adAdvert = AddAdvertRequest()
            goToHomeScreenFlip()
        }
    }

    /**
     * Each branch sets the payment method sent to the server, highlights the chosen option and
     * shows only the inputs that option needs.
     */
    private fun handlePaymentType(paymentType: Int) {
        // A value outside the three constants matches no branch and leaves method and views as
        // they were. Only mobile money shows llContact and only coupon shows llCoupon;
        // handleAdvertiseClick reads these visibilities to decide what to check.
        when (paymentType) {
            PAYMENT_MOBILE_MONEY -> {
                addAdvert.method = "mobile_money"
                binding.rbMobileMoney.setTextColor(Color.WHITE)
                binding.rbAccount.setTextColor(ContextCompat.getColor(this, R.color.light_black))
                binding.rbCoupon.setTextColor(ContextCompat.getColor(this, R.color.light_black))
                binding.rbMobileMoney.isChecked = true
                binding.tvBalance.visibility = View.GONE
                binding.llCoupon.visibility = View.GONE
                binding.llContact.visibility = View.VISIBLE
            }

            PAYMENT_ACCOUNT_BALANCE -> {
                addAdvert.method = "account_balance"
                binding.rbMobileMoney.setTextColor(ContextCompat.getColor(this, R.color.light_black))
                binding.rbAccount.setTextColor(Color.WHITE)
                binding.rbCoupon.setTextColor(ContextCompat.getColor(this, R.color.light_black))
                binding.rbAccount.isChecked = true
                binding.tvBalance.visibility = View.VISIBLE
                binding.llCoupon.visibility = View.GONE
                binding.llContact.visibility = View.GONE
            }

            PAYMENT_COUPON -> {
                addAdvert.method = "coupon"
                binding.rbMobileMoney.setTextColor(ContextCompat.getColor(this, R.color.light_black))
                binding.rbAccount.setTextColor(ContextCompat.getColor(this, R.color.light_black))
                binding.rbCoupon.setTextColor(Color.WHITE)
                binding.rbCoupon.isChecked = true
                binding.tvBalance.visibility = View.GONE
                binding.llCoupon.visibility = View.VISIBLE
                binding.llContact.visibility = View.GONE
            }
        }
    }

    override fun onClick(v: View?) {
        // A null view has a null id and matches no branch.
        when (v?.id) {
            R.id.ivPlayVideo -> {
                playVideo()
            }

            R.id.tvBackStep -> {
                onBackPressed()
            }

            R.id.rbMobileMoney -> {
                handlePaymentType(PAYMENT_MOBILE_MONEY)
            }

            R.id.rbAccount -> {
                handlePaymentType(PAYMENT_ACCOUNT_BALANCE)
            }

            R.id.rbCoupon -> {
                handlePaymentType(PAYMENT_COUPON)
            }

            R.id.tvAdvertise -> {
                handleAdvertiseClick()
            }
        }
    }

    private fun playVideo() {
        goToVideoPreview(addAdvert.videoAdvert)
    }

    private fun handleAdvertiseClick() {
        // The check goes by which row is visible, not by addAdvert.method; with account balance
        // both rows are hidden, so the request is sent without any input check.
        if (binding.llContact.visibility == View.VISIBLE) {
            if (binding.etContactPhone.text.toString().trim().isEmpty()) {
                showSnackBar(binding.clMain, getString(R.string.txt_err_phone))
                return
            }
        } else if (binding.llCoupon.visibility == View.VISIBLE) {
            if (binding.etCouponCode.text.toString().trim().isEmpty()) {
                showSnackBar(binding.clMain, getString(R.string.txt_err_coupon))
                return
            }
        }
        // Coupon and phone are both copied whatever the method is. The server receives both, and
        // method says which one applies.
        addAdvert.coupon = binding.etCouponCode.text.trim().toString()
        // The country code number is prefixed without a plus sign: code 233 and input " 201234567
        // " give "233201234567".
        addAdvert.phone =
            "${DigitalAdvertApplication.libFile?.countryCodeNumber}${binding.etContactPhone.text.toString().trim()}"
        // The dialog is shown before the request starts, and only the two observers dismiss it.
        mDialog = AppUtil.showProgressDialog(this@ActivityAddAdvert3)
        vmAdvert.addAdvert(addAdvert)
    }

    companion object {
        /**
         * Held in the companion, so it outlives any one instance of the activity and other classes
         * can read and fill it; nothing in this class replaces it.
         */
        var addAdvert = AddAdvertRequest()
        /**
         * These values only select a branch in handlePaymentType; they just need to differ from
         * each other.
         */
        const val PAYMENT_MOBILE_MONEY = 1
        const val PAYMENT_ACCOUNT_BALANCE = 2
        const val PAYMENT_COUPON = 3
    }
}
