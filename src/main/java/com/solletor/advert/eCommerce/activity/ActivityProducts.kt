/*
 * Shows the products of one category passed in through the intent, loaded through
 * ProductViewModel, and keeps a cart-count badge in the toolbar current through the base class
 * cart observer. onCreate reads the category, registers for cart updates, then subscribes to the
 * view model and requests that category's products, and only after that builds the adapter.
 * LiveData holds back delivery until the activity is started, so the adapter exists before the
 * first result reaches the observer. Tapping a product opens its detail screen and the cart icon
 * opens checkout.
 */
package com.solletor.advert.eCommerce.activity

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import com.solletor.advert.activity.ActivityBase
import com.solletor.advert.databinding.ActivityProductsBinding
import com.solletor.advert.eCommerce.adapter.AdapterProducts
import com.solletor.advert.model.response.ecommerce.ProductCategoryData
import com.solletor.advert.model.response.ecommerce.ProductData
import com.solletor.advert.viewModel.ProductViewModel

class ActivityProducts : ActivityBase(), View.OnClickListener, ActivityBase.CartDataObserver {

    private val binding: ActivityProductsBinding by lazy { ActivityProductsBinding.inflate(layoutInflater) }

    private var productCategory: ProductCategoryData = ProductCategoryData()
    private lateinit var productVM: ProductViewModel
    private lateinit var adpProducts: AdapterProducts
    private lateinit var alProducts: ArrayList<ProductData>

    //region life cycle
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        initData()
        setCartObserver(this)
        setUpViewModel()
        initUI()
    }
    //endregion

    override fun onCartDataUpdated(alCartProductData: ArrayList<ProductData>) {
        binding.toolBar.tvCartCount.isVisible = alCartProductData.isNotEmpty()
        binding.toolBar.tvCartCount.text = alCartProductData.size.toString()
    }

    //region data & ui
    override fun initData() {
        super.initData()
        // The extra must be present and hold a ProductCategoryData; a missing or different value
        // makes this cast throw and the screen fails in onCreate.
        productCategory = intent.getSerializableExtra("ProductCategoryData") as ProductCategoryData
        alProducts = arrayListOf()
    }

    private fun initUI() {
        setUpToolBar(
            productCategory.name,
            binding.toolBar.toolbarTitle,
            binding.toolBar.toolbar
        )
        binding.toolBar.ivCart.isVisible = true
        adpProducts = AdapterProducts(this, alProducts, false, object : AdapterProducts.OnItemClickListener {
                override fun onItemClick(item: ProductData, position: Int) {
                    goToProductDetailsScreen(item, 3)
                }
            })
        binding.rvProducts.adapter = adpProducts
        binding.toolBar.ivCart.setOnClickListener(this)
    }
    //endregion

    //region view model
    @SuppressLint("NotifyDataSetChanged")
    private fun setUpViewModel() {
        productVM = ViewModelProvider(this, ViewModelProvider.AndroidViewModelFactory.getInstance(application))[ProductViewModel::class.java]
        setUpObserver()
        // Needs productCategory from initData, which is why initData runs before this method in
        // onCreate.
        productVM.getProductsFromCategory(productCategory.id)
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun setUpObserver() {
        productVM.productsList.observe(this) {
            binding.shimmerProducts.stopShimmer()
            binding.shimmerProducts.isVisible = false
            // Clears and refills the same list object rather than assigning a new one, then
            // notifies the adapter of a full change; tvNoData shows when the category returned no
            // products.
            alProducts.clear()
            alProducts.addAll(it.data.alProducts)
            binding.tvNoData.isVisible = alProducts.isEmpty()
            adpProducts.notifyDataSetChanged()
        }
        // On failure the placeholder is hidden and the empty-state text shown, while the list
        // keeps whatever it held before.
        productVM.errorProductsList.observe(this) {
            binding.shimmerProducts.isVisible = false
            binding.tvNoData.isVisible = true
        }
    }
    //endregion

    //region listener & handler
    override fun onClick(v: View?) {
        // Only the cart icon is registered with this listener; any other view id falls through
        // with no action.
        when (v?.id) {
            binding.toolBar.ivCart.id -> {
                goToCheckoutScreen()
            }
        }
    }
    //endregion
}
