/*
 * Runs the second step of creating a survey. It takes the partly filled AddSurveyRequest from the
 * launching intent and lets the user set the reach, audience, payment method and phone provider,
 * showing the amount payable as the reach changes. Every click handler writes its choice straight
 * into the shared addSurveyData while also restyling the matching views. On the next step,
 * AddSurveyViewModel validates the request, and its observed error keys turn into snackbars. If
 * validation passes, the phone is adjusted and the request is handed to the next step.
 */
package com.solletor.advert.activity.surveys

import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import com.solletor.advert.DigitalAdvertApplication
import com.solletor.advert.R
import com.solletor.advert.activity.ActivityBase
import com.solletor.advert.databinding.ActivityAddSurveys2Binding
import com.solletor.advert.model.request.AddSurveyRequest
import com.solletor.advert.utils.getConvertedRate
import com.solletor.advert.utils.getSpannedText
import com.solletor.advert.viewModel.AddSurveyViewModel

class ActivityAddSurveys2 : ActivityBase(), View.OnClickListener {
    /**
     * Inflated on first access, which is the setContentView call in onCreate, so every later use
     * of binding sees the same view tree.
     */
    private val binding by lazy { ActivityAddSurveys2Binding.inflate(layoutInflater) }
    private lateinit var vmSurvey: AddSurveyViewModel

    /**
     * Replaced wholesale in initData, then mutated field by field by the handlers and the reach
     * watcher until it is passed on in handleNextClick.
     */
    private var addSurveyData = AddSurveyRequest()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // initData must run before initUI, because initUI's default selections write audience,
        // method and provider into addSurveyData; reversing them would let the intent's object
        // replace those defaults.
        initData()
        initUI()
        addListener()
        setUpViewModel()
    }

    override fun initData() {
        super.initData()
        // The launching intent must carry an AddSurveyRequest under this key, because a missing
        // extra makes the cast to a non-null type throw.
        addSurveyData =
            intent.getSerializableExtra("AddSurveyData") as AddSurveyRequest
    }

    private fun initUI() {
        val toolbarTitle = binding.toolBar.toolbarTitle
        val toolbar = binding.toolBar.toolbar
        setUpToolBar("", toolbarTitle, toolbar)

        // The safe calls let the balance label still be set when no library file or user data is
        // available.
        val userData = DigitalAdvertApplication.libFile?.getUserData(this)
        binding.tvBalance.text =
            getString(R.string.txt_your_balance) + " ${userData?.accountBalance?.getConvertedRate()}"

        // Until the user types a reach, the payable amount shows a fixed base value run through
        // getConvertedRate.
        binding.tvAmtPayable.text = getSpannedText(String.format(getString(R.string.txt_amount_payable), "100000".getConvertedRate()))

        // Set Default selections..
        handleAudienceClick(1)
        // Calling the handlers here, not only styling the views, ensures the request holds the All
        // audience, mobile money and Airtel even if the user never taps them.
        handlePaymentMethod(true)
        handlePhoneProvider(false)
    }

    private fun addListener() {
        binding.etReach.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            // Stores the raw text as reach on every edit, including an empty one, but only
            // recomputes the amount for non-empty text, so clearing the field leaves the last
            // amount on screen.
            override fun afterTextChanged(s: Editable?) {
                val multiplyFactor = 1000
                val enteredString = s.toString()
                addSurveyData.reach = s.toString()
                if (enteredString.isNotEmpty()) {
                    // Reach times 1000, for example "25" gives 25.0 * 1000 = 25000.0, whose string
                    // "25000.0" is then converted for display.
                    val amount = (enteredString.toDouble() * multiplyFactor).toString()
                    binding.tvAmtPayable.text =
                        getSpannedText(String.format(getString(R.string.txt_amount_payable), amount.getConvertedRate().toString()))
                }
            }
        })

        // All of these views share the single onClick dispatcher below.
        binding.tvShowAll.setOnClickListener(this)
        binding.tvShowCountry.setOnClickListener(this)
        binding.tvShowRegion.setOnClickListener(this)
        binding.rbYoPayment.setOnClickListener(this)
        binding.rbAccount.setOnClickListener(this)
        binding.rbMTN.setOnClickListener(this)
        binding.rbAirtel.setOnClickListener(this)
        binding.tvBackStep.setOnClickListener(this)
        binding.tvNextStep.setOnClickListener(this)
    }

    private fun setUpViewModel() {
        // requireNotNull never fails here since this is the running activity; it only gives access
        // to its application for the factory.
        val application = requireNotNull(this).application
        val viewModelFactory = ViewModelProvider.AndroidViewModelFactory.getInstance(application)
        vmSurvey = ViewModelProvider(this, viewModelFactory)[AddSurveyViewModel::class.java]

        setUpObserver()
    }

    private fun setUpObserver() {
        // The view model reports step-two validation failures as string keys; null values and keys
        // not listed below produce no message.
        vmSurvey.validationLiveDataStep2.observe(this) {
            it?.let {
                when (it) {
                    "ERROR_SURVEY_REACH" -> {
                        showSnackBar(binding.clMain, getString(R.string.txt_err_survey_reach))
                    }
                    "ERROR_EMAIL_INVALID" -> {
                        showSnackBar(binding.clMain, getString(R.string.txt_err_valid_email))
                    }
                    "ERROR_EMAIL_BLANK" -> {
                        showSnackBar(binding.clMain, getString(R.string.txt_err_email))
                    }
                    "ERROR_PHONE_BLANK" -> {
                        showSnackBar(binding.clMain, getString(R.string.txt_err_phone))
                    }
                }
            }
        }
    }

    /**
     * Routes each registered view by id to the handler that updates both the request and the
     * styling; ids not listed are ignored.
     */
    override fun onClick(v: View?) {
        v?.let {
            when (it.id) {
                R.id.tvShowAll -> {
                    handleAudienceClick(1)
                }
                R.id.tvShowCountry -> {
                    handleAudienceClick(2)
                }
                R.id.tvShowRegion -> {
                    handleAudienceClick(3)
                }
                R.id.rbYoPayment -> {
                    handlePaymentMethod(true)
                }
                R.id.rbAccount -> {
                    handlePaymentMethod(false)
                }
                R.id.rbMTN -> {
                    handlePhoneProvider(true)
                }
                R.id.rbAirtel -> {
                    handlePhoneProvider(false)
                }
                R.id.tvBackStep -> {
                    onBackPressed()
                }
                R.id.tvNextStep -> {
                    handleNextClick()
                }
            }
        }
    }

    /**
     * Keeps exactly one of the three audience tabs selected and white, with the others in
     * light_black. Arguments 1, 2 and 3 map to "All", "Country" and "Regional", and any other
     * number changes nothing.
     */
    private fun handleAudienceClick(id: Int) {
        when (id) {
            1 -> {
                addSurveyData.audience = "All"

                binding.tvShowAll.setTextColor(Color.WHITE)
                binding.tvShowAll.isSelected = true

                binding.tvShowCountry.setTextColor(ContextCompat.getColor(this, R.color.light_black))
                binding.tvShowCountry.isSelected = false

                binding.tvShowRegion.setTextColor(ContextCompat.getColor(this, R.color.light_black))
                binding.tvShowRegion.isSelected = false
            }
            2 -> {
                addSurveyData.audience = "Country"

                binding.tvShowAll.setTextColor(ContextCompat.getColor(this, R.color.light_black))
                binding.tvShowAll.isSelected = false

                binding.tvShowCountry.setTextColor(Color.WHITE)
                binding.tvShowCountry.isSelected = true

                binding.tvShowRegion.setTextColor(ContextCompat.getColor(this, R.color.light_black))
                binding.tvShowRegion.isSelected = false
            }
            3 -> {
                addSurveyData.audience = "Regional"

                binding.tvShowAll.setTextColor(ContextCompat.getColor(this, R.color.light_black))
                binding.tvShowAll.isSelected = false

                binding.tvShowCountry.setTextColor(ContextCompat.getColor(this, R.color.light_black))
                binding.tvShowCountry.isSelected = false

                binding.tvShowRegion.setTextColor(Color.WHITE)
                binding.tvShowRegion.isSelected = true
            }
        }
    }

    /**
     * The provider value stored in the request comes from string resources, so it follows the
     * localized text rather than a fixed key.
     */
    private fun handlePhoneProvider(isMtn: Boolean) {
        if (isMtn) {
            addSurveyData.provider = getString(R.string.txt_mtn)
            binding.rbMTN.setTextColor(Color.WHITE)
            binding.rbAirtel.setTextColor(ContextCompat.getColor(this, R.color.light_black))
        } else {
            addSurveyData.provider = getString(R.string.txt_Airtel)
            binding.rbMTN.setTextColor(ContextCompat.getColor(this, R.color.light_black))
            binding.rbAirtel.setTextColor(Color.WHITE)
        }
    }

    /**
     * Mobile money hides the balance and shows the contact block, while account balance does the
     * reverse, so only the inputs relevant to the chosen method are visible.
     */
    private fun handlePaymentMethod(isYo: Boolean) {
        if (isYo) {
            addSurveyData.method = "mobile_money"
            binding.rbYoPayment.setTextColor(Color.WHITE)
            binding.rbAccount.setTextColor(ContextCompat.getColor(this, R.color.light_black))
            binding.rbYoPayment.isChecked = true
            binding.tvBalance.visibility = View.GONE
            binding.llContact.visibility = View.VISIBLE
        } else {
            addSurveyData.method = "account_balance"
            binding.rbYoPayment.setTextColor(ContextCompat.getColor(this, R.color.light_black))
            binding.rbAccount.setTextColor(Color.WHITE)
            binding.rbAccount.isChecked = true
            binding.tvBalance.visibility = View.VISIBLE
            binding.llContact.visibility = View.GONE
        }
    }

    /**
     * Copies the email and phone fields into the request, then validates before any prefix is
     * added, so a blank phone is still seen as blank.
     */
    private fun handleNextClick() {
        addSurveyData.email = binding.etEmail.text.toString()
        addSurveyData.phone = binding.etPhone.text.toString()

        if (!vmSurvey.validateSurveyStep2(addSurveyData)) {
            return
        }

        if (addSurveyData.method == "mobile_money") {
            // Prefixes the typed number with 256, for example "771234567" becomes "256771234567".
            // Account-balance payments send an empty phone instead.
            addSurveyData.phone = "256" + binding.etPhone.text.toString()
        } else {
            addSurveyData.phone = ""
        }
        // Reached only when validation passed, carrying the request with all step-two choices
        // filled in.
        goToAddSurvey3(addSurveyData)
    }
}
