/*
 * Lists the user's orders for either the store or the mall, chosen by the ProductType intent
 * extra. A value of 1 means store; any other value, including a missing extra (default 0), means
 * mall. The activity owns alOrders and hands that same list to AdapterStoreOrders. Each observer
 * therefore clears and refills it in place and then notifies the adapter, rather than replacing
 * the list. Tapping an order opens its details with the same product type.
 */
package com.solletor.advert.activity

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import com.solletor.advert.R
import com.solletor.advert.databinding.ActivityUserOrdersBinding
import com.solletor.advert.model.response.OrdersList
import com.solletor.advert.showroom.adapter.AdapterStoreOrders
import com.solletor.advert.viewModel.ShowroomViewModel

class ActivityUserOrders : ActivityBase() {

    private val binding: ActivityUserOrdersBinding by lazy { ActivityUserOrdersBinding.inflate(layoutInflater) }
    private lateinit var showroomVM: ShowroomViewModel
    /**
     * This list is shared by reference with the adapter. Reassigning it after initUI would leave
     * the adapter showing the old list.
     */
    private lateinit var alOrders: ArrayList<OrdersList>
    private lateinit var adpStoreOrders: AdapterStoreOrders
    private var productType: Int = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        initData()
        initUI()
        setUpViewModel()
    }

    override fun initData() {
        super.initData()
        alOrders = ArrayList()
        productType = intent.getIntExtra("ProductType", 0)
    }

    private fun initUI() {
        // product type 1 is the store, anything else the mall
        val strTitle = when (productType == 1) {
            true -> getString(R.string.my_store_orders)
            false -> getString(R.string.my_mall_orders)
        }
        setUpToolBar(strTitle, binding.toolBar.toolbarTitle, binding.toolBar.toolbar)

        adpStoreOrders = AdapterStoreOrders(this, alOrders, productType, object : AdapterStoreOrders.OnItemClickListener {
            override fun onItemClick(item: OrdersList, position: Int) {
                goToMyOrderDetails(item, productType, true)
            }
        })
        binding.rvMyOrders.adapter = adpStoreOrders
    }

    private fun setUpViewModel() {
        val factory = ViewModelProvider.AndroidViewModelFactory.getInstance(application)
        showroomVM = ViewModelProvider(this, factory)[ShowroomViewModel::class.java]
        // Only the request that matches productType is made. Both observers are registered below,
        // and either one refills the same list.
        when (productType == 1) {
            true -> showroomVM.getStoreOrders()
            false -> showroomVM.getMallOrders()
        }
        setUpObserver()
    }

    private fun setUpObserver() {
        showroomVM.storeOrderData.observe(this) {
            // Clearing before adding makes each emission replace the list instead of appending to
            // it, so a repeated delivery does not duplicate orders.
            alOrders.clear()
            alOrders.addAll(it.alOrders)
            adpStoreOrders.notifyDataSetChanged()
        }
        showroomVM.mallUserOrderData.observe(this) {
            // This is the same refill as for store orders, so whichever source delivers last
            // decides what the adapter shows.
            alOrders.clear()
            alOrders.addAll(it.alOrders)
            adpStoreOrders.notifyDataSetChanged()
        }
    }

}
