/*
 * Lists the signed-in user's companies with pull-to-refresh, loading them from CompanyViewModel
 * when the screen opens and again on each swipe. The adapter shares the alCompanies list, so the
 * data observer refills that list in place and notifies the adapter instead of replacing it.
 * onCreate must run initData before initUi, because the adapter is built over alCompanies, and
 * initUi before setUpViewModel, because the observers use adpCompanies. Tapping pay-now stores the
 * chosen company on ActivityCompanyPayment and then opens that screen, while the add button opens
 * company registration.
 */
package com.solletor.advert.activity

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.solletor.advert.R
import com.solletor.advert.adapters.AdapterCompanies
import com.solletor.advert.databinding.ActivityMyCompaniesBinding
import com.solletor.advert.model.response.CompanyData
import com.solletor.advert.utils.AppUtil
import com.solletor.advert.viewModel.CompanyViewModel

class ActivityMyCompanies : ActivityBase(), View.OnClickListener {

    private val binding: ActivityMyCompaniesBinding by lazy {
        ActivityMyCompaniesBinding.inflate(layoutInflater)
    }

    private lateinit var companyViewModel: CompanyViewModel

    private lateinit var alCompanies: ArrayList<CompanyData>
    private lateinit var adpCompanies: AdapterCompanies

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        initData()
        initUi()
        setUpViewModel()
    }

    override fun initData() {
        super.initData()
        alCompanies = ArrayList()
    }

    private fun initUi() {
        setUpToolBar(
            getString(R.string.txt_my_companies),
            binding.toolBar.toolbar
        )

        binding.fabAddCompany.visibility = View.VISIBLE
        // The adapter keeps this exact list reference, which is why alCompanies is filled with
        // clear and addAll and never reassigned.
        adpCompanies = AdapterCompanies(this, alCompanies, true, object :
            AdapterCompanies.OnItemClickListener {
            override fun onItemClick(item: CompanyData, position: Int) {

            }

            override fun onPayNowClick(item: CompanyData) {
                // The company is passed through a static field on the payment activity, so it has
                // to be set before navigating.
                ActivityCompanyPayment.companyData = item
                goToCompanyPayScreen()
            }
        })
        binding.rvCompanies.adapter = adpCompanies

        binding.swipeRefresh.setOnRefreshListener {
            companyViewModel.getMyCompaniesData_2()
        }

        binding.fabAddCompany.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.fabAddCompany -> {
                goToCompanyRegistrationScreen()
            }
        }
    }

    private fun setUpViewModel() {
        companyViewModel = ViewModelProvider(
            this,
            ViewModelProvider.AndroidViewModelFactory.getInstance(application)
        )[CompanyViewModel::class.java]
        setUpObserver()

        // The spinner is turned on by hand because a fetch started from code does not show it, and
        // both observers below turn it off again.
        binding.swipeRefresh.isRefreshing = true
        companyViewModel.getMyCompaniesData_2()
    }

    private fun setUpObserver() {
        companyViewModel.errorCodeLiveData.observe(this) {
            binding.swipeRefresh.isRefreshing = false
            AppUtil.showDialogAppTheme(
                this,
                getString(R.string.txt_failed),
                it?.message!!,
                getString(R.string.txt_ok),
                false
            )
        }

        companyViewModel.myCompaniesData.observe(this) {
            binding.swipeRefresh.isRefreshing = false
            alCompanies.clear()
            // Clearing first stops a refresh from adding the companies a second time, and for
            // example a reply with two companies leaves exactly two rows.
            alCompanies.addAll(it?.data?.compList?.alCompanies!!)
            adpCompanies.notifyDataSetChanged()
            // If zero companies come back, the list stays blank and the no-data message is shown
            // in its place.
            binding.tvNoDataMsg.visibility = if (alCompanies.isNotEmpty()) View.GONE else View.VISIBLE
        }
    }
}
