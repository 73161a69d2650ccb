/*
 * Shows a shop screen that lists ten fixed sample products in a RecyclerView and opens an
 * add-to-cart dialog when any item is tapped. initData creates the product list, initUi hands it
 * to AdapterProducts and wires the refresh gesture, and addDummyData then fills that list, all
 * within onCreate. The dialog reuses the points-earned layout and switches its animation and texts
 * to the cart variant.
 */
package com.solletor.advert.activity

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.Button
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.airbnb.lottie.LottieAnimationView
import com.solletor.advert.R
import com.solletor.advert.adapters.AdapterProducts
import com.solletor.advert.model.response.ProductData

import java.util.ArrayList

class ActivityECommerce : ActivityBase() {

    private lateinit var adpProducts: AdapterProducts
    /**
     * Created in initData and passed to the adapter in initUi, so initData must run first or the
     * lateinit read fails.
     */
    private lateinit var alProducts: ArrayList<ProductData>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_ecommerce)
        initData()
        initUi()
        addDummyData()
    }

    override fun initData() {
        super.initData()
        alProducts = ArrayList()
    }

    private fun initUi() {
        setUpToolBar(
            getString(R.string.txt_shop_earn),
            findViewById(R.id.toolbar)
        )

        adpProducts = AdapterProducts(this,alProducts,
            object :AdapterProducts.OnItemClickListener{
                // The tapped item and position are not used, so every tap shows the same dialog.
                override fun onItemClick(item: ProductData, position: Int) {
                    showDialogAddToCart()
                }
            })
        val rvProducts = findViewById<RecyclerView>(R.id.rvProducts)
        rvProducts.adapter = adpProducts

        val swipeRefresh = findViewById<SwipeRefreshLayout>(R.id.swipeRefresh)
        // Only stops the spinner; the list is not reloaded or changed.
        swipeRefresh.setOnRefreshListener {
            swipeRefresh.isRefreshing = false
        }
    }


    /**
     * Adds ten products to alProducts, the list given to the adapter, after initUi but still
     * inside onCreate. Prices are strings of whole numbers, and image holds a drawable resource
     * id.
     */
    private fun addDummyData() {

        var product= ProductData()

        product.name ="Coopers Wallet"
        product.price ="17000"
        product.image =R.drawable.wallet

        alProducts.add(product)

        // A new ProductData is made before each entry. Reusing one object would leave every list
        // slot pointing at the last product's values.
        product= ProductData()

        product.name ="Wrist Watch"
        product.price ="28000"
        product.image =R.drawable.watch

        alProducts.add(product)

        product= ProductData()

        product.name ="TheWhoop Sun Glass"
        product.price ="12000"
        product.image =R.drawable.sunglass

        alProducts.add(product)

        product= ProductData()

        product.name ="Boat Headphone"
        product.price ="56000"
        product.image =R.drawable.headphone

        alProducts.add(product)

        product= ProductData()

        product.name ="Thule Backpack"
        product.price ="20000"
        product.image =R.drawable.backpack

        alProducts.add(product)

        product= ProductData()

        product.name ="Phillips Trimmer"
        product.price ="23000"
        product.image =R.drawable.trimmer

        alProducts.add(product)

        product= ProductData()

        product.name ="Nike Shoes"
        product.price ="56000"
        product.image =R.drawable.shoes

        alProducts.add(product)

        product= ProductData()

        product.name ="Hercules Cycle"
        product.price ="89000"
        product.image =R.drawable.cycle

        alProducts.add(product)

        product= ProductData()

        product.name ="HP 16 GB Pendrive"
        product.price ="10000"
        product.image =R.drawable.pendrive

        alProducts.add(product)

        product= ProductData()

        product.name ="HP Laptop"
        product.price ="1270000"
        product.image =R.drawable.laptop

        alProducts.add(product)
    }


    private fun showDialogAddToCart() {
        // A new dialog is built on each tap, so the isShowing check below finds it hidden every
        // time.
        val dialogProduct = Dialog(this)
        dialogProduct.requestWindowFeature(Window.FEATURE_NO_TITLE)
        // A transparent background lets only the layout's own drawn shape show, not the default
        // dialog frame.
        dialogProduct.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialogProduct.setContentView(R.layout.dialog_points_earned)
        val layoutParams = dialogProduct.window!!.attributes
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
        // The width and height changes take effect once the edited attributes are assigned back to
        // the window.
        dialogProduct.window!!.attributes = layoutParams
        dialogProduct.window!!.setWindowAnimations(R.style.MyCustomTheme)
        dialogProduct.window!!.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)
        dialogProduct.setCancelable(true)
        dialogProduct.setCanceledOnTouchOutside(true)

        // The shared layout holds both animations. The wallet one is hidden and the cart one shown
        // so the dialog reads as an add-to-cart confirmation.
        dialogProduct.findViewById<LottieAnimationView>(R.id.animationWallet).visibility = View.GONE
        dialogProduct.findViewById<LottieAnimationView>(R.id.animationCart).visibility = View.VISIBLE

        dialogProduct.findViewById<TextView>(R.id.tvTitle).text = getString(R.string.txt_add_to_Cart)
        dialogProduct.findViewById<TextView>(R.id.tvMessage).text = getString(R.string.txt_add_cart)

        val btnClose = dialogProduct.findViewById<Button>(R.id.btnClose)

        // If the layout has no btnClose, the ?. skips the listener, and the dialog can still be
        // closed by the back press or an outside touch enabled above.
        btnClose?.setOnClickListener {
            dialogProduct.dismiss()
        }

        if (!dialogProduct.isShowing) {
            dialogProduct.show()
        }

    }

}
