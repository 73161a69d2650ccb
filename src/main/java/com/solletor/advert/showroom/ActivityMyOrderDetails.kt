/*
 * Shows one order handed over by the calling screen and, unless it is opened as the user's own
 * order, lets the viewer move it to in transit, delivered or canceled. onCreate reads the intent
 * extras first, then fills every view from the selected order, then builds the view model and its
 * observers, and finally wires the status buttons. Each button sends a status code to a store or
 * mall endpoint, chosen by the product type. The outcome comes back through LiveData: success
 * shows a toast and failure shows a dialog.
 */
package com.solletor.advert.showroom

import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
import com.solletor.advert.R
import com.solletor.advert.activity.ActivityBase
import com.solletor.advert.databinding.ActivityMyOrderDetailsBinding
import com.solletor.advert.model.response.OrderItems
import com.solletor.advert.model.response.OrdersList
import com.solletor.advert.showroom.adapter.AdapterOrderedItems
import com.solletor.advert.utils.AppUtil
import com.solletor.advert.utils.formatDate
import com.solletor.advert.utils.getConvertedRate
import com.solletor.advert.viewModel.OrdersViewModel

class ActivityMyOrderDetails : ActivityBase() {

    private val binding by lazy { ActivityMyOrderDetailsBinding.inflate(layoutInflater) }

    /**
     * When true the three status buttons are hidden and the read-only status label is shown
     * instead; defaults to false if the extra is absent.
     */
    private var isUserOrders = false
    /**
     * Picks both the item list shown and the endpoint used for status updates; defaults to 0, so a
     * missing extra means mall.
     */
    private var orderProductType = 0
    /**
     * Assigned only from the intent extra; if it is missing or of another type, the cast in
     * initData throws and the screen does not open.
     */
    private lateinit var selectedOrder: OrdersList
    private lateinit var adpOrderedItems: AdapterOrderedItems

    private lateinit var ordersVM: OrdersViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        // initData must run before initUI, because updateUI reads the lateinit selectedOrder; the
        // button handlers rely on ordersVM, which setUpViewModel assigns.
        initData()
        initUI()
        setUpViewModel()
        addListeners()
    }

    override fun initData() {
        super.initData()

        isUserOrders = intent.getBooleanExtra("IsUserOrders", false)
        orderProductType = intent.getIntExtra("ProductType", 0)
        selectedOrder = intent.getSerializableExtra("SelectedOrder") as OrdersList
    }

    private fun initUI() {
        val title = getString(R.string.order_details)
        setUpToolBar(title, binding.toolBar.toolbarTitle, binding.toolBar.toolbar)
        updateUI()
    }

    private fun updateUI() {
        // The buttons and the status label are shown in exactly opposite cases, so only one of the
        // two ever appears.
        binding.btnInTransit.visibility = if (!isUserOrders) View.VISIBLE else View.GONE
        binding.btnDelivered.visibility = if (!isUserOrders) View.VISIBLE else View.GONE
        binding.btnCancel.visibility = if (!isUserOrders) View.VISIBLE else View.GONE
        binding.tvOrderStatus.visibility = if (!isUserOrders) View.GONE else View.VISIBLE

        // Maps the server's string codes to labels, and any unknown code falls back to pending;
        // for example "5" shows as pending. The codes "2", "1" and "0" are the same ones the
        // buttons send.
        val status = when (selectedOrder.status) {
            "3" -> getString(R.string.pending)
            "2" -> getString(R.string.in_transit)
            "1" -> getString(R.string.delivered)
            "0" -> getString(R.string.canceled)
            else -> getString(R.string.pending)
        }

        binding.tvOrderStatus.text = "Status: $status"
        binding.tvOrderId.text = "#${selectedOrder.code}"
        binding.tvOrderDate.text = formatDate(selectedOrder.createdAt)

        // Counts the list that matches the product type; with type 1 and three store items this
        // reads "3 items".
        binding.tvItemsCount.text = if (orderProductType == 1) {
            "${selectedOrder.alOrderItems.size} items"
        } else {
            "${selectedOrder.alMallOrderItems.size} items"
        }

        binding.tvTotalAmount.text = "${getString(R.string.total_pay)} ${getConvertedRate(selectedOrder.amount)}"

        val selectedOrderAddress = selectedOrder.address
        // Every part is joined whether or not it is blank, so empty fields leave bare separators
        // in the text.
        val address = "${selectedOrderAddress.unitNumber}, ${selectedOrderAddress.streetNumber}, " +
                "${selectedOrderAddress.addressLine1}, ${selectedOrderAddress.addressLine2}," +
                "${selectedOrderAddress.region}, ${selectedOrderAddress.zipcode}"
        binding.tvAddress.text = address

        val alOrderItems = if (orderProductType == 1) {
            selectedOrder.alOrderItems
        } else {
            selectedOrder.alMallOrderItems
        }

        // The click callback is empty, so tapping an ordered item does nothing on this screen.
        adpOrderedItems = AdapterOrderedItems(this, alOrderItems, object :
            AdapterOrderedItems.OnItemClickListener {
            override fun onItemClick(item: OrderItems, position: Int) {

            }
        })

        binding.rvProducts.adapter = adpOrderedItems
    }

    private fun addListeners() {
        binding.btnInTransit.setOnClickListener {
            updateOrderStatus("2")
        }

        binding.btnDelivered.setOnClickListener {
            updateOrderStatus("1")
        }

        binding.btnCancel.setOnClickListener {
            updateOrderStatus("0")
        }
    }

    // Product type 1 is a store order, anything else a mall order
    private fun updateOrderStatus(status: String) {
        if (orderProductType == 1) {
            // Only the order id and the new code are sent; the result arrives later through the
            // observers set in setUpObserver.
            ordersVM.updateStoreOrderStatus(selectedOrder.id, status)
        } else {
            ordersVM.updateMallOrderStatus(selectedOrder.id, status)
        }
    }

    private fun setUpViewModel() {
        // The application-scoped factory ties the view model to this activity, so it survives
        // configuration changes.
        ordersVM = ViewModelProvider(
            this,
            ViewModelProvider.AndroidViewModelFactory.getInstance(application)
        )[OrdersViewModel::class.java]

        setUpObserver()
    }

    private fun setUpObserver() {
        // Observers follow this activity's lifecycle, so messages are delivered only while it is
        // at least started.
        ordersVM.mallOrderStatusSuccess.observe(this) {
            Toast.makeText(this, it.message, Toast.LENGTH_LONG).show()
        }

        ordersVM.mallOrderStatusFailed.observe(this) {
            AppUtil.showDialogAppTheme(this, getString(R.string.txt_failed), it.message, getString(R.string.ok))
        }

        ordersVM.storeOrderStatusSuccess.observe(this) {
            Toast.makeText(this, it.message, Toast.LENGTH_LONG).show()
        }

        ordersVM.storeOrderStatusFailed.observe(this) {
            AppUtil.showDialogAppTheme(this, getString(R.string.txt_failed), it.message, getString(R.string.ok))
        }
    }
}
