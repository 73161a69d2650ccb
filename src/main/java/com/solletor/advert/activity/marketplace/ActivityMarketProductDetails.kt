/*
 * Shows one marketplace product passed in the launching intent, with its details, an
 * auto-advancing image pager and a list of other products that the view model loads for the same
 * product code. onCreate runs initData, initUI, addListeners, updateUI and then setUpViewModel.
 * marketPlaceVM is lateinit and assigned last, so the click handlers that use it rely on clicks
 * arriving only after onCreate returns. Editing and sharing both download product images through
 * downloadAdvertMedia, which uses the shared position field to pick an image. Editing chains every
 * image into one request before opening the edit screen, while sharing sends only the image at the
 * current position. The banner timer and the download subscription are released in onDestroy.
 */
package com.solletor.advert.activity.marketplace

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.FileProvider
import androidx.lifecycle.ViewModelProvider
import com.solletor.advert.constants.URL_IMAGE_BASE
import com.solletor.advert.R
import com.solletor.advert.activity.ActivityBase
import com.solletor.advert.activity.marketplace.adapter.AdapterShopProducts
import com.solletor.advert.adapters.AdapterMarketProductImages
import com.solletor.advert.databinding.ActivityMarketProductDetailsBinding
import com.solletor.advert.helper.SystemHelper
import com.solletor.advert.model.request.AddMallProductRequest
import com.solletor.advert.model.response.ecommerce.ProductData
import com.solletor.advert.showroom.ActivityAddShowroomProduct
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
import okhttp3.OkHttpClient
import java.io.File
import java.util.Timer
import java.util.concurrent.TimeUnit
import kotlin.concurrent.timerTask

class ActivityMarketProductDetails : ActivityBase() {
    /**
     * Read from the intent; when true, the contact button becomes an add-to-showroom action and
     * the edit/remove view is shown.
     */
    private var isMyShop: Boolean = false
    private var isDigitalStore: Boolean = false
    private var mDialog: Dialog? = null
    /**
     * Index into productData.imageUrls of the image that downloadAdvertMedia fetches next.
     * updateMallProduct resets it to 0, and each completed download in an edit chain advances it.
     */
    private var position: Int = 0
    /**
     * Page the banner timer moves to next. It wraps to 0 once it equals the image count.
     */
    private var currentPage = 0
    /**
     * Starts out already disposed, so onDestroy can dispose it even if no download ever ran.
     */
    private var disposable: Disposable = Disposables.disposed()
    private var bannerTimer: Timer? = null
    /**
     * Built lazily, so the HTTP client is created only on the first download.
     */
    private val fileDownloader: FileDownloader by lazy {
        val okHttpClient = OkHttpClient.Builder().build()
        FileDownloader(okHttpClient)
    }
    private lateinit var productData: ProductData
    private lateinit var marketPlaceVM: MarketPlaceViewModel
    private lateinit var adpMarketProductImage: AdapterMarketProductImages
    private val binding: ActivityMarketProductDetailsBinding by lazy {
        ActivityMarketProductDetailsBinding.inflate(layoutInflater)
    }
    private lateinit var adpShopProducts: AdapterShopProducts
    private lateinit var alShopProducts: ArrayList<ProductData>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        initData()
        initUI()
        addListeners()
        updateUI()
        setUpViewModel()
    }

    override fun onDestroy() {
        bannerTimer?.cancel()
        disposable.dispose()
        super.onDestroy()
    }

    override fun initData() {
        super.initData()
        // getSerializableExtra returns null when the extra is missing, and casting null to the
        // non-null ProductData throws, so the launcher must always supply this extra.
        productData = intent.getSerializableExtra("MallProductData") as ProductData
        isMyShop = intent.getBooleanExtra("IsMyShop", false)
        isDigitalStore = intent.getBooleanExtra("IsDigitalStore", false)
        alShopProducts = arrayListOf()
    }

    private fun initUI() {
        val toolBarTitle = getString(R.string.shop_details)
        setUpToolBar(toolBarTitle, binding.toolBar.toolbarTitle, binding.toolBar.toolbar)

        binding.btnContact.text =
            if (isMyShop) getString(R.string.add_product_showroom) else getString(R.string.contact_seller)
        binding.clEditView.visibility = if (isMyShop) View.VISIBLE else View.GONE
        binding.tvViewCount.text = productData.views
        binding.tvEngageCount.text = productData.engagements
        val city = if (productData.city.name != "") productData.city.name else ""
        binding.tvOtherDetails.text =
            "Code: ${productData.code}\n" + "City: $city\n" + "Category: ${productData.category.name}\n" + "Phone: ${productData.phone}\n" + "Whatsapp: ${productData.whatsapp}\n" + "Email: ${productData.email}\n" + "Website: ${productData.website}"
        binding.ivCall.visibility = if (productData.phone.isNotEmpty()) View.VISIBLE else View.GONE
        // website is nullable, so it is checked for null before the emptiness test.
        binding.ivWebsite.visibility =
            if (productData.website != null && productData.website!!.isNotEmpty()) View.VISIBLE else View.GONE

        val onItemClickListener: AdapterShopProducts.OnItemClickListener =
            object : AdapterShopProducts.OnItemClickListener {
                override fun onItemClick(item: ProductData, position: Int) {
                    // Opens the details screen for the tapped product, carrying over this screen's
                    // isMyShop flag.
                    goToProductDetailsScreen(item, 2, isMyShop)
                }
            }
        // The adapter keeps a reference to alShopProducts, which the shopProducts observer later
        // refills in place.
        adpShopProducts = AdapterShopProducts(this, alShopProducts, onItemClickListener)
        binding.rvProducts.adapter = adpShopProducts

        val onProductItemClickListener: AdapterMarketProductImages.OnItemClickListener =
            object : AdapterMarketProductImages.OnItemClickListener {
                override fun onItemClick(imageUrl: String, position: Int) {
                    goToStoreDetails(imageUrl)
                }
            }
        adpMarketProductImage =
            AdapterMarketProductImages(this, productData.imageUrls, onProductItemClickListener)
        binding.vpImages.adapter = adpMarketProductImage
        binding.indicator.setViewPager(binding.vpImages)
        // Started after the pager has its adapter, so the first scheduled page change has pages to
        // move to.
        autoScrollBanners()
    }

    private fun autoScrollBanners() {
        val handler = Handler(Looper.getMainLooper())
        val update = Runnable {
            // Example with 3 images: the post-increment shows pages 0, 1 and 2, then currentPage
            // reaches 3 and is reset, so the cycle repeats from page 0.
            if (currentPage == productData.imageUrls.size) {
                currentPage = 0
            }
            binding.vpImages.setCurrentItem(currentPage++, true)
        }
        bannerTimer = Timer()
        // TimerTask runs on the timer's own thread, so the page change is posted to the
        // main-thread handler. The first tick comes after 3.5 seconds and then every 3.5 seconds,
        // until onDestroy cancels the timer.
        bannerTimer?.schedule(timerTask {
            handler.post(update)
        }, 3500, 3500)
    }

    private fun setUpViewModel() {
        marketPlaceVM = ViewModelProvider(
            this, ViewModelProvider.AndroidViewModelFactory.getInstance(application)
        )[MarketPlaceViewModel::class.java]
        // Called on every onCreate, so a view is recorded each time this activity is created.
        marketPlaceVM.addProductViews(productData.id.toString())
        marketPlaceVM.getShopProducts(productData.code)
        setUpObservers()
    }

    private fun setUpObservers() {
        marketPlaceVM.shopProducts.observe(this) {
            // Clears and refills the same list object instead of replacing it, because the adapter
            // holds that reference.
            alShopProducts.clear()
            alShopProducts.addAll(it.data.alProducts)
            adpShopProducts.notifyDataSetChanged()
        }
        marketPlaceVM.deleteMallSuccess.observe(this) {
            // A successful delete closes this screen.
            onBackPressed()
        }
        marketPlaceVM.deleteMallFailed.observe(this) {
            AppUtil.showDialogAppTheme(this@ActivityMarketProductDetails,
                getString(R.string.txt_failed),
                it.message,
                getString(R.string.txt_ok),
                false)
        }
    }

    private fun updateUI() {
        binding.tvProductName.text = productData.name
        binding.tvDescriptionVal.text = productData.description
    }

    private fun addListeners() {
        binding.ivEdit.setOnClickListener {
            updateMallProduct(productData)
        }
        binding.ivRemove.setOnClickListener {
            // The result arrives through the deleteMallSuccess and deleteMallFailed observers set
            // up in setUpObservers.
            marketPlaceVM.deleteMallShop(productData.id.toString())
        }
        binding.ivCall.setOnClickListener { SystemHelper.openPhone(this, productData.phone) }
        binding.ivWebsite.setOnClickListener {
            SystemHelper.loadWebsite(this, productData.website)
        }
        binding.btnContact.setOnClickListener {
            // For the user's own shop, the product is handed to the add screen through a static
            // selectedProduct field, with the screen chosen by isDigitalStore. Otherwise an
            // engagement is recorded and the phone dialer is opened.
            if (isMyShop) {
                if (isDigitalStore) {
                    ActivityAddShowroomProduct.selectedProduct = productData
                    goToAddShowroomProduct()
                } else {
                    ActivityAddMallProduct.selectedProduct = productData
                    goToAddMallProduct()
                }
            } else {
                marketPlaceVM.addProductEngagements(productData.id.toString())
                SystemHelper.openPhone(this, productData.phone)
            }
        }
        binding.ivWhatsapp.setOnClickListener {
            marketPlaceVM.addProductEngagements(productData.id.toString())
            SystemHelper.openWhatsApp(this, productData.whatsapp)
        }
        binding.ivEmail.setOnClickListener {
            marketPlaceVM.addProductEngagements(productData.id.toString())
            SystemHelper.openEmailApp(this,
                productData.email,
                "Inquiry for ${productData.name}",
                "")
        }
        binding.ivShare.setOnClickListener {
            marketPlaceVM.addProductEngagements(productData.id.toString())
            // Sharing downloads the image at the current value of position, which is the last
            // image's index if an edit chain has already finished.
            downloadAdvertMedia(isShareImage = true, productData = productData)
        }
    }

    private fun updateMallProduct(product: ProductData) {
        val addMallProductRequest = AddMallProductRequest()
        addMallProductRequest.productId = product.id.toString()
        addMallProductRequest.title = product.name
        addMallProductRequest.categoryCode = product.categoryId
        addMallProductRequest.price = product.price
        addMallProductRequest.quantity = product.quantity.toString()
        addMallProductRequest.description = product.description
        addMallProductRequest.phoneNumber = product.phone
        addMallProductRequest.whatsapp = product.whatsapp
        addMallProductRequest.email = product.email
        addMallProductRequest.region = product.cityId ?: ""
        addMallProductRequest.website = product.website ?: ""
        // Restarted at 0 so that the download chain begins with the first image.
        position = 0
        downloadAdvertMedia(addMallProductRequest, product)
    }

    /**
     * Downloads imageUrls[position] into the advert cache folder, named from the product id and
     * position + 1. For example, id 42 at position 0 becomes 42_1.jpg. position must be a valid
     * index, so an empty imageUrls list throws before any download starts. Each call opens its own
     * progress dialog.
     */
    private fun downloadAdvertMedia(
        addMallProductRequest: AddMallProductRequest = AddMallProductRequest(),
        productData: ProductData,
        isShareImage: Boolean = false
    ) {
        mDialog = AppUtil.showProgressDialog(this)
        val mediaConfig = MediaConfig()
        val mediaType = "jpg"
        val fileName = getCacheFile(
            this,
            mediaConfig.advertFolder,
            "${productData.id}_${position + 1}.$mediaType"
        )
        Log.v(
            "DigitalAdvert",
            "ADVERT MEDIA URLS: $URL_IMAGE_BASE" + productData.imageUrls[position].toString()
        )
        val mediaUrl = URL_IMAGE_BASE + productData.imageUrls[position].toString()
        // onNext is ignored; only the error and completion callbacks act. throttleFirst passes the
        // first emission and drops any others within the following 2 seconds.
        disposable =
            fileDownloader.download(mediaUrl, fileName).throttleFirst(2, TimeUnit.SECONDS)
                .toFlowable(BackpressureStrategy.LATEST).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe({}, { error ->
                    mDialog?.dismiss()
                    Toast.makeText(this, error.localizedMessage, Toast.LENGTH_SHORT).show()
                }, {
                    mDialog?.dismiss()
                    // Completed files are appended in download order, so productImages follows the
                    // order of imageUrls.
                    addMallProductRequest.productImages.add(fileName)
                    if (isShareImage) shareProductData(fileName)
                    else {
                        // Images are downloaded one after another; the edit screen opens after the last one
                        if (position == productData.imageUrls.size - 1) {
                            // Example with 3 images: downloads run for positions 0, 1 and 2, each
                            // recursive call reusing the same request object, and the completion
                            // at position 2 opens the edit screen with all three files.
                            goToUpdateMallProduct(addMallProductRequest, resultLauncher)
                        } else {
                            position++
                            downloadAdvertMedia(addMallProductRequest, productData)
                        }
                    }
                })
    }

    private fun shareProductData(imageFile: File) {
        val shareBody =
            "Hello! Please checkout this amazing product ${productData.name}. To get more amazing products, please download the Sample Media Ltd app here https://play.google.com/store/apps/details?id=com.solletor.advert"
        val photoURI: Uri = FileProvider.getUriForFile(
            this, packageName + ".provider", imageFile
        )
        SystemHelper.shareImageAndText(this, shareBody, photoURI)
    }

    /**
     * Registered as a field initializer because registerForActivityResult must be called before
     * the activity is started. A RESULT_OK from the edit screen closes any progress dialog still
     * showing.
     */
    private var resultLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                mDialog?.dismiss()
            }
        }
}
