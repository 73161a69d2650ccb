/*
 * The category comes from the intent and names the toolbar. Its code is sent in the shops request
 * once the observer is attached, and each response replaces the adapter's rows in place. Tapping a
 * row opens that shop's details.
 */
package com.solletor.advert.activity.marketplace

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import com.solletor.advert.activity.ActivityBase
import com.solletor.advert.adapters.AdapterMarketPlace
import com.solletor.advert.databinding.ActivityMarketplaceProductsBinding
import com.solletor.advert.model.response.ecommerce.ProductCategoryData
import com.solletor.advert.model.response.ecommerce.ProductData
import com.solletor.advert.viewModel.MarketPlaceViewModel

/**
 * Lists the mall shops of the category passed in the intent.
 */
class ActivityMarketPlaceProducts : ActivityBase() {
    private val binding: ActivityMarketplaceProductsBinding by lazy {
        ActivityMarketplaceProductsBinding.inflate(layoutInflater)
    }

    private lateinit var marketPlaceVM: MarketPlaceViewModel
    private lateinit var adpMarketPlace: AdapterMarketPlace
    /**
     * The default only fills the slot until initData replaces it with the intent's category.
     */
    private var selectedCategory: ProductCategoryData = ProductCategoryData()
    private lateinit var alProducts: ArrayList<ProductData>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        initData()
        initUI()
        setUpViewModel()
    }

    override fun initData() {
        super.initData()
        // The extra is required: if it is missing, the cast to the non-null type throws.
        selectedCategory = intent.getSerializableExtra("MallProductCategoryData") as ProductCategoryData
        alProducts = arrayListOf()
    }

    private fun initUI() {
        setUpToolBar(selectedCategory.name, binding.toolBar.toolbarTitle, binding.toolBar.toolbar)

        adpMarketPlace = AdapterMarketPlace(this, alProducts, object : AdapterMarketPlace.OnItemClickListener {
            override fun onItemClick(item: ProductData, position: Int) {
                goToMarketProductDetails(item)
            }
        })
        binding.rvProducts.adapter = adpMarketPlace
    }

    private fun setUpViewModel() {
        marketPlaceVM = ViewModelProvider(this, ViewModelProvider.AndroidViewModelFactory.getInstance(application))[MarketPlaceViewModel::class.java]
        // Observer first, request second, both after initUI so the adapter exists when the first
        // response lands.
        setUpObserver()

        marketPlaceVM.getMallProducts(selectedCategory.code)
    }

    private fun setUpObserver() {
        marketPlaceVM.mallProducts.observe(this) {
            // Cleared and refilled rather than reassigned, since the adapter holds this same list.
            alProducts.clear()
            alProducts.addAll(it.data.alShops)
            adpMarketPlace.notifyDataSetChanged()
        }
    }
}
