/*
 * First step of creating or republishing an advert. It collects campaign, contact, phone,
 * WhatsApp, website, caption, target countries and reach into the shared `AddAdvertRequest` held
 * in the companion object, and shows a live payable amount as reach changes. The Next button
 * copies the fields, runs `AdvertViewModel.validateStep1`, requires the terms checkbox, then hands
 * the request to `ActivityAddAdvert3`. `onCreate` must run `initData` before `initUi`, because
 * `initUi` reads `isRepublishAd` to decide whether to refill the fields from `adAdvert`.
 */
package com.solletor.advert.activity.adverts

import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.text.Editable
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.ArrayAdapter
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.solletor.advert.DigitalAdvertApplication
import com.solletor.advert.R
import com.solletor.advert.activity.ActivityBase
import com.solletor.advert.databinding.ActivityAddAdvert1Binding
import com.solletor.advert.helper.SystemHelper
import com.solletor.advert.model.CountryList
import com.solletor.advert.model.request.AddAdvertRequest
import com.solletor.advert.utils.getConvertedRate
import com.solletor.advert.utils.getSpannedText
import com.solletor.advert.viewModel.AdvertViewModel
import com.google.android.material.chip.Chip
import kotlinx.coroutines.launch

class ActivityAddAdvert1 : ActivityBase(), View.OnClickListener {

    companion object {
        /**
         * Companion state outlives any one instance. `updateUI` reads it when the republish flag
         * is set, so it must already hold that ad's values before this screen opens with the flag.
         */
        var adAdvert = AddAdvertRequest()
    }

    /**
     * Inflated on first access, which is the `setContentView` call in `onCreate`.
     */
    private val binding: ActivityAddAdvert1Binding by lazy {
        ActivityAddAdvert1Binding.inflate(layoutInflater)
    }

    private var isRepublishAd = false

    private lateinit var vmAdvert: AdvertViewModel

    private var adGoalTvs: Array<TextView> = arrayOf()
    private var seekProgress = 100

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        initData()
        initUi()
        setUpViewModel()
    }

    /**
     * Filled asynchronously by `getCountryList`, so it is empty until that coroutine finishes;
     * dropdown names map back to entries here by name.
     */
    private lateinit var alCountry: ArrayList<CountryList>

    override fun initData() {
        super.initData()
        alCountry = ArrayList()
        getCountryList()

        //Check if we are dealing with Re-published Ad
        isRepublishAd = intent.getBooleanExtra("AdvertRepublish", false)
    }

    /**
     * The coroutine is tied to the activity lifecycle. A null result from `getAllCountries` leaves
     * the list and the dropdown empty.
     */
    private fun getCountryList() {
        lifecycleScope.launch {
            alCountry.clear()
            val countries = getAllCountries()
            countries?.let {
                alCountry.addAll(it)
            }
            val countryList = ArrayList<String>()
            alCountry.forEach { item ->
                countryList.add(item.name)
            }
            val adpStore =
                ArrayAdapter(this@ActivityAddAdvert1, R.layout.item_dropdown_menu, countryList)
            binding.etCountry.setAdapter(adpStore)
        }
    }

    private fun initUi() {
        setUpToolBar(
            "",
            binding.toolBar.toolbarTitle,
            binding.toolBar.toolbar
        )

        //Web Site Caption Start
        val alWebsiteCaption = resources.getStringArray(R.array.arr_website_Caption)
        val adpGender =
            ArrayAdapter(this@ActivityAddAdvert1, R.layout.item_dropdown_menu, alWebsiteCaption)
        binding.etCaption.setAdapter(adpGender)
        // The caption is stored only when a dropdown item is picked; text typed into the field is
        // never copied into `adAdvert`.
        binding.etCaption.setOnItemClickListener { p0, p1, position, p3 ->
            val websiteCaption = p0.adapter.getItem(position) as String
            adAdvert.caption = websiteCaption
        }
        //Web Site Caption End

        //Country Code picker start
        binding.ccPicker.setTypeFace(ResourcesCompat.getFont(this, R.font.poppins_regular))
        //Country Code picker end
        //Your will pay text start
        binding.tvAmtPayable.text = getSpannedText(
            String.format(
                getString(R.string.txt_amount_payable),
                "10000".getConvertedRate()
            )
        )
        //Your will pay text end

        binding.tvCountryCode.text = "+${DigitalAdvertApplication.libFile?.countryCodeNumber}"

        // The resource text must contain lowercase "terms". If it does not, `indexOf` returns -1
        // and `setSpan` rejects the negative start.
        val stringTerms = getString(R.string.txt_advert_terms)
        val spannable: Spannable = SpannableStringBuilder(stringTerms)
        //Fetching the start and end index of term and condition
        val indexTermsStart = stringTerms.indexOf("terms")
        val indexTermsEnd = indexTermsStart + 5
        spannable.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                SystemHelper.loadWebsite(
                    this@ActivityAddAdvert1,
                    "https://adsite.example/terms"
                )
            }
        }, indexTermsStart, indexTermsEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        //Set the style and color of the part
        val typeFace = StyleSpan(Typeface.BOLD)
        spannable.setSpan(typeFace, indexTermsStart, indexTermsEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannable.setSpan(
            ForegroundColorSpan(ContextCompat.getColor(this, R.color.blue)),
            indexTermsStart,
            indexTermsEnd,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        binding.cbTermsCheck.text = spannable
        binding.cbTermsCheck.isClickable = true
        // Without `LinkMovementMethod`, taps on the `ClickableSpan` would not reach its `onClick`.
        binding.cbTermsCheck.movementMethod = LinkMovementMethod.getInstance()

        // The country is found by matching the tapped name against `alCountry`, and duplicates are
        // skipped by code. Code and country are kept in two parallel lists that the chip close
        // handler also removes from together.
        binding.etCountry.setOnItemClickListener { _, _, position, _ ->
            val country = alCountry.first { it.name == binding.etCountry.adapter.getItem(position) }
            if (adAdvert.alCountry.contains(country.code)) {
                return@setOnItemClickListener
            }
            adAdvert.alCountry.add(country.code)
            adAdvert.alCountryName.add(country)
            setCountryGroup()
        }
        binding.tvBackStep.setOnClickListener(this)
        binding.tvNextStep.setOnClickListener(this)

        binding.etReach.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            override fun afterTextChanged(text: Editable?) {
                val reachValue = text.toString()
                if (adAdvert.adType.isNotEmpty()) {
                    // Price per view: image ads cost 100, other ad types 200
                    val reach = if (adAdvert.adType.equals(
                            "image",
                            ignoreCase = true
                        )
                    ) 100 else 200
                    // Stored even when empty, so clearing the field also clears `reach`.
                    adAdvert.reach = text.toString()
                    if (reachValue.isNotEmpty()) {
                        seekProgress = reachValue.toInt()
                        binding.tvAmtPayable.text = getSpannedText(
                            String.format(
                                getString(R.string.txt_amount_payable),
                                ((reachValue.toDouble()) * reach).toString().getConvertedRate()
                            )
                        )
                    }
                } else if (reachValue != "100") {
                    seekProgress = 100
                    binding.etReach.setText("100")
                    Toast.makeText(this@ActivityAddAdvert1, "Please select ad type", Toast.LENGTH_LONG).show()
                }
            }
        })

        // If we have Re-publish Ad
        if (isRepublishAd) {
           // This runs after the reach watcher is attached, so restoring `reach` also recomputes
           // the payable amount, or resets it to 100 when no ad type is set.
           updateUI()
        }
    }

    /**
     * Rebuilds every chip from `alCountryName` after each change, so the group always mirrors that
     * list.
     */
    private fun setCountryGroup() {
        binding.chipCountries.removeAllViews()
        adAdvert.alCountryName.forEach { country ->
            val chipCountry = LayoutInflater.from(this).inflate(R.layout.item_country_chip, null)
            val chipName = chipCountry.findViewById<Chip>(R.id.chipName)
            chipName.tag = country.id
            chipName.text = country.name
            // Removes the country from both lists so `alCountry` and `alCountryName` stay in step.
            chipName.setOnCloseIconClickListener {
                Log.v("DigitalAdvert", "Removed Country: ${country.name}")
                adAdvert.alCountryName.remove(country)
                adAdvert.alCountry.remove(country.code)
                binding.chipCountries.removeView(it)
            }
            binding.chipCountries.addView(chipCountry)
        }
    }

    /**
     * Refills the inputs from `adAdvert` for republishing. WhatsApp is saved as picker code plus
     * number, so the link prefix and the picker's current code are stripped to show only the
     * number.
     */
    private fun updateUI(){
        // For campaign name
        binding.etCampaignName.setText(adAdvert.campaignName)
        // For contact field
        binding.etContact.setText(adAdvert.contact)
        // For contact phone field
        // A stored number carries its country code, which Next adds again, so the field shows it without.
        binding.etContactPhone.setText(adAdvert.phone.removePrefix(DigitalAdvertApplication.libFile?.countryCodeNumber.orEmpty()))
        // For WhatsApp
        binding.etWhatsapp.setText(adAdvert.whatsapp.replace("https://wa.me/", "").removePrefix(binding.ccPicker.selectedCountryCode))

        // For Reach to view(ad reach to view)
        binding.etReach.setText(adAdvert.reach)
    }


    /*Implementing View Model*/
    private fun setUpViewModel() {
        // Requires an application context because the factory only builds `AndroidViewModel`
        // types.
        val factory = ViewModelProvider.AndroidViewModelFactory.getInstance(application)
        vmAdvert = ViewModelProvider(this, factory)[AdvertViewModel::class.java]
        setUpObserver()
    }

    private fun setUpObserver() {
        // Maps validation codes to snackbar messages; any other value shows nothing.
        vmAdvert.validationLiveDataStep1.observe(this) {
            when (it) {
                "ERROR_CONTACT_EMAIL" -> showSnackBar(
                    binding.clMain,
                    getString(R.string.txt_err_email)
                )
                "ERROR_CONTACT_PHONE" -> showSnackBar(
                    binding.clMain,
                    getString(R.string.txt_err_contact_phone)
                )
                "ERROR_AD_REACH" -> showSnackBar(
                    binding.clMain,
                    getString(R.string.txt_err_ad_reach)
                )
                "ERROR_CAMPAIGN_NAME" -> showSnackBar(
                    binding.clMain,
                    getString(R.string.txt_err_campaign_name)
                )
            }
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            //Back button click - finish activity
            R.id.tvBackStep -> {
                onBackPressed()
            }
            R.id.tvNextStep -> {
                handleNextStepClick()
            }
        }
    }

    private fun handleAdGoalsClick(tvGoal: TextView) {
        adGoalTvs.forEach { tvGoals ->
            tvGoals.setTextColor(ContextCompat.getColor(this, R.color.light_black))
            tvGoals.isSelected = false
        }
        adAdvert.adGoal = tvGoal.text.toString()
        tvGoal.isSelected = true
        tvGoal.setTextColor(Color.WHITE)
    }

    /**
     * Copies every input into `adAdvert` before validating, because `validateStep1` receives the
     * request object rather than the views.
     */
    private fun handleNextStepClick() {
        adAdvert.campaignName = binding.etCampaignName.text.toString()
        //For Contact Person Field
        adAdvert.contact = binding.etContact.text.toString()
        // For contact Phone field
        adAdvert.contactPhone =
            binding.etContactPhone.text.toString()
        //For WhatsApp
        if (binding.etWhatsapp.text.toString().isNotEmpty()) {
            // Joined without separator, e.g. code "91" and "98765" give "9198765". An empty field
            // keeps the previous value.
            adAdvert.whatsapp =
                "${binding.ccPicker.selectedCountryCode}${binding.etWhatsapp.text}"
        }
        //For Web Site
        adAdvert.website = binding.etWebsite.text.toString().trim()

        if (vmAdvert.validateStep1(adAdvert)) {
            // Terms are checked only after validation passes, so field errors are shown first.
            if (!binding.cbTermsCheck.isChecked) {
                showSnackBar(binding.clMain, "Please check our terms")
            } else {
                // The prefix is added only after validation, so the validator sees the number as
                // typed.
                adAdvert.contactPhone =
                    "${DigitalAdvertApplication.libFile?.countryCodeNumber}${binding.etContactPhone.text}"
                // Passes the same request object on, so later steps read and change the values
                // gathered here.
                ActivityAddAdvert3.addAdvert = adAdvert
                goToAddAdvert3()
            }
        }
    }
}
