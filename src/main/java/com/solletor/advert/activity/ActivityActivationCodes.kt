/*
 * Shows a pull-to-refresh list of activation codes fetched through ActivationCodeViewModel and
 * opens a screen for creating a new code. onCreate sets up the list and its adapter, then the view
 * model and its observers, and only after that starts the first fetch with the spinner turned on.
 * Each successful response replaces the contents of the one list the adapter holds. Each error
 * stops the spinner and shows a dialog. When the create screen returns RESULT_OK, the result
 * launcher runs the same fetch again.
 */
package com.solletor.advert.activity

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.solletor.advert.R
import com.solletor.advert.adapters.AdapterActivationCodes
import com.solletor.advert.model.response.ActivationCodeData
import com.solletor.advert.utils.AppUtil
import com.solletor.advert.viewModel.ActivationCodeViewModel
import com.google.android.material.floatingactionbutton.FloatingActionButton

class ActivityActivationCodes : ActivityBase(), View.OnClickListener {
    private lateinit var activationCodeViewModel: ActivationCodeViewModel
    /**
     * This one list instance is handed to the adapter, so it must be changed in place and never
     * reassigned, or the adapter would keep showing the old list.
     */
    private lateinit var alActivationCodes: ArrayList<ActivationCodeData>
    private lateinit var adpActivationCode: AdapterActivationCodes

    // Reloads the code list after a new code has been created
    private val resultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == RESULT_OK) {
                // A reload started from code does not show the swipe indicator by itself, so it is
                // switched on by hand until an observer turns it off.
                findViewById<SwipeRefreshLayout>(R.id.swipeRefresh).isRefreshing = true
                activationCodeViewModel.getActivationCode()
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_activation_codes)

        // initData must run before initUi because the adapter built there reads the lateinit
        // alActivationCodes.
        initData()
        initUi()
        setUpViewModel()

        // setUpViewModel has already assigned the lateinit view model and attached the observers,
        // so the response of this first fetch is delivered.
        findViewById<SwipeRefreshLayout>(R.id.swipeRefresh).isRefreshing = true
        activationCodeViewModel.getActivationCode()
    }

    override fun initData() {
        super.initData()
        alActivationCodes = arrayListOf()
    }

    private fun initUi() {
        val toolbarTile = getString(R.string.txt_activation_codes)
        setUpToolBar(toolbarTile, findViewById<Toolbar>(R.id.toolbar))

        // A user swipe already shows the indicator, so this listener only starts the fetch. It can
        // safely read the view model because a swipe can only come after onCreate has finished.
        findViewById<SwipeRefreshLayout>(R.id.swipeRefresh).setOnRefreshListener {
            activationCodeViewModel.getActivationCode()
        }

        adpActivationCode = AdapterActivationCodes(this, alActivationCodes,
            object : AdapterActivationCodes.OnItemClickListener {
                override fun onItemClick(item: ActivationCodeData, position: Int) {
                }
            })
        findViewById<RecyclerView>(R.id.rvCodes).adapter = adpActivationCode

        findViewById<FloatingActionButton>(R.id.fabAddCode).setOnClickListener(this)
    }

    private fun setUpViewModel() {
        activationCodeViewModel = ViewModelProvider(
            this,
            ViewModelProvider.AndroidViewModelFactory.getInstance(application)
        ).get(ActivationCodeViewModel::class.java)
        setUpObserver()
    }

    private fun setUpObserver() {
        activationCodeViewModel.errorCodeLiveData.observe(this, { error ->
            findViewById<SwipeRefreshLayout>(R.id.swipeRefresh).isRefreshing = false

            AppUtil.showDialogAppTheme(this,
                getString(R.string.txt_failed), error?.message!!,
                getString(R.string.txt_ok), false
            )
        })

        activationCodeViewModel.activationCodeData.observe(this, {
            findViewById<SwipeRefreshLayout>(R.id.swipeRefresh).isRefreshing = false

            // The list is cleared and refilled instead of being replaced so that the adapter's
            // reference stays valid. Then notifyDataSetChanged redraws every row.
            alActivationCodes.clear()
            alActivationCodes.addAll(it?.data?.ePins?.alActivationCodes!!)
            adpActivationCode.notifyDataSetChanged()

            // The empty-state message appears only when the response holds no codes. For example,
            // 0 codes makes it VISIBLE and 3 codes makes it GONE.
            findViewById<TextView>(R.id.tvNoDataMsg).visibility =
                if (alActivationCodes.isNotEmpty()) View.GONE else View.VISIBLE
        })
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            // The create screen is opened through resultLauncher, so finishing it with RESULT_OK
            // triggers the reload.
            R.id.fabAddCode -> goToAddActivationCodeScreen(resultLauncher)
        }
    }

}
