/*
 * Shows the marketplace cart: it loads the user's addresses, lets the user pick one on a separate
 * address screen, totals the cart items and places an order. Cart contents arrive through
 * onCartMarketPlaceDataUpdated. It switches between the empty and filled layouts and, after a
 * delay, rebuilds the adapter and fills placeOrderRequest with the item list and total. The
 * checkout button adds address, description, shipping method and shop id to that request, shows a
 * progress dialog and calls cartVM.marketPlaceCheckout. mDialog is shared between the checkout
 * click and the two result observers.
 */
package com.solletor.advert.activity.marketplace

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.solletor.advert.DigitalAdvertApplication
import com.solletor.advert.R
import com.solletor.advert.databinding.FragmentShowroomCartBinding
import com.solletor.advert.eCommerce.adapter.AdapterCartProduct
import com.solletor.advert.fragment.FragmentBase
import com.solletor.advert.model.request.eCommerce.PlaceOrderRequest
import com.solletor.advert.model.response.ecommerce.AddressData
import com.solletor.advert.model.response.ecommerce.ProductData
import com.solletor.advert.utils.AppUtil
import com.solletor.advert.utils.getConvertedRate
import com.solletor.advert.viewModel.AddressViewModel
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import java.math.BigDecimal
import java.util.ArrayList

class FragmentMarketPlaceCart : FragmentBase(), FragmentBase.CartMarketPlaceDataObserver {

    /**
     * Inflated on first access and then kept for this fragment instance, so every onCreateView
     * call returns the same root view.
     */
    private val binding by lazy {
        FragmentShowroomCartBinding.inflate(layoutInflater)
    }
    private lateinit var adpCartProduct: AdapterCartProduct
    /**
     * Non-null only while a checkout request is pending. The result observers ignore any value
     * that arrives while it is null, such as the last value that LiveData replays when an observer
     * is attached again.
     */
    private var mDialog: Dialog? = null
    private lateinit var addressVM: AddressViewModel
    /**
     * Rebuilt from scratch on each updateUI and then passed into placeOrderRequest.cartData.
     */
    private var jsonProductArr  = JsonArray()
    /**
     * Stays a default AddressData until the address list or the address screen supplies one.
     * Checkout is blocked while its id is empty.
     */
    private var selectedAddress = AddressData()
    private var placeOrderRequest = PlaceOrderRequest()
    /**
     * Registered in a field initializer because the Activity Result API requires registration
     * before the fragment is started.
     */
    private var resultLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()) {
                result ->
            if (result.resultCode == Activity.RESULT_OK) {
                val intent = result.data
                // Expects an AddressData extra named "SelectedAddress". It replaces any address
                // chosen by default from the loaded list.
                selectedAddress = intent?.getSerializableExtra("SelectedAddress") as AddressData
                binding.tvAddress.text =
                    selectedAddress.unitNumber + ", "+selectedAddress.streetNumber + ", "+selectedAddress.addressLine1 + ", "+selectedAddress.zipcode
            }
        }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Setup is deferred to the view's message queue. The view model is created before
        // setUpObserver reads addressVM, and the cart observer is registered last, after the
        // LiveData observers are in place.
        view.post {
            initData()
            setUpViewModel()
            initUI()
            setUpObserver()
            setCartMarketPlaceObserver(this)
        }
    }

    override fun initData() {
        super.initData()
    }

    private fun initUI() {
        val title = getString(R.string.cart)
        setUpToolBar(title, binding.toolBar.toolbarTitle, binding.toolBar.toolbar)
        binding.btnCheckout.text = getString(R.string.checkout)
        binding.btnChangeAddr.setOnClickListener {
            goToAddressesScreen(resultLauncher, true)
        }

        binding.btnCheckout.setOnClickListener {
            // The check uses id, but the request below sends uid.
            if (selectedAddress.id.isEmpty()) {
                showSnackBar(binding.clMain, "Please add delivery address")
                return@setOnClickListener
            }
            placeOrderRequest.addressId = selectedAddress.uid
            placeOrderRequest.description = binding.etDescription.text.toString()
            // Express only when that radio button is checked; any other state sends "normal".
            placeOrderRequest.shippingMethod = if(binding.rbExpress.isChecked) "express" else "normal"
            placeOrderRequest.shopId = DigitalAdvertApplication.libFile?.mallCartStoreId.toString()
            // Stored before the request is sent, so the success and error observers find a dialog
            // to dismiss.
            mDialog = AppUtil.showProgressDialog(requireActivity())
            cartVM.marketPlaceCheckout(placeOrderRequest)
        }

    }

    private fun setUpViewModel() {
        activity?.let { act ->
            val application = act.application
            val vmProviderFactory =
                ViewModelProvider.AndroidViewModelFactory.getInstance(application)
            // Scoped to this fragment. getAddressList starts the load, and its result arrives
            // through addressData.
            addressVM = ViewModelProvider(this, vmProviderFactory)[AddressViewModel::class.java]
            addressVM.getAddressList()
        }
    }

    private fun setUpObserver() {
        addressVM.addressData.observe(viewLifecycleOwner, Observer {
            if (it.alAddress.isNotEmpty()) {
                // The first address is the default. With an empty list, selectedAddress is left
                // unchanged.
                selectedAddress = it.alAddress[0]
                binding.tvAddress.text =  selectedAddress.unitNumber + ", "+selectedAddress.streetNumber + ", "+selectedAddress.addressLine1 + ", "+selectedAddress.zipcode
            }
        })

        cartVM.marketPlaceCheckoutData.observe(viewLifecycleOwner, Observer {
            if (mDialog == null) return@Observer
            mDialog?.dismiss()
            mDialog = null
            Toast.makeText(requireActivity(),it.message, Toast.LENGTH_LONG).show()
           cartVM.clearProductsFromCart(2)
        })

        cartVM.removeCartProducts.observe(viewLifecycleOwner, Observer {
            if (it) {
                DigitalAdvertApplication.libFile?.mallCartStoreId = ""
                // Reset to false so the pop-back is not repeated when this observer is attached
                // again and the stored value is replayed.
                cartVM.removeCartProducts.value = false
                findNavController().popBackStack()
            }
        })

        cartVM.errMarketPlaceCheckoutData.observe(viewLifecycleOwner, Observer {
            if (mDialog == null) return@Observer
            mDialog?.dismiss()
            mDialog = null
            AppUtil.showDialogAppTheme(
                requireActivity(),
                getString(R.string.txt_failed),
                it?.message!!,
                getString(R.string.txt_ok),
                false
            )
        })
    }

    private fun updateUI() {
        activity?.let {
                // A new adapter is built on every update, and the host activity must be an
                // ActivityMarketPlace for this cast to succeed.
                adpCartProduct = AdapterCartProduct(it as ActivityMarketPlace, alCartMarketPlaceProducts, 2, object : AdapterCartProduct.OnItemClickListener {
                override fun onItemClick(item: ProductData, position: Int) {
                }
                override fun onQuantityIncreased(item: ProductData, position: Int) {
                    cartVM.onItemIncreaseClicked(item)
                }
                override fun onQuantityDecreased(item: ProductData, position: Int) {
                   cartVM.onItemDecreaseClicked(item)
                }

                override fun onRemoveProduct(item: ProductData) {
                    cartVM.removeCartProduct(item)
                }
            })
            binding.rvCartProducts.adapter = adpCartProduct
            binding.tvShippingVal.text  = "0".getConvertedRate()
            binding.tvCouponVal.text  = "0".getConvertedRate()
            // Summed in BigDecimal and converted to Double only for display. For example, price
            // "2.50" with quantity 3 plus price "1" with quantity 2 gives 7.50 + 2 = 9.50, which
            // is shown as "9.5" before rate conversion.
            var totalAmountToPay = BigDecimal.ZERO
            // Reset here so that items from an earlier update are not sent twice.
            jsonProductArr  = JsonArray()
            for (obj in alCartMarketPlaceProducts) {
                val price = obj.price.toBigDecimal()
                val qty = obj.quantity!!.toInt()
                totalAmountToPay += price * qty.toBigDecimal()
                val jobjItem = JsonObject()
                jobjItem.addProperty("product_id",obj.code)
                // Quantity is sent as a string, and price is sent exactly as stored on the
                // product.
                jobjItem.addProperty("quantity",obj.quantity.toString())
                jobjItem.addProperty("price",obj.price)
                jsonProductArr.add(jobjItem)
            }
            placeOrderRequest.cartData = jsonProductArr
            placeOrderRequest.totalOrderAmount =  totalAmountToPay.toDouble().toString()
            binding.tvTotalPay.text = totalAmountToPay.toDouble().toString().getConvertedRate()
        }
    }

    override fun onCartMarketPlaceDataUpdated(alCartProductData: ArrayList<ProductData>) {
        // An empty cart hides the bottom bar, so checkout cannot be reached. The earlier list and
        // request are left unchanged.
        if(alCartProductData.isEmpty()){
            binding.scrollCart.visibility = View.GONE
            binding.clBottomCart.visibility = View.GONE
            binding.clEmptyCart.visibility = View.VISIBLE
        }else{
            binding.scrollCart.visibility = View.VISIBLE
            binding.clBottomCart.visibility = View.VISIBLE
            binding.clEmptyCart.visibility = View.GONE
            // The layout switches at once, while the list and totals refresh 700 ms later on the
            // main thread. Each non-empty update posts its own refresh.
            Handler(Looper.getMainLooper()).postDelayed({
               updateUI()
            }, 700)
        }
    }
}
