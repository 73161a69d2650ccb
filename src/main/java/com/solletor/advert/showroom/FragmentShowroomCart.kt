/*
 * Shows the showroom cart and turns it into an order request. When the cart data callback fires,
 * the screen switches between the empty and filled layouts. For a filled cart, after a short
 * delay, it rebuilds the product list and totals and stores the product lines and total in one
 * shared PlaceOrderRequest. The delivery address is the first one the address view model returns,
 * unless the user picks another on the address screen. Checkout adds the address, note and
 * shipping method, passes the request through a field on ActivityCartPaymentOption and opens
 * payment. A successful payment result pops this fragment.
 */
package com.solletor.advert.showroom

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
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
import com.solletor.advert.utils.getConvertedRate
import com.solletor.advert.viewModel.AddressViewModel
import com.google.gson.JsonArray
import com.google.gson.JsonObject

class FragmentShowroomCart : FragmentBase(), FragmentBase.CartShowroomDataObserver {
    /**
     * Inflated once on first use with the fragment's own layoutInflater; onCreateView only returns
     * its root.
     */
    private val binding: FragmentShowroomCartBinding by lazy { FragmentShowroomCartBinding.inflate(layoutInflater) }
    private lateinit var adpCartProduct: AdapterCartProduct
    private var mDialog: Dialog? = null
    /**
     * Rebuilt from scratch on every updateUI call, so it only holds the current cart lines.
     */
    private var jsonProductArr: JsonArray = JsonArray()
    /**
     * Starts as a default AddressData; checkout treats an empty id as "no address yet".
     */
    private var selectedAddress = AddressData()
    private lateinit var addressVM: AddressViewModel
    /**
     * One object is filled in two places: updateUI sets cartData and totalOrderAmount, and
     * checkout sets the address, description and shipping method.
     */
    private var placeOrderRequest = PlaceOrderRequest()
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs setup after the view is posted. setUpViewModel must come before setUpObserver,
        // because addressVM is lateinit and reading it earlier throws
        // UninitializedPropertyAccessException.
        view.post {
            initData()
            setUpViewModel()
            initUI()
            setUpObserver()
            setCartShowroomObserver(this)
        }
    }

    override fun initData() {
        super.initData()

    }


    private fun initUI() {
        val title = getString(R.string.cart)
        setUpToolBar(title, binding.toolBar.toolbarTitle, binding.toolBar.toolbar)
        // The address the user picks comes back through resultLauncher.
        binding.btnChangeAddr.setOnClickListener { goToAddressesScreen(resultLauncher, true) }
        binding.btnCheckout.setOnClickListener {
            // The request then takes the address's uid, though the check is on its id.
            if (selectedAddress.id.isEmpty()) {
                showSnackBar(binding.clMain, "Please add delivery address")
            } else {
                placeOrderRequest.addressId = selectedAddress.uid
                placeOrderRequest.description = binding.etDescription.text.toString()
                // Any state other than the express button being checked sends "normal".
                placeOrderRequest.shippingMethod =
                    if (binding.rbExpress.isChecked) "express" else "normal"
                // The request goes through this field, not the intent, so it must be set before
                // the payment screen is launched.
                ActivityCartPaymentOption.placeOrderRequest = placeOrderRequest
                goToCartPaymentOptions(resultLauncherCartPayment, true)
            }
        }
    }

    private fun setUpViewModel() {
        // Skipped if the fragment has no activity. The view model is scoped to this fragment, and
        // getAddressList's result arrives through addressData.
        activity?.apply {
            addressVM = ViewModelProvider(
                this@FragmentShowroomCart,
                ViewModelProvider.AndroidViewModelFactory.getInstance(application)
            )
                .get(AddressViewModel::class.java)
            addressVM.getAddressList()
        }
    }

    private fun setUpObserver() {
        // An empty address list leaves the current selection unchanged.
        addressVM.addressData.observe(viewLifecycleOwner) { address ->
            if (address.alAddress.isNotEmpty()) {
                selectedAddress = address.alAddress[0]
                binding.tvAddress.text =
                    "${selectedAddress.unitNumber}, ${selectedAddress.streetNumber}, ${selectedAddress.addressLine1}, ${selectedAddress.zipcode}"
            }
        }

    }

    private val resultLauncherCartPayment =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            // Any result other than RESULT_OK leaves the cart screen open.
            if (it.resultCode == Activity.RESULT_OK) {
                findNavController().popBackStack()
            }
        }

    private fun updateUI() {
        activity?.apply {
            // A new adapter is built on each refresh. The cast requires the host to be
            // ActivityDigitalShowroom, and each item callback is forwarded to cartVM.
            adpCartProduct = AdapterCartProduct(
                this as ActivityDigitalShowroom,
                alCartShowroomProducts,
                1,
                object : AdapterCartProduct.OnItemClickListener {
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

            // Shipping and coupon are always shown as a converted zero.
            binding.tvShippingVal.text = getConvertedRate("0")
            binding.tvCouponVal.text = getConvertedRate("0")

            // The total is the sum of price × quantity. For example, a line priced 12.5 with
            // quantity 2 and another priced 3 with quantity 1 give 28.0, sent as "28.0".
            var totalAmountToPay = 0f
            jsonProductArr = JsonArray()
            for (cartProduct in alCartShowroomProducts) {
                val productPrice: Float = cartProduct.price.toFloat()
                // A null quantity throws here because of the !!.
                val productQuantity: Int = cartProduct.quantity?.toInt()!!

                val totalProductPrice: Float = productPrice * productQuantity
                totalAmountToPay += totalProductPrice

                // Each line becomes {product_id: code, quantity as text, price}.
                val jsObjProducts = JsonObject()
                jsObjProducts.addProperty("product_id", cartProduct.code)
                jsObjProducts.addProperty("quantity", "${cartProduct.quantity}")
                jsObjProducts.addProperty("price", cartProduct.price)
                jsonProductArr.add(jsObjProducts)
            }
            // Overwritten on each refresh, so the request always matches the last cart shown.
            placeOrderRequest.cartData = jsonProductArr
            placeOrderRequest.totalOrderAmount = totalAmountToPay.toString()
            binding.tvTotalPay.text = getConvertedRate(totalAmountToPay.toString())
        }
    }

    private val resultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == Activity.RESULT_OK) {
                val data: Intent? = it.data
                // The returned intent must carry an AddressData under "SelectedAddress"; a missing
                // intent or extra makes this cast fail.
                selectedAddress = data?.getSerializableExtra("SelectedAddress") as AddressData
                binding.tvAddress.text =
                    "${selectedAddress.unitNumber}, ${selectedAddress.streetNumber}, ${selectedAddress.addressLine1}, ${selectedAddress.zipcode}"

            }

        }

    /**
     * An empty cart hides the list and bottom bar, shows the empty state and clears
     * showroomCartStoreId when libFile exists.
     */
    override fun onCartShowroomDataUpdated(alCartProductData: ArrayList<ProductData>) {
        if (alCartProductData.isEmpty()) {
            binding.scrollCart.visibility = View.GONE
            binding.clBottomCart.visibility = View.GONE
            binding.clEmptyCart.visibility = View.VISIBLE
            DigitalAdvertApplication.libFile?.showroomCartStoreId = ""
        } else {
            binding.scrollCart.visibility = View.VISIBLE
            binding.clBottomCart.visibility = View.VISIBLE
            binding.clEmptyCart.visibility = View.GONE
            // updateUI runs 700 ms later on the main thread, not right away.
            Handler(Looper.getMainLooper()).postDelayed({
                updateUI()
            }, 700L)
        }
    }

}
