/*
 * Screen for adding a product to a mall listing: it collects form fields, region and category
 * choices and up to five picked images into one AddMallProductRequest, then hands it to
 * AddProductVIewModel. onCreate runs initData, initUI, setUpViewModel and addListener in that
 * order, so the region list, store fields, category fetch and observers are in place before any
 * click is handled. Picked images are copied into a cache folder and tracked in three lists kept
 * in step: a file list for the limit, a path list for the thumbnail adapter, and the request's own
 * image list. Picking images first goes through a permission check that re-enters the picker once
 * every requested permission is granted.
 */
package com.solletor.advert.activity.marketplace

import android.Manifest
import android.app.Activity
import android.app.Dialog
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.provider.Settings
import android.widget.ArrayAdapter
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.solletor.advert.DigitalAdvertApplication
import com.solletor.advert.R
import com.solletor.advert.activity.ActivityBase
import com.solletor.advert.adapters.AdapterMallImages
import com.solletor.advert.databinding.ActivityAddMallProductBinding
import com.solletor.advert.model.CityList
import com.solletor.advert.model.request.AddMallProductRequest
import com.solletor.advert.model.response.ecommerce.ProductCategoryData
import com.solletor.advert.model.response.ecommerce.ProductData
import com.solletor.advert.utils.AppUtil
import com.solletor.advert.utils.copyImage
import com.solletor.advert.utils.getRealPathFromURI
import com.solletor.advert.utils.mediaPicker.MediaConfig
import com.solletor.advert.utils.mediaPicker.getCacheFile
import com.solletor.advert.viewModel.AddProductVIewModel
import com.solletor.advert.viewModel.MarketPlaceViewModel
import java.io.File
import kotlinx.coroutines.launch

class ActivityAddMallProduct : ActivityBase() {

    companion object {
        /**
         * Shared across instances; initUI copies its name into the store field and its code into
         * both shopId and store of the request, so whatever it holds when this screen opens
         * decides which shop the product is added to.
         */
        var selectedProduct = ProductData()
    }

    private val binding by lazy { ActivityAddMallProductBinding.inflate(layoutInflater) }
    /**
     * Progress dialog shown while the request is in flight; kept so the success and error
     * observers can dismiss it.
     */
    private var mDialog: Dialog? = null
    private lateinit var addProductVM : AddProductVIewModel
    private lateinit var marketPlaceVM : MarketPlaceViewModel
    /**
     * Absolute paths of the cached copies, in the same order as alProductImageFile; this is the
     * list the thumbnail adapter displays.
     */
    private val alProductImages = ArrayList<String>()
    /**
     * Its size is what limits picking to five images.
     */
    private val alProductImageFile = ArrayList<File>()
    var alProductCategories = ArrayList<ProductCategoryData>()
    /**
     * Built up field by field: store and shop from selectedProduct, category and region from
     * dropdown clicks, images from the picker, and the text fields only when Post is pressed.
     */
    private val addProductRequest = AddMallProductRequest()
    private lateinit var adpMallImages : AdapterMallImages
    private lateinit var alCity : ArrayList<CityList>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        initData()
        initUI()
        setUpViewModel()
        addListener()
    }

    override fun initData() {
        super.initData()
        alCity = ArrayList()
        getCityList()
    }

    /**
     * Fills the region dropdown off the main path in lifecycleScope; a null result from
     * getAllCities leaves the dropdown empty.
     */
    private fun getCityList() {
        lifecycleScope.launch {
            // Clearing first keeps a repeated call from listing each city twice.
            alCity.clear()
            val cities = getAllCities()
            cities?.let {
                alCity.addAll(it)
            }
            val alRegion = ArrayList<String>()
            // Names are added in alCity order, so a dropdown position maps straight back to an
            // alCity index in addListener.
            alCity.forEach { city -> alRegion.add(city.name) }
            val adpGender = ArrayAdapter(
                this@ActivityAddMallProduct, R.layout.item_dropdown_menu, alRegion
            )
            binding.etRegion.setAdapter(adpGender)
        }
    }

    private fun initUI() {
        setUpToolBar(
            getString(R.string.add_product_showroom),
            binding.toolBar.toolbarTitle,
            binding.toolBar.toolbar
        )

        binding.etStore.setText(selectedProduct.name)
        addProductRequest.shopId = selectedProduct.code
        addProductRequest.store = selectedProduct.code
        // Only the display gets the "+" sign; setProductData builds phoneNumber without it.
        binding.tvCountryCode.text = "+" + DigitalAdvertApplication.libFile?.countryCodeNumber

        adpMallImages = AdapterMallImages(this, alProductImages, object : AdapterMallImages.OnItemClickListener {
            override fun onRemoveClick(item: String, position: Int) {
                // The request's image list holds File objects, so removal builds File(item) from
                // the path; File equality compares paths, and the path came from the same file's
                // absolutePath, so the matching entry is found.
                alProductImages.remove(item)
                alProductImageFile.remove(File(item))
                addProductRequest.productImages.remove(File(item))
                adpMallImages.notifyDataSetChanged()
            }
        })
        binding.rvProductImages.adapter = adpMallImages
    }

    private fun setUpViewModel() {
        marketPlaceVM = ViewModelProvider(this, ViewModelProvider.AndroidViewModelFactory.getInstance(application))[MarketPlaceViewModel::class.java]
        addProductVM = ViewModelProvider(this, ViewModelProvider.AndroidViewModelFactory.getInstance(application))[AddProductVIewModel::class.java]

        // Starts the category fetch before observers are attached; the result is still delivered
        // to the observer registered just after.
        marketPlaceVM.getMallCategories()
        setUpObserver()
    }

    private fun setUpObserver() {
        marketPlaceVM.productCategories.observe(this) { it ->
            alProductCategories.clear()
            alProductCategories.addAll(it.data.alProductCategories)
            val alCategoryList = ArrayList<String>()
            alProductCategories.forEach { category -> alCategoryList.add(category.name) }
            val adpStore = ArrayAdapter(
                this, R.layout.item_dropdown_menu, alCategoryList
            )
            binding.etCategory.setAdapter(adpStore)
        }

        addProductVM.validationLiveData.observe(this) {
            it?.let {
                // Each validation key is mapped to its own message; a key not listed here shows
                // nothing.
                when (it) {
                    "ERROR_PRODUCT_PRICE" -> showSnackBar(binding.clMain, getString(R.string.err_price))
                    "ERROR_PRODUCT_TITLE" -> showSnackBar(binding.clMain, getString(R.string.err_product_name))
                    "ERROR_PRODUCT_STORE" -> showSnackBar(binding.clMain, getString(R.string.err_product_store))
                    "ERROR_PRODUCT_QUANTITY" -> showSnackBar(binding.clMain, getString(R.string.err_quantity))
                    "ERROR_PRODUCT_IMAGES" -> showSnackBar(binding.clMain, getString(R.string.err_product_images))
                    "ERROR_PRODUCT_DESCRIPTION" -> showSnackBar(binding.clMain, getString(R.string.err_description))
                    "ERROR_PRODUCT_DISCOUNT" -> showSnackBar(binding.clMain, getString(R.string.err_product_discount))
                }
            }
        }
        addProductVM.addMallProductData.observe(this) {
            // The progress dialog is dismissed first, then the screen closes after the success
            // toast.
            mDialog?.dismiss()
            Toast.makeText(this, "Product added successfully.", Toast.LENGTH_LONG).show()
            onBackPressed()
        }

        addProductVM.errorAddMallProductData.observe(this) {
            mDialog?.dismiss()
            AppUtil.showDialogAppTheme(
                this,
                getString(R.string.txt_failed),
                it?.message!!,
                getString(R.string.txt_ok),
                false
            )
        }
    }

    private fun addListener() {
        binding.etCategory.setOnItemClickListener { parent, view, position, id ->
            addProductRequest.categoryCode = alProductCategories[position].code
        }

        binding.etRegion.setOnItemClickListener { parent, view, position, id ->
            addProductRequest.region = alCity[position].code
        }

        binding.addImage.clAddIMage.setOnClickListener {
            // With five images already picked the size is 5, so a sixth tap shows the limit toast
            // instead of opening the picker.
            if (alProductImageFile.size < 5) uploadProductImages()
            else Toast.makeText(this, "You can upload maximum 5 images", Toast.LENGTH_LONG).show()
        }

        binding.btnPost.setOnClickListener {
            hideSoftKeyboard()
            setProductData()
        }
    }

    private fun setProductData() {
        // All text fields are read only at this point, so edits made before pressing Post are what
        // get sent.
        addProductRequest.title = binding.etTitle.text.toString()
        addProductRequest.description = binding.etDescription.text.toString()
        addProductRequest.price = binding.etPrice.text.toString()
        addProductRequest.discount = binding.etDiscount.text.toString()
        addProductRequest.quantity = binding.etQuantity.text.toString()
        addProductRequest.email = binding.etEmail.text.toString()
        addProductRequest.website = binding.etWebsite.text.toString()
        // For example a country code of "44" and an entered number "7000" give "447000".
        addProductRequest.phoneNumber = DigitalAdvertApplication.libFile?.countryCodeNumber + binding.etContactPhone.text
        // An empty WhatsApp field leaves the request's whatsapp value untouched.
        if (binding.etWhatsapp.text.toString().isNotEmpty())
            addProductRequest.whatsapp = binding.ccPicker.selectedCountryCode + binding.etWhatsapp.text
        // A false result stops here, before the progress dialog appears or anything is sent.
        if(!addProductVM.validateProductData(addProductRequest)) return
        mDialog = AppUtil.showProgressDialog(this)

        addProductVM.addMallProduct(addProductRequest)
    }

    private fun uploadProductImages() {
        // When permissions are missing this returns false and requests them; permReqLauncher then
        // calls this method again once every one is granted.
        if (checkAndRequestPermissions()) {
            val intent = Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
            resultLauncherImage.launch(intent)
        }
    }

    private val resultLauncherImage =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                // The picked content Uri is resolved to a file path so it can be copied like a
                // normal file.
                val imgFile = File(getRealPathFromURI(this, result.data?.data!!))

                // The millisecond timestamp in the name gives each pick its own cache file, so a
                // second pick does not overwrite the first.
                val destImageFile = getCacheFile(
                    this,
                    MediaConfig().mallFolder,
                    "Mall_IMG_" + System.currentTimeMillis() + ".jpg"
                )
                copyImage(this, imgFile, destImageFile)

                // All three lists get the same cached file so the limit check, the thumbnails and
                // the upload stay in step.
                alProductImageFile.add(destImageFile)
                alProductImages.add(destImageFile.absolutePath)
                addProductRequest.productImages.add(destImageFile)
                // Tells the adapter about the new item at the end of the list.
                adpMallImages.notifyItemInserted(alProductImages.size - 1)
            }
        }

    //================================ For Request Permission ========================================
    private fun checkAndRequestPermissions(): Boolean {
        // Stays false whenever a request is launched, because the result arrives later through
        // permReqLauncher.
        var isStoragePermission = false
        // From Android 13 (TIRAMISU) image access is READ_MEDIA_IMAGES; older versions use
        // READ_EXTERNAL_STORAGE.
        val readPermission: Int = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.READ_MEDIA_IMAGES
            )
        } else ContextCompat.checkSelfPermission(
            this,
            Manifest.permission.READ_EXTERNAL_STORAGE
        )
        val permissionCamera = ContextCompat.checkSelfPermission(
            this,
            Manifest.permission.CAMERA
        )
        // Only permissions not yet granted are requested; camera is required alongside the read
        // permission before the picker opens.
        val listPermissionsNeeded: MutableList<String> = ArrayList()
        if (readPermission != PackageManager.PERMISSION_GRANTED) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                listPermissionsNeeded.add(Manifest.permission.READ_MEDIA_IMAGES)
            } else listPermissionsNeeded.add(Manifest.permission.READ_EXTERNAL_STORAGE)
        }
        if (permissionCamera != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(Manifest.permission.CAMERA)
        }

        if (listPermissionsNeeded.isNotEmpty()) {
            permReqLauncher.launch(listPermissionsNeeded.toTypedArray())
        } else {
            isStoragePermission = true
        }
        return isStoragePermission
    }

    private val permReqLauncher =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { permissions ->
            val granted = permissions.entries.all {
                it.value
            }
            if (granted) {
                uploadProductImages()
            } else {
                // A true rationale for any of the three means the user declined but can still be
                // asked, so a retry dialog is offered; otherwise the user is sent toward app
                // settings.
                if ((ActivityCompat.shouldShowRequestPermissionRationale(
                        this,
                        Manifest.permission.READ_EXTERNAL_STORAGE
                    ) || ActivityCompat.shouldShowRequestPermissionRationale(
                        this,
                        Manifest.permission.READ_MEDIA_IMAGES
                    ) || ActivityCompat.shouldShowRequestPermissionRationale(
                        this,
                        Manifest.permission.CAMERA
                    ))
                ) {
                    showDialogOK(
                        getString(R.string.txt_permisssion_required)
                    ) { dialog, which ->
                        when (which) {
                            // Retrying runs the whole check again, which relaunches the request
                            // for whatever is still missing.
                            DialogInterface.BUTTON_POSITIVE -> checkAndRequestPermissions()
                            DialogInterface.BUTTON_NEGATIVE -> dialog.dismiss()
                        }
                    }
                } else {
                    explain(getString(R.string.txt_open_app_setting))
                }
            }
        }

    /**
     * Both buttons share one listener, which tells them apart by the button id it receives.
     */
    private fun showDialogOK(message: String, okListener: DialogInterface.OnClickListener) {
        AlertDialog.Builder(this)
            .setMessage(message)
            .setPositiveButton(getString(R.string.txt_ok), okListener)
            .setNegativeButton(getString(R.string.txt_cancel), okListener)
            .create()
            .show()
    }

    /**
     * The positive button opens this app's details page in system settings, where permissions can
     * be granted by hand; cancel only closes the dialog.
     */
    private fun explain(msg: String) {
        val dialog = AlertDialog.Builder(this)
        dialog.setMessage(msg)
            .setPositiveButton(getString(R.string.txt_yes)) { _, _ ->
                startActivity(
                    Intent(
                        Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                        Uri.parse("package:$packageName")
                    )
                )
            }
            .setNegativeButton(getString(R.string.txt_cancel)) { _, _ -> }
        dialog.show()
    }
    //================================ For Request Permission ========================================
}
