/*
 * Each of the two buttons opens a progress dialog, keeps it in mDialog and starts one view-model
 * request; every observer dismisses that dialog first. Error and no-internet responses end in a
 * dialog and keep the user here. Activation success marks the stored user as activated, toasts the
 * server message and goes home. Log-out success clears stored user data and the cache, then opens
 * the landing screen.
 */
package com.solletor.advert.activity

import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
import com.solletor.advert.DigitalAdvertApplication
import com.solletor.advert.R
import com.solletor.advert.databinding.ActivityActivateAccountBinding
import com.solletor.advert.utils.AppUtil
import com.solletor.advert.viewModel.UserRegisterViewModel
import com.google.gson.JsonObject

/**
 * Asks the server to activate the account with a deposit from the wallet (activation-deposit).
 * Once activated the home screen opens again with the money features unlocked. The log-out link
 * signs the user out to the landing screen.
 */
class ActivityActivateAccount : ActivityBase(), View.OnClickListener {

    private lateinit var binding: ActivityActivateAccountBinding
    private lateinit var userRegisterViewModel: UserRegisterViewModel
    /**
     * Null until a button is tapped, hence the safe calls; a second tap replaces the reference
     * with a new dialog.
     */
    private var mDialog: Dialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityActivateAccountBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initData()
        initUi()
        setUpViewModel()
    }

    private fun initUi() {
        binding.btnActivate.setOnClickListener(this)
        binding.tvLogOut.setOnClickListener(this)
    }

    private fun setUpViewModel() {
        userRegisterViewModel = ViewModelProvider(
            this,
            ViewModelProvider.AndroidViewModelFactory.getInstance(application)
        )[UserRegisterViewModel::class.java]
        setUpObserver()
    }

    private fun setUpObserver() {
        userRegisterViewModel.errorCodeLiveData.observe(this) {
            mDialog?.dismiss()
            // A null error yields an empty message rather than a placeholder text.
            AppUtil.showDialogAppTheme(this, getString(R.string.txt_failed), it?.message.orEmpty(), getString(R.string.txt_ok), false)
        }

        userRegisterViewModel.noInternetData.observe(this) {
            mDialog?.dismiss()
            AppUtil.showDialogAppTheme(this, getString(R.string.txt_no_internet), it?.message.orEmpty(), getString(R.string.txt_ok), false)
        }

        userRegisterViewModel.activateAccountResponse.observe(this) {
            mDialog?.dismiss()
            // Set before goToHomeScreen so the flag is already stored when home opens.
            DigitalAdvertApplication.libFile?.accountActivated = "1"
            Toast.makeText(this, it?.message, Toast.LENGTH_LONG).show()
            goToHomeScreen()
        }

        userRegisterViewModel.logOutResponse.observe(this) {
            mDialog?.dismiss()
            DigitalAdvertApplication.libFile?.clearUserData(this)
            DigitalAdvertApplication.libFile?.clearCache()
            goToLandingWithClearCacheScreen()
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.btnActivate -> {
                val request = JsonObject()
                // The body is {"user_id": id}; with no stored user the id is sent as an empty
                // string.
                request.addProperty("user_id", DigitalAdvertApplication.libFile?.userId.orEmpty())
                mDialog = AppUtil.showProgressDialog(this)
                userRegisterViewModel.activateUserAccount(request)
            }
            R.id.tvLogOut -> {
                mDialog = AppUtil.showProgressDialog(this)
                // Log-out sends no body; stored data is cleared only in the observer, once the
                // response arrives.
                userRegisterViewModel.logOut()
            }
        }
    }
}
