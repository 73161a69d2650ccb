/*
 * Shows one store's details, built from the ProductData in the intent, with owner-only controls
 * shown when the IsMyShop extra is true. onCreate first reads the extras, then builds the views,
 * listeners, banner pager and auto-scroll, and only then gets the view models, which record a
 * view, load the store's products and feed the list and delete observers. Editing and sharing both
 * go through downloadAdvertMedia, which saves store images to the cache one at a time and uses the
 * shared position field as its cursor. An edit chains through every image and then opens the
 * update screen through resultLauncher, while a share downloads only the first image.
 */
package com.solletor.advert.showroom

import android.app.Activity
import android.app.Dialog
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.Toast

import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.FileProvider
import androidx.lifecycle.ViewModelProvider

import com.solletor.advert.R
import com.solletor.advert.activity.ActivityBase
import com.solletor.advert.adapters.AdapterMarketProductImages
import com.solletor.advert.databinding.ActivityStoreDetailsBinding
import com.solletor.advert.helper.SystemHelper
import com.solletor.advert.model.request.AddMallProductRequest
import com.solletor.advert.model.response.ecommerce.ProductData
import com.solletor.advert.showroom.adapter.AdapterStoreProducts
import com.solletor.advert.utils.AppUtil
import com.solletor.advert.utils.FileDownloader
import com.solletor.advert.utils.mediaPicker.MediaConfig
import com.solletor.advert.utils.mediaPicker.getCacheFile
import com.solletor.advert.viewModel.AddProductVIewModel
import com.solletor.advert.viewModel.ShowroomViewModel

import io.reactivex.BackpressureStrategy
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import io.reactivex.schedulers.Schedulers

import java.io.File
import java.util.Timer
import java.util.TimerTask
import java.util.concurrent.TimeUnit

import okhttp3.OkHttpClient

class ActivityStoreDetails : ActivityBase() {

    private lateinit var adpMarketProductImage: AdapterMarketProductImages
    private val binding by lazy { ActivityStoreDetailsBinding.inflate(layoutInflater) }
    /**
     * Index of the next banner page to show; the auto-scroll task posts it and then advances it,
     * and resets it to 0 once it equals the image count.
     */
    private var currentPage = 0
    private var isMyShop = false
    private lateinit var productData: ProductData
    private lateinit var showroomViewModel: AddProductVIewModel
    private lateinit var showroomVM: ShowroomViewModel

    private lateinit var adpStoreProducts: AdapterStoreProducts
    private lateinit var alStoreProducts: ArrayList<ProductData>

    /**
     * Progress dialog for the download in flight; each downloadAdvertMedia call replaces it with a
     * new one.
     */
    private var mDialog: Dialog? = null
    /**
     * Index into productData.imageUrls of the image being downloaded; it also names the cache file
     * and is reset to 0 before each edit or share.
     */
    private var position = 0
    private val fileDownloader by lazy {
        FileDownloader(OkHttpClient.Builder().build())
    }
    /**
     * Starts already disposed so onDestroy can dispose it before any download has run; each
     * download overwrites it, so only the latest subscription is disposed.
     */
    private var disposable: Disposable = Disposables.disposed()
    /**
     * Kept so onDestroy can cancel the auto-scroll timer.
     */
    private var bannerTimer: Timer? = null

    /**All activity results are handle in this property*/
    private val resultLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result: ActivityResult ->
        if (result.resultCode == Activity.RESULT_OK) {
            result.data
            mDialog?.dismiss()
            // The edited store is shown again from My stores, which reloads its list on this result.
            setResult(Activity.RESULT_OK)
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // initData must run first because initUI and updateUI read the lateinit productData it
        // sets.
        initData()
        initUI()
        addListeners()
        updateUI()
        // Runs last because the observers it registers write into adpStoreProducts, which initUI
        // creates.
        setUpViewModel()
    }

    override fun onDestroy() {
        // Cancelling the timer stops it posting page changes to a destroyed view, and disposing
        // stops download callbacks from touching the dialog or starting the next download.
        bannerTimer?.cancel()
        disposable.dispose()
        super.onDestroy()
    }

    override fun initData() {
        super.initData()
        alStoreProducts = ArrayList()

        isMyShop = intent.getBooleanExtra("IsMyShop", false)
        // The cast throws if the extra is missing or is not a ProductData, so callers must always
        // supply it.
        productData = intent.getSerializableExtra("MallProductData") as ProductData
    }

    private fun initUI() {
        with(binding) {
            val toolbarTitle = getString(R.string.store_details)
            setUpToolBar(toolbarTitle, toolBar.toolbarTitle, toolBar.toolbar)

            // The website button shows only for a non-null, non-empty website.
            ivWebsite.visibility = if (productData.website != null && productData.website.isNotEmpty()) View.VISIBLE else View.GONE
            clBottomCart.visibility = if (isMyShop) View.VISIBLE else View.GONE
            clEditView.visibility = if (isMyShop) View.VISIBLE else View.GONE

            tvViewCount.text = productData.views
            tvEngageCount.text = productData.engagements

            tvOtherDetails.text = "Code: ${productData.code}\n" +
                    "City: ${productData.city.name}\n" +
                    "Category: ${productData.dscategory.name}\n" +
                    "Phone: ${productData.phone}\n" +
                    "Whatsapp: ${productData.whatsapp}\n" +
                    "Email: ${productData.email}\n" +
                    "Website: ${productData.website}"

            ivEdit.visibility = if (isMyShop) View.VISIBLE else View.GONE
            ivDelete.visibility = if (isMyShop) View.VISIBLE else View.GONE

            adpStoreProducts =
                AdapterStoreProducts(
                    this@ActivityStoreDetails, alStoreProducts,
                    object : AdapterStoreProducts.OnItemClickListener {
                        override fun onItemClick(item: ProductData, position: Int) {
                            goToProductDetailsScreen(item, 1, isMyShop)
                        }
                    }
                )
            rvProducts.adapter = adpStoreProducts

        }
    }

    private fun setUpViewModel() {
        showroomViewModel =
            ViewModelProvider(this, ViewModelProvider.AndroidViewModelFactory.getInstance(application)).get(
                AddProductVIewModel::class.java
            )
        showroomVM =
            ViewModelProvider(this, ViewModelProvider.AndroidViewModelFactory.getInstance(application)).get(
                ShowroomViewModel::class.java
            )

        //Add product views
        showroomVM.addProductViews(productData.id.toString())

        //Get stores products
        showroomViewModel.getStoreProducts(productData.code)

        setUpObserver()
    }

    private fun setUpObserver() {
        // Each response replaces the whole list rather than appending, so repeated loads do not
        // duplicate products.
        showroomViewModel.showroomProducts.observe(this) { storeProductResponse ->
            alStoreProducts.clear()
            alStoreProducts.addAll(storeProductResponse.data.alProducts)
            adpStoreProducts.notifyDataSetChanged()
        }

        // Deleting succeeded, so RESULT_OK is returned to the caller before leaving this screen.
        showroomVM.deleteStoreResponse.observe(this) {
            setResult(RESULT_OK)
            onBackPressed()
        }

        showroomVM.failedDeleteStore.observe(this) {
            AppUtil.showDialogAppTheme(
                this, getString(R.string.txt_failed), it?.message!!, getString(R.string.txt_ok), false
            )
        }
    }

    private fun updateUI() {
        val imageUrls = productData.imageUrls
        adpMarketProductImage = AdapterMarketProductImages(
            this@ActivityStoreDetails, imageUrls, object : AdapterMarketProductImages.OnItemClickListener {
                override fun onItemClick(imageUrl: String, position: Int) {
                    goToStoreDetails(imageUrl)
                }
            }
        )
        binding.vpImages.adapter = adpMarketProductImage
        binding.indicator.setViewPager(binding.vpImages)
        // Started only after the pager has its adapter, because the timer task moves the pager.
        autoScrollBanners()

        binding.tvProductName.text = "${productData.name} (${productData.code})"
        binding.tvDescriptionVal.text = productData.description
    }

    /**
     * The Timer thread fires every 3500 ms after a first 3500 ms delay and posts to the main
     * looper, where the pager may be changed. For example, with 3 images the pages go 0, 1, 2,
     * then currentPage reaches 3, is reset to 0, and the cycle repeats.
     */
    private fun autoScrollBanners() {
        val handler = Handler(Looper.getMainLooper())
        val update = Runnable {
            if (currentPage == productData.imageUrls.size) currentPage = 0
            binding.vpImages.setCurrentItem(currentPage++, true)
        }

        val timer = Timer()
        bannerTimer = timer
        timer.schedule(object : TimerTask() {
            override fun run() {
                handler.post(update)
            }
        }, 3500, 3500)
    }

    private fun addListeners() {
        with(binding) {
            btnAddStore.setOnClickListener {
                // The product is handed over through a static field, so it must be set before the
                // next screen starts.
                ActivityAddShowroomProduct.selectedProduct = productData
                goToAddShowroomProduct()
            }

            ivDelete.setOnClickListener {
                // The outcome arrives through the deleteStoreResponse and failedDeleteStore
                // observers.
                showroomVM.deleteStore(productData.code)
            }

            ivEdit.setOnClickListener {
                updateStoreData(productData)
            }

            ivCall.setOnClickListener {
                // Each contact action records an engagement before handing off to the external
                // app.
                showroomVM.addProductEngagements(productData.id.toString())
                SystemHelper.openPhone(this@ActivityStoreDetails, productData.phone)
            }

            ivWhatsapp.setOnClickListener {
                showroomVM.addProductEngagements(productData.id.toString())
                SystemHelper.openWhatsApp(this@ActivityStoreDetails, productData.whatsapp)
            }

            ivEmail.setOnClickListener {
                showroomVM.addProductEngagements(productData.id.toString())
                SystemHelper.openEmailApp(this@ActivityStoreDetails, productData.email, "Inquiry for ${productData.name}", "")
            }

            ivShare.setOnClickListener {
                showroomVM.addProductEngagements(productData.id.toString())
                // Sharing starts at the first image, and with isShareImage set the completion
                // shares that one file instead of continuing the chain.
                position = 0
                downloadAdvertMedia(productData = productData, isShareImage = true)
            }

            ivWebsite.setOnClickListener {
                SystemHelper.loadWebsite(this@ActivityStoreDetails, productData.website)
            }
        }
    }

    /**
     * Copies the store's fields into an update request, using an empty string for a null city id
     * or website, and then downloads every image into it starting from position 0.
     */
    private fun updateStoreData(product: ProductData) {
        position = 0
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
        addProductRequest.region = if (product.cityId == null) "" else product.cityId
        addProductRequest.website = if (product.website == null) "" else product.website
        downloadAdvertMedia(addProductRequest, product)
    }

    /**
     * Downloads the image at position into the cache and then either shares it or adds it to the
     * request and calls itself for the next index. For example, with 3 images the files are
     * id_1.jpg, id_2.jpg and id_3.jpg, and at position 2 (size - 1) the request holding all 3 goes
     * to the update screen. The same request object is passed down each call, so files accumulate.
     */
    private fun downloadAdvertMedia(addProductRequest: AddMallProductRequest = AddMallProductRequest(), productData: ProductData, isShareImage: Boolean = false) {
        mDialog = AppUtil.showProgressDialog(this)
        val fileExtension = "jpg"
        val file: File = getCacheFile(
            this, MediaConfig().advertFolder, "${productData.id}_${position + 1}.$fileExtension"
        )
        val mediaUrl =
            "https://media-cdn.example/storage/public/products/${productData.imageUrls[position]}"
        disposable = fileDownloader.download(mediaUrl, file)
            .throttleFirst(2, TimeUnit.SECONDS)
            .toFlowable(BackpressureStrategy.LATEST)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ percent: Int? ->
                // Download progress is not shown
            }, { errorMsg: Throwable ->
                mDialog?.dismiss()
                Toast.makeText(this, errorMsg.localizedMessage, Toast.LENGTH_SHORT).show()
            }) {
                mDialog?.dismiss()
                addProductRequest.productImages.add(file)
                if (isShareImage)
                    shareProductData(file)
                else {
                    // Checking the last index stops the recursion.
                    if (position == productData.imageUrls.size - 1) {
                        goToUpdateShowroom(addProductRequest, resultLauncher)
                    } else {
                        position++
                        downloadAdvertMedia(addProductRequest, productData)
                    }
                }
            }
    }

    private fun shareProductData(imageFile: File) {
        val shareBody =
            "Hello! Please checkout this amazing store ${productData.name}. To get more amazing products, please download the Sample Media Ltd app here https://play.google.com/store/apps/details?id=com.solletor.advert"
        // The file is shared through a content URI with the packageName.provider authority so the
        // receiving app can read the cached image.
        val photoURI: Uri = FileProvider.getUriForFile(
            this, "${packageName}.provider", imageFile
        )
        SystemHelper.shareImageAndText(this, shareBody, photoURI)
    }
}
