/*
 * Backs a pull-to-refresh list with WithdrawViewModel. onCreate creates the list, then the adapter
 * over it, then the observers, and only then sends the first request with the spinner already on.
 * Each swipe repeats the request. The success and error observers both stop the spinner, so every
 * request ends it whichever way it goes; success replaces the rows in place and toggles the
 * empty-state message.
 */
package com.solletor.advert.activity

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.solletor.advert.R
import com.solletor.advert.adapters.AdapterAccountHistory
import com.solletor.advert.model.response.AccountHistoryData
import com.solletor.advert.utils.AppUtil
import com.solletor.advert.viewModel.WithdrawViewModel
import java.util.ArrayList

/**
 * Lists the account's transactions (GET accounthist). Same screen as the earning history, over
 * WithdrawViewModel.accountHistory.
 */
class ActivityAccountHistory : ActivityBase() {

    private lateinit var withdrawVideModel: WithdrawViewModel
    private lateinit var adpAccountHistory: AdapterAccountHistory
    /**
     * Shared by reference with the adapter, so after initData it is only cleared and refilled,
     * never reassigned.
     */
    private lateinit var alHistory: ArrayList<AccountHistoryData>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_withdraw_history)
        initData()
        initUi()
        setUpViewModel()
        // Set by hand because setting isRefreshing from code does not fire the refresh listener;
        // the observers switch it off.
        findViewById<SwipeRefreshLayout>(R.id.swipeRefresh).isRefreshing = true
        withdrawVideModel.accountHistory()
    }

    override fun initData() {
        super.initData()
        // Must run before initUi, which hands this list to the adapter.
        alHistory = ArrayList()
    }

    private fun initUi() {
        setUpToolBar(getString(R.string.txt_account_hist), findViewById(R.id.toolbar))
        findViewById<SwipeRefreshLayout>(R.id.swipeRefresh).setOnRefreshListener {
            withdrawVideModel.accountHistory()
        }

        adpAccountHistory = AdapterAccountHistory(this, alHistory, object :
            AdapterAccountHistory.OnItemClickListener {
            // Row taps do nothing on this screen.
            override fun onItemClick(item: AccountHistoryData, position: Int) {
            }
        })
        findViewById<RecyclerView>(R.id.rvHistory).adapter = adpAccountHistory
    }

    private fun setUpViewModel() {
        // Scoped to this activity, so the same view model and its LiveData survive a configuration
        // change.
        val factory = ViewModelProvider.AndroidViewModelFactory.getInstance(this.application)
        withdrawVideModel = ViewModelProvider(this, factory).get(
            WithdrawViewModel::class.java
        )
        setUpObserver()
    }

    private fun setUpObserver() {
        withdrawVideModel.errorCodeLiveData.observe(this) {
            findViewById<SwipeRefreshLayout>(R.id.swipeRefresh).isRefreshing = false
            AppUtil.showDialogAppTheme(
                this,
                getString(R.string.txt_failed), it?.message ?: getString(R.string.txt_request_failed),
                getString(R.string.txt_ok),
                false
            )
        }

        withdrawVideModel.accountHistoryData.observe(this) {
            findViewById<SwipeRefreshLayout>(R.id.swipeRefresh).isRefreshing = false
            alHistory.clear()
            alHistory.addAll(it?.data?.acchistory?.alHistory!!)
            adpAccountHistory.notifyDataSetChanged()

            // On this non-null list the check is just isEmpty: zero rows shows the no-data
            // message, and one or more rows hide it.
            findViewById<TextView>(R.id.tvNoDataMsg).visibility =
                if (alHistory.isNullOrEmpty()) View.VISIBLE else View.GONE
        }
    }
}
