/*
 * Collects a code number and a password, checks them through ActivationCodeViewModel and then
 * submits them. handleCreateCode builds the request and stops if validation fails. Otherwise it
 * shows a progress dialog and starts the create call. The observers then react to the outcome:
 * validation keys become snackbar messages, an error closes the dialog and shows a failure dialog,
 * and success closes the dialog, shows the server message, sets RESULT_OK and leaves. The list
 * screen uses that result to reload.
 */
package com.solletor.advert.activity

import android.app.Activity
import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.Toast
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import com.solletor.advert.R
import com.solletor.advert.model.request.ActivationCodeRequest
import com.solletor.advert.utils.AppUtil
import com.solletor.advert.viewModel.ActivationCodeViewModel

class ActivityAddActivationCode : ActivityBase(), View.OnClickListener {
    private lateinit var activationCodeViewModel: ActivationCodeViewModel
    /**
     * Holds the progress dialog that handleCreateCode opens. It stays null until the first submit,
     * which is why the observers dismiss it with a safe call.
     */
    private var mDialog: Dialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_add_activation_code)

        initData()
        initUi()
        setUpViewModel()
    }


    override fun initData() {
        super.initData()
    }

    private fun initUi() {
        val toolbarTile = getString(R.string.txt_create_code)
        setUpToolBar(toolbarTile, findViewById<Toolbar>(R.id.toolbar))

        findViewById<AppCompatButton>(R.id.btnCreateCode).setOnClickListener(this)
    }

    private fun setUpViewModel() {
        activationCodeViewModel = ViewModelProvider(
            this,
            ViewModelProvider.AndroidViewModelFactory.getInstance(application)
        ).get(ActivationCodeViewModel::class.java)
        setUpObserver()
    }

    private fun setUpObserver() {
        // Validation results arrive as string keys, and each known key maps to one snackbar
        // message. A null value or an unknown key shows nothing.
        activationCodeViewModel.validationLiveData.observe(this, {
            if (it != null) {
                when (it) {
                    "ERROR_NUMBER_CODE_BLANK" -> {
                        showSnackBar(findViewById<ConstraintLayout>(R.id.clMain), getString(R.string.txt_err_number_code))
                    }
                    "ERROR_NUMBER_CODE_VALID" -> {
                        showSnackBar(findViewById<ConstraintLayout>(R.id.clMain), getString(R.string.txt_err_number_code_valid))
                    }
                    "ERROR_PASSWORD_BLANK" -> {
                        showSnackBar(findViewById<ConstraintLayout>(R.id.clMain), getString(R.string.txt_err_password))
                    }
                }
            }
        })

        activationCodeViewModel.errorCodeLiveData.observe(this, { error ->
            mDialog?.dismiss()

            AppUtil.showDialogAppTheme(this,
                getString(R.string.txt_failed),
                error?.message!!,
                getString(R.string.txt_ok),
                false
            )
        })

        activationCodeViewModel.createActivationCodeData.observe(this, {
            mDialog?.dismiss()

            Toast.makeText(this, it?.message, Toast.LENGTH_LONG).show()

            // The result is set before leaving so that the caller's launcher receives RESULT_OK
            // and refreshes its list.
            setResult(Activity.RESULT_OK)
            onBackPressed()
        })
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.btnCreateCode -> handleCreateCode()
        }
    }

    private fun handleCreateCode() {
        // The keyboard is hidden first so it does not cover the snackbar or the progress dialog.
        hideSoftKeyboard()

        val codeRequest = ActivationCodeRequest()
        codeRequest.number = findViewById<EditText>(R.id.etNumberCode).text.toString()
        codeRequest.password = findViewById<EditText>(R.id.etPassword).text.toString()

        // When validateCode returns false, the method returns here, so no progress dialog is shown
        // and no request is sent.
        if (!activationCodeViewModel.validateCode(codeRequest)) return

        // The dialog is stored in mDialog before the request starts, so whichever of the error or
        // success observers fires later can dismiss it.
        mDialog = AppUtil.showProgressDialog(this)
        activationCodeViewModel.createActivationCode(codeRequest)
    }

}
