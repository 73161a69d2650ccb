/*
 * Searches stores as the user types. Each edit cancels any pending search, and a Runnable posted
 * on the main handler asks ShowroomViewModel for matching stores once typing pauses for the delay.
 * Results come back through the searchStores LiveData. Its observer refills the list shared with
 * AdapterStores, hides the progress bar and shows the no-data label when nothing matched. Tapping
 * a result opens the store details.
 */
package com.solletor.advert.showroom

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.appcompat.app.ActionBar
import androidx.lifecycle.ViewModelProvider
import com.solletor.advert.activity.ActivityBase
import com.solletor.advert.databinding.ActivitySearchStoreBinding
import com.solletor.advert.model.response.ecommerce.ProductData
import com.solletor.advert.showroom.adapter.AdapterStores
import com.solletor.advert.viewModel.ShowroomViewModel
import java.util.Locale

class ActivitySearchStore : ActivityBase() {
    private val binding : ActivitySearchStoreBinding by lazy {
        ActivitySearchStoreBinding.inflate(layoutInflater)
    }


    // ViewModels
    private lateinit var showroomVM: ShowroomViewModel


    // Adapters
    private lateinit var adpStores: AdapterStores


    // Arraylists
    private lateinit var alProducts: ArrayList<ProductData>


    // Variables
    private var lastInputTime: Long = 0
    /**
     * Debounce wait in milliseconds between the last edit and the search; inputChecker's time
     * check also uses it.
     */
    private val delay: Long = 500
    /**
     * Bound to the main looper, so the posted search runs on the UI thread and may change views
     * directly.
     */
    private val handler: Handler = Handler(Looper.getMainLooper())
    /**
     * Last lowercased keyword seen. It starts empty, and an empty keyword never starts a search.
     */
    private var previousKeyword: String = ""


    /**
     * Observers are registered before initData and initUI run. LiveData delivers values only once
     * the activity is started, and by then alProducts and adpStores are set.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        setUpViewModel()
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
        alProducts = arrayListOf()
    }

    private fun initUI()
    {
        // Toolbar
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setTitle("")
        supportActionBar?.setDisplayOptions(ActionBar.DISPLAY_SHOW_HOME or ActionBar.DISPLAY_HOME_AS_UP)


        // The adapter holds the same list instance that the observer refills, so
        // notifyDataSetChanged is enough to show new results.
        adpStores = AdapterStores(this, alProducts, object : AdapterStores.OnItemClickListener{
            override fun onItemClick(item: ProductData, position: Int) {
                goToStoreDetails(item)
            }
        })

        binding.rvProducts.apply {
            adapter = adpStores
        }
    }


    private fun addListener()
    {
        // Search Box Listener
        binding.etSearch.addTextChangedListener(object : TextWatcher{
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            // Removing the callback here drops the search scheduled by the previous keystroke.
            // Only an edit followed by a full delay with no further typing reaches the view model.
            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                adpStores.clear()
                handler.removeCallbacks(inputChecker)
            }

            override fun afterTextChanged(p0: Editable?)
            {
                // Lowercased with the default locale, so "Shoe" and "shoe" count as the same
                // keyword.
                var currentKeyword = p0.toString().lowercase(Locale.getDefault())

                // An unchanged keyword does not clear the list again, but is searched again.
                if(previousKeyword != currentKeyword) {
                    previousKeyword = currentKeyword
                    adpStores.clear()
                }

                // removeCallbacks will cancel the Runnable that is already scheduled.
                handler.postDelayed(inputChecker, delay)
            }
        })
    }


    /**
     * Runnable that checks if User has finished his input
     * If User is still having the input so this Runnable will be cancelled with onTextChanged()
     */
    private val inputChecker = Runnable {

        // Searches only for a non-empty keyword. Clearing the box still posts the Runnable, but it
        // then does nothing.
        if (System.currentTimeMillis() > (lastInputTime + delay - 500) && previousKeyword!="")
        {
            // hit api to search
            binding.progress.visibility = View.VISIBLE
            showroomVM.getSearchStores(previousKeyword)
        }
    }


    // <--------------------------------------------- Observers ------------------------------------------>
    private fun setUpViewModel() {
        showroomVM = ViewModelProvider(this, ViewModelProvider.AndroidViewModelFactory.getInstance(application)).get(ShowroomViewModel::class.java)
        setUpObserver()
    }

    private fun setUpObserver()
    {
        showroomVM.searchStores.observe(this) {
            binding.progress.visibility = View.GONE
            // The list is emptied before adding, so each response replaces the shown results
            // instead of adding to them.
            alProducts.clear()

            alProducts.addAll(it.data.alProducts)
            binding.tvNoData.visibility = if (alProducts.isEmpty()) View.VISIBLE else View.GONE
            adpStores.notifyDataSetChanged()
        }
    }
}
