/*
 * Lists the user's stores, with pull-to-refresh, and sends each store tap to payment, store
 * details, sharing or promotion. ShowroomViewModel loads the stores, and an observer copies each
 * result into alProducts, the list the adapter was built with, then shows or hides the empty-state
 * views. Promoting fills an advert request with fixed defaults, then downloads the product's
 * images one after another into cache files. Each finished download starts the next through the
 * position field, and the advert screen opens after the last image. Both activity-result launchers
 * reload the list on RESULT_OK.
 */
package com.solletor.advert.showroom

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import com.solletor.advert.R
import com.solletor.advert.databinding.FragmentMyShowroomBinding
import com.solletor.advert.fragment.FragmentBase
import com.solletor.advert.helper.SystemHelper
import com.solletor.advert.model.request.AddAdvertRequest
import com.solletor.advert.model.request.AddMallProductRequest
import com.solletor.advert.model.response.ecommerce.ProductData
import com.solletor.advert.showroom.adapter.AdapterMyStores
import com.solletor.advert.utils.AppUtil
import com.solletor.advert.utils.FileDownloader
import com.solletor.advert.utils.mediaPicker.MediaConfig
import com.solletor.advert.utils.mediaPicker.getCacheFile
import com.solletor.advert.viewModel.ShowroomViewModel
import io.reactivex.BackpressureStrategy
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient

class FragmentMyShowroom : FragmentBase() {
    /**
     * Inflated on first use and kept for the fragment's lifetime, so onCreateView returns the same
     * root view each time it runs.
     */
    private val binding by lazy { FragmentMyShowroomBinding.inflate(layoutInflater) }
    /**
     * Scoped to the host activity, so any fragment of the same activity that asks for this view
     * model gets the same instance and its data.
     */
    private val marketPlaceVM by activityViewModels<ShowroomViewModel>()
    /**
     * Starts as an already-disposed handle, so onDestroyView can dispose it even when no download
     * ever ran.
     */
    private var disposable: Disposable = Disposables.disposed()
    private var mDialog: Dialog? = null
    /**
     * Index into productData.imageUrls of the image being downloaded. promoteProduct resets it to
     * 0 and the completion callback advances it.
     */
    private var position = 0
    private val fileDownloader by lazy {
        FileDownloader(OkHttpClient.Builder().build())
    }
    /**
     * Created in initData, and the adapter keeps this same instance, so the observer changes it in
     * place instead of assigning a new list.
     */
    private lateinit var alProducts: ArrayList<ProductData>
    private lateinit var adpMyStores: AdapterMyStores

    /**
     * Reloads the store list only when store details return RESULT_OK, and shows the spinner until
     * the observer clears it.
     */
    private val resultLauncherCartPayment =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == Activity.RESULT_OK) {
                binding.swipeRefresh.isRefreshing = true
                marketPlaceVM.getMyStores()
            }
        }

    /**
     * Shared by add-store and mall-product update. It also dismisses the progress dialog left from
     * the media download before reloading.
     */
    private val resultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == Activity.RESULT_OK) {
                mDialog?.dismiss()
                binding.swipeRefresh.isRefreshing = true
                marketPlaceVM.getMyStores()
            }
        }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Setup is posted to the view's queue and runs after onViewCreated returns. initData must
        // run first because initUI hands alProducts to the adapter.
        view.post {
            initData()
            initUI()
            addListeners()
        }
    }

    override fun onDestroyView() {
        // Disposing stops a download chain that is still running, so its callbacks no longer run
        // after the view is gone.
        disposable.dispose()
        mDialog?.dismiss()
        super.onDestroyView()
    }

    override fun initData() {
        super.initData()
        alProducts = arrayListOf()
    }

    private fun initUI() {
        val title = getString(R.string.my_stores)
        val toolbarTitle = binding.toolBar.toolbarTitle
        val toolbar = binding.toolBar.toolbar
        setUpToolBar(title, toolbarTitle, toolbar)

        // The adapter, the observer and the first load are all set up only while the fragment is
        // attached to an activity.
        activity?.let {
            adpMyStores =
                AdapterMyStores(
                    it,
                    alProducts,
                    object : AdapterMyStores.OnItemClickListener {
                        override fun onItemClick(item: ProductData, position: Int) {
                            // A paid value of "0" marks an unpaid store. Its id is set on
                            // FragmentStorePayment itself rather than passed as a navigation
                            // argument.
                            if (item.paid == "0") {
                                FragmentStorePayment.storeId = item.id.toString()
                                findNavController().navigate(R.id.navigation_payment)
                            } else
                                goToStoreDetails(
                                    resultLauncherCartPayment,
                                    item,
                                    true
                                )

                        }

                        override fun onShareClick(item: ProductData) {
                            val shareBody =
                                "Hello! Please checkout this amazing store ${item.name}. " +
                                        "Please reach out on ${item.phone} to know more about this product. " +
                                        "https://media-cdn.example/public/products/mall/products/${item.imageUrl}. To get more amazing products, " +
                                        "please download the Example Media Co app here " +
                                        "https://play.google.com/store/apps/details?id=com.solletor.advert"
                            // Hands the built text to SystemHelper to share from the current
                            // activity.
                            SystemHelper.shareContent(requireActivity(), shareBody)
                        }

                        override fun onPromoteClick(item: ProductData) {
                            promoteProduct(item)
                        }

                        override fun onEditClick(item: ProductData) {

                        }

                    })
            binding.rvMyShowroom.adapter = adpMyStores
            setUpObserver()
            binding.swipeRefresh.isRefreshing = true
            marketPlaceVM.getMyStores()
        }
    }

    private fun addListeners() {
        binding.swipeRefresh.setOnRefreshListener {
            marketPlaceVM.getMyStores()
        }

        binding.btnMyOrders.setOnClickListener {
            goToMyOrders()
        }

        // A new store comes back unpaid, so the reloaded list offers its payment.
        binding.fabAddProduct.setOnClickListener {
            resultLauncher.launch(Intent(requireActivity(), ActivityAddStore::class.java))
        }
    }

    private fun setUpObserver() {
        activity?.let {
            // The fragment's view is the lifecycle owner, so updates stop when the view is destroyed.
            marketPlaceVM.myShowroomsData.observe(viewLifecycleOwner) { showroomProducts ->
                binding.swipeRefresh.isRefreshing = false
                // Clearing and refilling keeps the list instance the adapter holds, and
                // notifyDataSetChanged then redraws every row.
                alProducts.clear()
                alProducts.addAll(showroomProducts.data.alProducts)
                adpMyStores.notifyDataSetChanged()
                // An empty result shows the no-data message and hides the bottom bar. A non-empty
                // one does the reverse.
                binding.tvNoDataMsg.visibility = if (alProducts.isEmpty()) View.VISIBLE else View.GONE
                binding.clBottomProduct.visibility = if (alProducts.isEmpty()) View.GONE else View.VISIBLE

            }
        }
    }

    private fun promoteProduct(item: ProductData) {
        // Contact details come from the store, and the targeting fields get fixed values.
        val advertRequest = AddAdvertRequest()
        advertRequest.campaignName = item.name
        advertRequest.contact = item.email
        advertRequest.phone = item.phone
        advertRequest.whatsapp = item.whatsapp
        advertRequest.adGoal = ""
        advertRequest.adType = "image"
        advertRequest.audience = "Show to all"
        advertRequest.adGender = "all"
        advertRequest.reach = "100"
        advertRequest.duration = "60 seconds"
        advertRequest.website = item.website ?: ""
        // Turns the duration label into seconds. Here the label is always "60 seconds", giving
        // 60F, and any label that isn't listed falls back to 15F.
        advertRequest.durationTime = when (advertRequest.duration) {
            "5 minutes" -> 300F
            "60 seconds" -> 60F
            "30 seconds" -> 30F
            "15 seconds" -> 15F
            else -> 15F
        }
        advertRequest.shopId = item.code
        // start downloading from the product's first image
        position = 0
        downloadAdvertMedia(advertRequest, productData = item)
    }

    /**
     * Downloads one image per call and calls itself again to download the next. In advert mode
     * only advertRequest is used. When isUpdateMallProduct is true, only addProductRequest is
     * used, and the default for the other request stays untouched.
     */
    private fun downloadAdvertMedia(
        advertRequest: AddAdvertRequest = AddAdvertRequest(),
        addProductRequest: AddMallProductRequest = AddMallProductRequest(),
        productData: ProductData,
        isUpdateMallProduct: Boolean = false
    ) {
        activity?.let { ctx ->
            mDialog = AppUtil.showProgressDialog(ctx)
            val fileExt = "jpg"
            // The cache file name uses a 1-based index. For example, a product with id 42 at
            // position 0 gets "42_1.jpg" in the advert folder.
            val file =
                ctx.getCacheFile(
                    MediaConfig().advertFolder,
                    "${productData.id}_${position + 1}.${fileExt}"
                )

            Log.v("DigitalAdvert", "ADVERT MEDIA URLS: https://media-cdn.example/public/products/${productData.imageUrls[position]}")
            val filePath =
                "https://media-cdn.example/public/products/${productData.imageUrls[position]}"
            // Lets at most one progress event through every 2 seconds and keeps only the latest
            // one under backpressure. The download runs on the io scheduler and the callbacks run
            // on the main thread. Progress events are ignored.
            disposable = fileDownloader.download(filePath, file)
                .throttleFirst(2, TimeUnit.SECONDS).toFlowable(BackpressureStrategy.LATEST)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(
                    { },
                    { errorMsg ->
                        mDialog?.dismiss()
                        // On an error the chain stops after a toast, and no later images are
                        // downloaded.
                        Toast.makeText(ctx, errorMsg.localizedMessage, Toast.LENGTH_SHORT)
                            .show()
                    },
                    {
                        mDialog?.dismiss()
                        if (isUpdateMallProduct)
                            // The request object is reused across the recursive calls, so
                            // downloaded files build up in a single list.
                            addProductRequest.productImages.add(file)
                        else
                            advertRequest.imageAdvert.add(file)
                        // With three URLs, positions 0 and 1 start the next download, and position
                        // 2 hands the filled request to the next screen.
                        if (position == productData.imageUrls.size - 1) {
                            if (isUpdateMallProduct)
                                goToUpdateMallProduct(addProductRequest, resultLauncher)
                            else
                                goToAddAdvert2(true, advertRequest)
                        } else {
                            // Incremented before the recursive call so the next file name and URL
                            // use the following index.
                            position++
                            if (isUpdateMallProduct)
                                downloadAdvertMedia(
                                    addProductRequest = addProductRequest,
                                    productData = productData,
                                    isUpdateMallProduct = true
                                )
                            else
                                downloadAdvertMedia(advertRequest, productData = productData)

                        }
                    }
                )
        }
    }
}
