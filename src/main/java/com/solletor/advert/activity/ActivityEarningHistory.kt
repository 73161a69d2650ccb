/*
 * Shows the earning history as a list that the user can pull down to refresh. The list is filled
 * by WithdrawViewModel. onCreate sets things up in a fixed order: it creates the backing list,
 * builds the adapter on that list, then gets the view model and attaches the observers, and only
 * after that asks for the first load. Two observers handle the answer. Either one stops the
 * refresh spinner. An error shows a dialog. A success replaces the list contents and shows or
 * hides the no-data message.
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

class ActivityEarningHistory : ActivityBase() {

    private lateinit var withdrawVideModel: WithdrawViewModel
    private lateinit var adpAccountHistory: AdapterAccountHistory
    /**
     * This list is owned by the activity and given to the adapter. It is refilled in place, so the
     * adapter always reads this same instance.
     */
    private lateinit var alHistory: ArrayList<AccountHistoryData>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_withdraw_history)
        // initData has to run before initUi, because initUi passes alHistory to the adapter and it
        // is lateinit.
        initData()
        initUi()
        // The view model must exist before the earningHistory call below and before any swipe can
        // trigger the refresh listener.
        setUpViewModel()
        // Setting isRefreshing by hand makes the spinner show during the first load, which no
        // swipe started.
        findViewById<SwipeRefreshLayout>(R.id.swipeRefresh).isRefreshing = true
        withdrawVideModel.earningHistory()
    }


    override fun initData() {
        super.initData()
        alHistory = ArrayList()
    }

    private fun initUi() {
        setUpToolBar(getString(R.string.txt_earn_hist), findViewById(R.id.toolbar))
        findViewById<SwipeRefreshLayout>(R.id.swipeRefresh).setOnRefreshListener {
            withdrawVideModel.earningHistory()
        }

        adpAccountHistory = AdapterAccountHistory(this, alHistory, object :
            AdapterAccountHistory.OnItemClickListener {
            override fun onItemClick(item: AccountHistoryData, position: Int) {
            }
        })
        findViewById<RecyclerView>(R.id.rvHistory).adapter = adpAccountHistory
    }

    private fun setUpViewModel() {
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
                getString(R.string.txt_failed), it?.message!!,
                getString(R.string.txt_ok),
                false
            )
        }

        withdrawVideModel.earningHistoryData.observe(this) {
            findViewById<SwipeRefreshLayout>(R.id.swipeRefresh).isRefreshing = false
            // Clearing and adding keeps the reference the adapter holds, so notifyDataSetChanged
            // redraws the new rows.
            alHistory.clear()
            alHistory.addAll(it?.data?.earnings?.alHistory!!)
            adpAccountHistory.notifyDataSetChanged()

            // The no-data message is visible only when the refreshed list has no entries, and
            // hidden otherwise.
            findViewById<TextView>(R.id.tvNoDataMsg).visibility =
                if (alHistory.isNullOrEmpty()) View.VISIBLE else View.GONE
        }
    }
}
