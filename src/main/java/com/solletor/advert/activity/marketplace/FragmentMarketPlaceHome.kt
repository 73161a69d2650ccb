/*
 * Shows the marketplace home screen: an auto-scrolling banner pager, a category list and a
 * trending product list, all fed by a view model shared with the host activity. After the view is
 * created, setup runs in a fixed order: initData creates the trending list, initUI binds each
 * adapter to a mutable list, registers observers and then requests the three data loads, and
 * addListener wires the back and search controls. Each observer refills its list in place and
 * notifies its adapter. The banner observer (re)starts a Timer that pages the banners, and
 * onDestroyView cancels it.
 */
package com.solletor.advert.activity.marketplace

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import com.solletor.advert.constants.URL_IMAGE_BASE
import com.solletor.advert.adapters.AdapterCategoryMarketPlace
import com.solletor.advert.adapters.AdapterMallTrending
import com.solletor.advert.adapters.AdapterMarketplaceBanners
import com.solletor.advert.databinding.FragmentMarketplaceHomeBinding
import com.solletor.advert.fragment.FragmentBase
import com.solletor.advert.helper.SystemHelper
import com.solletor.advert.model.response.MallProductCategory
import com.solletor.advert.model.response.ecommerce.BannerData
import com.solletor.advert.model.response.ecommerce.ProductCategoryData
import com.solletor.advert.model.response.ecommerce.ProductData
import com.solletor.advert.model.response.ecommerce.Products
import com.solletor.advert.viewModel.MarketPlaceViewModel
import java.util.Timer
import java.util.TimerTask

class FragmentMarketPlaceHome : FragmentBase() {
    /**
     * Inflated lazily from the fragment's own layoutInflater, so onCreateView returns the same
     * root on every call for this instance.
     */
    private val binding by lazy { FragmentMarketplaceHomeBinding.inflate(layoutInflater) }
    /**
     * Scoped to the activity, so the loaded LiveData values are shared with the activity and its
     * other fragments.
     */
    private val marketPlaceVM: MarketPlaceViewModel by activityViewModels()
    private lateinit var adpMallTrending: AdapterMallTrending
    private lateinit var adpCategories: AdapterCategoryMarketPlace
    private lateinit var adpHomeBanner: AdapterMarketplaceBanners
    /**
     * Assigned in initData, which must run before initUI hands it to the trending adapter, or the
     * lateinit access throws.
     */
    private lateinit var alTrending:ArrayList<ProductData>
    /**
     * The adapters hold these list instances, so observers clear and refill them instead of
     * assigning new lists.
     */
    var alBanners: ArrayList<ProductData> = arrayListOf()
    var alProductCategories: ArrayList<ProductCategoryData> = arrayListOf()

    /**
     * Index of the next banner page the auto-scroll will show; it is advanced after each move.
     */
    private var currentPage = 0

    /**
     * Timer driving the banner auto-scroll, if one is running.
     */
    private var bannerTimer: Timer? = null


    override
    fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return binding.root
    }

    override
    fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs setup in a later main-thread pass, keeping initData ahead of initUI for the reason
        // given on alTrending.
        view.post {
            initData()
            initUI()
            addListener()
        }
    }

    override fun onDestroyView() {
        // Stops the timer so it schedules no further banner page changes once the view is gone.
        bannerTimer?.cancel()
        bannerTimer = null
        super.onDestroyView()
    }

    override fun initData() {
        super.initData()
        alTrending= arrayListOf()
    }

    private fun initUI() {
        activity?.let { context ->
            adpHomeBanner =
               AdapterMarketplaceBanners(
                    context,
                    alBanners,
                    object : AdapterMarketplaceBanners.OnItemClickListener {
                        override fun onItemClick(item: BannerData, position: Int) {
                        }
                    })
            binding.vpBanners.adapter = adpHomeBanner



            adpCategories =AdapterCategoryMarketPlace(
                context,
                alProductCategories,
                object : AdapterCategoryMarketPlace.OnItemClickListener {
                    override fun onItemClick(item: ProductCategoryData, position: Int) {
                        goToMarketPlaceProducts(item)
                    }
                })
            binding.rvCategories.adapter = adpCategories

            adpMallTrending=AdapterMallTrending(context, alTrending, object : AdapterMallTrending.OnItemClickListener {
                override fun onItemClick(item: ProductData, position: Int) {
                    goToMarketProductDetails(item)
                }

                override fun onShareClick(item: ProductData) {
                    // Each contact action first records an engagement for the product id, then
                    // opens the matching external app.
                    marketPlaceVM.addProductEngagements(item.id.toString())
                    // The share text includes the product name and phone, its image path prefixed
                    // with URL_IMAGE_BASE, and a store link built from this app's package name.
                    val shareBody="Hello! Please checkout this amazing product ${item.name}. Please reach out on ${item.phone} to know more about this product. $URL_IMAGE_BASE${item.imageUrl}. To get more amazing products, please download the Acme Mall app here https://play.google.com/store/apps/details?id=${requireActivity().packageName}"
                    SystemHelper.shareContent(requireActivity(),shareBody)
                }

                override fun onCallClick(item: ProductData) {
                    marketPlaceVM.addProductEngagements(item.id.toString())
                   SystemHelper.openPhone(requireActivity(),item.phone)
               
                }

                override fun onWhatsappClick(item: ProductData) {
                    marketPlaceVM.addProductEngagements(item.id.toString())
                    SystemHelper.openWhatsApp(requireActivity(),item.whatsapp)

                }

                override fun onEmailClick(item: ProductData) {
                    marketPlaceVM.addProductEngagements(item.id.toString())
                    SystemHelper.openEmailApp(requireActivity(),item.email,"Inquiry for ${item.name}","")

                }

            })

            binding.rvTrending.adapter = adpMallTrending
            // Observers are registered before the three loads below are requested.
            setUpObserver()
            marketPlaceVM.getBanners()
            marketPlaceVM.getMallCategories()
            marketPlaceVM.getMallTrendingProducts()


        }
    }

    private fun addListener(){
        binding.ivBack.setOnClickListener {
            (activity as ActivityMarketPlace).onBackPressed()

        }
        binding.tvSearch.setOnClickListener {
            goToSearchMallProduct()
        }
    }

    private fun autoScrollBanners() {
        // Timer ticks arrive on a background thread, so each tick posts the page change to this
        // main-looper handler, where the ViewPager2 can be changed.
        val handler = Handler(Looper.getMainLooper())
        val update = Runnable {
            // Wraps to the start, e.g. with 3 banners the pages shown are 0, 1, 2, then
            // currentPage reaches 3 and resets to 0.
            if (currentPage == alBanners.size) {
                currentPage = 0
            }
            binding.vpBanners.setCurrentItem(currentPage++, true)
        }
        // The banner observer calls this on every new banner list, so the old timer is cancelled
        // first; otherwise several timers would page the banners at once.
        bannerTimer?.cancel()
        val timer = Timer() // This will be used to schedule a task.
        bannerTimer = timer
        timer.schedule(object : TimerTask() {
            override fun run() {
                handler.post(update)
            }
        }, 3500, 3500)
    }


    private fun setUpObserver() {
        if (activity != null) {
            marketPlaceVM.mallBanner.observe(viewLifecycleOwner, Observer { products: Products ->
                binding.shimmerBanner.stopShimmer()
                binding.shimmerBanner.visibility=View.GONE
                alBanners.clear()
                // Banners are read from the data's alShops field, the same field the trending
                // observer reads.
                alBanners.addAll(products.data.alShops)
                adpHomeBanner.notifyDataSetChanged()
                // The indicator is attached after the adapter is notified, so it reflects the new
                // page count.
                binding.indicator.setViewPager2(binding.vpBanners)
                autoScrollBanners()

            })

            marketPlaceVM.productCategories.observe(viewLifecycleOwner, Observer { category: MallProductCategory ->
                binding.shimmerProducts.stopShimmer()
                binding.shimmerProducts.visibility=View.GONE
                alProductCategories.clear()
                alProductCategories.addAll(category.data.alProductCategories)
                adpCategories.notifyDataSetChanged()


            })
            marketPlaceVM.mallTrendingProducts.observe(viewLifecycleOwner, Observer { products: Products ->
                alTrending.clear()
                // Trending products replace the previous contents in place, like the other lists.
                alTrending.addAll(products.data.alShops)
                adpMallTrending.notifyDataSetChanged()

            })
        }
    }






}
