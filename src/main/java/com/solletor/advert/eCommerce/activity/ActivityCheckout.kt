/*
 * Checks out the eCommerce cart. The base class delivers cart lists to onCartDataUpdated, which
 * keeps only type-3 products, switches between the empty and filled layouts and rebuilds the
 * adapter and order payload. The one PlaceOrderRequest gets its cart JSON and total there, and its
 * address id when the checkout button is pressed, just before cartVM.checkoutOrder sends it. The
 * progress dialog shown at that point is dismissed by whichever checkout observer fires, and
 * success also clears type-3 items from the cart.
 */
package com.solletor.advert.eCommerce.activity

import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.widget.Toast

import com.solletor.advert.DigitalAdvertApplication
import com.solletor.advert.R
import com.solletor.advert.activity.ActivityBase
import com.solletor.advert.databinding.ActivityCheckoutBinding
import com.solletor.advert.eCommerce.adapter.AdapterCartProduct
import com.solletor.advert.model.request.eCommerce.PlaceOrderRequest
import com.solletor.advert.model.response.ecommerce.ProductData
import com.solletor.advert.utils.AppUtil
import com.solletor.advert.utils.getConvertedRate
import com.google.gson.JsonArray
import com.google.gson.JsonObject

import java.util.ArrayList

class ActivityCheckout : ActivityBase(), View.OnClickListener, ActivityBase.CartDataObserver {
    private val binding by lazy { ActivityCheckoutBinding.inflate(layoutInflater) }
    /**
     * Reused across cart updates: each updateUI overwrites cartData and totalOrderAmount, and
     * performCheckout fills addressId just before sending.
     */
    private var placeOrderRequest: PlaceOrderRequest = PlaceOrderRequest()
    private lateinit var adpCartProduct: AdapterCartProduct
    private var jsonProductArr = JsonArray()
    /**
     * Set only when checkout is pressed, so the observers check isInitialized before dismissing it
     * to avoid an uninitialized-property exception.
     */
    private lateinit var mDialog: Dialog

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        initData()
        // Registers this activity to receive cart lists through onCartDataUpdated.
        setCartObserver(this)
        initUI()
        setUpViewModel()
    }

    override fun initData() {
        super.initData()
    }

    private fun initUI() {
        val title = getString(R.string.checkout)
        setUpToolBar(title, binding.toolBar.toolbarTitle, binding.toolBar.toolbar)
        binding.btnCheckout.setOnClickListener(this)
    }

    private fun updateUI() {
        // Rebuilt on every cart update with the current alCartProducts. The 3 is the same value as
        // the product type kept in onCartDataUpdated, and quantity and remove actions go straight
        // to cartVM.
        adpCartProduct = AdapterCartProduct(
            this,
            alCartProducts,
            3,
            object : AdapterCartProduct.OnItemClickListener {
                override fun onItemClick(item: ProductData, position: Int) {
                }

                override fun onQuantityIncreased(
                    item: ProductData,
                    position: Int
                ) {
                    cartVM.onItemIncreaseClicked(item)
                }

                override fun onQuantityDecreased(
                    item: ProductData,
                    position: Int
                ) {
                    cartVM.onItemDecreaseClicked(item)
                }

                override fun onRemoveProduct(item: ProductData) {
                    cartVM.removeCartProduct(item)
                }
            })
        binding.rvCartProducts.adapter = adpCartProduct
        // Shipping and coupon are shown as zero and are not added to the total computed below.
        binding.tvShippingVal.text = "0".getConvertedRate()
        binding.tvCouponVal.text = "0".getConvertedRate()

        // Build the order payload and sum the total from the cart items
        var totalPrice = 0f
        // Reset on each update so repeated calls don't append duplicate line items.
        jsonProductArr = JsonArray()
        // Example: price "2.5" with quantity 4 adds 10.0 to the total and a line item whose
        // total_price is "10.0". quantity is forced non-null with !!, so a null quantity throws
        // here, and price must parse as a float.
        alCartProducts.forEach { cartProduct ->
            totalPrice += cartProduct.price.toFloat() * cartProduct.quantity!!.toInt()
            val productJsonObj = JsonObject().apply {
                addProperty("product_id", cartProduct.id.toString())
                addProperty("quantity", cartProduct.quantity.toString())
                addProperty("price", cartProduct.price)
                addProperty(
                    "total_price",
                    (cartProduct.price.toFloat() * cartProduct.quantity!!.toInt()).toString()
                )
            }
            jsonProductArr.add(productJsonObj)
        }
        placeOrderRequest.cartData = jsonProductArr
        // Float.toString is used, so a whole total such as 10 becomes "10.0" in both the request
        // and the displayed rate.
        placeOrderRequest.totalOrderAmount = totalPrice.toString()
        binding.tvTotalPay.text = totalPrice.toString().getConvertedRate()
    }

    override fun onCartDataUpdated(alCartProductData: ArrayList<ProductData>) {
        // Only eCommerce products (type 3) are checked out here; store and mall products have their own carts.
        alCartProductData.removeAll { it.productType != 3 }
        // With no eCommerce items, the scroll area and bottom bar are hidden and updateUI is
        // skipped.
        if (alCartProductData.isEmpty()) {
            binding.scrollCart.visibility = View.GONE
            binding.clBottomCart.visibility = View.GONE
            binding.clEmptyCart.visibility = View.VISIBLE
        } else {
            binding.scrollCart.visibility = View.VISIBLE
            binding.clBottomCart.visibility = View.VISIBLE
            binding.clEmptyCart.visibility = View.GONE
            updateUI()
        }
    }

    private fun setUpViewModel() {
        setUpObserver()
    }

    private fun setUpObserver() {
        cartVM.checkoutData.observe(this) {
            if (::mDialog.isInitialized) {
                mDialog.dismiss()
            }
            // The order is placed: tell the user and empty the eCommerce cart.
            Toast.makeText(this, it.message, Toast.LENGTH_LONG).show()
            // Clears only type-3 products, matching the filter in onCartDataUpdated.
            cartVM.clearProductsFromCart(3)
        }
        cartVM.errCheckoutData.observe(this) {
            if (::mDialog.isInitialized) {
                mDialog.dismiss()
            }
            // The error message is forced non-null with !!, so a null error or message throws
            // instead of showing the dialog.
            AppUtil.showDialogAppTheme(
                this,
                getString(R.string.txt_failed),
                it?.message!!,
                getString(R.string.txt_ok),
                false
            )
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            binding.btnCheckout.id -> performCheckout()
        }
    }

    private fun performCheckout() {
        // Falls back to an empty address id when there is no library file or saved address.
        placeOrderRequest.addressId = DigitalAdvertApplication.libFile?.getUserAddress()?.uid ?: ""
        // Kept in mDialog so the result observers can dismiss it; !! throws if showProgressDialog
        // returns null.
        mDialog = AppUtil.showProgressDialog(this)!!
        cartVM.checkoutOrder(placeOrderRequest)
    }
}
