/*
 * Collects a new shipping address in a form and sends it through the activity's AddressViewModel.
 * After the view is posted, the country list loads, and then the cities for the default country
 * code load. Choosing a country in a bottom dialog reloads the cities, and choosing a city stores
 * its code. On save, the fields, the selected codes and the Home/Work choice are copied into one
 * reused AddAddressRequest, which is sent only if the view model validates it. Validation error
 * keys return through LiveData and show up as snackbars.
 */
package com.solletor.advert.eCommerce.activity.address

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import com.solletor.advert.R
import com.solletor.advert.databinding.BottomsheetAddAddressBinding
import com.solletor.advert.fragment.FragmentBase
import com.solletor.advert.model.CityList
import com.solletor.advert.model.CountryList
import com.solletor.advert.model.request.eCommerce.AddAddressRequest
import com.solletor.advert.viewModel.AddressViewModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Handles clicks for all of its own controls itself through onClick, which branches on the view
 * id.
 */
class BottomSheetAddAddress : FragmentBase(), View.OnClickListener {
    /**
     * Inflated on first access to binding, which happens in onCreateView, and reused for every
     * later view lookup.
     */
    private val binding by lazy {
        BottomsheetAddAddressBinding.inflate(layoutInflater)
    }
    /**
     * Scoped to the hosting activity, so the close flag and the validation messages are shared
     * with the activity rather than owned by this fragment.
     */
    private val addressVM: AddressViewModel by activityViewModels()
    /**
     * Assigned in initUI; reading it earlier throws UninitializedPropertyAccessException, which is
     * why the listeners are attached only after initUI.
     */
    private lateinit var alCountry: ArrayList<CountryList>
    private lateinit var alCity: ArrayList<CityList>
    /**
     * Cities for this default code's country are requested once the country list has loaded,
     * before the user picks any country.
     */
    private var selectedCountryCode: String = "DALCTR233"
    /**
     * Empty until the user taps a city, and cleared whenever a new country is chosen, so a save
     * made before a city is picked sends an empty city.
     */
    private var selectedCityCode: String = ""
    /**
     * Holds the latest city load so that a newer country choice can cancel it before its result
     * clears or fills alCity.
     */
    private var cityJob: Job? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return binding.root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // All setup is deferred to one posted block, and its order matters: the observer is
        // registered before loading starts, and the lists exist before any click can reach
        // onClick.
        view.post {
            initData()
            setUpObserver()
            initUI()
            addListeners()
        }
    }


    override fun initData() {
        super.initData()
    }

    private fun initUI() {
        alCountry = arrayListOf()
        alCity = arrayListOf()
        getCountryList()
    }

    /**
     * When getAllCountries returns null the list stays empty and no city load starts; the same
     * happens when no country code matches the default, ignoring case.
     */
    private fun getCountryList() {
        lifecycleScope.launch {
            alCountry.clear()
            getAllCountries()?.let {
                alCountry.addAll(it)
            }
            alCountry.find { country -> country.code.equals(selectedCountryCode, ignoreCase = true) }?.let {
                getCityList(it.id.toString())
            }
        }
    }

    private fun getCityList(countryId: String) {
        // Cancelling first keeps only the most recent country's cities in alCity.
        cityJob?.cancel()
        cityJob = lifecycleScope.launch {
            alCity.clear()
            getAllCitiesFromCountry(countryId)?.let {
                alCity.addAll(it)
            }
        }
    }

    private fun addListeners() {
        binding.tvCountry.setOnClickListener(this)
        binding.etCity.setOnClickListener(this)
        binding.ivCross.setOnClickListener(this)
        binding.rbHome.setOnClickListener(this)
        binding.rbWork.setOnClickListener(this)
        binding.btnSaveAddress.setOnClickListener(this)
    }

    private fun setUpObserver() {
        // The observer's lifecycle owner is the fragment's view, so it is removed with the view.
        // Null messages and unlisted codes produce no snackbar.
        activity?.let {
            addressVM.validationAddressLiveData.observe(viewLifecycleOwner) { msg ->
                if (msg != null) {
                    when (msg) {
                        "ERROR_CITY" -> {
                            showSnackBar(binding.clMain,getString(R.string.err_city))
                        }
                        "ERROR_SUITE" -> {
                            showSnackBar(binding.clMain,getString(R.string.err_suite))
                        }
                        "ERROR_ZIPCODE" -> {
                            showSnackBar(binding.clMain,getString(R.string.err_zipcode))
                        }
                        "ERROR_STREET_NUMBER" -> {
                            showSnackBar(binding.clMain,getString(R.string.err_street_number))
                        }
                        "ERROR_STREET" -> {
                            showSnackBar(binding.clMain,getString(R.string.err_street))
                        }
                        "ERROR_COUNTRY" -> {
                            showSnackBar(binding.clMain,getString(R.string.err_state))
                        }
                        else -> {}
                    }
                }
            }
        }
    }

    /**
     * Ids that match no branch are ignored.
     */
    override fun onClick(v: View?) {
        v?.let {
            when (it.id) {
                binding.ivCross.id -> {
                    // Only raises a flag on the shared view model; this fragment does not remove
                    // itself.
                    addressVM.closeAddAddress.value = true
                }

                binding.rbHome.id -> {
                    setAddressType(true)
                }
                binding.rbWork.id -> {
                    setAddressType(false)
                }
                binding.tvCountry.id -> {
                    // Each picker gets an empty list for the kind it does not show.
                    showDialogCountryCity(false, alCountry, arrayListOf())
                }
                binding.etCity.id -> {
                    showDialogCountryCity(true, arrayListOf(), alCity)
                }
                binding.btnSaveAddress.id -> {
                    saveAddress()
                }
            }
        }
    }

    /**
     * Builds a new full-width, bottom-aligned dialog on every call and fills it with one row per
     * entry of the list passed in. If a load is still running, the rows reflect whatever the list
     * holds at that moment, which may be nothing.
     */
    private fun showDialogCountryCity(isCity: Boolean, alCountries: ArrayList<CountryList>, alCity: ArrayList<CityList>) {

        val dialogCityCountry = Dialog(requireActivity())
        dialogCityCountry.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialogCityCountry.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialogCityCountry.setContentView(R.layout.dialog_providers_list)

        val lp: WindowManager.LayoutParams = dialogCityCountry.window!!.attributes
        lp.width = WindowManager.LayoutParams.MATCH_PARENT
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT
        dialogCityCountry.window!!.attributes = lp
        dialogCityCountry.window!!.setWindowAnimations(R.style.MaterialDialogSheetAnimation)
        dialogCityCountry.window!!.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)
        dialogCityCountry.window!!.setGravity(Gravity.BOTTOM)
        dialogCityCountry.setCancelable(true)
        dialogCityCountry.setCanceledOnTouchOutside(true)

        val tvTitle = dialogCityCountry.findViewById(R.id.tvTitle) as TextView
        tvTitle.text = getString(if (isCity) R.string.txt_select_city else R.string.txt_select_country)
        val llList = dialogCityCountry.findViewById(R.id.llList) as LinearLayout
        llList.removeAllViews()

        if (isCity) {
            alCity.forEach {
                val viewSkill: View = LayoutInflater.from(requireActivity()).inflate(R.layout.item_text_list, null)
                val tvName = viewSkill.findViewById(R.id.tvName) as TextView
                tvName.text = it.name
                // The visible text becomes the city name while the code is kept apart in
                // selectedCityCode, so saveAddress can send both values.
                tvName.setOnClickListener { skillText ->
                    binding.etCity.setText(tvName.text.toString())
                    selectedCityCode = it.code
                    dialogCityCountry.dismiss()
                }
                llList.addView(viewSkill)
            }
        } else {
            alCountries.forEach {
                val viewSkill: View = LayoutInflater.from(requireActivity()).inflate(R.layout.item_text_list, null)
                val tvName = viewSkill.findViewById(R.id.tvName) as TextView
                tvName.text = it.name
                tvName.setOnClickListener { countryText ->
                    binding.tvCountry.setText(tvName.text.toString())
                    // The previous city belongs to the old country, so both its text and its code
                    // are reset.
                    binding.etCity.setText("")
                    // The code is stored lowercased; the city lookup takes the country's id, which
                    // the cities' country_id holds.
                    selectedCountryCode = it.code.lowercase()
                    selectedCityCode = ""
                    getCityList(it.id.toString())
                    dialogCityCountry.dismiss()
                }
                llList.addView(viewSkill)
            }
        }

        // The check guards against calling show on a dialog that is already visible.
        if (!dialogCityCountry.isShowing)
            dialogCityCountry.show()
    }

    /**
     * The same request object is overwritten on every save rather than created anew, so fields
     * from an earlier attempt are replaced each time.
     */
    val addAddress :AddAddressRequest = AddAddressRequest()
    /**
     * Changes text colours only; the checked state belongs to the radio buttons, and saveAddress
     * reads it from rbHome.isChecked.
     */
    private fun setAddressType(isHome: Boolean) {
        if (isHome) {
            binding.rbHome.setTextColor(Color.WHITE)
            binding.rbWork.setTextColor(ContextCompat.getColor(requireActivity(), R.color.light_gray))
        }  else {
            binding.rbHome.setTextColor(ContextCompat.getColor(requireActivity(), R.color.light_gray))
            binding.rbWork.setTextColor(Color.WHITE)
        }
    }

    /**
     * The city field receives the stored code, while region receives the city name shown in
     * etCity. For example, picking a city row sets etCity to its name and selectedCityCode to its
     * code, and those two values go to region and city.
     */
    private fun saveAddress() {
        activity?.let {
            addAddress.suite = binding.etSuite.text.toString()
            addAddress.streetNumber = binding.etStreetNo.text.toString()
            addAddress.streetAddress = binding.etStreet.text.toString()
            addAddress.addressLine2 = binding.etAddrLine2.text.toString()
            addAddress.zipcode = binding.etZipcode.text.toString()
            addAddress.city = selectedCityCode
            addAddress.region = binding.etCity.text.toString()
            addAddress.country = selectedCountryCode
            // Sends the localized Home or Work string from resources, and Work whenever rbHome is
            // not checked.
            addAddress.addressType = (if (binding.rbHome.isChecked) getString(R.string.home) else getString(R.string.work))
            // When validation returns false nothing is sent from here; the error keys that
            // setUpObserver turns into snackbars arrive through validationAddressLiveData.
            if (addressVM.validateAddAddressData(addAddress)) {
                addressVM.addAddress(addAddress)
            }
        }
    }
}
