/*
 * Shows the companies for the category in the companion `category`, which must be set before this
 * screen starts. setUpViewModel starts the first load, and pull-to-refresh starts later ones. Each
 * result is copied into alCompanies, the full list, and then handed to the adapter. The toolbar
 * search builds filtered copies from alCompanies without changing it. Tapping a company stores it
 * on ActivityCompanyDetails4 before opening that screen.
 */
package com.solletor.advert.activity

import android.app.Dialog
import android.graphics.Color
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.widget.EditText
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.SearchView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.solletor.advert.R
import com.solletor.advert.adapters.AdapterCompanies
import com.solletor.advert.model.response.CategoryData
import com.solletor.advert.model.response.CompanyData
import com.solletor.advert.utils.AppUtil
import com.solletor.advert.viewModel.CompanyViewModel

import java.util.Locale

class ActivityCompanies : ActivityBase() {
    private lateinit var companyViewModel: CompanyViewModel
    private var mDialog: Dialog? = null
    /**
     * The unfiltered result of the last load; the search filter reads this list and passes the
     * adapter a separate one.
     */
    private lateinit var alCompanies: ArrayList<CompanyData>
    private lateinit var adpCompanies: AdapterCompanies

    companion object {
        /**
         * Static and shared by every instance; the default empty CategoryData is used if no caller
         * sets it.
         */
        var category: CategoryData = CategoryData()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_companies)
        initData()
        initUi()
        setUpViewModel()
    }

    override fun initData() {
        super.initData()
        alCompanies = ArrayList()
    }

    private fun initUi() {
        val title: String = this.getString(R.string.txt_companies)
        setUpToolBar(title, findViewById(R.id.toolbar))

        adpCompanies = AdapterCompanies(this as AppCompatActivity, alCompanies,false,
            object : AdapterCompanies.OnItemClickListener {
                override fun onItemClick(data: CompanyData, position: Int) {
                    // The selected company is handed over through a static field, so it must be
                    // set before navigating.
                    ActivityCompanyDetails4.companyData = data
                    goToCompanyDetails4Screen()
                }

                override fun onPayNowClick(data: CompanyData) {

                }
            })
        findViewById<RecyclerView>(R.id.rvCompanies).adapter = adpCompanies
        // Refresh reloads the same category; both observers below stop the spinner.
        findViewById<SwipeRefreshLayout>(R.id.swipeRefresh).setOnRefreshListener {
            companyViewModel.getCompanies(category.code)

        }


    }

    private fun setUpViewModel() {
        val viewModelFactory = ViewModelProvider.AndroidViewModelFactory.getInstance(
            this.application
        )
        companyViewModel = ViewModelProvider(this, viewModelFactory)[CompanyViewModel::class.java]
        setUpObserver()
        // The spinner is turned on before the first request so the initial load shows progress.
        findViewById<SwipeRefreshLayout>(R.id.swipeRefresh).isRefreshing = true
        companyViewModel.getCompanies(category.code)
    }

    private fun setUpObserver() {
        companyViewModel.errorCodeLiveData.observe(this) {
            mDialog?.dismiss()
            findViewById<SwipeRefreshLayout>(R.id.swipeRefresh).isRefreshing = false
            AppUtil.showDialogAppTheme(
                this,
                this.getString(R.string.txt_failed),
                it?.message!!,
                this.getString(R.string.txt_ok),
                false
            )
        }

        companyViewModel.companiesData.observe(this) {
            mDialog?.dismiss()
            findViewById<SwipeRefreshLayout>(R.id.swipeRefresh).isRefreshing = false
            // Clearing first makes a refresh replace the list instead of appending duplicates.
            alCompanies.clear()
            alCompanies.addAll(it?.data?.compList?.alCompanies!!)
            // The adapter gets the full list, and any text already typed in the search box is not
            // applied again here.
            adpCompanies.filterList(alCompanies)
            (findViewById<TextView>(R.id.tvNoDataMsg)).visibility =
                if (alCompanies.isEmpty()) View.VISIBLE else View.GONE

        }
    }
    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        val searchManager: MenuInflater = menuInflater
        searchManager.inflate(R.menu.menu_search, menu)
        val searchItem: MenuItem? = menu?.findItem(R.id.actionSearch)
        // The cast relies on the actionSearch item in menu_search having a SearchView as its
        // action view.
        val searchView: SearchView = searchItem?.actionView as SearchView
        // search_src_text is the SearchView's inner text field, so typed text is shown in white.
        searchView.findViewById<EditText>(R.id.search_src_text).setTextColor(Color.WHITE)
        searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            // Returning false leaves submit handling to the SearchView, since filtering already
            // runs on every change.
            override fun onQueryTextSubmit(query: String?): Boolean {
                return false
            }

            override fun onQueryTextChange(newText: String?): Boolean {
                newText?.let { filter(it) }
                return false;
            }
        })
        return true


    }

    /**
     * Case-insensitive substring match on name, using Locale.ROOT so the result does not depend on
     * the device language. For example, "ab" matches "Abc Ltd", and empty text matches every
     * company because every name contains "".
     */
    private fun filter(text: String) {
        val filteredlist: ArrayList<CompanyData> = ArrayList()
        for (item in alCompanies) {
            if (item.name.lowercase(Locale.ROOT).contains(text.lowercase(Locale.ROOT))) {
                filteredlist.add(item)
            }
        }
        (findViewById<TextView>(R.id.tvNoDataMsg)).visibility =
            if (filteredlist.isEmpty()) View.VISIBLE else View.GONE
        adpCompanies.filterList(filteredlist)


    }
}
