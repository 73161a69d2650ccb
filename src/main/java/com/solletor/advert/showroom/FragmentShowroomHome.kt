/*
 * Shows the showroom home screen, with a category list, an auto-scrolling banner pager and a
 * trending products list, all fed by a ShowroomViewModel shared with the host activity. After the
 * view is laid out, the fragment builds the adapters over its own lists, registers LiveData
 * observers and then asks the view model for all three data sets. Each observer refills its list
 * in place and notifies the adapter that holds it. The banner observer also restarts a timer that
 * moves the pager every 3.5 seconds, and onDestroyView stops that timer.
 */
package com.solletor.advert.showroom

import android.app.Activity
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.activityViewModels
import com.solletor.advert.databinding.FragmentShowroomHomeBinding
import com.solletor.advert.fragment.FragmentBase
import com.solletor.advert.helper.SystemHelper
import com.solletor.advert.model.response.ecommerce.BannerData
import com.solletor.advert.model.response.ecommerce.ProductCategoryData
import com.solletor.advert.model.response.ecommerce.ProductData
import com.solletor.advert.showroom.adapter.AdapterCategoryStore
import com.solletor.advert.showroom.adapter.AdapterShowroomBanners
import com.solletor.advert.showroom.adapter.AdapterStoreTrending
import com.solletor.advert.viewModel.ShowroomViewModel
import java.util.Timer
import java.util.TimerTask

class FragmentShowroomHome : FragmentBase() {

    /**
     * Inflated on first access and kept for the fragment instance, so onCreateView returns this
     * same root every time it runs.
     */
    private val binding by lazy { FragmentShowroomHomeBinding.inflate(layoutInflater) }

    /**
     * Scoped to the host activity, so other fragments of that activity see the same view model and
     * its LiveData.
     */
    private val showroomVM by activityViewModels<ShowroomViewModel>()

    /**
     * Index of the next banner page the auto-scroll will show. It is advanced only by the timer
     * runnable.
     */
    private var currentPage = 0
    private var bannerTimer: Timer? = null
    /**
     * The adapter keeps this exact list instance, so observers must clear and refill it rather
     * than assign a new list.
     */
    var alProductCategories = arrayListOf<ProductCategoryData>()
    var alBanners = arrayListOf<BannerData>()
    private lateinit var adpCategories: AdapterCategoryStore
    private lateinit var adpHomeBanner: AdapterShowroomBanners
    private lateinit var adpStoreTrending: AdapterStoreTrending
    private lateinit var alTrending: ArrayList<ProductData>

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Deferred until the view is attached. initData must run before initUI because the
        // trending adapter takes alTrending, which initData creates.
        view.post {
            initData()
            initUI()
            addListener()
        }
    }

    override fun initData() {
        super.initData()
        alTrending = ArrayList()
    }

    private fun initUI() {
        // If the fragment is not attached to an activity, no adapters, observers or requests are
        // set up at all.
        activity?.let { it ->
            adpCategories = AdapterCategoryStore(it, alProductCategories, object :
                AdapterCategoryStore.OnItemClickListener {
                override fun onItemClick(item: ProductCategoryData, position: Int) {
                    goToStores(item)
                }
            })
            binding.rvCategories.adapter = adpCategories


            adpHomeBanner = AdapterShowroomBanners(it, alBanners, object :
                AdapterShowroomBanners.OnItemClickListener {
                override fun onItemClick(item: BannerData, position: Int) {

                }
            })
            binding.vpBanners.adapter = adpHomeBanner
            binding.indicator.setViewPager2(binding.vpBanners)

            adpStoreTrending = AdapterStoreTrending(it, alTrending, object :
                AdapterStoreTrending.OnItemClickListener {
                override fun onItemClick(item: ProductData, position: Int) {
                    // A plain item click opens store details through the launcher and, unlike the
                    // action buttons below, records no engagement.
                    goToStoreDetails(resultLauncherCartPayment,item)
                }

                override fun onShareClick(item: ProductData) {
                    // Each action button records an engagement for the product id before it hands
                    // off to an external app.
                    showroomVM.addProductEngagements(item.id.toString())
                    val imageUrl =
                        "https://media.example/public/products/mall/products/" + item.imageUrl
                    val appLink =
                        "https://play.google.com/store/apps/details?id=com.solletor.advert"

                    val shareBody = "Hello! Please checkout this amazing store ${item.name}. Please reach out on ${item.phone} to know more about this product. ${imageUrl}. To get more amazing products, please download the Sample Media Ltd app here ${appLink}"

                    SystemHelper.shareContent(requireActivity(), shareBody)

                }

                override fun onCallClick(item: ProductData) {
                    showroomVM.addProductEngagements(item.id.toString())
                    SystemHelper.openPhone(requireActivity(), item.phone)
                }

                override fun onWhatsappClick(item: ProductData) {
                    showroomVM.addProductEngagements(item.id.toString())
                    SystemHelper.openWhatsApp(requireActivity(), item.whatsapp)
                }

                override fun onEmailClick(item: ProductData) {
                    showroomVM.addProductEngagements(item.id.toString())
                    SystemHelper.openEmailApp(
                        requireActivity(),
                        item.email,
                        "Inquiry for ${item.name}",
                        ""
                    )
                }

            })

            binding.rvTrending.adapter = adpStoreTrending

            // Observers are registered after all three adapters exist, because each observer calls
            // notifyDataSetChanged on its adapter, and before the requests below are made.
            setUpObserver()
            showroomVM.getCategories()
            showroomVM.getBanners()
            showroomVM.getTrendingProducts()
        }
    }

    private fun addListener() {
        // The cast assumes the host is ActivityDigitalShowroom. Any other host throws
        // ClassCastException here.
        binding.ivBack.setOnClickListener {
            (activity as ActivityDigitalShowroom).onBackPressed()
        }

        binding.tvSearch.setOnClickListener {
            goToSearchStore()
        }
    }

    private fun setUpObserver() {
        showroomVM.productCategories.observe(viewLifecycleOwner) {
            binding.shimmerProducts.stopShimmer()
            binding.shimmerProducts.visibility = View.GONE
            alProductCategories.clear()
            alProductCategories.addAll(it.data.alProductCategories)
            adpCategories.notifyDataSetChanged()
        }

        showroomVM.showroomBanner.observe(viewLifecycleOwner) {
            binding.shimmerBanner.stopShimmer()
            binding.shimmerBanner.visibility = View.GONE
            alBanners.clear()
            alBanners.addAll(it.data.alBannerData)
            adpHomeBanner.notifyDataSetChanged()
            // Called on every banner emission. autoScrollBanners cancels any earlier timer, so
            // repeated emissions do not stack timers.
            autoScrollBanners()
        }

        showroomVM.showroomTrendingProducts.observe(viewLifecycleOwner) {
            alTrending.clear()
            alTrending.addAll(it.data.alProducts)
            adpStoreTrending.notifyDataSetChanged()
        }
    }

    override fun onDestroyView() {
        // Stops further ticks, so the timer no longer posts page changes to a binding whose view
        // is gone.
        bannerTimer?.cancel()
        bannerTimer = null
        super.onDestroyView()
    }

    private fun autoScrollBanners() {
        val handler = Handler(Looper.getMainLooper())
        // Wraps at the end. With 3 banners the pages shown are 0, 1 and 2, then currentPage equals
        // 3 and resets to 0. The post-increment shows the current page and advances the index in
        // one step.
        val update = Runnable {
            if (currentPage == alBanners.size) {
                currentPage = 0
            }
            binding.vpBanners.setCurrentItem(currentPage++, true)
        }

        bannerTimer?.cancel()
        val timer = Timer()
        bannerTimer = timer
        // TimerTask runs on a background thread, so it posts to a main-looper Handler, because
        // ViewPager2 must be changed on the main thread. The first tick comes after 3500 ms and
        // then every 3500 ms.
        timer.schedule(object : TimerTask() {
            override fun run() {
                handler.post(update)
            }
        }, 3500, 3500)
    }

    /**
     * Registered as a property initializer, because registerForActivityResult must be called
     * before the fragment reaches STARTED.
     */
    private val resultLauncherCartPayment =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
            }
        }

}
