/*
 * Shows one product's details, lets a shopper add it to a one-store cart, and lets an owner delete
 * it or share its image. Intent extras are read first; the product and its type then drive the
 * view model's popular-products request, the image layout and the cart rules. Cart changes come
 * back as LiveData events, and the observers switch between the "Add to cart" button and the
 * quantity stepper. The cart observer from ActivityBase seeds the stored quantity once, and it
 * needs productDetailsVM to be set up before its first callback.
 */
package com.solletor.advert.eCommerce.activity

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.View.GONE
import android.view.View.INVISIBLE
import android.view.View.VISIBLE
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.core.content.FileProvider
import androidx.lifecycle.ViewModelProvider
import com.solletor.advert.DigitalAdvertApplication
import com.solletor.advert.R
import com.solletor.advert.activity.ActivityBase
import com.solletor.advert.adapters.AdapterMarketProductImages
import com.solletor.advert.databinding.ActivityProductDetailsBinding
import com.solletor.advert.eCommerce.adapter.AdapterProducts
import com.solletor.advert.helper.SystemHelper
import com.solletor.advert.model.request.AddMallProductRequest
import com.solletor.advert.model.response.BaseResponseModel
import com.solletor.advert.model.response.ecommerce.ProductData
import com.solletor.advert.utils.AppUtil
import com.solletor.advert.utils.getConvertedRate
import com.solletor.advert.utils.loadCompanyImage
import com.solletor.advert.utils.FileDownloader
import com.solletor.advert.utils.mediaPicker.MediaConfig
import com.solletor.advert.utils.mediaPicker.getCacheFile
import com.solletor.advert.viewModel.ProductDetailsViewModel
import io.reactivex.BackpressureStrategy
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import io.reactivex.schedulers.Schedulers
import okhttp3.OkHttpClient
import timber.log.Timber
import java.io.File
import java.util.Timer
import java.util.TimerTask
import java.util.concurrent.TimeUnit

/**
 * Listens for clicks on every action view through the single onClick, and receives cart contents
 * through onCartDataUpdated.
 */
class ActivityProductDetails : ActivityBase(), View.OnClickListener, ActivityBase.CartDataObserver {

    private val binding: ActivityProductDetailsBinding by lazy {
        ActivityProductDetailsBinding.inflate(layoutInflater)
    }

    /**
     * Starts out already disposed, so onDestroy can dispose it even when no download ever ran.
     * Each download replaces it.
     */
    private var disposable: Disposable = Disposables.disposed()
    /**
     * Runs the banner ticks on its own background thread. onDestroy cancels it, and
     * autoScrollBanners cancels it before each restart.
     */
    private var bannerTimer: Timer? = null
    /**
     * Lazy, so the HTTP client is built only on the first share.
     */
    private val fileDownloader: FileDownloader by lazy {
        FileDownloader(OkHttpClient.Builder().build())
    }
    private lateinit var productDetailsVM: ProductDetailsViewModel
    private lateinit var adpPopularProducts: AdapterProducts
    private lateinit var adpMarketProductImage: AdapterMarketProductImages
    private lateinit var alPopularProducts: ArrayList<ProductData>
    private lateinit var productData: ProductData

    /**
     * When true, the bottom cart bar is hidden and the delete and edit icons are shown.
     */
    private var isMyProduct: Boolean = false
    /**
     * Type 2 uses the mall popular list and a cart keyed on shopId. Type 3 skips the one-store
     * check. Types 1 and 2 show an image carousel. Any other value, including the default 0, takes
     * the store and showroom branches.
     */
    private var productType: Int = 0
    /**
     * Index of the next carousel page to show. It wraps to 0 after the last image.
     */
    private var currentPage = 0
    private var mDialog: Dialog? = null
    /**
     * Index into imageUrls for the image being downloaded. It also names the cached file.
     */
    private var position = 0
    /**
     * Lets only the first cart update seed the quantity. Later updates are ignored.
     */
    private var isCartRead = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        // initData has to run before initUI and updateUI, which read isMyProduct, productType and
        // productData.
        initData()
        initUI()
        setCartObserver(this)
        setUpViewModel()
        addListeners()
        updateUI()
    }

    override fun onDestroy() {
        bannerTimer?.cancel()
        disposable.dispose()
        super.onDestroy()
    }

    override fun initData() {
        super.initData()

        alPopularProducts = ArrayList()
        isMyProduct = intent.getBooleanExtra("IsMyProduct", false)
        // Throws if the extra is absent or is not a ProductData, so callers must always pass it.
        productData = intent.getSerializableExtra("ProductData") as ProductData
        productType = intent.getIntExtra("ProductType", 0)
    }

    private fun initUI() {
        setUpToolBar(
            getString(R.string.product_details),
            binding.toolBar.toolbarTitle,
            binding.toolBar.toolbar
        )

        binding.clBottomCart.visibility = if (isMyProduct) GONE else VISIBLE
        Timber.d("My Products: $isMyProduct")
        binding.ivDelete.visibility = if (isMyProduct) VISIBLE else GONE
        binding.ivEdit.visibility = if (isMyProduct) VISIBLE else GONE

        // The adapter is built around the same alPopularProducts list that the observer refills
        // later.
        adpPopularProducts = AdapterProducts(
            this,
            alPopularProducts,
            true,
            object : AdapterProducts.OnItemClickListener {
                override fun onItemClick(item: ProductData, position: Int) {
                    // Opens another copy of this screen for the tapped product, passing on this
                    // screen's type and ownership flag.
                    goToProductDetailsScreen(item, productType, isMyProduct)
                }
            }
        )
        binding.rvPopularProducts.adapter = adpPopularProducts
    }

    private fun setUpViewModel() {
        productDetailsVM = ViewModelProvider(
            this,
            ViewModelProvider.AndroidViewModelFactory.getInstance(
                application
            )
        )[ProductDetailsViewModel::class.java]
        // The view model must hold the product before any add, quantity or delete call acts on it.
        productDetailsVM.setProductData(productData)

        if (productType == 2) {
            productDetailsVM.getMallPopularProducts()
        } else {
            productDetailsVM.getStorePopularProducts()
        }

        setUpObserver()
    }

    private fun setUpObserver() {
        productDetailsVM.popularProductsData.observe(this) {
            // Refills the shared list in place instead of replacing it, because the adapter keeps
            // this exact reference.
            alPopularProducts.clear()
            alPopularProducts.addAll(it.data.alProducts)
            adpPopularProducts.notifyDataSetChanged()
        }

        productDetailsVM.addProductData.observe(this) {
            // After a successful add, the button gives way to the stepper showing the view model's
            // current quantity.
            binding.btnAddCart.visibility = INVISIBLE
            binding.llQuantity.visibility = VISIBLE
            binding.tvBottomCount.text = productDetailsVM.productQuantity.value.toString()
        }

        productDetailsVM.updateProductData.observe(this) {
            // When a decrease reaches 0, the button comes back. Any other quantity keeps the
            // stepper visible.
            if (productDetailsVM.productQuantity.value == 0) {
                binding.btnAddCart.visibility = VISIBLE
                binding.llQuantity.visibility = INVISIBLE
            } else {
                binding.btnAddCart.visibility = INVISIBLE
                binding.llQuantity.visibility = VISIBLE
            }

            binding.tvBottomCount.text = productDetailsVM.productQuantity.value.toString()
        }

        productDetailsVM.removeProductData.observe(this) {
            binding.btnAddCart.visibility = VISIBLE
            binding.llQuantity.visibility = INVISIBLE
            binding.tvBottomCount.text = productDetailsVM.productQuantity.value.toString()
        }

        productDetailsVM.deleteMallProductSuccess.observe(this) {
            // After a successful delete, the screen closes.
            onBackPressed()
        }

        productDetailsVM.deleteMallProductFailed.observe(this) {
            AppUtil.showDialogAppTheme(
                this,
                getString(R.string.txt_failed),
                it.message,
                getString(R.string.txt_ok)
            )
        }
    }

    private fun addListeners() {
        binding.btnAddCart.setOnClickListener(this)
        binding.ivMinus.setOnClickListener(this)
        binding.ivPlus.setOnClickListener(this)
        binding.toolBar.ivCart.setOnClickListener(this)
        binding.ivShare.setOnClickListener(this)
        binding.ivDelete.setOnClickListener(this)
        binding.ivEdit.setOnClickListener(this)
    }

    private fun updateUI() {
        // Types 1 and 2 show every imageUrls entry in a pager. Other types load the single
        // imageUrl into one image view.
        if (productType == 1 || productType == 2) {
            binding.ivProductImage.visibility = GONE
            binding.vpImages.visibility = VISIBLE
            binding.indicator.visibility = VISIBLE

            adpMarketProductImage =
                AdapterMarketProductImages(
                    this,
                    productData.imageUrls,
                    object : AdapterMarketProductImages.OnItemClickListener {
                        override fun onItemClick(imageUrl: String, position: Int) {
                            goToStoreDetails(imageUrl)
                        }
                    }
                )
            binding.vpImages.adapter = adpMarketProductImage
            // The indicator is bound only after the pager has its adapter, so it can read the page
            // count.
            binding.indicator.setViewPager(binding.vpImages)

            autoScrollBanners()
        } else {
            binding.ivProductImage.visibility = VISIBLE
            binding.vpImages.visibility = GONE
            binding.indicator.visibility = GONE

            loadCompanyImage(
                "https://cdn.store.example/public/products/ecommerce/products/${productData.imageUrl}",
                binding.ivProductImage
            )
        }

        // For example, name "Shoe" and code "S1" display as "Shoe (S1)".
        binding.tvProductName.text = productData.name + " (" + productData.code + ")"
        binding.tvPrice.text = productData.price.getConvertedRate()
        binding.tvQuantity.text = "Quantity: " + productData.quantity
        // Only inStock equal to 1 counts as available. Any other value shows "Not available".
        binding.tvInStock.text = (if (productData.inStock == 1) "In stock" else "Not available")

        binding.tvDescriptionVal.text = productData.description

        // A null disclaimer hides the heading, the value and the divider together.
        if (productData.disclaimer != null) {
            binding.tvDisclaimerVal.text = productData.disclaimer
        } else {
            binding.tvDisclaimer.visibility = GONE
            binding.tvDisclaimerVal.visibility = GONE
            binding.viewDisclaimer.visibility = GONE
        }
    }

    private fun autoScrollBanners() {
        // The TimerTask runs on the timer's thread, so each page change is posted to the main
        // looper, where views may be touched.
        val handler = Handler(Looper.getMainLooper())
        val update = Runnable {
            // With 3 images, ticks show pages 0, 1 and 2. currentPage then reaches 3, is reset to
            // 0, and the cycle repeats.
            if (currentPage == productData.imageUrls.size)
                currentPage = 0

            binding.vpImages.setCurrentItem(currentPage++, true)
        }
        bannerTimer?.cancel()
        bannerTimer = Timer()
        // The first tick comes 3.5 s after start, then another every 3.5 s until the timer is
        // cancelled.
        bannerTimer?.schedule(object : TimerTask() {
            override fun run() {
                handler.post(update)
            }
        }, 3500L, 3500L)
    }

    override fun onClick(v: View?) {
        // A null view matches no branch, so nothing happens.
        when (v?.id) {
            binding.btnAddCart.id -> {
                addProductToCart()
            }

            binding.ivMinus.id -> {
                productDetailsVM.decreaseProductQuantity()
            }

            binding.ivPlus.id -> {
                productDetailsVM.increaseProductQuantity()
            }

            binding.toolBar.ivCart.id -> {
                goToCheckoutScreen()
            }

            binding.ivShare.id -> {
                // Shares the image at the current position, which starts at 0.
                downloadAdvertMedia(productData = productData, isShareImage = true)
            }

            binding.ivDelete.id -> {
                productDetailsVM.deleteMallShopProduct(productData.id.toString())
            }

            binding.ivEdit.id -> {

            }
        }
    }

    // The cart only takes products from a single store
    private fun addProductToCart() {
        // Product type 2 keys the cart on shopId, store products on storeId. An empty stored id
        // means no store has claimed the cart yet, so the first product added claims it.
        if (productType == 2) {
            // For example, if the stored id is "A" and this product's shopId is "B", the ids
            // differ and the confirmation dialog opens instead of adding.
            var mallStoreId = DigitalAdvertApplication.libFile?.mallCartStoreId
            if (mallStoreId == "") {
                DigitalAdvertApplication.libFile?.mallCartStoreId = productData.shopId
                mallStoreId = productData.shopId
            }

            if (mallStoreId == productData.shopId) {
                productDetailsVM.addProductToCart(productType)
            } else {
                showDialogStoreConfirmation()
            }
        } else if (productType == 3) {
            // eCommerce products belong to no store, so the one-store rule does not apply to them.
            productDetailsVM.addProductToCart(productType)
        } else {
            Timber.d("Showroom Store ID: ${DigitalAdvertApplication.libFile?.showroomCartStoreId}")
            var showroomStoreId = DigitalAdvertApplication.libFile?.showroomCartStoreId
            if (showroomStoreId == "") {
                DigitalAdvertApplication.libFile?.showroomCartStoreId = productData.storeId
                showroomStoreId = productData.storeId
            }

            if (showroomStoreId == productData.storeId) {
                productDetailsVM.addProductToCart(productType)
            } else {
                showDialogStoreConfirmation()
            }
        }
    }

    /**
     * Choosing Yes empties the cart for this type and makes this product's store the new owner. It
     * then calls addProductToCart again, and because the stored id now matches, that call adds the
     * product directly.
     */
    private fun showDialogStoreConfirmation() {
        showDialogOK(getString(R.string.cart_store_validation_msg),
            { dialog, which ->
                when (which) {
                    DialogInterface.BUTTON_POSITIVE -> {
                        cartVM.clearProductsFromCart(productType)

                        // Only type 2 writes the mall id. Every other type reaching here writes
                        // the showroom id, since type 3 never opens this dialog.
                        if (productType == 2)
                            DigitalAdvertApplication.libFile?.mallCartStoreId = productData.shopId
                        else
                            DigitalAdvertApplication.libFile?.showroomCartStoreId =
                                productData.storeId

                        addProductToCart()
                    }

                    DialogInterface.BUTTON_NEGATIVE -> {
                        dialog.dismiss()
                    }
                }
            })
    }

    /**
     * One listener serves both buttons, and its which argument tells Yes (positive) from Cancel
     * (negative).
     */
    private fun showDialogOK(message: String, okListener: DialogInterface.OnClickListener) {
        AlertDialog.Builder(this)
            .setMessage(message)
            .setPositiveButton(getString(R.string.txt_yes), okListener)
            .setNegativeButton(getString(R.string.txt_cancel), okListener)
            .create()
            .show()
    }

    private fun downloadAdvertMedia(
        addProductRequest: AddMallProductRequest = AddMallProductRequest(),
        productData: ProductData,
        isShareImage: Boolean = false
    ) {
        // Each call replaces mDialog, so the success and error callbacks dismiss the dialog from
        // the latest call.
        mDialog = AppUtil.showProgressDialog(this)

        val fileExtension = "jpg"
        // For example, product id 42 at position 0 is cached as "42_1.jpg".
        val targetFile = getCacheFile(
            MediaConfig().advertFolder,
            "${productData.id}_${position + 1}.$fileExtension"
        )

        // For types 1 and 2, position indexes productData.imageUrls, so it must stay below that
        // list's size. Other types use the single imageUrl shown on screen.
        val productImagePath = if (productType == 1 || productType == 2)
            "https://cdn.store.example/public/products/${productData.imageUrls[position]}"
        else
            "https://cdn.store.example/public/products/ecommerce/products/${productData.imageUrl}"
        // The download runs on the io scheduler and its callbacks on the main thread.
        // throttleFirst keeps at most one item in each 2 s window. Progress items are ignored, and
        // only an error or completion acts.
        disposable = fileDownloader.download(productImagePath, targetFile)
            .throttleFirst(2, TimeUnit.SECONDS)
            .toFlowable(BackpressureStrategy.LATEST)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                },
                {
                    // On error, the spinner closes and the failure message appears as a toast.
                    mDialog?.dismiss()
                    Toast.makeText(this, it.localizedMessage, Toast.LENGTH_SHORT).show()
                },
                {
                    mDialog?.dismiss()
                    // Each finished file is added to the request's image list.
                    addProductRequest.productImages.add(targetFile)

                    // Sharing stops after one file. Otherwise position moves forward and the next
                    // image is downloaded into the same request.
                    if (isShareImage) {
                        shareProductData(targetFile)
                    } else {
                        position++
                        downloadAdvertMedia(addProductRequest, productData)
                    }
                }
            )
    }

    private fun shareProductData(imageFile: File) {
        val shareBody = "Hello! Please checkout this amazing product " + productData.name + ". To get more amazing products, please download the Acme Market Ltd app here https://play.google.com/store/apps/details?id=com.solletor.advert"
        // The authority packageName + ".provider" must match the FileProvider declared for the
        // app, or getUriForFile throws.
        val photoURI = FileProvider.getUriForFile(
            this,
            packageName + ".provider",
            imageFile
        )

        SystemHelper.shareImageAndText(this, shareBody, photoURI)
    }

    override fun onCartDataUpdated(alCartProductData: ArrayList<ProductData>) {
        // On the first cart list, a product already in the cart starts from its stored quantity
        // instead of "Add to cart".
        if (isCartRead) return
        isCartRead = true
        // A cart entry matches only when both id and productType agree, so the same id under
        // another type does not count.
        val cartProduct = alCartProductData.find { it.id == productData.id && it.productType == productType }
        if (cartProduct != null) {
            productData.quantity = cartProduct.quantity
            // The stored quantity is a string. A null or non-numeric value becomes 0.
            productDetailsVM.productQuantity.value = cartProduct.quantity?.toIntOrNull() ?: 0
            // Posting an empty response fires the updateProductData observer. For example, a
            // stored quantity of "3" shows the stepper with 3 instead of the button.
            productDetailsVM.updateProductData.value = BaseResponseModel()
        }
    }
}
