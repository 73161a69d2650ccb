/*
 * Lets a signed-in user change their password: three text fields are read into an UpdatePassword
 * request, checked by UserPasswordViewModel, and then sent through the same view model. onCreate
 * builds the UI before the view model, and every observer is registered before the Update button
 * can start a request. Validation problems come back as string codes and are shown in snackbars. A
 * progress dialog covers the network call and is closed by whichever result observer fires, on
 * success, server error or editPassword.
 */
package com.solletor.advert.activity

import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.Toast

import androidx.appcompat.widget.AppCompatButton
import androidx.lifecycle.ViewModelProvider

import com.solletor.advert.DigitalAdvertApplication
import com.solletor.advert.R
import com.solletor.advert.model.request.UpdatePassword
import com.solletor.advert.utils.AppUtil
import com.solletor.advert.viewModel.UserPasswordViewModel

class ActivityChangePassword : ActivityBase(), View.OnClickListener {
    private lateinit var userPasswordViewModel: UserPasswordViewModel
    /**
     * Holds the progress dialog from handleUpdatePassword so each result observer and onDestroy
     * can close it; it is null until the first valid submit.
     */
    private var mDialog: Dialog? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_change_password)
        initData()
        initUi()
        setUpViewModel()
    }

    override fun initData() {
        super.initData()
    }

    private fun initUi() {
        val title: String = this.getString(R.string.txt_change_password)
        setUpToolBar(title, findViewById(R.id.toolbar))
        findViewById<AppCompatButton>(R.id.btnUpdate).setOnClickListener(this)
    }

    private fun setUpViewModel() {
        val viewModelFactory = ViewModelProvider.AndroidViewModelFactory.getInstance(
            this.application
        )
        // The provider is scoped to this activity, so the same view model and its LiveData survive
        // configuration changes.
        userPasswordViewModel = ViewModelProvider(this, viewModelFactory)[UserPasswordViewModel::class.java]
        setUpObserver()
    }

    private fun setUpObserver() {
        // Only the six known codes show a message, and any other value is ignored; no dialog is
        // dismissed here because validation fails before the progress dialog is opened.
        userPasswordViewModel.validationLiveData.observe(this) { errorCode ->
            when (errorCode) {
                "ERROR_OLD_PASSWORD_BLANK" -> {
                    showSnackBar(
                        findViewById(R.id.clMain),
                        this.getString(R.string.txt_err_old_pass)
                    )
                }
                "ERROR_NEW_PASSWORD_BLANK" -> {
                    showSnackBar(
                        findViewById(R.id.clMain),
                        this.getString(R.string.txt_err_new_pass)
                    )
                }
                "ERROR_NEW_PASSWORD_LENGTH" -> {
                    showSnackBar(
                        findViewById(R.id.clMain),
                        this.getString(R.string.txt_err_new_pass_length)
                    )
                }
                "ERROR_CONFIRM_PASSWORD_BLANK" -> {
                    showSnackBar(
                        findViewById(R.id.clMain),
                        this.getString(R.string.txt_err_confirm_pass)
                    )
                }
                "ERROR_CONFIRM_PASSWORD_LENGTH" -> {
                    showSnackBar(
                        findViewById(R.id.clMain),
                        this.getString(R.string.txt_err_confirm_pass_length)
                    )
                }
                "ERROR_PASSWORD_MATCH" -> {
                    showSnackBar(
                        findViewById(R.id.clMain),
                        this.getString(R.string.txt_Err_password_match)
                    )
                }
            }
        }

       // Server or network failure: close the progress dialog, then show the error message in the
       // app-themed dialog.
       userPasswordViewModel.errorCodeLiveData.observe(this){
            mDialog?.dismiss()
            AppUtil.showDialogAppTheme( this,  this.getString(R.string.txt_failed), it?.message!!,  this.getString(R.string.txt_ok), false)
        }
        // This result only closes the progress dialog; the user stays on the screen.
        userPasswordViewModel.editPassword.observe(this){
            mDialog?.dismiss()

        }
        // Success shows the server's message as a toast and leaves the screen.
        userPasswordViewModel.updatePassword.observe(this){
            mDialog?.dismiss()
            Toast.makeText(this,it?.message,Toast.LENGTH_LONG).show()
            onBackPressed()

        }
    }

    override fun onDestroy() {
        // Closing the dialog before the activity goes keeps its window from outliving the
        // activity.
        mDialog?.dismiss()
        mDialog = null
        super.onDestroy()
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.btnUpdate -> {
                handleUpdatePassword()
            }
        }
        return
    }

    private fun handleUpdatePassword() {
        hideSoftKeyboard()
        val request = UpdatePassword()
        // The user id comes from the application-wide libFile, not from this screen.
        request.userId = DigitalAdvertApplication.libFile?.userId!!
        request.password = findViewById<EditText>(R.id.etOldPassword).text.toString()
        request.newPassword = findViewById<EditText>(R.id.etPassword).text.toString()
        request.confirmPassword = findViewById<EditText>(R.id.etConfirmPassword).text.toString()
        // Returns before the dialog and request when validation fails, so nothing is sent for bad
        // input.
        if (!userPasswordViewModel.validateUpdatePassword(request)) {
            return
        }
        // The dialog is opened before the request, so the result observers always have a dialog to
        // close.
        mDialog =  AppUtil.showProgressDialog(this)
        userPasswordViewModel.updatePassword(request)


    }
}
