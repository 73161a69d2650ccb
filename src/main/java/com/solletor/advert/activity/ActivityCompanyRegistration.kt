/*
 * Hosts company registration as a stepper tied to a navigation host, with a
 * CompanyRegistrationViewModel moving the stepper forward as steps report completion. onCreate
 * inflates the binding and wires the toolbar and the stepper, then creates the view model and its
 * observers. Media picker results are routed to the images step fragment, which sits as a child of
 * the nav host fragment.
 */
package com.solletor.advert.activity

import android.content.Intent
import android.os.Bundle
import android.util.Log

import androidx.lifecycle.ViewModelProvider
import androidx.navigation.findNavController

import com.solletor.advert.R
import com.solletor.advert.databinding.ActivityCompanyRegistrationBinding
import com.solletor.advert.fragment.companyregistration.FragmentCompanyImages
import com.solletor.advert.utils.mediaPicker.MPTags
import com.solletor.advert.viewModel.CompanyRegistrationViewModel

class ActivityCompanyRegistration : ActivityBase(){

    private lateinit var companyRegistrationVM : CompanyRegistrationViewModel
    /**
     * Inflated lazily, first by the setContentView call in onCreate.
     */
    private val binding : ActivityCompanyRegistrationBinding by lazy {
        ActivityCompanyRegistrationBinding.inflate(layoutInflater)
    }


    override fun onCreate(savedInstanceState: Bundle?)
    {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        initData()
        initUi()
        setUpViewModel()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?)
    {

        super.onActivityResult(requestCode, resultCode, data)

        // result meant for the company images step
        if (requestCode == MPTags.Codes.RQ_MEDIA_PICKER) {

            Log.v("ListingsApp","IMAGE PATHS: ACTIVITY : " + supportFragmentManager.fragments.size.toString())
            // The result goes to the FragmentCompanyImages instance currently shown in the
            // navigation host.
            supportFragmentManager.findFragmentById(R.id.frameStepper)
                ?.childFragmentManager?.fragments
                ?.filterIsInstance<FragmentCompanyImages>()
                ?.forEach { it.onActivityResult(requestCode, resultCode, data) }
        }
    }

    override fun initData() {
        super.initData()
    }

    private fun initUi()
    {
        val toolbarTitle = getString(R.string.txt_company_registration)
        val toolBar = binding.toolBar.toolbar
        setUpToolBar(toolbarTitle, toolBar)

        val navController = this.findNavController(R.id.frameStepper)
        binding.stepper.setupWithNavController(navController)
    }

    private fun setUpViewModel()
    {
        // Scoped to this activity, so the same view model and its values survive a configuration
        // change.
        companyRegistrationVM = ViewModelProvider(this,
            ViewModelProvider.AndroidViewModelFactory.getInstance(application)
        ).get(CompanyRegistrationViewModel::class.java)

        setUpObserver()
    }

    private fun setUpObserver()
    {
        companyRegistrationVM.apply {

            // Details completion and image upload each move the stepper one step forward for every
            // value they emit.
            companyDetailsCompleted.observe(this@ActivityCompanyRegistration)
            {
                binding.stepper.goToNextStep()
            }

            companyImagesUploaded.observe(this@ActivityCompanyRegistration) {
                binding.stepper.goToNextStep()
            }

            companyDetailsConfirmed.observe(this@ActivityCompanyRegistration) {

            }
        }
    }




}
