/*
 * Shows the user's withdrawal history in a RecyclerView with pull-to-refresh. Opening the screen
 * and pulling down both ask WithdrawViewModel to reload, and the spinner stays on until a result
 * or an error arrives. The adapter and the observer share one ArrayList, which is refilled in
 * place on each load.
 */
package com.solletor.advert.activity

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.solletor.advert.R
import com.solletor.advert.adapters.AdapterWithdrawHistory
import com.solletor.advert.model.response.History
import com.solletor.advert.utils.AppUtil
import com.solletor.advert.viewModel.WithdrawViewModel

class ActivityWithdrawHistory : ActivityBase() {
    private lateinit var adpWithdrawHistory: AdapterWithdrawHistory
    /**
     * The adapter holds this same list instance, so it must be cleared and refilled rather than
     * replaced.
     */
    private lateinit var alHistory: ArrayList<History>
    private lateinit var withdrawVideModel: WithdrawViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_withdraw_history)
        initData()
        initUi()
        setUpViewModel()
        // The spinner is turned on by hand for the first load, since only a user swipe turns it on
        // by itself.
        findViewById<SwipeRefreshLayout>(R.id.swipeRefresh).isRefreshing = true
        withdrawVideModel.withdrawHistory()
    }

    override fun initData() {
        super.initData()
        alHistory = ArrayList()
    }

    private fun initUi() {
        setUpToolBar(getString(R.string.txt_withdraw_hist), findViewById<Toolbar>(R.id.toolbar))
        findViewById<SwipeRefreshLayout>(R.id.swipeRefresh).setOnRefreshListener {
            withdrawVideModel.withdrawHistory()
        }
        adpWithdrawHistory =
            AdapterWithdrawHistory(this, alHistory, object : AdapterWithdrawHistory.OnItemClickListener {
                // Tapping an item does nothing.
                override fun onItemClick(item: History, position: Int) {}
            })
        findViewById<RecyclerView>(R.id.rvHistory).adapter = adpWithdrawHistory
    }

    private fun setUpViewModel() {
        val factory = ViewModelProvider.AndroidViewModelFactory.getInstance(application)
        withdrawVideModel = ViewModelProvider(this, factory)[WithdrawViewModel::class.java]
        setUpObserver()
    }

    private fun setUpObserver() {

        // Any failure stops the spinner so a later swipe can retry, then shows the server message
        // in a dialog.
        withdrawVideModel.errorCodeLiveData.observe(this) {
            findViewById<SwipeRefreshLayout>(R.id.swipeRefresh).isRefreshing = false
            AppUtil.showDialogAppTheme(
                this,
                getString(R.string.txt_failed),
                it?.message!!,
                getString(R.string.txt_ok),
                false
            )
        }

        withdrawVideModel.withdrawHistoryData.observe(this) {
            findViewById<SwipeRefreshLayout>(R.id.swipeRefresh).isRefreshing = false
            // Clearing first keeps a refresh from adding the same entries twice.
            alHistory.clear()
            alHistory.addAll(it?.data?.withHistory?.alHistory!!)
            adpWithdrawHistory.notifyDataSetChanged()
            // The empty-state text appears only when the server returned no history entries.
            findViewById<TextView>(R.id.tvNoDataMsg).visibility =
                if (alHistory.isEmpty()) View.VISIBLE else View.GONE
        }
    }
}
