/*
 * Builds an e-commerce home screen with a banner pager, a category list, a popular-products list,
 * a delivery address line and a cart badge. Once the view is posted, it creates empty backing
 * lists, binds adapters to them, registers for cart updates, and then gets a view model that
 * starts three loads and observes their results. Each success callback clears its list, refills it
 * and notifies its adapter; success and error both hide the matching shimmer. The address comes
 * from a saved user address when there is one; otherwise the location helper is started and each
 * position it reports is sent to the view model to be turned into text.
 */
package com.solletor.advert.eCommerce.fragments

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.ViewModelProvider
import com.solletor.advert.DigitalAdvertApplication
import com.solletor.advert.databinding.FragmentEcommHomeBinding
import com.solletor.advert.eCommerce.adapter.AdapterHomeBanner
import com.solletor.advert.eCommerce.adapter.AdapterPopularProducts
import com.solletor.advert.eCommerce.adapter.AdapterProductCategory
import com.solletor.advert.fragment.FragmentBase
import com.solletor.advert.helper.LocationHelper
import com.solletor.advert.model.response.ecommerce.BannerData
import com.solletor.advert.model.response.ecommerce.ProductCategoryData
import com.solletor.advert.model.response.ecommerce.ProductData
import com.solletor.advert.viewModel.ECommerceHomeViewModel

/**
 * Serves as its own click listener for the address row, the search field and the cart icon, and as
 * the base class's cart observer that drives the badge.
 */
class FragmentECommHome : FragmentBase(), View.OnClickListener, FragmentBase.CartDataObserver {

    /**
     * Assigned only in setUpViewModel, which runs inside a posted block, so code that may run
     * earlier must check isInitialized before touching it.
     */
    private lateinit var eCommerceVM: ECommerceHomeViewModel

    /**
     * Each list is created once and handed to its adapter, then refilled in place, so the adapter
     * and the fragment always share the same instance.
     */
    private lateinit var alBannerData: ArrayList<BannerData>
    private lateinit var adpHomeBanner: AdapterHomeBanner

    private lateinit var alProductCategory: ArrayList<ProductCategoryData>
    private lateinit var adpProductCategory: AdapterProductCategory

    private lateinit var alPopularProducts: ArrayList<ProductData>
    private lateinit var adpPopularProducts: AdapterPopularProducts

    private lateinit var resultLauncher: ActivityResultLauncher<Intent>

    /**
     * Inflated on first access and held by the property, so every view lifecycle of this fragment
     * reuses the same binding object.
     */
    private val binding by lazy { FragmentEcommHomeBinding.inflate(layoutInflater) }

    //Lazily created; asks for the location permission on first use
    private val locationHelper by lazy {
        LocationHelper(requireActivity()).apply {
            this.checkPermission()
        }
    }

    /**
     * Registering in init means the launcher exists before the fragment is created, which the
     * activity result API requires.
     */
    init {
        //Here when we start activity for result we need to find one result launcher
        resultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                result.data
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Deferred until the view is attached; the order matters because the adapters need the
        // lists and the observers need both the adapters and the view model.
        view.post {
            initData()
            initUi()
            setCartObserver(this)
            setUpViewModel()
        }
    }

    override fun onResume() {
        super.onResume()
        // On the first resume the posted setup has usually not run yet, so this is skipped; later
        // resumes, for example after returning from the addresses screen, refresh the shown
        // address.
        if (this::eCommerceVM.isInitialized) {
            getCurrentLocation()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        locationHelper.stop()
    }

    override fun onCartDataUpdated(alCartProductData: ArrayList<ProductData>) {
        // For example, three cart items show the badge with the text "3", while an empty cart
        // hides the badge.
        binding.tvCartCount.visibility = if (alCartProductData.isEmpty()) View.GONE else View.VISIBLE
        binding.tvCartCount.text = "" + alCartProductData.size
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        // Forwarded to the helper so it can continue once the user has answered the permission
        // prompt.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Permission given now the location can be updated.
        locationHelper.onRequestPermissionsResult()
    }

    override fun initData() {
        super.initData()

        alBannerData = ArrayList()

        alProductCategory = ArrayList()

        alPopularProducts = ArrayList()
    }


    private fun initUi() {
        // Runs before the adapters are built, so it may already start the location helper and
        // trigger its permission check.
        getCurrentLocation()
        activity?.let {
            // Banner taps are accepted but do nothing.
            adpHomeBanner = AdapterHomeBanner(it, alBannerData, object : AdapterHomeBanner.OnItemClickListener {
                override fun onItemClick(item: BannerData, position: Int) {}
            })
            binding.vpBanners.adapter = adpHomeBanner

            adpProductCategory =
                AdapterProductCategory(it, alProductCategory, object :
                    AdapterProductCategory.OnItemClickListener {
                    override fun onItemClick(item: ProductCategoryData, position: Int) {
                        goToProductsScreen(item)
                    }
                })
            binding.rvCategories.adapter = adpProductCategory

            adpPopularProducts =
                AdapterPopularProducts(it, alPopularProducts, object :
                    AdapterPopularProducts.OnItemClickListener {
                    override fun onItemClick(item: ProductData, position: Int) {
                        goToProductDetailsScreen(item)
                    }
                })
            binding.rvProducts.adapter = adpPopularProducts
        }

        binding.rlAddress.setOnClickListener(this)
        binding.tvSearch.setOnClickListener(this)
        binding.ivCart.setOnClickListener(this)
    }

    /**
     * Dispatches on view id; a null view is ignored, and the address screen is opened through
     * resultLauncher.
     */
    override fun onClick(v: View?) {
        if (v != null) {
            when (v.id) {
                binding.rlAddress.id -> {
                    goToAddressesScreen(resultLauncher)
                }
                binding.tvSearch.id -> {
                    goToSearchProductsScreen()
                }
                binding.ivCart.id -> {
                    goToCheckoutScreen()
                }
            }
        }
    }

    private fun getCurrentLocation() {
        // A null libFile and a missing saved address both lead to the location helper branch.
        val selectedAddress = DigitalAdvertApplication.libFile?.getUserAddress()
        if (selectedAddress != null) {
            val address = "${selectedAddress.unitNumber}, ${selectedAddress.streetNumber}, ${selectedAddress.addressLine1}, " +
                    "${selectedAddress.zipcode}, ${selectedAddress.city}"
            Log.v("ADDRESS", "SELECTED ADDRES : ${selectedAddress.id} ==> $address")
            binding.tvAddress.text = address
        } else {
            locationHelper.start()
        }
    }

    private fun setUpViewModel() {
        activity?.let {
            // Scoped to the activity, so the same view model instance outlives this fragment's
            // view and is shared with others in that activity that ask for the same class.
            eCommerceVM = ViewModelProvider(it, ViewModelProvider.AndroidViewModelFactory.getInstance(it.application))[ECommerceHomeViewModel::class.java]
            //Call API for home banners
            eCommerceVM.getBanners()
            //Call API for categories
            eCommerceVM.getProductCategories_2()
            //Call API for home products
            eCommerceVM.getPopularProducts()
            setUpObserver()
        }
    }

    /**
     * If the view lifecycle owner is null at this point, no observer is registered at all.
     */
    private fun setUpObserver() {
        // Observers are tied to this fragment's view lifecycle, not the activity's.
        viewLifecycleOwnerLiveData.value?.let {
            //Observe server response for home banners
            eCommerceVM.homeBanners.observe(it) { homeBanners ->
                binding.shimmerBanner.stopShimmer()
                binding.shimmerBanner.visibility = View.GONE

                alBannerData.clear()
                // Replaces the contents instead of the list reference, because the adapter keeps
                // the reference it was given.
                alBannerData.addAll(homeBanners.data.bannersList.alBannerData)
                adpHomeBanner.notifyDataSetChanged()
                // Re-attached on each banner result so the indicator matches the new page count.
                binding.bannerIndicator.setViewPager2(binding.vpBanners)
            }
            //Observe server response if any error comes from API
            eCommerceVM.errorHomeBanners.observe(it) { errorHomeBanners ->
                binding.shimmerBanner.stopShimmer()
                // An error only removes the placeholder; the list keeps whatever it held before.
                binding.shimmerBanner.visibility = View.GONE
            }

            //Observe server response for categories
            eCommerceVM.productCategories.observe(it) { productCategory ->
                binding.shimmerCategories.stopShimmer()
                binding.shimmerCategories.visibility = View.GONE

                alProductCategory.clear()
                alProductCategory.addAll(productCategory.data.categoriesList.alProductCategories)
                // The "show categories" link appears only when there are more than four
                // categories: five shows it, four hides it.
                binding.tvShowCategories.visibility = if (alProductCategory.size > 4) View.VISIBLE else View.GONE
                adpProductCategory.notifyDataSetChanged()
            }
            //Observe server response if any error comes from API
            eCommerceVM.errorProductCategory.observe(it) { errorProductCategory ->
                binding.shimmerCategories.stopShimmer()
                binding.shimmerCategories.visibility = View.GONE
            }

            //Observe server response for home products
            eCommerceVM.productsData.observe(it) { cartProducts ->
                binding.shimmerProducts.stopShimmer()
                binding.shimmerProducts.visibility = View.GONE

                alPopularProducts.clear()
                alPopularProducts.addAll(cartProducts.data.alProducts)
                adpPopularProducts.notifyDataSetChanged()
            }
            //Observe server response if any error comes from API
            eCommerceVM.errorProductsData.observe(it) { error ->
                binding.shimmerProducts.stopShimmer()
                binding.shimmerProducts.visibility = View.GONE
            }

//Observe current LatLng
            locationHelper.currentLocationData.observe(it) { userLatLng ->
                Log.v("HOME", "CURRENT LOCATION: ${userLatLng.latitude} ==> ${userLatLng.longitude}")
                // A saved address takes priority, so location fixes are converted to an address
                // only while no saved address exists.
                if (DigitalAdvertApplication.libFile?.getUserAddress() == null) {
                    eCommerceVM.getUserCurrentAddress(userLatLng)
                }
            }

//Observe API response for latlng to address
            eCommerceVM.addressFromLatLng.observe(it) { addressData ->
                binding.tvAddress.text = addressData
            }
        }
    }

}
