/*
 * Edits an existing store entry. The AddMallProductRequest passed in the intent fills the text
 * fields, the region and category dropdowns and the image list. The user can pick gallery images,
 * after the read-storage and camera permissions are granted, and can remove images. Posting copies
 * the fields back into the request, validates it through ShowroomViewModel and sends the update:
 * success returns RESULT_OK and finishes, failure shows a dialog. The paths list, the file list
 * and request.productImages must change together, and initData must run before initUI because the
 * UI is filled from the request.
 */
package com.solletor.advert.showroom

import android.Manifest
import android.app.Activity
import android.app.Dialog
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.provider.Settings
import android.util.Log
import android.widget.ArrayAdapter
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProvider.AndroidViewModelFactory
import androidx.lifecycle.lifecycleScope
import com.solletor.advert.R
import com.solletor.advert.activity.ActivityBase
import com.solletor.advert.adapters.AdapterMallImages
import com.solletor.advert.databinding.ActivityUpdateShowroomBinding
import com.solletor.advert.model.CityList
import com.solletor.advert.model.request.AddMallProductRequest
import com.solletor.advert.model.response.ecommerce.ProductCategoryData
import com.solletor.advert.utils.AppUtil
import com.solletor.advert.utils.copyImage
import com.solletor.advert.utils.getRealPathFromURI
import com.solletor.advert.utils.mediaPicker.MediaConfig
import com.solletor.advert.utils.mediaPicker.getCacheFile
import com.solletor.advert.viewModel.ShowroomViewModel
import java.io.File
import kotlinx.coroutines.launch

class ActivityUpdateShowroom : ActivityBase() {
    private val binding by lazy { ActivityUpdateShowroomBinding.inflate(layoutInflater) }

    /**
     * Cities loaded by getCityList; used to turn a region code into a name for display and a
     * chosen name back into a code.
     */
    private lateinit var alCity: ArrayList<CityList>
    private var mDialog: Dialog? = null
    /**
     * Replaced in initData by the intent extra before any UI code reads it; all edits are written
     * into this object.
     */
    private var addProductRequest: AddMallProductRequest = AddMallProductRequest()
    private val alCategories = ArrayList<ProductCategoryData>()
    /**
     * Absolute paths shown by the adapter; they mirror alProductImageFile and
     * addProductRequest.productImages, so every add or remove touches all three lists.
     */
    private val alProductImages = ArrayList<String>()
    private val alProductImageFile = ArrayList<File>()
    private lateinit var adpMallImages: AdapterMallImages

    private lateinit var showroomVM: ShowroomViewModel
    /**
     * Copies each picked gallery image into the store cache folder, named "Store_IMG_" plus the
     * current time in milliseconds and ".jpg". The lists and the request then hold the copy, not
     * the gallery file.
     */
    private val resultLauncherImage =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
            if (result.resultCode == Activity.RESULT_OK) {
                val data: Intent? = result.data
                // The !! throws when an OK result carries no Uri.
                val imageURI = data?.data!!

                //copy file to a new location
                val fileImage = File(getRealPathFromURI(this@ActivityUpdateShowroom, imageURI))
                val destImageFile = getCacheFile(this@ActivityUpdateShowroom, MediaConfig().storeFolder, "Store_IMG_" + System.currentTimeMillis() + ".jpg")

                copyImage(context = this@ActivityUpdateShowroom, sourceImage = fileImage, destinationFile = destImageFile)

                val productImage = destImageFile

                alProductImageFile.add(productImage)
                alProductImages.add(productImage.absolutePath)
                addProductRequest.productImages.add(productImage)
                // The new path was appended, so its index is size - 1, e.g. 2 after the third
                // image.
                adpMallImages.notifyItemInserted(alProductImages.size - 1)
            }
        }

    /**
     * When every requested permission is granted, it calls uploadProductImages again, which
     * re-checks and opens the picker. Otherwise it either points the user to settings or offers to
     * ask again.
     */
    private val permReqLauncher =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { permissions ->
            val areAllGranted = permissions.entries.all { it.value }
            if (areAllGranted) {
                uploadProductImages()
            } else {

                // No rationale to show for either permission: send the user to the app settings
                if (!ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.READ_EXTERNAL_STORAGE) && !ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.CAMERA)) {
                    explain(getString(R.string.txt_open_app_setting))
                } else {
                    // One listener serves both buttons and tells them apart by which: OK asks
                    // again, Cancel closes.
                    showDialogOK(getString(R.string.txt_permisssion_required)) { dialog, which ->
                        when (which) {
                            DialogInterface.BUTTON_POSITIVE -> checkAndRequestPermissions()
                            DialogInterface.BUTTON_NEGATIVE -> dialog.dismiss()
                        }
                    }
                }
            }

        }


    /**
     * initData sets the request before initUI reads it, and initUI creates the adapter before the
     * observers in setUpViewModel can fire.
     */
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
        // The cast is to a non-null type, so a missing extra throws here.
        addProductRequest = intent.getSerializableExtra("MallProductRequest") as AddMallProductRequest
    }

    private fun initUI() {
        setUpToolBar(
            title = getString(R.string.update_store), binding.toolBar.toolbarTitle, binding.toolBar.toolbar
        )

        getCityList()

        // Items are removed by value. File equality compares paths, so File(item) matches the
        // stored file with the same path. With duplicate paths only the first match goes from each
        // list.
        adpMallImages = AdapterMallImages(this, alProductImages, object : AdapterMallImages.OnItemClickListener {
            override fun onRemoveClick(item: String, position: Int) {
                Log.v("DigitalAdvert", "REMOVE POSITION: ACTIVITY:  $position ==> ${alProductImages.size} ==> ${alProductImageFile.size}")
                alProductImages.remove(item)
                alProductImageFile.remove(File(item))
                addProductRequest.productImages.remove(File(item))
                adpMallImages.notifyDataSetChanged()
            }
        })
        binding.rvProductImages.adapter = adpMallImages

        addListeners()
        updateUI()
    }

    private fun updateUI() {
        binding.etTitle.setText(addProductRequest.title)
        binding.etDescription.setText(addProductRequest.description)
        binding.etPhone.setText(addProductRequest.phoneNumber)
        // Only the part after the wa.me prefix is shown. setProductData writes the field text back
        // as typed, without adding the prefix.
        binding.etWhatsapp.setText(addProductRequest.whatsapp.replace("https://wa.me/", ""))
        binding.etEmail.setText(addProductRequest.email)
        binding.etWebsite.setText(addProductRequest.website)

        // Existing request images seed both local lists, so all three lists start with the same
        // entries in the same order.
        alProductImageFile.addAll(addProductRequest.productImages)
        addProductRequest.productImages.forEach {
            alProductImages.add(it.absolutePath)
        }

        adpMallImages.notifyDataSetChanged()
    }

    private fun setUpViewModel() {
        showroomVM = ViewModelProvider(this, AndroidViewModelFactory.getInstance(application)).get(ShowroomViewModel::class.java)
        setUpObserver()

        // The category list arrives through productCategories, whose observer builds the dropdown.
        showroomVM.getCategories()
    }

    private fun setUpObserver() {

        // alCategories and the name list are filled in the same order, so a dropdown position is
        // also an index into alCategories. The category whose code equals the request's code,
        // ignoring case, is shown as selected.
        showroomVM.productCategories.observe(this) {
            alCategories.clear()
            alCategories.addAll(it.data.alProductCategories)
            val list = ArrayList<String>()
            it.data.alProductCategories.forEach { category ->
                list.add(category.name)

                if (category.code.equals(addProductRequest.categoryCode, true)) {
                    binding.etCategory.setText(category.name)
                }
            }
            val adpGender = ArrayAdapter(this@ActivityUpdateShowroom, R.layout.item_dropdown_menu, list)
            binding.etCategory.setAdapter(adpGender)
        }

        // Each validation code becomes a snackbar message; codes not listed here show nothing.
        showroomVM.validationLiveData.observe(this) {
            it?.let {
                when (it) {
                    "ERROR_PRODUCT_PHONE" -> {
                        showSnackBar(binding.clMain, getString(R.string.err_phone))
                    }
                    "ERROR_PRODUCT_DESCRIPTION" -> {
                        showSnackBar(binding.clMain, getString(R.string.err_store_description))
                    }
                    "ERROR_PRODUCT_CATEGORY" -> {
                        showSnackBar(binding.clMain, getString(R.string.err_store_category))
                    }
                    "ERROR_PRODUCT_REGION" -> {
                        showSnackBar(binding.clMain, getString(R.string.err_region))
                    }
                    "ERROR_PRODUCT_TITLE" -> {
                        showSnackBar(binding.clMain, getString(R.string.err_store_name))
                    }
                    "ERROR_PRODUCT_IMAGES" -> {
                        showSnackBar(binding.clMain, getString(R.string.err_store_images))
                    }
                    "ERROR_PRODUCT_EMAIL" -> {
                        showSnackBar(binding.clMain, getString(R.string.txt_err_email))
                    }
                    "ERROR_PRODUCT_VALID_EMAIL" -> {
                        showSnackBar(binding.clMain, getString(R.string.txt_err_valid_email))
                    }

                    "ERROR_PRODUCT_WHATSAPP" -> {
                        showSnackBar(binding.clMain, getString(R.string.err_whatsapp))
                    }
                }
            }
        }

        // Dismisses the progress dialog, then returns RESULT_OK to the caller and closes.
        showroomVM.updateStoreSuccess.observe(this) {
            mDialog?.dismiss()
            setResult(Activity.RESULT_OK)
            finish()
        }

        showroomVM.updateStoreFailed.observe(this) {
            mDialog?.dismiss()
            // The !! throws if the failure value or its message is null.
            AppUtil.showDialogAppTheme(this, getString(R.string.txt_failed), it?.message!!, getString(R.string.txt_ok), false)
        }
    }

    /**
     * Runs on lifecycleScope, so it is cancelled with the activity. A null result from
     * getAllCities leaves the list empty. The region whose code matches the request's region,
     * ignoring case, is shown as selected.
     */
    private fun getCityList() {
        lifecycleScope.launch {
            alCity.clear()
            getAllCities()?.let {
                alCity.addAll(it)
            }
            val list = ArrayList<String>()
            alCity.forEach {
                list.add(it.name)

                if (addProductRequest.region.equals(it.code, true)) {
                    binding.etRegion.setText(it.name)
                }
            }


            val adpGender = ArrayAdapter(this@ActivityUpdateShowroom, R.layout.item_dropdown_menu, list)
            binding.etRegion.setAdapter(adpGender)
        }
    }

    private fun addListeners() {
        binding.etRegion.setOnItemClickListener { adapterView, _, i, _ ->
            val selectedText = adapterView.adapter.getItem(i) as String
            // Index i is a position in the possibly filtered dropdown, so the city is looked up by
            // the selected name.
            alCity.firstOrNull { it.name == selectedText }?.let {
                addProductRequest.region = it.code
            }
        }

        // Position i is used directly as an index into alCategories, relying on the order built in
        // the productCategories observer.
        binding.etCategory.setOnItemClickListener { _, _, i, _ ->
            addProductRequest.categoryCode = alCategories[i].code
        }

        binding.addImage.clAddIMage.setOnClickListener {
            // New picks are allowed only while fewer than 5 image files are held.
            if (alProductImageFile.size < 5) {
                uploadProductImages()
            } else {
                Toast.makeText(this@ActivityUpdateShowroom, "You can upload maximum 5 images", Toast.LENGTH_LONG).show()
            }
        }

        // Hides the keyboard, then collects, validates and submits the form.
        binding.btnPost.setOnClickListener {
            hideSoftKeyboard()
            setProductData()
        }
    }

    /**
     * Opens the picker only when both permissions are already held. Otherwise the permission
     * request is launched, and permReqLauncher calls this again once both are granted.
     */
    private fun uploadProductImages() {
        if (checkAndRequestPermissions()) {
            val pickPhoto = Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
            resultLauncherImage.launch(pickPhoto)
        }
    }

    /**
     * Overwrites the request's text fields with the current field contents. Images, region and
     * category were already set by their own listeners.
     */
    private fun setProductData() {
        addProductRequest.title = binding.etTitle.text.toString()
        addProductRequest.description = binding.etDescription.text.toString()
        addProductRequest.phoneNumber = binding.etPhone.text.toString()
        addProductRequest.whatsapp = binding.etWhatsapp.text.toString()
        addProductRequest.email = binding.etEmail.text.toString()
        addProductRequest.website = binding.etWebsite.text.toString()

        // When validation fails, nothing is sent and no progress dialog is shown.
        if (!showroomVM.validateStoreData(addProductRequest)) {
            return
        }

        // This dialog is dismissed in the updateStoreFailed observer. On success it is dismissed
        // before the activity finishes.
        mDialog = AppUtil.showProgressDialog(this)
        // The product id from the incoming request identifies which store to update.
        showroomVM.updateShowroom(addProductRequest.productId, addProductRequest)
    }

    /**
     * Returns true only when both permissions are granted. Otherwise it launches a request for
     * just the missing ones and returns false, so the caller does not open the picker yet.
     */
    private fun checkAndRequestPermissions(): Boolean {
        val readPermission = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE)
        val permissionCamera = ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA)
        val listPermissionsNeeded = ArrayList<String>()

        if (readPermission != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(Manifest.permission.READ_EXTERNAL_STORAGE)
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


    /**
     * The same listener is attached to both buttons, so the caller must check which button was
     * pressed.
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
     * Yes opens this app's details screen in system settings, where permissions can be granted by
     * hand; Cancel only closes the dialog.
     */
    private fun explain(msg: String) {
        val dialog = AlertDialog.Builder(this)
        dialog.setMessage(msg)
            .setPositiveButton(getString(R.string.txt_yes)) { _, _ ->
                startActivity(Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + packageName)))
            }
            .setNegativeButton(getString(R.string.txt_cancel)) { _, _ ->
            }
        dialog.show()
    }

}
