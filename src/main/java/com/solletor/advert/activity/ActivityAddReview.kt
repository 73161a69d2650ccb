/*
 * Shows a review form for a company whose details come from the static companyData and checks the
 * input locally. The submit handler requires a non-zero star rating and then review text accepted
 * by Validator, showing a snackbar for the first check that fails. When both checks pass, it shows
 * a confirmation toast and closes the screen. The shown code sends no request.
 */
package com.solletor.advert.activity

import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.RatingBar
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import com.solletor.advert.R
import com.solletor.advert.model.response.CompanyData
import com.solletor.advert.utils.Validator

class ActivityAddReview : ActivityBase(), View.OnClickListener {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_add_review)

        initData()
        initUi()
    }

    override fun initData() {
        super.initData()
    }

    private fun initUi() {
        val toolbarTile = getString(R.string.txt_add_review)
        setUpToolBar(toolbarTile, findViewById<Toolbar>(R.id.toolbar))

        updateUi()

        findViewById<AppCompatButton>(R.id.btnAddReview).setOnClickListener(this)
    }

    private fun updateUi() {
        // The name and address are read from the companion's companyData, so a caller must set it
        // before starting this screen.
        findViewById<TextView>(R.id.tvCompanyName).text = companyData.name
        findViewById<TextView>(R.id.tvAddress).text = companyData.address
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.btnAddReview -> handleAddReviewClick()
        }
    }

    private fun handleAddReviewClick() {
        hideSoftKeyboard()

        // A rating of 0F means no star was chosen. This check runs before the text check, so only
        // the first problem is reported.
        if (findViewById<RatingBar>(R.id.rbExperience).rating == 0F) {
            showSnackBar(findViewById<ConstraintLayout>(R.id.clMain), getString(R.string.txt_err_give_rating))
            return
        }

        val review = findViewById<EditText>(R.id.etReview).text.toString()
        // A false result from Validator.validateNameNotNull stops the submit and shows the
        // review-error snackbar.
        if (!Validator.validateNameNotNull(review)) {
            showSnackBar(findViewById<ConstraintLayout>(R.id.clMain), getString(R.string.txt_err_review))
            return
        }

        Toast.makeText(this, getString(R.string.txt_review_submitted), Toast.LENGTH_LONG).show()
        onBackPressed()
    }

    companion object {
        /**
         * This is shared by every instance and survives between launches. If a caller does not set
         * it, the screen shows whatever the last caller set or the defaults of CompanyData().
         */
        var companyData = CompanyData()
    }

}
