/*
 * Runs the sign-up screen, where the user picks a country and a city from bottom-sheet lists,
 * fills the form and submits it through UserRegisterViewModel. The country list and the first city
 * list load in coroutines when the screen is created, and picking a country reloads the cities for
 * that country. The selected codes live in fields that the picker dialog writes and handleSignUp
 * reads. handleSignUp opens a progress dialog, and the error and success observers close it.
 * Validation codes become snackbar messages and failures become an alert. On success the token and
 * user data are stored in DigitalAdvertApplication.libFile before the app goes to the home screen.
 */
package com.solletor.advert.activity

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.solletor.advert.DigitalAdvertApplication
import com.solletor.advert.R
import com.solletor.advert.model.CityList
import com.solletor.advert.model.CountryList
import com.solletor.advert.model.request.SignUpRequest
import com.solletor.advert.utils.AppUtil
import com.solletor.advert.viewModel.UserRegisterViewModel
import java.util.Locale
import kotlinx.coroutines.Job
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch

class ActivitySignUp : ActivityBase(), View.OnClickListener {

    /**
     * Progress dialog for a running sign-up request. It stays null until the first submit that
     * passes validation, so the observers' dismiss calls do nothing before then.
     */
    private var mDialog: Dialog? = null
    private lateinit var userRegisterViewModel: UserRegisterViewModel
    /**
     * Country code placed in the request. It is empty until a country row is tapped.
     */
    private var selectedCountryCode: String = ""
    /**
     * City code placed in the request. It is cleared whenever a new country is picked, so a city
     * from the previous country is never sent.
     */
    private var selectedCityCode: String = ""
    /**
     * Filled in place by coroutines and read when a picker opens. It must be assigned before its
     * loader launches, because the loader clears it.
     */
    private lateinit var alCountry: ArrayList<CountryList>
    private lateinit var alCity: ArrayList<CityList>
    /**
     * Handle to the latest city load, kept so that a newer country pick can cancel it.
     */
    private var cityJob: Job? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_signup)
        initData()
        initUi()
        // The view model is set up last. Clicks are only dispatched after onCreate returns, so
        // userRegisterViewModel is always assigned before handleSignUp can run.
        setUpViewModel()
    }

    override fun initData() {
        super.initData()
        alCountry = ArrayList()
        getCountryList()
        alCity = ArrayList()
        // At start no country has been chosen, so this first load uses the initial empty
        // selectedCountryCode.
        getCityList(selectedCountryCode)
    }

    private fun initUi() {
        findViewById<TextView>(R.id.tvCountry).setOnClickListener(this)
        findViewById<TextView>(R.id.tvCity).setOnClickListener(this)
        findViewById<AppCompatButton>(R.id.btnSignUp).setOnClickListener(this)
    }

    private fun setUpViewModel() {
        // The application-aware factory, scoped to this activity, lets the view model receive the
        // Application and keep it across configuration changes.
        val viewModelFactory = ViewModelProvider.AndroidViewModelFactory.getInstance(application)
        userRegisterViewModel = ViewModelProvider(
            this,
            (viewModelFactory as ViewModelProvider.Factory)
        )[UserRegisterViewModel::class.java]
        setUpObserver()
    }

    private fun setUpObserver() {
        // Each known code maps to one snackbar message on clMain. A code not listed here shows
        // nothing.
        userRegisterViewModel.validationLiveData.observe(this) {
            it?.let {
                when (it) {
                    "ERROR_EMAIL_BLANK" -> {
                        showSnackBar(
                            findViewById<ConstraintLayout>(R.id.clMain),
                            getString(R.string.txt_err_email)
                        )
                    }
                    "ERROR_EMAIL_INVALID" -> {
                        showSnackBar(
                            findViewById<ConstraintLayout>(R.id.clMain),
                            getString(R.string.txt_err_valid_email)
                        )
                    }
                    "ERROR_NAME_BLANK" -> {
                        showSnackBar(
                            findViewById<ConstraintLayout>(R.id.clMain),
                            getString(R.string.txt_err_name)
                        )
                    }
                    "ERROR_USERNAME_BLANK" -> {
                        showSnackBar(
                            findViewById<ConstraintLayout>(R.id.clMain),
                            getString(R.string.txt_err_username)
                        )
                    }
                    "ERROR_PASSWORD_BLANK" -> {
                        showSnackBar(
                            findViewById<ConstraintLayout>(R.id.clMain),
                            getString(R.string.txt_err_password)
                        )
                    }
                    "ERROR_CITY_BLANK" -> {
                        showSnackBar(
                            findViewById<ConstraintLayout>(R.id.clMain),
                            getString(R.string.txt_err_city)
                        )
                    }
                    "ERROR_COUNTRY_BLANK" -> {
                        showSnackBar(
                            findViewById<ConstraintLayout>(R.id.clMain),
                            getString(R.string.txt_err_country)
                        )
                    }
                    "ERROR_PHONE_BLANK" -> {
                        showSnackBar(
                            findViewById<ConstraintLayout>(R.id.clMain),
                            getString(R.string.txt_err_phone)
                        )
                    }
                    "ERROR_SPONSOR_BLANK" -> {
                        showSnackBar(
                            findViewById<ConstraintLayout>(R.id.clMain),
                            getString(R.string.txt_err_sponsor)
                        )
                    }
                }
            }
        }

        // Dismisses the progress dialog before showing the failure alert, which is built from the
        // error's message.
        userRegisterViewModel.errorCodeLiveData.observe(this) {
            mDialog?.dismiss()
            AppUtil.showDialogAppTheme(
                this,
                getString(R.string.txt_failed),
                it?.message!!,
                getString(R.string.txt_ok),
                false
            )
        }

        // Marks the session as logged in and stores the token, activation level, user id and user
        // object. Only then does it leave for the home screen.
        userRegisterViewModel.signUpResponse.observe(this) {
            mDialog?.dismiss()
            DigitalAdvertApplication.libFile?.loggedIn = true
            DigitalAdvertApplication.libFile?.userAuthToken = it?.token!!
            DigitalAdvertApplication.libFile?.accountActivated = it?.user?.activeUniLevel!!
            DigitalAdvertApplication.libFile?.userId = it?.user?.id!!
            DigitalAdvertApplication.libFile?.setUserData(it?.user!!, this)
            goToHomeScreen()
        }
    }

    private fun getCountryList() {
        // Clears and refills alCountry. If getAllCountries returns null, the list stays empty and
        // the country picker shows no rows.
        lifecycleScope.launch {
            alCountry.clear()
            val countryList = getAllCountries()
            countryList?.let {
                alCountry.addAll(it)
            }
        }
    }

    private fun getCityList(countryId: String) {
        // Cancels any earlier load before starting a new one. If the user picks country A and then
        // B, A's job is cancelled. If A's lookup returns after that, ensureActive throws, so A's
        // cities are never appended after B's clear.
        cityJob?.cancel()
        cityJob = lifecycleScope.launch {
            alCity.clear()
            val cityList = getAllCitiesFromCountry(countryId)
            ensureActive()
            cityList?.let {
                alCity.addAll(it)
            }
        }
    }

    override fun onClick(v: View?) {
        v?.let {
            when (it.id) {
                R.id.btnSignUp -> {
                    handleSignUp()
                }
                R.id.tvCountry -> {
                    // One dialog method serves both pickers, so the list type that is not shown
                    // gets an empty list.
                    showDialogCountryCity(false, alCountry, ArrayList<CityList>())
                }
                R.id.tvCity -> {
                    showDialogCountryCity(true, ArrayList<CountryList>(), alCity)
                }
            }
        }
    }

    /**
     * Builds a new bottom-sheet dialog on every open, with one row per item in the chosen list as
     * that list stands at that moment. If a load has not finished, fewer rows or none appear.
     */
    private fun showDialogCountryCity(
        isCity: Boolean,
        alCountries: ArrayList<CountryList>,
        alCity: ArrayList<CityList>
    ) {
        val dialog = Dialog(this)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.setContentView(R.layout.dialog_providers_list)
        val params = dialog.window!!.attributes
        params.width = WindowManager.LayoutParams.MATCH_PARENT
        params.height = WindowManager.LayoutParams.WRAP_CONTENT
        dialog.window!!.attributes = params
        dialog.window!!.setWindowAnimations(R.style.MaterialDialogSheetAnimation)
        dialog.window!!.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)
        dialog.window!!.setGravity(Gravity.BOTTOM)
        dialog.setCancelable(true)
        dialog.setCanceledOnTouchOutside(true)

        val tvTitle = dialog.findViewById(R.id.tvTitle) as TextView
        tvTitle.text =
            if (isCity) getString(R.string.txt_select_city) else getString(R.string.txt_select_country)

        val llList = dialog.findViewById(R.id.llList) as LinearLayout
        // Leaves only the rows added below in the container.
        llList.removeAllViews()

        if (isCity) {
            for (provider in alCity) {
                val view = LayoutInflater.from(this).inflate(R.layout.item_text_list, null)
                val tvName = view.findViewById(R.id.tvName) as TextView
                tvName.text = provider.name
                // Tapping a row copies the name into the city label, stores the code and closes
                // the sheet.
                tvName.setOnClickListener {
                    findViewById<TextView>(R.id.tvCity).text = tvName.text.toString()
                    selectedCityCode = provider.code
                    dialog.dismiss()
                }
                llList.addView(view)
            }
        } else {
            for (provider in alCountries) {
                val view = LayoutInflater.from(this).inflate(R.layout.item_text_list, null)
                val tvName = view.findViewById(R.id.tvName) as TextView
                tvName.text = provider.name
                tvName.setOnClickListener {
                    findViewById<TextView>(R.id.tvCountry).text = tvName.text.toString()
                    // Clears the city label along with the code below, because the city list is
                    // about to be replaced.
                    findViewById<TextView>(R.id.tvCity).text = ""
                    // The code sent in the request is lowercased with Locale.ROOT so the result
                    // does not depend on the device language. The city lookup below takes the
                    // country's id, which the cities' country_id holds.
                    selectedCountryCode = provider.code.lowercase(Locale.ROOT)
                    selectedCityCode = ""
                    // Starts the reload with the country's numeric id turned into a string, not
                    // with the code stored above.
                    getCityList(provider.id.toString())
                    dialog.dismiss()
                }
                llList.addView(view)
            }
        }

        if (!dialog.isShowing) dialog.show()
    }

    /**
     * Builds a SignUpRequest from the form fields and the two selected codes. It sends the request
     * only if validateSignUp returns true. On false it returns without opening a progress dialog
     * or making a request.
     */
    private fun handleSignUp() {
        hideSoftKeyboard()
        val signUpRequest = SignUpRequest()
        signUpRequest.sponsor = findViewById<EditText>(R.id.etSponsor).text.toString()
        signUpRequest.userName = findViewById<EditText>(R.id.etUsername).text.toString()
        signUpRequest.name = findViewById<EditText>(R.id.etName).text.toString()
        signUpRequest.email = findViewById<EditText>(R.id.etEmail).text.toString()
        signUpRequest.phone = findViewById<EditText>(R.id.etPhone).text.toString()
        signUpRequest.password = findViewById<EditText>(R.id.etPassword).text.toString()
        signUpRequest.passwordConfirm = findViewById<EditText>(R.id.etPassword).text.toString()
        signUpRequest.country = selectedCountryCode
        signUpRequest.city = selectedCityCode

        if (!userRegisterViewModel.validateSignUp(signUpRequest)) {
            return
        }
        // The prefix is added only after validation, so the validator checks the number as typed.
        // For example, typed "700123" is sent as "256700123".
        signUpRequest.phone = "256" + findViewById<EditText>(R.id.etPhone).text

        // Stored in mDialog so that the error or success observer can close it when the response
        // arrives.
        mDialog = AppUtil.showProgressDialog(this)
        userRegisterViewModel.signUp(signUpRequest)

    }
}
