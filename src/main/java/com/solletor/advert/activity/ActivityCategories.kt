/*
 * Shows the categories from CompanyViewModel in a RecyclerView with pull to refresh. The first
 * fetch starts in setUpViewModel with the spinner already on, and later fetches come from a swipe.
 * Either the category observer or the error observer turns the spinner off. Tapping a category
 * stores it in ActivityCompanies.category before the companies screen opens.
 */
package com.solletor.advert.activity

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import com.solletor.advert.R
import com.solletor.advert.adapters.AdapterCategories
import com.solletor.advert.model.response.CategoryData
import com.solletor.advert.utils.AppUtil
import com.solletor.advert.viewModel.CompanyViewModel
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

class ActivityCategories : ActivityBase() {

    private lateinit var companyViewModel: CompanyViewModel
    /**
     * The list is handed to AdapterCategories and is refilled in place rather than reassigned
     * after initData.
     */
    private lateinit var alCategories: ArrayList<CategoryData>
    private lateinit var adpCategories: AdapterCategories
    private val toolbar get() = findViewById<Toolbar>(R.id.toolbar)
    private val rvCategories get() = findViewById<RecyclerView>(R.id.rvCategories)
    private val swipeRefresh get() = findViewById<SwipeRefreshLayout>(R.id.swipeRefresh)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_categories)
        // initData must run before initUi because the adapter is built with alCategories, and
        // reading a lateinit before it is assigned throws.
        initData()
        initUi()
        setUpViewModel()
    }

    override fun initData() {
        super.initData()
        alCategories = ArrayList()
    }

    private fun initUi() {
        setUpToolBar(getString(R.string.txt_categories), toolbar)
        adpCategories = AdapterCategories(this, alCategories,
            object : AdapterCategories.OnItemClickListener {
                override fun onItemClick(dataObj: CategoryData, pos: Int) {
                    // The selection is passed through this shared property, so it must be set
                    // before goToCompaniesScreen.
                    ActivityCompanies.category = dataObj
                    goToCompaniesScreen()
                }
            })
        rvCategories.adapter = adpCategories

        swipeRefresh.setOnRefreshListener {
            companyViewModel.getCategories()
        }
    }

    private fun setUpViewModel() {
        companyViewModel = ViewModelProvider(
            this,
            ViewModelProvider.AndroidViewModelFactory.getInstance(application)
        ).get(CompanyViewModel::class.java)

        setUpObserver()

        // The spinner is turned on by hand because setting isRefreshing from code does not call
        // the refresh listener.
        swipeRefresh.isRefreshing = true
        companyViewModel.getCategories()
    }

    private fun setUpObserver() {
        companyViewModel.errorCodeLiveData.observe(this) {
            swipeRefresh.isRefreshing = false

            AppUtil.showDialogAppTheme(
                this,
                getString(R.string.txt_failed),
                it?.message!!,
                getString(R.string.txt_ok),
                false
            )
        }

        companyViewModel.categoryList.observe(this) {
            swipeRefresh.isRefreshing = false
            // Clearing before adding means a refresh replaces the old items instead of appending
            // duplicates. The adapter is then told that the whole data set changed.
            alCategories.clear()
            alCategories.addAll(it?.data?.compList?.alCategories!!)
            adpCategories.notifyDataSetChanged()
        }
    }
}
