/*
 * Shows one survey passed in through the launching Intent, lets the user answer up to ten
 * questions, and submits the answers through AddSurveyViewModel. onCreate reads the survey first,
 * then connects the view model and its observers, then fills the screen, so updateUI always works
 * on the survey from the Intent. A tap on submit copies every answer field into a
 * FillSurveyRequest and asks the view model to validate it against the survey. Only if validation
 * passes does it show a progress dialog and start the submit. Results return through three
 * LiveData streams: validation codes become snackbars, success closes the progress dialog and
 * shows a points dialog, and failure closes it and shows an error dialog.
 */
package com.solletor.advert.activity.surveys

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.Button
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import com.solletor.advert.R
import com.solletor.advert.activity.ActivityBase
import com.solletor.advert.databinding.ActivityFillSurveyBinding
import com.solletor.advert.model.request.FillSurveyRequest
import com.solletor.advert.model.response.SurveyData
import com.solletor.advert.utils.AppUtil
import com.solletor.advert.viewModel.AddSurveyViewModel

class ActivityFillSurvey : ActivityBase(), View.OnClickListener {

    private val binding: ActivityFillSurveyBinding by lazy {
        ActivityFillSurveyBinding.inflate(layoutInflater)
    }

    /**
     * Holds a default instance only until initData replaces it with the survey from the Intent.
     */
    private var survey = SurveyData()

    private lateinit var vmSurvey: AddSurveyViewModel
    /**
     * Progress dialog shared between handleSubmitSurveyClick, which creates it, and the result
     * observers, which dismiss it. It stays null until the first submit that passes validation.
     */
    private var mDialog: Dialog? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // initData has to run before initUI, because updateUI reads the survey fields that
        // initData sets.
        initData()
        setUpViewModel()
        initUI()
    }

    override fun initData() {
        super.initData()
        // The non-nullable cast throws if the "SurveyData" extra is missing or holds another type,
        // so the launching screen must always put a SurveyData under this key.
        survey = intent.getSerializableExtra("SurveyData") as SurveyData
    }

    private fun initUI() {
        setUpToolBar(
            getString(R.string.txt_submit_survey),
            binding.toolBar.toolbarTitle,
            binding.toolBar.toolbar
        )
        updateUI()
        binding.btnSubmitSurvey.setOnClickListener(this)
    }

    private fun updateUI() {
        binding.tvSurveyName.text = survey.name
        // The company name is placed into the localized format string for the form heading.
        binding.tvCompanyName.text =
            String.format(getString(R.string.txt_fill_following_form), survey.company)
        // A blank question hides both its label and its input, so that input keeps its empty text.
        // Labels read like "Que1: <question>".
        if (survey.question1.isNullOrBlank()) {
            binding.tvQuestion1.visibility = View.GONE
            binding.etQuestion1.visibility = View.GONE
        } else binding.tvQuestion1.text = "Que1: ${survey.question1}"
        if (survey.question2.isNullOrBlank()) {
            binding.tvQuestion2.visibility = View.GONE
            binding.etQuestion2.visibility = View.GONE
        } else binding.tvQuestion2.text = "Que2: ${survey.question2}"
        if (survey.question3.isNullOrBlank()) {
            binding.tvQuestion3.visibility = View.GONE
            binding.etQuestion3.visibility = View.GONE
        } else binding.tvQuestion3.text = "Que3: ${survey.question3}"
        if (survey.question4.isNullOrBlank()) {
            binding.tvQuestion4.visibility = View.GONE
            binding.etQuestion4.visibility = View.GONE
        } else binding.tvQuestion4.text = "Que4: ${survey.question4}"
        if (survey.question5.isNullOrBlank()) {
            binding.tvQuestion5.visibility = View.GONE
            binding.etQuestion5.visibility = View.GONE
        } else binding.tvQuestion5.text = "Que5: ${survey.question5}"
        if (survey.question6.isNullOrBlank()) {
            binding.tvQuestion6.visibility = View.GONE
            binding.etQuestion6.visibility = View.GONE
        } else binding.tvQuestion6.text = "Que6: ${survey.question6}"
        if (survey.question7.isNullOrBlank()) {
            binding.tvQuestion7.visibility = View.GONE
            binding.etQuestion7.visibility = View.GONE
        } else binding.tvQuestion7.text = "Que7: ${survey.question7}"
        if (survey.question8.isNullOrBlank()) {
            binding.tvQuestion8.visibility = View.GONE
            binding.etQuestion8.visibility = View.GONE
        } else binding.tvQuestion8.text = "Que8: ${survey.question8}"
        if (survey.question9.isNullOrBlank()) {
            binding.tvQuestion9.visibility = View.GONE
            binding.etQuestion9.visibility = View.GONE
        } else binding.tvQuestion9.text = "Que9: ${survey.question9}"
        if (survey.question10.isNullOrBlank()) {
            binding.tvQuestion10.visibility = View.GONE
            binding.etQuestion10.visibility = View.GONE
        } else binding.tvQuestion10.text = "Que10: ${survey.question10}"
    }


    private fun setUpViewModel() {
        // The provider is scoped to this activity, so a recreated activity gets back the same view
        // model.
        vmSurvey =
            ViewModelProvider(
                this,
                ViewModelProvider.AndroidViewModelFactory.getInstance(application)
            ).get(AddSurveyViewModel::class.java)
        // Observers are registered with this activity as the lifecycle owner, so their callbacks
        // run only while it is at least started.
        setUpObserver()
    }


    private fun setUpObserver() {
        vmSurvey.submitSurveyValidation.observe(this) {
            // Each known code maps to the matching per-answer error message in a snackbar. Any
            // other value matches no branch and shows nothing.
            when (it) {
                "ERROR_ANSWER1" -> {
                    showSnackBar(
                        binding.clMain,
                        getString(R.string.txt_err_ans1)
                    )
                }
                "ERROR_ANSWER2" -> {
                    showSnackBar(
                        binding.clMain,
                        getString(R.string.txt_err_ans2)
                    )
                }
                "ERROR_ANSWER3" -> {
                    showSnackBar(
                        binding.clMain,
                        getString(R.string.txt_err_ans3)
                    )
                }
                "ERROR_ANSWER4" -> {
                    showSnackBar(
                        binding.clMain,
                        getString(R.string.txt_err_ans4)
                    )
                }
                "ERROR_ANSWER5" -> {
                    showSnackBar(
                        binding.clMain,
                        getString(R.string.txt_err_ans5)
                    )
                }
                "ERROR_ANSWER6" -> {
                    showSnackBar(
                        binding.clMain,
                        getString(R.string.txt_err_ans6)
                    )
                }
                "ERROR_ANSWER7" -> {
                    showSnackBar(
                        binding.clMain,
                        getString(R.string.txt_err_ans7)
                    )
                }
                "ERROR_ANSWER8" -> {
                    showSnackBar(
                        binding.clMain,
                        getString(R.string.txt_err_ans8)
                    )
                }
                "ERROR_ANSWER9" -> {
                    showSnackBar(
                        binding.clMain,
                        getString(R.string.txt_err_ans9)
                    )
                }
                "ERROR_ANSWER10" -> {
                    showSnackBar(
                        binding.clMain,
                        getString(R.string.txt_err_ans10)
                    )
                }

            }
        }
        vmSurvey.submitSurveyData.observe(this) {
            // mDialog is null when no submit has started, and then the dismiss is skipped.
            mDialog?.dismiss()
            // The message text of the server response becomes the body of the points dialog.
            showDialogPointsEarned(it?.message!!)
        }
        vmSurvey.errorSubmitSurveyData.observe(this) {
            mDialog?.dismiss()
            // The failure text from the response is shown in the app's themed dialog with a single
            // OK button.
            AppUtil.showDialogAppTheme(
                this,
                getString(R.string.txt_failed),
                it?.message!!,
                getString(R.string.txt_ok),
                false
            )
        }
    }

    /**
     * Builds a dialog that fills the screen width and wraps its height, with the response message
     * in its text view. Its close button dismisses it and moves on to the home screen, while back
     * or a touch outside only dismisses it and leaves the user on this screen.
     */
    private fun showDialogPointsEarned(message: String) {
        val dialogRedeem = Dialog(this)
        dialogRedeem.requestWindowFeature(Window.FEATURE_NO_TITLE)
        // A transparent window background lets the dialog layout's own background show instead of
        // the default frame.
        dialogRedeem.window!!.setBackgroundDrawable(
            ColorDrawable(Color.TRANSPARENT)
        )
        dialogRedeem.setContentView(R.layout.dialog_points_earned)
        val window = dialogRedeem.window
        val lp = window!!.attributes
        lp.width = WindowManager.LayoutParams.MATCH_PARENT
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT
        dialogRedeem.window!!.attributes = lp
        dialogRedeem.window!!.setWindowAnimations(R.style.MyCustomTheme)
        dialogRedeem.window!!.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN)
        dialogRedeem.setCancelable(true)
        dialogRedeem.setCanceledOnTouchOutside(true)
        // The cast assumes the dialog_points_earned layout contains a TextView with the tvMessage
        // id.
        val tvMessage = dialogRedeem.findViewById(R.id.tvMessage) as TextView
        tvMessage.text = message
        val btnClose: Button? = dialogRedeem.findViewById(R.id.btnClose)
        // btnClose is read as nullable, so a layout without that button simply gets no close
        // handler.
        btnClose?.setOnClickListener {
            dialogRedeem.dismiss()
            goToHomeScreenFlip()
        }
        if (!dialogRedeem.isShowing) dialogRedeem.show()

    }

    override fun onClick(v: View?) {
        // Only the submit button is registered with this listener. The id check ignores any other
        // view, including a null one.
        if (v?.id == R.id.btnSubmitSurvey) handleSubmitSurveyClick()
    }

    private fun handleSubmitSurveyClick() {

        hideSoftKeyboard()

        val fillSurveyData = FillSurveyRequest()
        fillSurveyData.id = survey.id
        // Fields hidden for blank questions keep their empty text, so their answers are sent as
        // empty strings, not null.
        fillSurveyData.answer1 = binding.etQuestion1.text.toString()
        fillSurveyData.answer2 = binding.etQuestion2.text.toString()
        fillSurveyData.answer3 = binding.etQuestion3.text.toString()
        fillSurveyData.answer4 = binding.etQuestion4.text.toString()
        fillSurveyData.answer5 = binding.etQuestion5.text.toString()
        fillSurveyData.answer6 = binding.etQuestion6.text.toString()
        fillSurveyData.answer7 = binding.etQuestion7.text.toString()
        fillSurveyData.answer8 = binding.etQuestion8.text.toString()
        fillSurveyData.answer9 = binding.etQuestion9.text.toString()
        fillSurveyData.answer10 = binding.etQuestion10.text.toString()

        // The survey is passed along with the answers. When validation returns false, nothing is
        // sent and no progress dialog appears.
        if (!vmSurvey.validateSubmitSurvey(fillSurveyData, survey)) return
        // The progress dialog is shown before the request starts and stored in mDialog, so
        // whichever result observer fires can dismiss it.
        mDialog = AppUtil.showProgressDialog(this)
        vmSurvey.submitSurvey(fillSurveyData)
    }


}
