/*
 * Runs the payment flow for one existing company as a stepper tied to a navigation host, and seeds
 * a CompanyRegistrationViewModel from the static companyData. onCreate inflates the binding and
 * wires the toolbar and the stepper, then builds the view model and its observer, so the nav host
 * exists before the view model is created. Media picker results that reach this activity are
 * forwarded to the images step fragment.
 */
package com.solletor.advert.activity

import android.content.Intent
import android.os.Bundle
import android.util.Log

import androidx.lifecycle.ViewModelProvider
import androidx.navigation.findNavController

import com.solletor.advert.R
import com.solletor.advert.databinding.ActivityCompanyPaymentBinding
import com.solletor.advert.fragment.companyregistration.FragmentCompanyImages
import com.solletor.advert.model.response.CompanyData
import com.solletor.advert.utils.mediaPicker.MPTags
import com.solletor.advert.viewModel.CompanyRegistrationViewModel

class ActivityCompanyPayment : ActivityBase()
{
    companion object{
        /**
         * Set by the caller before launch and read only in setUpViewModel.
         */
        var companyData = CompanyData()
    }

    private lateinit var companyRegistrationVM : CompanyRegistrationViewModel
    /**
     * Inflated lazily on first access, which is the setContentView call in onCreate.
     */
    private val binding : ActivityCompanyPaymentBinding by lazy {
        ActivityCompanyPaymentBinding.inflate(layoutInflater)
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

            // Logs the number of top-level fragments, not the number of images fragments reached.
            Log.v("ListingsApp","IMAGE PATHS: ACTIVITY : " + supportFragmentManager.fragments.size.toString())
            // The result goes to the FragmentCompanyImages shown inside the navigation host.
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
        val toolbarTitle = getString(R.string.txt_compny_prof_pay)
        val toolBar = binding.toolBar.toolbar
        setUpToolBar(toolbarTitle, toolBar)

        val navController = this.findNavController(R.id.frameStepper)
        // The stepper's steps follow the navigation destinations of frameStepper.
        binding.stepper.setupWithNavController(navController)
    }

    private fun setUpViewModel()
    {
        // Scoped to this activity, so the instance and its values survive configuration changes.
        companyRegistrationVM = ViewModelProvider(this,
            ViewModelProvider.AndroidViewModelFactory.getInstance(application)
        ).get(CompanyRegistrationViewModel::class.java)

        // Seeds the shared form from the company being paid for, unless it already holds it. The
        // phone fills both phone and number, and method is fixed to "mm_yo".
        companyRegistrationVM.apply {
            // Comparing ids keeps values the user has already edited when onCreate runs again for
            // the same company.
            if (id.value != companyData.id) {
                id.value = companyData.id
                method.value = "mm_yo"
                phone.value = companyData.phone
                number.value = companyData.phone
            }
        }

        setUpObserver()
    }

    private fun setUpObserver()
    {
        companyRegistrationVM.apply {

            companyImagesUploaded.observe(this@ActivityCompanyPayment) {
                // Each value delivered by companyImagesUploaded moves the stepper forward one
                // step, whatever that value is.
                binding.stepper.goToNextStep()
            }
        }
    }

}
