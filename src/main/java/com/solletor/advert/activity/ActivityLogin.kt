/*
 * Runs the login screen. onCreate inflates the layout, wires the click handlers, then gets the
 * UserRegisterViewModel and subscribes to its LiveData. A login tap builds a LoginRequest from the
 * two fields and asks the view model to validate it; only when that passes does it show a progress
 * dialog and send the request. Each result observer dismisses that dialog first. A success is
 * saved into DigitalAdvertApplication.libFile as the session before the home screen opens, and
 * failures appear in a dialog.
 */
package com.solletor.advert.activity

import android.app.Dialog
import android.os.Bundle
import android.text.Html
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.solletor.advert.DigitalAdvertApplication
import com.solletor.advert.R
import com.solletor.advert.model.request.LoginRequest
import com.solletor.advert.utils.AppUtil
import com.solletor.advert.viewModel.UserRegisterViewModel
import android.widget.EditText
import android.widget.TextView

class ActivityLogin : ActivityBase(), View.OnClickListener {

    private lateinit var userRegisterViewModel: UserRegisterViewModel
    /**
     * Progress dialog shown while a login call is pending; observers dismiss it through a safe
     * call, so a result with no dialog showing does nothing here.
     */
    private var mDialog: Dialog? = null
    private var dialogAppTheme: Dialog? = null

    // The screen's views, looked up by id.
    private val clMain get() = findViewById<View>(R.id.clMain)
    /**
     * Each read repeats the findViewById lookup, so these resolve only after setContentView in
     * onCreate.
     */
    private val etEmail get() = findViewById<EditText>(R.id.etEmail)
    private val etPassword get() = findViewById<EditText>(R.id.etPassword)
    private val btnLogin get() = findViewById<View>(R.id.btnLogin)
    private val tvSignUp get() = findViewById<TextView>(R.id.tvSignUp)
    private val tvForgotPassword get() = findViewById<View>(R.id.tvForgotPassword)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_login)

        initData()
        initUi()
        setUpViewModel()
    }

    override fun initData() {
        super.initData()

    }

    private fun initUi() {
        // fromHtml renders the markup in the string resource as styled text instead of showing the
        // tags.
        tvSignUp.text = Html.fromHtml(getString(R.string.txt_new_here))
        btnLogin.setOnClickListener(this)
        tvSignUp.setOnClickListener(this)
        tvForgotPassword.setOnClickListener(this)
    }

    private fun setUpViewModel() {
        userRegisterViewModel = ViewModelProvider(
            this,
            ViewModelProvider.AndroidViewModelFactory.getInstance(this.application)
        ).get(UserRegisterViewModel::class.java)

        setUpObserver()
    }

    private fun setUpObserver() {
        // Validation results arrive as string codes; only the blank-username and blank-password
        // codes map to a snackbar, and any other value is ignored.
        userRegisterViewModel.validationLiveData.observe(this, Observer {

            if (it.equals("ERROR_USERNAME_BLANK")) {
                showSnackBar(clMain, getString(R.string.txt_err_username))
            } else if (it.equals("ERROR_PASSWORD_BLANK")) {
                showSnackBar(clMain, getString(R.string.txt_err_password))
            }
        })

        userRegisterViewModel.errorCodeLiveData.observe(this, Observer {
            mDialog?.dismiss()

            AppUtil.showDialogAppTheme(
                this,
                getString(R.string.txt_failed),
                it?.message!!,
                getString(R.string.txt_ok),
                false
            )
        })

        userRegisterViewModel.noInternetData.observe(this, Observer {
            mDialog?.dismiss()
            AppUtil.showDialogAppTheme(
                this,
                getString(R.string.txt_no_internet),
                it?.message!!,
                getString(R.string.txt_ok),
                false
            )
        })

        // On success the session is stored before navigation (logged-in flag, activation level,
        // auth token, user id and the user object), so the home screen starts with them in place.
        userRegisterViewModel.loginResponse.observe(this, Observer {
            mDialog?.dismiss()
            DigitalAdvertApplication.libFile?.loggedIn = true
            DigitalAdvertApplication.libFile?.accountActivated = it?.user?.activeUniLevel!!
            DigitalAdvertApplication.libFile?.userAuthToken = it?.token!!
            DigitalAdvertApplication.libFile?.userId = it?.user?.id!!
            DigitalAdvertApplication.libFile?.setUserData(it?.user!!, this@ActivityLogin)

            goToHomeScreen()
        })
    }


    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.btnLogin -> handleLogin()
            R.id.tvSignUp -> goToSignUpScreen()
        }
    }

    private fun handleLogin() {
        hideSoftKeyboard()
        val loginRequest = LoginRequest()
        loginRequest.userName = etEmail.text.toString()
        loginRequest.password = etPassword.text.toString()

        // A false result sends nothing and shows no progress dialog.
        if (!userRegisterViewModel.validateLogin(loginRequest)) {
            return
        } else {
            // The dialog is assigned before login() so any result observer has it to dismiss.
            mDialog = AppUtil.showProgressDialog(this)
            userRegisterViewModel.login(loginRequest)
        }
    }

}
