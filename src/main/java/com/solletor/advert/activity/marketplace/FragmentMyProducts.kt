/*
 * A screen that lists the signed-in user's marketplace products from the shared
 * MarketPlaceViewModel and lets the user pay for, open, share, edit or promote each one. Loading
 * is started by calling getMyProducts_2 on the view model, and the LiveData observer later fills
 * alProducts, which the adapter holds by reference. Edit and promote both first download the
 * product's images one at a time into the cache, driven by the shared position field. They then
 * navigate with the filled request. When a launched screen returns RESULT_OK, the list is
 * reloaded.
 */
package com.solletor.advert.activity.marketplace

import android.app.Activity
import android.app.Dialog
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import com.solletor.advert.constants.URL_IMAGE_BASE
import com.solletor.advert.R
import com.solletor.advert.adapters.AdapterMyProducts
import com.solletor.advert.databinding.FragmentMyProductsBinding
import com.solletor.advert.fragment.FragmentBase
import com.solletor.advert.helper.SystemHelper
import com.solletor.advert.model.request.AddAdvertRequest
import com.solletor.advert.model.request.AddMallProductRequest
import com.solletor.advert.model.response.ecommerce.ProductData
import com.solletor.advert.utils.AppUtil
import com.solletor.advert.utils.FileDownloader
import com.solletor.advert.utils.mediaPicker.MediaConfig
import com.solletor.advert.utils.mediaPicker.getCacheFile
import com.solletor.advert.viewModel.MarketPlaceViewModel
import io.reactivex.BackpressureStrategy
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient

class FragmentMyProducts : FragmentBase() {

    /**
     * Inflated once, on first use; onCreateView returns this same root view.
     */
    private val binding by lazy {
        FragmentMyProductsBinding.inflate(layoutInflater)
    }

    /**
     * Scoped to the host activity, so other fragments of that activity see the same myProducts
     * data.
     */
    private val marketPlaceVM by activityViewModels<MarketPlaceViewModel>()

    private lateinit var adpMyProducts: AdapterMyProducts

    /**
     * The adapter keeps this exact list instance, so it is refilled in place rather than replaced.
     */
    private lateinit var alProducts: ArrayList<ProductData>


    /**
     * Holds only the most recently shown progress dialog; each download step overwrites it with a
     * new one.
     */
    private var mDialog: Dialog? = null

    private val fileDownloader by lazy {
        FileDownloader(OkHttpClient.Builder().build())
    }

    /**
     * Starts as an already-disposed Disposable, so onDestroyView can dispose it even if no
     * download ever ran.
     */
    private var disposable: Disposable = Disposables.disposed()

    /**
     * Index into productData.imageUrls of the image now being downloaded; each download chain must
     * reset it to 0 before starting.
     */
    private var position = 0


    /**
     * Registered as a property so registration happens while the fragment is created, as the
     * Activity Result API requires before STARTED. Results other than RESULT_OK are ignored.
     */
    private val resultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
            val resCode = result.resultCode
            if (resCode == Activity.RESULT_OK) {
                result.data

                mDialog?.dismiss()

                binding.swipeRefresh.isRefreshing = true
                marketPlaceVM.getMyProducts_2()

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
        // Deferred until the view is attached. The order matters: initData creates alProducts,
        // which initUI hands to the adapter, and the observer set up there calls the adapter.
        view.post {
            initData()
            initUI()
            addListeners()
        }
    }

    override fun onResume() {
        super.onResume()
        // Closes any progress dialog still showing when the user comes back from a screen opened
        // after a download.
        mDialog?.dismiss()
    }

    override fun onDestroyView() {
        // Stops the image download in progress, so its callbacks cannot touch a destroyed view.
        disposable.dispose()
        mDialog?.dismiss()
        super.onDestroyView()
    }

    override fun initData() {
        super.initData()
        alProducts = ArrayList()
    }

    private fun initUI() {
        val title = getString(R.string.txt_my_products)
        setUpToolBar(title, binding.toolBar.toolbarTitle, binding.toolBar.toolbar)

        // If the fragment is no longer attached to an activity, no adapter, observer or first load
        // is set up.
        activity?.let { ctx ->
            adpMyProducts = AdapterMyProducts(ctx, alProducts, object : AdapterMyProducts.OnItemClickListener {
                override fun onItemClick(item: ProductData, position: Int) {
                    // An unpaid product (paid is the string "0") goes to the payment screen, which
                    // reads the product id from a static field set just before navigating. Any
                    // other value opens the details screen.
                    if (item.paid == "0") {
                        FragmentMallPayment.shopId = item.id.toString()
                        findNavController().navigate(R.id.navigation_mall_payment)
                    } else {
                        goToMarketProductDetails(item, true)
                    }
                }

                override fun onShareClick(item: ProductData) {
                    // The shared text joins the product name, phone and full image URL with a link
                    // to the app's store listing.
                    val shateBody =
                        "Hello! Please checkout this amazing product ${item.name}. Please reach out on ${item.phone} to know more about this product. " +
                            "$URL_IMAGE_BASE${item.imageUrl}. " +
                            "To get more amazing products, please download the Example Media Ltd app here https://play.google.com/store/apps/details?id=com.solletor.advert"

                    SystemHelper.shareContent(requireActivity(), shateBody)
                }

                override fun onPromoteClick(item: ProductData) {
                    promoteProduct(item)
                }

                override fun onEditClick(item: ProductData) {
                    updateMallProduct(item)
                }
            })
            binding.rvMyProducts.adapter = adpMyProducts
            // Must come after the adapter is assigned, because the observer calls
            // notifyDataSetChanged on it.
            setUpObserver()
            binding.swipeRefresh.isRefreshing = true
            marketPlaceVM.getMyProducts_2()
        }

    }

    /**
     * Copies the product's fields into an edit request. A null website becomes an empty string,
     * and the images are added later by downloadAdvertMedia.
     */
    private fun updateMallProduct(product: ProductData) {
        val addProductRequest = AddMallProductRequest()
        addProductRequest.productId = product.id.toString()
        addProductRequest.title = product.name
        addProductRequest.categoryCode = product.categoryId
        addProductRequest.price = product.price
        addProductRequest.quantity = product.quantity.toString()
        addProductRequest.description = product.description
        addProductRequest.phoneNumber = product.phone
        addProductRequest.whatsapp = product.whatsapp
        addProductRequest.email = product.email
        addProductRequest.region = product.cityId
        addProductRequest.website = product.website ?: ""

        // Restarts the image chain at the first URL.
        position = 0
        downloadAdvertMedia(addProductRequest = addProductRequest, productData = product, isUpdateMallProduct = true)
    }

    private fun promoteProduct(product: ProductData) {
        val addAdvertRequest = AddAdvertRequest()
        addAdvertRequest.campaignName = product.name
        addAdvertRequest.contact = product.email
        addAdvertRequest.phone = product.phone
        addAdvertRequest.whatsapp = product.whatsapp
        addAdvertRequest.adGoal = ""
        addAdvertRequest.adType = "image"
        addAdvertRequest.audience = "Show to all"
        addAdvertRequest.adGender = "all"
        addAdvertRequest.reach = "100"
        addAdvertRequest.duration = "60 seconds"
        addAdvertRequest.website = product.website ?: ""

        // Turns the duration label into seconds, with 15 for any label not listed. The fixed "60
        // seconds" gives 60f.
        var durationTime = 15f
        when (addAdvertRequest.duration) {
            "15 seconds" -> durationTime = 15f
            "30 seconds" -> durationTime = 30f
            "60 seconds" -> durationTime = 60f
            "5 minutes" -> durationTime = 300f
        }
        addAdvertRequest.durationTime = durationTime
        // The product's code, not its id, links the advert to the product.
        addAdvertRequest.shopId = product.code

        position = 0
        downloadAdvertMedia(adAdvertRequest = addAdvertRequest, productData = product)
    }

    // Downloads the product images one after another, then opens the edit or promote screen.
    private fun downloadAdvertMedia(
        adAdvertRequest: AddAdvertRequest = AddAdvertRequest(),
        addProductRequest: AddMallProductRequest = AddMallProductRequest(),
        productData: ProductData, isUpdateMallProduct: Boolean = false
    ) {
        activity?.let {
            mDialog = AppUtil.showProgressDialog(it)
            val extension = "jpg"
            // Files are named <productId>_<position+1>.jpg. For a product with id 7 and three
            // URLs, the files are 7_1.jpg, 7_2.jpg and 7_3.jpg.
            val targetFile = getCacheFile(
                it,
                MediaConfig().advertFolder,
                "${productData.id}_${position + 1}.$extension"
            )

            Log.v(
                "DigitalAdvert",
                "ADVERT MEDIA URLS: $URL_IMAGE_BASE${productData.imageUrls[position]}"
            )

            val mediaUrl =
                "$URL_IMAGE_BASE${productData.imageUrls[position]}"

            // Progress values are ignored; only error and completion matter. The download runs on
            // the io scheduler and its callbacks run on the main thread.
            disposable = fileDownloader
                .download(mediaUrl, targetFile)
                .throttleFirst(2, TimeUnit.SECONDS)
                .toFlowable(BackpressureStrategy.LATEST)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({}, { errorMsg ->
                    mDialog?.dismiss()
                    // On error the chain stops: no further images are fetched and no screen is
                    // opened.
                    Toast.makeText(it, errorMsg.localizedMessage, Toast.LENGTH_SHORT).show()
                }, {
                    mDialog?.dismiss()

                    // Only the request selected by isUpdateMallProduct is filled; the other one is
                    // the unused default instance.
                    if (isUpdateMallProduct) {
                        addProductRequest.productImages.add(targetFile)
                    } else {
                        adAdvertRequest.imageAdvert.add(targetFile)
                    }

                    // With three URLs, positions 0, 1 and 2 each download once. Only after
                    // position 2 completes does navigation happen, carrying all three files.
                    if (position == (productData.imageUrls.size - 1)) {
                        if (isUpdateMallProduct)
                            goToUpdateMallProduct(addProductRequest, resultLauncher)
                        else
                            goToAddAdvert2(true, adAdvertRequest)
                    } else {
                        // Advances the shared index, then recurses with the same request object,
                        // so the files pile up in order.
                        position++
                        if (isUpdateMallProduct) {
                            downloadAdvertMedia(
                                addProductRequest = addProductRequest,
                                productData = productData, isUpdateMallProduct = true
                            )
                        } else {
                            downloadAdvertMedia(
                                adAdvertRequest = adAdvertRequest,
                                productData = productData, isUpdateMallProduct = false
                            )
                        }
                    }
                })
        }
    }

    private fun addListeners() {
        binding.btnAddProduct.setOnClickListener {
            goToMallOwnerOrders()
        }

        // A pull-to-refresh only asks for data; the observer clears the refresh indicator when the
        // response arrives.
        binding.swipeRefresh.setOnRefreshListener {
            marketPlaceVM.getMyProducts_2()
        }

        binding.fabAddProduct.setOnClickListener {
            goToAddProductScreen(resultLauncher)
        }
    }

    private fun setUpObserver() {
        activity?.let {
            // Bound to the view lifecycle, so updates stop when the view is destroyed. An empty
            // response shows the no-data message and hides nothing else.
            marketPlaceVM.myProducts.observe(viewLifecycleOwner) { response ->
                binding.swipeRefresh.isRefreshing = false
                alProducts.clear()
                alProducts.addAll(response.data.alShops)
                adpMyProducts.notifyDataSetChanged()
                binding.tvNoDataMsg.visibility =
                    if (alProducts.isNotEmpty()) View.GONE else View.VISIBLE
            }
        }
    }
}
