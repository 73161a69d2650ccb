/*
 * Searches mall products as the user types, waiting for a pause in typing before asking the view
 * model. A text watcher cancels and reposts a delayed runnable on the main-thread handler, so only
 * the last edit in a burst triggers a search, and the runnable reads the keyword that
 * afterTextChanged stored. Results arrive through observed LiveData, which refills the list the
 * adapter was built on and toggles the progress and empty-state views.
 */
package com.solletor.advert.activity.marketplace

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.appcompat.app.ActionBar
import com.solletor.advert.activity.ActivityBase
import com.solletor.advert.adapters.AdapterMarketPlace
import com.solletor.advert.databinding.ActivitySearchMallProductBinding
import com.solletor.advert.model.response.ecommerce.ProductData
import com.solletor.advert.viewModel.MarketPlaceViewModel
import androidx.lifecycle.ViewModelProvider
import java.util.Locale

class ActivitySearchMallProduct : ActivityBase() {
    private val binding by lazy { ActivitySearchMallProductBinding.inflate(layoutInflater) }
    private lateinit var marketPlaceVM: MarketPlaceViewModel
    private lateinit var alProducts: ArrayList<ProductData>
    private lateinit var adpMarketplace: AdapterMarketPlace

    private val handler: Handler = Handler(Looper.getMainLooper())
    private var lastInputTime: Long = 0
    private val delay: Long = 1000 //milliseconds
    private var previousKeyword: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        setUpViewModel()
        // initData must run before initUI, because the adapter is constructed with alProducts and
        // keeps reading that same list.
        initData()
        initUI()
        addListener()
    }

    override fun onBackPressed() {
        hideSoftKeyboard()
        super.onBackPressed()
    }

    override fun initData() {
        super.initData()
        alProducts = ArrayList()
    }

    private fun initUI() {
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.title = ""

        // Setting the display options replaces the whole set, leaving only the home and up flags
        // shown.
        supportActionBar?.setDisplayOptions(
            ActionBar.DISPLAY_SHOW_HOME
                    or ActionBar.DISPLAY_HOME_AS_UP
        )
        // The adapter and the observer share alProducts, so results appear by changing this list
        // in place and notifying, never by assigning a new list.
        adpMarketplace = AdapterMarketPlace(
            this,
            alProducts,
            object : AdapterMarketPlace.OnItemClickListener {
                override fun onItemClick(item: ProductData, position: Int) {
                    goToMarketProductDetails(item)
                }
            })
        binding.rvProducts.adapter = adpMarketplace
    }

    private fun addListener() {
        binding.etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}

            override fun onTextChanged(
                charSequence: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
                adpMarketplace.clear()
                // Cancelling here and reposting in afterTextChanged restarts the one-second wait
                // on every keystroke; typing "shoe" quickly posts only one search, one second
                // after the last letter.
                handler.removeCallbacks(inputChecker)
            }

            override fun afterTextChanged(sequence: Editable?) {
                // Lowercasing means an edit that only changes case, such as "Shoe" to "shoe",
                // searches the same keyword again.
                val keyword = sequence.toString().lowercase(Locale.getDefault())
                if (previousKeyword != keyword) {
                    previousKeyword = keyword
                    adpMarketplace.clear()
                }
                handler.postDelayed(inputChecker, delay)
            }
        })
    }

    private val inputChecker = Runnable {
        if (System.currentTimeMillis() > (lastInputTime + delay) - 500) {
            // An empty keyword, as after clearing the field, shows no progress and sends no
            // request.
            if (previousKeyword != "") {
                binding.progress.visibility = View.VISIBLE
                marketPlaceVM.getMallSearchProducts(previousKeyword)
            }
        }
    }

    private fun setUpViewModel() {
        marketPlaceVM = ViewModelProvider(
            this,
            ViewModelProvider.AndroidViewModelFactory.getInstance(application)
        )[MarketPlaceViewModel::class.java]
        setUpObserver()
    }

    private fun setUpObserver() {
        marketPlaceVM.mallSearchProducts.observe(this, {
            // Each result replaces the whole previous list rather than appending to it, and an
            // empty result shows the no-data text.
            binding.progress.visibility = View.GONE
            alProducts.clear()
            alProducts.addAll(it.data.alShops)
            binding.tvNoData.visibility = if (alProducts.isEmpty()) View.VISIBLE else View.GONE
            adpMarketplace.notifyDataSetChanged()
        })
    }
}
