/*
 * Lets the user build a showroom product listing from text fields, up to five picked images, and
 * the store taken from the shared selectedProduct. Each picked image is copied into a cache file,
 * and that copy is tracked in three parallel places: display paths for the adapter, a File list
 * that enforces the image limit, and the request's productImages. Posting copies the fields into
 * one request object and asks the view model to validate it; only then is a progress dialog shown
 * and the request submitted. View model LiveData reports validation codes as snackbars, success as
 * a toast followed by closing, and failure in a dialog. Image picking waits for storage and camera
 * permissions and resumes automatically once every requested permission is granted.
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
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import com.solletor.advert.R
import com.solletor.advert.activity.ActivityBase
import com.solletor.advert.adapters.AdapterMallImages
import com.solletor.advert.databinding.ActivityAddShowroomProductBinding
import com.solletor.advert.model.request.AddMallProductRequest
import com.solletor.advert.model.response.ecommerce.ProductData
import com.solletor.advert.utils.AppUtil
import com.solletor.advert.utils.copyImage
import com.solletor.advert.utils.getRealPathFromURI
import com.solletor.advert.utils.mediaPicker.MediaConfig
import com.solletor.advert.utils.mediaPicker.getCacheFile
import com.solletor.advert.viewModel.AddProductVIewModel
import java.io.File

class ActivityAddShowroomProduct : ActivityBase() {
    private val binding by lazy { ActivityAddShowroomProductBinding.inflate(layoutInflater) }

    private var mDialog: Dialog? = null
    private lateinit var addProductVM: AddProductVIewModel
    /**
     * Absolute paths shown by the adapter, which holds this same list, so each change here must be
     * followed by a notify call.
     */
    private val alProductImages = arrayListOf<String>()
    /**
     * Copied image files; only this list's size decides whether another pick is allowed.
     */
    private val alProductImageFile = ArrayList<File>()
    /**
     * One request object reused across posts: store is set in initUI, images accumulate from
     * picks, and the text fields are overwritten on each post.
     */
    private val addProductRequest = AddMallProductRequest()
    private lateinit var adpMallImages: AdapterMallImages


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
    }

    private fun initUI() {
        setUpToolBar(
            getString(R.string.add_product_showroom),
            binding.toolBar.toolbarTitle,
            binding.toolBar.toolbar
        )
        // Initialize Controller.
        adpMallImages = AdapterMallImages(
            this@ActivityAddShowroomProduct,
            alProductImages,
            object : AdapterMallImages.OnItemClickListener {
                // Removal goes by path value: File(item) equals the stored File when the paths
                // match, so the same entry drops from all three lists, and the whole list is
                // refreshed because no index is tracked.
                override fun onRemoveClick(item: String, position: Int) {
                    alProductImages.remove(item)
                    alProductImageFile.remove(File(item))
                    addProductRequest.productImages.remove(File(item))
                    adpMallImages.notifyDataSetChanged()
                }
            }
        )
        // Set an adapter Controller.
        binding.rvProductImages.adapter = adpMallImages

        // selectedProduct is a companion field set from outside before this screen starts; if it
        // was not set, the default ProductData supplies the name and code.
        binding.etStore.setText(selectedProduct.name)
        addProductRequest.store = selectedProduct.code
    }

    // Setup ViewModel.
    private fun setUpViewModel() {
        // The factory is scoped to this activity, so the same view model instance outlives a
        // rotation; observers are attached straight after.
        addProductVM = ViewModelProvider(
            this,
            ViewModelProvider.AndroidViewModelFactory.getInstance(application)
        )[AddProductVIewModel::class.java]
        setUpObserver()
    }

    // Set up the observer.
    private fun setUpObserver() {
        // Each known validation code maps to one snackbar message; a null value or an unlisted
        // code shows nothing.
        addProductVM.validationLiveData.observe(this, {
            it?.let { validationType ->
                when (validationType) {
                    "ERROR_PRODUCT_PRICE" -> {
                        showSnackBar(binding.clMain, getString(R.string.err_price))
                    }
                    "ERROR_PRODUCT_STORE" -> {
                        showSnackBar(binding.clMain, getString(R.string.err_product_store))
                    }
                    "ERROR_PRODUCT_TITLE" -> {
                        showSnackBar(binding.clMain, getString(R.string.err_product_name))
                    }
                    "ERROR_PRODUCT_QUANTITY" -> {
                        showSnackBar(binding.clMain, getString(R.string.err_quantity))
                    }
                    "ERROR_PRODUCT_IMAGES" -> {
                        showSnackBar(binding.clMain, getString(R.string.err_product_images))
                    }
                    "ERROR_PRODUCT_DESCRIPTION" -> {
                        showSnackBar(binding.clMain, getString(R.string.err_description))
                    }
                    "ERROR_PRODUCT_DISCOUNT" -> {
                        showSnackBar(binding.clMain, getString(R.string.err_product_discount))
                    }
                }
            }
        })

        // Success the response of the add Product.
        addProductVM.addProductData.observe(this) {
            // Only a true value closes the screen; false leaves everything as is, including any
            // open progress dialog.
            if (it) {
                mDialog?.dismiss()
                Toast.makeText(
                    this,
                    "Product added successfully.",
                    Toast.LENGTH_LONG
                ).show()
                onBackPressed()

            }
        }
        // Hides the progress dialog first so the failure dialog with its single OK button is not
        // covered.
        addProductVM.errorAddProductData.observe(this) {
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
        binding.addImage.clAddIMage.setOnClickListener {
            // With five files already held the picker is not opened; for example, a size of 4
            // allows one more pick, bringing the total to 5.
            if(alProductImageFile.size < 5)
                uploadProductImages()
            else{
                Toast.makeText(this, "You can upload maximum 5 images", Toast.LENGTH_LONG
                ).show()
            }
        }
        binding.btnPost.setOnClickListener {
            hideSoftKeyboard()
            setProductData()
        }
    }

    // Set Product Data.
    private fun setProductData() {
        // Values are stored as raw strings; checking them, numbers included, is left to
        // validateProductData.
        addProductRequest.title = binding.etTitle.text.toString()
        addProductRequest.description = binding.etDescription.text.toString()
        addProductRequest.price = binding.etPrice.text.toString()
        addProductRequest.discount = binding.etDiscount.text.toString()
        addProductRequest.quantity = binding.etQuantity.text.toString()

        // On failure the view model posts a code to validationLiveData, which the observer shows;
        // no progress dialog is opened in that case.
        if (!addProductVM.validateProductData(addProductRequest)) {
            return
        }
        // The handle is kept so the success and error observers can dismiss the dialog later.
        mDialog = AppUtil.showProgressDialog(this)
        // Call the add Product API.
        addProductVM.addShowroomProduct(addProductRequest)
    }



    // Result of the pick image.
    private val resultLauncherImage = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                val data: Intent? = result.data
                val imageUri: Uri? = data?.data
                // Resolves the picked content URI to a file path, then copies the image to a cache
                // file whose name carries the current millis, so successive picks do not overwrite
                // each other.
                val originalImage = File(getRealPathFromURI(this, imageUri!!))
                val compressImageFile =
                    getCacheFile(this, MediaConfig().storeFolder, "Store_IMG_${System.currentTimeMillis()}.jpg")
                copyImage(this, originalImage, compressImageFile)

                // The same copy goes into all three lists so their entries stay aligned.
                alProductImageFile.add(compressImageFile)
                alProductImages.add(compressImageFile.absolutePath)
                addProductRequest.productImages.add(compressImageFile)
                // Announces the row just appended at the end of the list.
                adpMallImages.notifyItemInserted(alProductImages.size - 1)
            }
        }

    // Pick the image.
    private fun uploadProductImages() {
        // When a permission is missing, the request is launched and false is returned; picking
        // resumes from permLauncherImage once all are granted.
        if (checkAndRequestPermissions()) {
            val intent = Intent(Intent.ACTION_PICK)
            intent.data = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
            resultLauncherImage.launch(intent)
        }
    }

    // Method for requesting the permission.
    private val permLauncherImage = registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions()
    ) { result: Map<String, Boolean> ->
        var allPermissionGranted = true
        // A single denial marks the whole result as not granted.
        for (entry in result.entries) {
            if (!entry.value) {
                allPermissionGranted = false
                break
            }
        }
        if (allPermissionGranted) {
            uploadProductImages()
        } else {
            // Check if we should show an explanation
            if (!ActivityCompat.shouldShowRequestPermissionRationale(
                    this,
                    Manifest.permission.READ_EXTERNAL_STORAGE
                ) && !ActivityCompat.shouldShowRequestPermissionRationale(
                    this, Manifest.permission.CAMERA
                )
            ) {
                // When neither permission may show a rationale any more, such as after the user
                // chose not to be asked again, the user is offered a route to the settings screen
                // instead.
                explain(getString(R.string.txt_open_app_setting))
            } else {
                // Otherwise the dialog explains the need, and OK requests again through
                // checkAndRequestPermissions, whose result returns to this same launcher.
                showDialogOK(
                    getString(R.string.txt_permisssion_required)
                ) { dialog: DialogInterface, which: Int ->
                    when (which) {
                        DialogInterface.BUTTON_POSITIVE -> {
                            checkAndRequestPermissions()
                        }
                        DialogInterface.BUTTON_NEGATIVE -> {
                            dialog.dismiss()
                        }
                    }
                }
            }
        }
    }


    private fun showDialogOK(
        message: String,
        okListener: DialogInterface.OnClickListener
    ) {
        // Both buttons share one listener, which tells them apart by the which argument.
        AlertDialog.Builder(this).setMessage(message)
            .setPositiveButton(getString(R.string.txt_ok), okListener)
            .setNegativeButton(getString(R.string.txt_cancel), okListener).create().show()
    }

    private fun explain(msg: String) {
        val dialog: AlertDialog.Builder = AlertDialog.Builder(this)
        // Opens this app's system details page through a package: URI built from packageName;
        // Cancel only closes the dialog.
        dialog.setMessage(msg).setPositiveButton(getString(R.string.txt_yes)) { _, _ ->
            startActivity(
                Intent(
                    Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                    Uri.parse("package:$packageName")
                )
            )
        }.setNegativeButton(getString(R.string.txt_cancel)) { _, _ -> }
        dialog.show()
    }

    /**
     * Returns true only when storage read and camera are both already granted; otherwise it
     * requests just the missing ones.
     */
    private fun checkAndRequestPermissions(): Boolean {
        // Initialize the permission.
        val readPermission = ContextCompat.checkSelfPermission(
            this,
            Manifest.permission.READ_EXTERNAL_STORAGE
        )
        val permissionCamera = ContextCompat.checkSelfPermission(
            this,
            Manifest.permission.CAMERA
        )
        val listPermissionsNeeded: MutableList<String> = arrayListOf()
        if (readPermission != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(Manifest.permission.READ_EXTERNAL_STORAGE)
        }
        if (permissionCamera != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(Manifest.permission.CAMERA)
        }
        if (listPermissionsNeeded.isNotEmpty()) {
            // Requesting the permission.
            permLauncherImage.launch(listPermissionsNeeded.toTypedArray())
            return false
        }
        return true
    }


    companion object {
        /**
         * Shared by every instance and set by other screens; initUI reads its name for display and
         * its code for the request.
         */
        var selectedProduct: ProductData = ProductData()
    }
}
