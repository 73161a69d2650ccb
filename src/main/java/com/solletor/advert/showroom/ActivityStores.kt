/*
 * Lists the stores of one product category. The category arrives as a serializable intent extra
 * and supplies the toolbar title. Its code is passed to ShowroomViewModel.getStoresByCategory. The
 * storesData observer refills the list shared with AdapterStores, and tapping a store opens its
 * details.
 */
package com.solletor.advert.showroom

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import com.solletor.advert.activity.ActivityBase
import com.solletor.advert.databinding.ActivityStoresBinding
import com.solletor.advert.model.response.ecommerce.ProductCategoryData
import com.solletor.advert.model.response.ecommerce.ProductData
import com.solletor.advert.showroom.adapter.AdapterStores
import com.solletor.advert.viewModel.ShowroomViewModel

class ActivityStores : ActivityBase() {
    private val binding : ActivityStoresBinding by lazy {
        ActivityStoresBinding.inflate(layoutInflater)
    }


    // ViewModels
    private lateinit var showroomVM: ShowroomViewModel


    // Adapters
    private lateinit var adpStores: AdapterStores
    /**
     * Default value, replaced in initData by the category taken from the intent.
     */
    private var selectedCategory: ProductCategoryData = ProductCategoryData()


    // Arraylists
    private lateinit var alProducts: ArrayList<ProductData>


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // Order matters. initData must set selectedCategory before initUI reads its name, and the
        // adapter must exist before setUpViewModel starts the request whose results it shows.
        initData()
        initUI()
        setUpViewModel()
    }


    override fun initData() {
        super.initData()
        // The launching intent must carry a ProductCategoryData under this key. If the extra is
        // missing, the null fails the cast to a non-null type and onCreate throws.
        selectedCategory = intent.getSerializableExtra("MallProductCategoryData") as ProductCategoryData
        alProducts = arrayListOf()
    }


    private fun initUI()
    {
        setUpToolBar(selectedCategory.name, binding.toolBar.toolbarTitle, binding.toolBar.toolbar)

        adpStores = AdapterStores(this, alProducts, object  : AdapterStores.OnItemClickListener{
            override fun onItemClick(item: ProductData, position: Int)
            {
                goToStoreDetails(item)
            }
        })
        binding.rvStores.apply {
            adapter = adpStores
        }
    }


    // <--------------------------------------------- Observers ------------------------------------------>
    private fun setUpViewModel()
    {
        showroomVM = ViewModelProvider(this, ViewModelProvider.AndroidViewModelFactory.getInstance(application)).get(ShowroomViewModel::class.java)
        setUpObserver()

        // get Stores By Category
        showroomVM.getStoresByCategory(selectedCategory.code)
    }


    private fun setUpObserver()
    {
        showroomVM.storesData.observe(this) {
            // Clearing first means each response replaces the list rather than adding to it.
            alProducts.clear()
            alProducts.addAll(it.data.alProducts)
            adpStores.notifyDataSetChanged()
        }
    }
}
