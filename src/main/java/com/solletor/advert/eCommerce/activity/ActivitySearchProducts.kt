/*
 * Searches products as the user types, waiting for a pause in typing before querying
 * ProductViewModel. Each text change empties the adapter and cancels the queued inputChecker;
 * afterTextChanged stores the lowercased text as previousKeyword and queues inputChecker on the
 * main-thread handler after delay. When it runs, inputChecker shows the progress bar and calls
 * searchProduct, and the productsList or errorProductsList observer later hides it and fills or
 * empties the results. The observers are registered before the adapter is built, which works
 * because LiveData does not deliver until the activity is started.
 */
package com.solletor.advert.eCommerce.activity

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import androidx.appcompat.app.ActionBar
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import com.solletor.advert.activity.ActivityBase
import com.solletor.advert.databinding.ActivitySearchProductsBinding
import com.solletor.advert.eCommerce.adapter.AdapterProducts
import com.solletor.advert.model.response.ecommerce.ProductData
import com.solletor.advert.viewModel.ProductViewModel
import java.util.Locale

class ActivitySearchProducts : ActivityBase() {

    private val binding: ActivitySearchProductsBinding by lazy { ActivitySearchProductsBinding.inflate(layoutInflater) }

    private lateinit var productVM: ProductViewModel
    private lateinit var adpProducts: AdapterProducts
    private lateinit var alProducts: ArrayList<ProductData>

    /**
     * Bound to the main looper, so inputChecker runs on the UI thread and may touch views
     * directly.
     */
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Holds the last lowercased search text; inputChecker reads it when it fires, so the query
     * sent is whatever was typed last, not the text at the time of posting.
     */
    private var previousKeyword = ""
    private var lastInputTime = 0L
    private val delay = 500L

    private val inputChecker = Runnable {
        if (System.currentTimeMillis() > lastInputTime + delay - 500) {
            // An empty keyword, such as after the field is cleared, sends no request and leaves
            // the progress bar hidden.
            if (previousKeyword != "") {
                binding.progress.isVisible = true
                productVM.searchProduct(previousKeyword)
            }
        }
    }

    //region life cycle
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        setUpViewModel()
        initData()
        initUI()
        addListener()
    }

    override fun onBackPressed() {
        // The keyboard is hidden before the default back handling closes the screen.
        hideSoftKeyboard()
        super.onBackPressed()
    }
    //endregion

    //region data & ui
    override fun initData() {
        super.initData()
        alProducts = arrayListOf()
    }

    private fun initUI() {
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.title = ""
        supportActionBar?.setDisplayOptions(ActionBar.DISPLAY_SHOW_HOME or ActionBar.DISPLAY_HOME_AS_UP)
        adpProducts = AdapterProducts(this, alProducts, false, object : AdapterProducts.OnItemClickListener {
                override fun onItemClick(item: ProductData, position: Int) {
                    goToProductDetailsScreen(item, 3)
                }
            })
        binding.rvProducts.adapter = adpProducts
    }
    //endregion

    //region listener & handler
    private fun addListener() {
        binding.etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            // Every keystroke cancels any pending search, so a request fires only 500 ms after the
            // last change to the text.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                adpProducts.clear()
                handler.removeCallbacks(inputChecker)
            }

            override fun afterTextChanged(s: Editable?) {
                // Lowercasing with the default locale makes "Shoe" and "shoe" the same keyword, so
                // a case-only edit leaves previousKeyword unchanged.
                val tempKeyword = s.toString().lowercase(Locale.getDefault())
                if (previousKeyword != tempKeyword) {
                    previousKeyword = tempKeyword
                    adpProducts.clear()
                }
                // Posted on every change, even when the keyword is the same; for example typing
                // "a" then "b" 200 ms apart removes the first post, so a single search for "ab"
                // runs 500 ms after the "b".
                handler.postDelayed(inputChecker, delay)
            }
        })
    }
    //endregion

    //region view model
    @SuppressLint("NotifyDataSetChanged")
    private fun setUpViewModel() {
        productVM = ViewModelProvider(this, ViewModelProvider.AndroidViewModelFactory.getInstance(application))[ProductViewModel::class.java]
        setUpObserver()
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun setUpObserver() {
        productVM.productsList.observe(this) {
            binding.progress.isVisible = false
            // Refills alProducts in place and notifies the adapter of a full change; tvNoData
            // appears when the search returned nothing.
            alProducts.clear()
            alProducts.addAll(it.data.alProducts)
            binding.tvNoData.isVisible = alProducts.isEmpty()
            adpProducts.notifyDataSetChanged()
        }
        productVM.errorProductsList.observe(this) {
            binding.progress.isVisible = false
            binding.tvNoData.isVisible = true
        }
    }
    //endregion
}
