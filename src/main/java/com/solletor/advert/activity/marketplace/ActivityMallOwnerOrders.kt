/*
 * Lists mall orders in a RecyclerView and opens an order's details on tap. initData creates the
 * list, initUI hands that same list to the adapter, and setUpViewModel requests the orders and
 * observes the result. The order matters because the observer writes into alOrders and notifies
 * adpStoreOrders, both lateinit, so both must exist before the first emission. Updates change the
 * shared list in place rather than replacing it.
 */
package com.solletor.advert.activity.marketplace

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import com.solletor.advert.R
import com.solletor.advert.activity.ActivityBase
import com.solletor.advert.databinding.ActivityMyOrdersBinding
import com.solletor.advert.model.response.OrdersList
import com.solletor.advert.showroom.adapter.AdapterStoreOrders
import com.solletor.advert.viewModel.MarketPlaceViewModel

class ActivityMallOwnerOrders : ActivityBase() {

    private val binding by lazy { ActivityMyOrdersBinding.inflate(layoutInflater) }
    private lateinit var marketPlaceVM: MarketPlaceViewModel
    private lateinit var adpStoreOrders: AdapterStoreOrders
    private lateinit var alOrders : ArrayList<OrdersList>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        initData()
        initUI()
        setUpViewModel()
    }

    override fun initData() {
        super.initData()
        alOrders = arrayListOf()
    }

    private fun initUI() {
        setUpToolBar(getString(R.string.my_orders), binding.toolBar.toolbarTitle, binding.toolBar.toolbar)
        // The same literal 2 is passed to the adapter and, on tap, to goToMyOrderDetails.
        adpStoreOrders = AdapterStoreOrders(this, alOrders, 2, object : AdapterStoreOrders.OnItemClickListener {
            override fun onItemClick(item: OrdersList, position: Int) {
                goToMyOrderDetails(item, 2)
            }
        })
        binding.rvMyOrders.adapter = adpStoreOrders
    }

    private fun setUpViewModel(){
        marketPlaceVM = ViewModelProvider(this, ViewModelProvider.AndroidViewModelFactory.getInstance(application))[MarketPlaceViewModel::class.java]
        // The request is fired before the observer is attached; observe(this) ties delivery of the
        // result to this activity's lifecycle.
        marketPlaceVM.getMallOrders()
        setUpObserver()
    }


    private fun setUpObserver() {
        marketPlaceVM.marketplaceOrderData.observe(this){
            // The list is cleared and refilled instead of reassigned, because the adapter holds
            // this same instance. notifyDataSetChanged then redraws every row.
            alOrders.clear()
            alOrders.addAll(it.alOrders)
            adpStoreOrders.notifyDataSetChanged()
        }
    }
}
