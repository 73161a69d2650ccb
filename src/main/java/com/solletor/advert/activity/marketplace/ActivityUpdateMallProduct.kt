/*
 * Edits one mall shop held in addProductRequest. That object arrives filled from the intent, is
 * shown in the form, is updated by the form and the dropdowns, and is finally sent. Images are
 * kept in three lists: display paths for the adapter, files counted against a five-image limit,
 * and the request's productImages. Each removal or gallery pick touches all three. The region and
 * category dropdowns load separately and preselect the saved codes by case-insensitive match.
 * Saving validates through the view model, maps its error keys to snackbars, and on success
 * returns RESULT_OK.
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
import com.solletor.advert.R
import com.solletor.advert.activity.ActivityBase
import com.solletor.advert.adapters.AdapterMallImages
import com.solletor.advert.databinding.ActivityUpdateMallProductBinding
import com.solletor.advert.model.CityList
import com.solletor.advert.model.request.AddMallProductRequest
import com.solletor.advert.model.response.ecommerce.ProductCategoryData
import com.solletor.advert.utils.AppUtil
import com.solletor.advert.utils.copyImage
import com.solletor.advert.utils.getRealPathFromURI
import com.solletor.advert.utils.mediaPicker.MediaConfig
import com.solletor.advert.utils.mediaPicker.getCacheFile
import com.solletor.advert.viewModel.MarketPlaceViewModel
import java.io.File
import kotlinx.coroutines.launch

/**
 * Edits a mall shop. The caller passes the shop as "MallProductRequest", its images already
 * downloaded into productImages, and gets RESULT_OK back once the update is saved.
 */
class ActivityUpdateMallProduct : ActivityBase() {
    private val binding by lazy { ActivityUpdateMallProductBinding.inflate(layoutInflater) }

    private lateinit var marketPlaceVM: MarketPlaceViewModel
    private lateinit var alCity: ArrayList<CityList>
    private var mDialog: Dialog? = null
    /**
     * Placeholder until initData; afterwards this one object is edited by the form and sent to the
     * server.
     */
    private var addProductRequest: AddMallProductRequest = AddMallProductRequest()
    private val alCategories = ArrayList<ProductCategoryData>()
    /**
     * Absolute paths shown by the adapter; kept in step with alProductImageFile and the request's
     * productImages.
     */
    private val alProductImages = ArrayList<String>()
    /**
     * Files counted against the five-image limit in addListeners.
     */
    private val alProductImageFile = ArrayList<File>()
    private lateinit var adpMallImages: AdapterMallImages

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        initData()
        initUI()
        setUpViewModel()
    }

    override fun initData() {
        super.initData()
        alCity = ArrayList()
        // Required extra: if it is missing, the cast to the non-null type throws.
        addProductRequest = intent.getSerializableExtra("MallProductRequest") as AddMallProductRequest
    }

    private fun initUI() {
        setUpToolBar(getString(R.string.shop_details), binding.toolBar.toolbarTitle, binding.toolBar.toolbar)

        // Runs in lifecycleScope, so the city load is cancelled if the activity is destroyed
        // first.
        getCityList()

        adpMallImages = AdapterMallImages(this, alProductImages, object : AdapterMallImages.OnItemClickListener {
            override fun onRemoveClick(item: String, position: Int) {
                alProductImages.remove(item)
                // File equality compares path strings, so these two removals only hit files whose
                // stored path equals the displayed absolute path.
                alProductImageFile.remove(File(item))
                addProductRequest.productImages.remove(File(item))
                adpMallImages.notifyDataSetChanged()
            }
        })
        binding.rvProductImages.adapter = adpMallImages

        addListeners()
        // Must follow adapter creation because updateUI notifies adpMallImages.
        updateUI()
    }

    private fun updateUI() {
        binding.etTitle.setText(addProductRequest.title)
        binding.etPrice.setText(addProductRequest.price)
        binding.etDiscount.setText(addProductRequest.discount)
        binding.etQuantity.setText(addProductRequest.quantity)
        binding.etDescription.setText(addProductRequest.description)
        binding.etPhone.setText(addProductRequest.phoneNumber)
        binding.etWhatsapp.setText(addProductRequest.whatsapp)
        binding.etEmail.setText(addProductRequest.email)
        binding.etWebsite.setText(addProductRequest.website)

        // Seeds the count with the existing images, so a shop with 3 images allows 2 more.
        alProductImageFile.addAll(addProductRequest.productImages)
        addProductRequest.productImages.forEach {
            alProductImages.add(it.absolutePath)
        }
        adpMallImages.notifyDataSetChanged()
    }

    private fun setUpViewModel() {
        marketPlaceVM = ViewModelProvider(this, ViewModelProvider.AndroidViewModelFactory.getInstance(application))[MarketPlaceViewModel::class.java]
        setUpObserver()

        // Requested after the observer is attached; the response preselects the saved category.
        marketPlaceVM.getMallCategories()
    }

    private fun setUpObserver() {
        marketPlaceVM.productCategories.observe(this) {
            alCategories.clear()
            alCategories.addAll(it.data.alProductCategories)
            val list = ArrayList<String>()
            alCategories.forEach { category ->
                list.add(category.name)
                // Preselects the shop's saved category.
                if (category.code.equals(addProductRequest.categoryCode, true)) {
                    binding.etCategory.setText(category.name)
                }
            }
            // The dropdown strings follow the order of alCategories, which the category click
            // listener relies on.
            binding.etCategory.setAdapter(ArrayAdapter(this, R.layout.item_dropdown_menu, list))
        }

        // Null values and keys not listed here are ignored.
        marketPlaceVM.validationLiveData.observe(this) {
            it?.let {
                when (it) {
                    "ERROR_PRODUCT_TITLE" -> showSnackBar(binding.clMain, getString(R.string.err_business_name))
                    "ERROR_PRODUCT_CATEGORY" -> showSnackBar(binding.clMain, getString(R.string.err_mall_category))
                    "ERROR_PRODUCT_IMAGES" -> showSnackBar(binding.clMain, getString(R.string.err_product_images))
                    "ERROR_PRODUCT_REGION" -> showSnackBar(binding.clMain, getString(R.string.err_region))
                    "ERROR_PRODUCT_DESCRIPTION" -> showSnackBar(binding.clMain, getString(R.string.err_description))
                    "ERROR_PRODUCT_PHONE" -> showSnackBar(binding.clMain, getString(R.string.err_phone))
                    "ERROR_PRODUCT_WHATSAPP" -> showSnackBar(binding.clMain, getString(R.string.err_whatsapp))
                    "ERROR_PRODUCT_EMAIL" -> showSnackBar(binding.clMain, getString(R.string.txt_err_email))
                    "ERROR_PRODUCT_VALID_EMAIL" -> showSnackBar(binding.clMain, getString(R.string.txt_err_valid_email))
                }
            }
        }

        marketPlaceVM.updateMallProductData.observe(this) {
            mDialog?.dismiss()
            // Tells the calling screen the shop was updated.
            setResult(Activity.RESULT_OK)
            finish()
        }

        marketPlaceVM.errorUpdateProductData.observe(this) {
            mDialog?.dismiss()
            AppUtil.showDialogAppTheme(this, getString(R.string.txt_failed), it?.message!!, getString(R.string.txt_ok), false)
        }
    }

    private fun getCityList() {
        lifecycleScope.launch {
            alCity.clear()
            // A null city list leaves the region dropdown empty.
            getAllCities()?.let {
                alCity.addAll(it)
            }
            val list = ArrayList<String>()
            alCity.forEach {
                list.add(it.name)
                // Preselects the shop's saved region.
                if (addProductRequest.region.equals(it.code, true)) {
                    binding.etRegion.setText(it.name)
                }
            }
            binding.etRegion.setAdapter(ArrayAdapter(this@ActivityUpdateMallProduct, R.layout.item_dropdown_menu, list))
        }
    }

    private fun addListeners() {
        // The position indexes alCity because the dropdown strings were built from it in the same
        // order.
        binding.etRegion.setOnItemClickListener { _, _, i, _ ->
            addProductRequest.region = alCity[i].code
        }

        binding.etCategory.setOnItemClickListener { _, _, i, _ ->
            addProductRequest.categoryCode = alCategories[i].code
        }

        binding.addImage.clAddIMage.setOnClickListener {
            // Below five files the picker opens; with five the toast shows instead.
            if (alProductImageFile.size < 5) {
                uploadProductImages()
            } else {
                Toast.makeText(this, "You can upload maximum 5 images", Toast.LENGTH_LONG).show()
            }
        }

        binding.btnPost.setOnClickListener {
            hideSoftKeyboard()
            setProductData()
        }
    }

    /**
     * Copies every text field into the request; the region and category codes were already written
     * by the dropdown picks.
     */
    private fun setProductData() {
        addProductRequest.title = binding.etTitle.text.toString()
        addProductRequest.price = binding.etPrice.text.toString()
        addProductRequest.discount = binding.etDiscount.text.toString()
        addProductRequest.quantity = binding.etQuantity.text.toString()
        addProductRequest.description = binding.etDescription.text.toString()
        addProductRequest.phoneNumber = binding.etPhone.text.toString()
        addProductRequest.whatsapp = binding.etWhatsapp.text.toString()
        addProductRequest.email = binding.etEmail.text.toString()
        addProductRequest.website = binding.etWebsite.text.toString()

        // A false result stops here, leaving the form open and sending no request.
        if (!marketPlaceVM.validateProductData(addProductRequest)) return

        mDialog = AppUtil.showProgressDialog(this)
        marketPlaceVM.updateMallProduct(addProductRequest)
    }

    private fun uploadProductImages() {
        // When permissions are missing this only requests them; the permission callback reopens
        // the picker once all are granted.
        if (checkAndRequestPermissions()) {
            val pickPhoto = Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
            resultLauncherImage.launch(pickPhoto)
        }
    }

    /**
     * Registered while the activity is being constructed, as registerForActivityResult must be
     * called before the activity reaches STARTED.
     */
    private val resultLauncherImage =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                // The gallery's content URI is turned into a file path before copying.
                val imgFile = File(getRealPathFromURI(result.data?.data!!))
                // The picked image is copied into the app's mall cache folder and the copy is
                // uploaded.
                val destImageFile = getCacheFile(MediaConfig().mallFolder, "Mall_IMG_" + System.currentTimeMillis() + ".jpg")
                copyImage(imgFile, destImageFile)

                // The copy goes into all three image lists so the count, the display and the
                // upload stay in step.
                alProductImageFile.add(destImageFile)
                alProductImages.add(destImageFile.absolutePath)
                addProductRequest.productImages.add(destImageFile)
                adpMallImages.notifyDataSetChanged()
            }
        }

    private fun checkAndRequestPermissions(): Boolean {
        // From API 33, READ_MEDIA_IMAGES replaces storage reads for images, so the read permission
        // checked depends on the OS version.
        val readPermission = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            ContextCompat.checkSelfPermission(this, Manifest.permission.READ_MEDIA_IMAGES)
        } else ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE)
        val permissionCamera = ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA)
        // Only missing permissions are requested. For example, with read access granted and CAMERA
        // denied, the list holds just CAMERA and the method returns false.
        val listPermissionsNeeded = ArrayList<String>()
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
            return false
        }
        return true
    }

    private val permReqLauncher =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { permissions ->
            if (permissions.entries.all { it.value }) {
                uploadProductImages()
            } else if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.READ_EXTERNAL_STORAGE)
                || ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.READ_MEDIA_IMAGES)
                || ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.CAMERA)
            ) {
                showDialogOK(getString(R.string.txt_permisssion_required)) { dialog, which ->
                    when (which) {
                        // OK re-runs the check, which requests whichever permissions are still
                        // missing.
                        DialogInterface.BUTTON_POSITIVE -> checkAndRequestPermissions()
                        DialogInterface.BUTTON_NEGATIVE -> dialog.dismiss()
                    }
                }
            } else {
                explain(getString(R.string.txt_open_app_setting))
            }
        }

    private fun showDialogOK(message: String, okListener: DialogInterface.OnClickListener) {
        // Both buttons share okListener, which tells them apart by the which argument.
        AlertDialog.Builder(this)
            .setMessage(message)
            .setPositiveButton(getString(R.string.txt_ok), okListener)
            .setNegativeButton(getString(R.string.txt_cancel), okListener)
            .create()
            .show()
    }

    private fun explain(msg: String) {
        // Yes opens this app's details page in system settings; Cancel just closes the dialog.
        AlertDialog.Builder(this)
            .setMessage(msg)
            .setPositiveButton(getString(R.string.txt_yes)) { _, _ ->
                startActivity(Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:$packageName")))
            }
            .setNegativeButton(getString(R.string.txt_cancel)) { _, _ -> }
            .show()
    }
}
