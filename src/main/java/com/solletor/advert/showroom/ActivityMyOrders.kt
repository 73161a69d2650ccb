/*
 * Lists the store orders and opens the details screen when one is tapped. The adapter and the
 * observer share one list, which the observer refills in place and then reports to the adapter.
 * Orders are fetched again on every resume, so the list is refreshed when the user comes back from
 * the details screen.
 */
package com.solletor.advert.showroom

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import com.solletor.advert.R
import com.solletor.advert.activity.ActivityBase
import com.solletor.advert.databinding.ActivityMyOrdersBinding
import com.solletor.advert.model.response.OrdersList
import com.solletor.advert.showroom.adapter.AdapterStoreOrders
import com.solletor.advert.viewModel.ShowroomViewModel

class ActivityMyOrders : ActivityBase() {

    private val binding by lazy { ActivityMyOrdersBinding.inflate(layoutInflater) }
    private lateinit var showroomVM: ShowroomViewModel

    private lateinit var adpStoreOrders: AdapterStoreOrders
    /**
     * The adapter holds this same instance, so it is cleared and refilled in place rather than
     * replaced.
     */
    private lateinit var alOrders: ArrayList<OrdersList>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        initData()
        initUI()
        setUpViewModel()
    }

    override fun onResume() {
        super.onResume()
        // Runs after onCreate has set up showroomVM and its observer, so the first fetch's result
        // is not missed.
        showroomVM.getStoreOrders()
    }

    override fun initData() {
        super.initData()
        alOrders = ArrayList()
    }

    private fun initUI() {
        val title = getString(R.string.my_orders)
        setUpToolBar(title, binding.toolBar.toolbarTitle, binding.toolBar.toolbar)

        adpStoreOrders = AdapterStoreOrders(this, alOrders, 1, object :
            AdapterStoreOrders.OnItemClickListener {
            override fun onItemClick(item: OrdersList, position: Int) {
                goToMyOrderDetails(item)
            }
        })

        binding.rvMyOrders.adapter = adpStoreOrders
    }

    private fun setUpViewModel() {
        showroomVM = ViewModelProvider(
            this,
            ViewModelProvider.AndroidViewModelFactory.getInstance(application)
        )[ShowroomViewModel::class.java]

        setUpObserver()
    }

    private fun setUpObserver() {
        showroomVM.storeOrderData.observe(this) {
            // Clearing first means repeated fetches on resume replace the rows instead of adding
            // to them; 4 orders followed by 2 leaves 2 rows.
            alOrders.clear()
            alOrders.addAll(it.alOrders)
            adpStoreOrders.notifyDataSetChanged()
        }
    }
}
