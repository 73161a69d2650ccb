/*
 * Edits the user's name, gender and "about me" text and sends them through UserProfileViewModel.
 * handleUpdateProfile builds an UpdateProfileRequest from the form. If the view model's validation
 * rejects it, the method returns before any network work starts. Otherwise it opens a progress
 * dialog and starts the update. Three observers handle the outcomes. A validation code shows a
 * snack bar. An error closes the dialog and shows a failure dialog. A success closes the dialog,
 * shows the server message as a toast and leaves the screen.
 */
package com.solletor.advert.activity

import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.RadioButton
import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
import com.solletor.advert.R
import com.solletor.advert.model.request.UpdateProfileRequest
import com.solletor.advert.utils.AppUtil
import com.solletor.advert.viewModel.UserProfileViewModel

class ActivityEditProfile : ActivityBase(), View.OnClickListener {
    private lateinit var userProfileViewModel: UserProfileViewModel
    /**
     * This holds the progress dialog opened by handleUpdateProfile. It is null until the first
     * request is sent, which is why the observers dismiss it with a safe call.
     */
    private var mDialog: Dialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_edit_profile)
        initData()
        initUi()
        setUpViewModel()
    }

    private fun initUi() {
        setUpToolBar(getString(R.string.txt_edit_profile), findViewById(R.id.toolbar))
        findViewById<View>(R.id.btnUpdate).setOnClickListener(this)
    }

    private fun setUpViewModel() {
        val factory = ViewModelProvider.AndroidViewModelFactory.getInstance(this.application)
        userProfileViewModel = ViewModelProvider(this, factory).get(
            UserProfileViewModel::class.java
        )
        setUpObserver()
    }

    private fun setUpObserver() {
        userProfileViewModel.validationLiveData.observe(this) {
            // Only the code "ERROR_NAME_BLANK" gets a response here. Any other value posted to
            // validationLiveData is ignored.
            when (it) {
                "ERROR_NAME_BLANK" -> {
                    showSnackBar(findViewById(R.id.clMain), getString(R.string.txt_err_name))
                }
            }
        }

        userProfileViewModel.errorCodeLiveData.observe(this) {
            mDialog?.dismiss()
            AppUtil.showDialogAppTheme(
                this,
                getString(R.string.txt_failed), it?.message!!,
                getString(R.string.txt_ok),
                false
            )
        }

        userProfileViewModel.updateProfileResponse.observe(this) { res ->
            mDialog?.dismiss()
            Toast.makeText(this, res?.message, Toast.LENGTH_LONG).show()
            // The screen closes after a successful update, so the user goes back to the previous
            // screen.
            onBackPressed()
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.btnUpdate -> {
                handleUpdateProfile()
            }
        }
    }

    private fun handleUpdateProfile() {
        // The keyboard is hidden first, so it does not cover the snack bar or dialog that may
        // follow.
        hideSoftKeyboard()

        val updateProfileRequest = UpdateProfileRequest()
        updateProfileRequest.name = findViewById<EditText>(R.id.etName).text.toString()
        // Gender is encoded as 1 when male is checked, 2 when female is checked, and 0 when
        // neither button is checked.
        updateProfileRequest.gender =
            if(findViewById<RadioButton>(R.id.rbMale).isChecked) 1 else if(findViewById<RadioButton>(R.id.rbFemale).isChecked) 2 else 0
        updateProfileRequest.message = findViewById<EditText>(R.id.etAboutMe).text.toString()

        // validate the request
        if (!userProfileViewModel.validateUpdateProfile(updateProfileRequest)) {
            // Returning here means no progress dialog is opened for a rejected form, so there is
            // nothing for an observer to dismiss.
            return
        }
        // progress dialog
        mDialog = AppUtil.showProgressDialog(this)
        userProfileViewModel.updateProfile(updateProfileRequest)
    }
}
