/*
 * Runs the first step of creating a survey: the user enters a company name, a survey name and up
 * to ten questions, with question fields revealed one pair per tap of the add button. On Next,
 * every field's text is copied into an AddSurveyRequest and checked by AddSurveyViewModel, and the
 * screen moves on to the second step only if that check passes. Validation failures come back
 * through validationLiveDataStep1 as error code strings, which the observer turns into snackbar
 * messages. The view model is created, and the observer registered, after the UI is set up in
 * onCreate.
 */
package com.solletor.advert.activity.surveys

import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
import com.solletor.advert.R
import com.solletor.advert.activity.ActivityBase
import com.solletor.advert.databinding.ActivityAddSurveys1Binding
import com.solletor.advert.model.request.AddSurveyRequest
import com.solletor.advert.viewModel.AddSurveyViewModel

class ActivityAddSurveys1 : ActivityBase(), View.OnClickListener {

    /**
     * Inflated lazily on first use, which is the setContentView call in onCreate.
     */
    private val binding: ActivityAddSurveys1Binding by lazy {
        ActivityAddSurveys1Binding.inflate(layoutInflater)
    }

    /**
     * Index of the next question pair to reveal. Because it starts at 1, the first tap of the add
     * button shows question 2.
     */
    private var lastVisibleQuestion: Int = 1
    private lateinit var vmSurvey: AddSurveyViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        initData()
        initUI()
        setUpViewModel()
    }

    override fun initData() {
        super.initData()

    }

    private fun initUI() {
        setUpToolBar("", binding.toolBar.toolbarTitle, binding.toolBar.toolbar)
        binding.btnAddQuestion.setOnClickListener(this)
        binding.tvNextStep.setOnClickListener(this)
    }

    private fun setUpViewModel() {
        vmSurvey = ViewModelProvider(
            this, ViewModelProvider.AndroidViewModelFactory.getInstance(application)
        )[AddSurveyViewModel::class.java]
        // Registered as soon as the view model exists, so validation errors from Next are always
        // observed.
        setUpObserver()
    }

    private fun setUpObserver() {
        // Null values are skipped, and any code not listed below is silently ignored.
        vmSurvey.validationLiveDataStep1.observe(this) { error ->
            error?.let {
                when (it) {
                    "ERROR_COMPANY_NAME" -> showSnackBar(
                        binding.clMain, getString(R.string.txt_err_company_name)
                    )
                    "ERROR_SURVEY_NAME" -> showSnackBar(
                        binding.clMain, getString(R.string.txt_err_survey_name)
                    )
                    "ERROR_QUESTION" -> showSnackBar(
                        binding.clMain, getString(R.string.txt_err_question)
                    )
                }
            }
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.btnAddQuestion -> addSurveyQuestions()
            R.id.tvNextStep -> handleNextClick()
        }
    }

    private fun addSurveyQuestions() {
        // Trace: taps one to nine reveal questions 2 to 10. The tenth tap finds the value 10,
        // falls to else and shows the maximum-questions toast, and so does every tap after that.
        when (lastVisibleQuestion) {
            0 -> {
                binding.tvQue1.visibility = View.VISIBLE
                binding.etQue1.visibility = View.VISIBLE
            }
            1 -> {
                binding.tvQue2.visibility = View.VISIBLE
                binding.etQue2.visibility = View.VISIBLE
            }

            2 -> {
                binding.tvQue3.visibility = View.VISIBLE
                binding.etQue3.visibility = View.VISIBLE
            }

            3 -> {
                binding.tvQue4.visibility = View.VISIBLE
                binding.etQue4.visibility = View.VISIBLE
            }

            4 -> {
                binding.tvQue5.visibility = View.VISIBLE
                binding.etQue5.visibility = View.VISIBLE
            }

            5 -> {
                binding.tvQue6.visibility = View.VISIBLE
                binding.etQue6.visibility = View.VISIBLE
            }

            6 -> {
                binding.tvQue7.visibility = View.VISIBLE
                binding.etQue7.visibility = View.VISIBLE
            }

            7 -> {
                binding.tvQue8.visibility = View.VISIBLE
                binding.etQue8.visibility = View.VISIBLE
            }

            8 -> {
                binding.tvQue9.visibility = View.VISIBLE
                binding.etQue9.visibility = View.VISIBLE
            }

            9 -> {
                binding.tvQue10.visibility = View.VISIBLE
                binding.etQue10.visibility = View.VISIBLE
            }
            else -> {
                Toast.makeText(this, getString(R.string.txt_err_max_questions), Toast.LENGTH_LONG)
                    .show()
            }
        }
        // Runs on every tap, including the toast case, so the counter keeps growing past 10 and
        // only the else branch is reached from then on.
        lastVisibleQuestion++
    }

    private fun handleNextClick() {
        // All ten question fields are read whether or not they were revealed. Fields that are
        // still hidden give whatever text they hold, usually empty.
        val addSurvey = AddSurveyRequest()
        addSurvey.company = binding.etCompanyName.text.toString()
        addSurvey.surveyName = binding.etSurveyName.text.toString()
        addSurvey.qn1 = binding.etQue1.text.toString()
        addSurvey.qn2 = binding.etQue2.text.toString()
        addSurvey.qn3 = binding.etQue3.text.toString()
        addSurvey.qn4 = binding.etQue4.text.toString()
        addSurvey.qn5 = binding.etQue5.text.toString()
        addSurvey.qn6 = binding.etQue6.text.toString()
        addSurvey.qn7 = binding.etQue7.text.toString()
        addSurvey.qn8 = binding.etQue8.text.toString()
        addSurvey.qn9 = binding.etQue9.text.toString()
        addSurvey.qn10 = binding.etQue10.text.toString()


        // On failure the user stays on this screen. Any error message shown comes only through the
        // validationLiveDataStep1 observer.
        if (!vmSurvey.validateSurveyStep1(addSurvey)) {
            return
        }

        // Reached only after validation passes, carrying the filled request to the second step.
        goToAddSurvey2(addSurvey)
    }

}
