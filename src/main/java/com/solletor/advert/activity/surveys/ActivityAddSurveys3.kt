/*
 * Shows a read-only summary of a survey draft passed in through the launching intent, then submits
 * it through a view model and reacts to the result. onCreate sets the layout, creates the view
 * model and registers its observers, reads the draft, fills the views and wires the two buttons,
 * in that order. Tapping submit opens a progress dialog kept in a field, and either observer,
 * failure or success, dismisses it before showing its message.
 */
package com.solletor.advert.activity.surveys

import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
import com.solletor.advert.R
import com.solletor.advert.activity.ActivityBase
import com.solletor.advert.databinding.ActivityAddSurveys3Binding
import com.solletor.advert.model.request.AddSurveyRequest
import com.solletor.advert.utils.AppUtil
import com.solletor.advert.viewModel.AddSurveyViewModel

class ActivityAddSurveys3 : ActivityBase(), View.OnClickListener {
    private val binding by lazy {
        ActivityAddSurveys3Binding.inflate(
            layoutInflater
        )
    }
    private lateinit var vmSurvey: AddSurveyViewModel
    private var mDialog: Dialog? = null

    /**
     * Starts as an empty request and is replaced in initData before updateUI reads it.
     */
    private var addSurveyData: AddSurveyRequest = AddSurveyRequest()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // initData must run before initUI, because updateUI reads the draft that initData loads.
        this.setUpViewModel()
        initData()
        initUI()
        addListener()
    }

    override fun initData() {
        super.initData()

        // The intent must carry an AddSurveyRequest under this key, or the cast throws and
        // onCreate stops here.
        this.addSurveyData = intent.getSerializableExtra("AddSurveyData") as AddSurveyRequest
    }

    private fun initUI() {
        val toolbarTitle = binding.toolBar.toolbarTitle
        val toolbar = binding.toolBar.toolbar
        setUpToolBar("", toolbarTitle, toolbar)

        this.updateUI()
    }

    private fun updateUI() {
        binding.tvCompanyName.text = this.addSurveyData.company
        binding.tvSurveyName.text = this.addSurveyData.surveyName

        binding.tvQue1.text = this.addSurveyData.qn1
        binding.tvQue2.text = this.addSurveyData.qn2
        binding.tvQue3.text = this.addSurveyData.qn3
        binding.tvQue4.text = this.addSurveyData.qn4
        binding.tvQue5.text = this.addSurveyData.qn5
        binding.tvQue6.text = this.addSurveyData.qn6
        binding.tvQue7.text = this.addSurveyData.qn7
        binding.tvQue8.text = this.addSurveyData.qn8
        binding.tvQue9.text = this.addSurveyData.qn9
        binding.tvQue10.text = this.addSurveyData.qn10

        // Each question row shows only when its text is non-empty, so a draft with qn1 to qn3
        // filled shows three rows and hides the other seven.
        binding.llQue1.visibility = if (this.addSurveyData.qn1.isNotEmpty()) View.VISIBLE else View.GONE
        binding.llQue2.visibility = if (this.addSurveyData.qn2.isNotEmpty()) View.VISIBLE else View.GONE
        binding.llQue3.visibility = if (this.addSurveyData.qn3.isNotEmpty()) View.VISIBLE else View.GONE
        binding.llQue4.visibility = if (this.addSurveyData.qn4.isNotEmpty()) View.VISIBLE else View.GONE
        binding.llQue5.visibility = if (this.addSurveyData.qn5.isNotEmpty()) View.VISIBLE else View.GONE
        binding.llQue6.visibility = if (this.addSurveyData.qn6.isNotEmpty()) View.VISIBLE else View.GONE
        binding.llQue7.visibility = if (this.addSurveyData.qn7.isNotEmpty()) View.VISIBLE else View.GONE
        binding.llQue8.visibility = if (this.addSurveyData.qn8.isNotEmpty()) View.VISIBLE else View.GONE
        binding.llQue9.visibility = if (this.addSurveyData.qn9.isNotEmpty()) View.VISIBLE else View.GONE
        binding.llQue10.visibility = if (this.addSurveyData.qn10.isNotEmpty()) View.VISIBLE else View.GONE

        binding.tvAudience.text = this.addSurveyData.audience
        binding.tvEmail.text = this.addSurveyData.email

        // The phone row is only ever hidden here, never made visible, so it relies on the layout's
        // default visibility when a phone number exists.
        if (this.addSurveyData.phone.isEmpty()) {
            binding.llPhoneNumber.visibility = View.GONE
        }
        binding.tvPhoneNumber.text = this.addSurveyData.phone
    }

    private fun addListener() {
        binding.tvBackStep.setOnClickListener(this)
        binding.tvSubmit.setOnClickListener(this)
    }

    private fun setUpViewModel() {
        this.vmSurvey = ViewModelProvider(
            this,
            ViewModelProvider.AndroidViewModelFactory.getInstance(this.application)
        ).get(AddSurveyViewModel::class.java)

        this.setUpObserver()
    }

    override fun onClick(v: View?) {
        // Clicks from any view other than the two buttons wired in addListener fall through the
        // when and do nothing.
        v?.let {
            when (it.id) {
                R.id.tvBackStep -> {
                    onBackPressed()
                }

                R.id.tvSubmit -> {
                    handleSubmitSurveyClick()
                }
            }
        }
    }

    private fun handleSubmitSurveyClick() {
        // The dialog is kept in a field so the observers registered in setUpObserver can dismiss
        // it when the request finishes.
        this.mDialog = AppUtil.showProgressDialog(this)
        this.vmSurvey.addSurvey(this.addSurveyData)
    }

    private fun setUpObserver() {
        // Observers are bound to this activity's lifecycle, so results arriving after it is
        // destroyed are not delivered here.
        vmSurvey.errorAddSurveyLiveData.observe(this) {
            mDialog?.dismiss()
            AppUtil.showDialogAppTheme(
                this,
                getString(R.string.txt_failed),
                it?.message!!,
                getString(R.string.txt_ok),
                false
            )
        }

        // On success, the message from the response is shown as a long toast before
        // goToHomeScreenFlip is called.
        vmSurvey.addSurveyLiveData.observe(this) {
            mDialog?.dismiss()
            Toast.makeText(this, it?.message, Toast.LENGTH_LONG).show()
            goToHomeScreenFlip()
        }
    }
}
