package com.solletor.advert.activity.marketplace

import android.Manifest
import android.Manifest.permission.READ_EXTERNAL_STORAGE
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
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.solletor.advert.R
import com.solletor.advert.adapters.AdapterMallImages
import com.solletor.advert.adapters.AdapterMallImages.OnItemClickListener
import com.solletor.advert.databinding.FragmentAddProductBinding
import com.solletor.advert.fragment.FragmentBase
import com.solletor.advert.model.CityList
import com.solletor.advert.model.request.AddMallProductRequest
import com.solletor.advert.model.response.AddDigitalShopResponse
import com.solletor.advert.model.response.ecommerce.ProductCategoryData
import com.solletor.advert.model.response.ecommerce.ProductData
import com.solletor.advert.utils.AppUtil
import com.solletor.advert.utils.copyImage
import com.solletor.advert.utils.getRealPathFromURI
import com.solletor.advert.utils.mediaPicker.MediaConfig
import com.solletor.advert.utils.mediaPicker.getCacheFile
import com.solletor.advert.viewModel.MarketPlaceViewModel
import kotlinx.coroutines.launch
import java.io.File

/**
 * Fragment class for adding products on the Market Place.
 */
class FragmentAddProduct : FragmentBase() {
    // View binding instance for the Add Product fragment
    private val binding: FragmentAddProductBinding by lazy {
        // Inflated once per fragment instance, so onCreateView hands back the same view hierarchy
        // each time the view is recreated.
        FragmentAddProductBinding.inflate(layoutInflater)
    }

    private var mDialog: Dialog? = null
    private var awaitingValidation = false

    /**
     * Scoped to the activity, so its LiveData keeps the last value after this fragment's view is
     * destroyed and replays it to new observers.
     */
    private val marketPlaceVM: MarketPlaceViewModel by activityViewModels()

    private lateinit var alCity: ArrayList<CityList>
    private val alCategories = ArrayList<ProductCategoryData>()
    private val alStores = ArrayList<ProductData>()
    /**
     * One request object serves every post from this fragment. Fields set by the dropdowns and
     * image picker persist until overwritten.
     */
    private val addProductRequest = AddMallProductRequest()
    private lateinit var adpMallImages: AdapterMallImages
    private val alProductImages = ArrayList<String>()
    private val alProductImageFile = ArrayList<File>()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return binding.root // Return the root view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs after onViewCreated returns. alCity is only assigned in initData, so nothing may
        // read it before this runnable has run.
        view.post {
            initData() // Initialize data on view creation
            initUI() // Initialize the user interface
        }
    }

    /**
     * Override of the initData() method from the FragmentBase class.
     * Initializes the 'alCity' arraylist.
     */
    override fun initData() {
        super.initData()
        // Must be assigned before getCityList runs and before a region can be picked, or the
        // lateinit access throws.
        alCity = ArrayList()
    }

    /**
     * Method responsible for initializing and setting up
     * the user interface elements of the fragment.
     */
    private fun initUI() {
        setUpToolBar(
            getString(R.string.add_product), binding.toolBar.toolbarTitle, binding.toolBar.toolbar
        )

        // Returns before adpMallImages is assigned, so later uses of the adapter depend on the
        // activity being present here.
        val context = activity ?: return // Get the current context

        getCityList()

        adpMallImages = AdapterMallImages(
            context,
            alProductImages,
            object : OnItemClickListener {
                override fun onRemoveClick(item: String, position: Int) {

                    // Matches by path. File equality compares pathnames, so the string list, the
                    // file list and the request's images must all hold the same path for one
                    // image. Only the first match is removed from each.
                    alProductImages.remove(item)
                    alProductImageFile.remove(File(item))
                    addProductRequest.productImages.remove(File(item))
                    adpMallImages.notifyDataSetChanged()
                }
            })

        with(binding) {
            rvProductImages.adapter = adpMallImages
        }

        addListeners()
        setUpObserver()
        marketPlaceVM.getMallCategories()
    }

    /**
     * Method responsible for fetching the city list
     * and filling the region dropdown with the city names.
     */
    private fun getCityList() {
        val context = activity ?: return // Get the current context

        lifecycleScope.launch {
            // Cleared before refilling so repeated calls never duplicate cities. The dropdown
            // index must line up with alCity.
            alCity.clear()

            // Fetch the city list.
            val cities = getAllCities()
            // Add cities to the list.
            cities?.let { alCity.addAll(it) }

            val alRegion = ArrayList<String>()

            // Put city name into another list for UI use.
            for (city in alCity) {
                // Built in alCity order, so a dropdown position is also an index into alCity.
                alRegion.add(city.name)
            }

            // Create an adapter for the region options dropdown.
            val adpGender = ArrayAdapter(
                context, R.layout.item_dropdown_menu, alRegion
            )

            binding.etRegion.setAdapter(adpGender)
        }
    }

    /**
     * Sets up the listeners for the region and category fields,
     * the "Add Image" button and the "Post" button.
     */
    private fun addListeners() {
        // Set the listener for the Region field
        with(binding) {
            etRegion.setOnItemClickListener { parent, view, position, id ->
                Log.v(
                    "DigitalAdvert",
                    "Region name: " + alCity[position].code + " ==> " + alCity[position].name
                )
                // position is used as an index into alCity, relying on the order kept by
                // getCityList.
                addProductRequest.region = alCity[position].code
            }

            // Same positional rule: the category dropdown was built from alCategories in the same
            // order.
            etCategory.setOnItemClickListener { parent, view, position, id ->
                addProductRequest.categoryCode = alCategories[position].code
            }

            addImage.clAddIMage.setOnClickListener {
                // The count of five comes from alProductImageFile, so that list must stay in step
                // with alProductImages.
                if (alProductImageFile.size < 5) {
                    uploadProductImages()
                } else {
                    Toast.makeText(
                        requireActivity(),
                        "You can upload maximum 5 images",
                        Toast.LENGTH_LONG
                    ).show()
                }
            }

            btnPost.setOnClickListener {
                hideSoftKeyboard()
                setProductData()
            }
        }

    }

    private fun uploadProductImages() {
        // Returns false while a permission request is in flight. The picker is then opened from
        // permReqLauncher's callback after the grant.
        val permissionsNeeded = checkAndRequestPermissions()
        if (permissionsNeeded) {
            val pickPhoto = Intent(
                Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI
            )

            resultLauncherImage.launch(pickPhoto)
        }
    }

    /**
     * Method responsible for setting product data and requesting its creation.
     */
    private fun setProductData() {
        // Set the product title to the value from the etTitle field.
        addProductRequest.title = binding.etTitle.text.toString()
        // Set the product description to the value from the etDescription field.
        addProductRequest.description = binding.etDescription.text.toString()
        // Set the phone number to the value from the etPhone field.
        addProductRequest.phoneNumber = binding.etPhone.text.toString()
        // Set the WhatsApp number to the value from the etWhatsapp field.
        addProductRequest.whatsapp = binding.etWhatsapp.text.toString()
        // Set the email to the value from the etEmail field.
        addProductRequest.email = binding.etEmail.text.toString()
        // Set the website to the value from the etWebsite field.
        addProductRequest.website = binding.etWebsite.text.toString()

        // Validate the entered product data.
        awaitingValidation = true
        val isValid = marketPlaceVM.validateProductData(addProductRequest)
        // Failures are reported through validationLiveData, and no progress dialog is shown.
        if (!isValid) return
        awaitingValidation = false


        // Show the loading dialog.
        mDialog = AppUtil.showProgressDialog(requireActivity())

        // Request to add the new product.
        marketPlaceVM.addMallProduct(addProductRequest)
    }

    /**
     * Method responsible for setting and handling of listeners
     * for components that push data back to the fragment from the viewModel.
     */
    private fun setUpObserver() {
        val context = activity ?: return // Get the current context

        marketPlaceVM.productCategories.observe(this.viewLifecycleOwner) {
            // Cleared so category positions match each newly emitted list.
            alCategories.clear()
            alCategories.addAll(it.data.alProductCategories)

            val alRegion = ArrayList<String>()
            for (category in it.data.alProductCategories) {
                alRegion.add(category.name)
            }

            // Create an adapter for the category options dropdown.
            val adpGender = ArrayAdapter(context, R.layout.item_dropdown_menu, alRegion)
            binding.etCategory.setAdapter(adpGender)
        }

        with(binding) {
            marketPlaceVM.validationLiveData.observe(this@FragmentAddProduct.viewLifecycleOwner) { errorEvent ->
                if (!awaitingValidation) return@observe
                awaitingValidation = false
                errorEvent?.let { case ->
                    when (case) {
                        "ERROR_PRODUCT_TITLE" -> showSnackBar(
                            clMain, getString(R.string.err_business_name)
                        )

                        "ERROR_PRODUCT_WHATSAPP" -> showSnackBar(
                            clMain, getString(R.string.err_whatsapp)
                        )

                        "ERROR_PRODUCT_EMAIL" -> showSnackBar(
                            clMain, getString(R.string.txt_err_email)
                        )

                        "ERROR_PRODUCT_PHONE" -> showSnackBar(
                            clMain, getString(R.string.err_phone)
                        )

                        "ERROR_PRODUCT_DESCRIPTION" -> showSnackBar(
                            clMain, getString(R.string.err_description)
                        )

                        "ERROR_PRODUCT_CATEGORY" -> showSnackBar(
                            clMain, getString(R.string.err_mall_category)
                        )

                        "ERROR_PRODUCT_REGION" -> showSnackBar(
                            clMain, getString(R.string.err_region)
                        )

                        "ERROR_PRODUCT_CONDITION" -> showSnackBar(
                            clMain, getString(R.string.err_condition)
                        )

                        "ERROR_PRODUCT_IMAGES" -> showSnackBar(
                            clMain, getString(R.string.err_product_images)
                        )

                        "ERROR_PRODUCT_VALID_EMAIL" -> showSnackBar(
                            clMain, getString(R.string.txt_err_valid_email)
                        )
                    }
                }
            }
        }

        // Observe changes in add product response live data.
        marketPlaceVM.addMallProductData.observe(this@FragmentAddProduct.viewLifecycleOwner) { addProductResponse ->
            if (addProductResponse.id.isNotEmpty()) {
                // Resets the shared value to an empty id so that a replay on re-observe, for
                // example after returning here, does not navigate again.
                marketPlaceVM.addMallProductData.value = AddDigitalShopResponse()
                mDialog?.dismiss()
                mDialog = null
                Toast.makeText(context, "Product added successfully.", Toast.LENGTH_LONG).show()
                activity?.setResult(Activity.RESULT_OK)
                resetAllFields()
                // The id must be handed over before navigating so the payment screen can read it.
                FragmentMallPayment.shopId = addProductResponse.id
                findNavController().navigate(R.id.navigation_mall_payment)
            }
        }

        // Observe changes in erroneous add product response live data.
        marketPlaceVM.errorAddProductData.observe(this@FragmentAddProduct.viewLifecycleOwner) { error ->
            if (mDialog == null) return@observe
            mDialog?.dismiss()
            mDialog = null
            AppUtil.showDialogAppTheme(
                context,
                getString(R.string.txt_failed),
                error?.message!!,
                getString(R.string.txt_ok),
                false
            )
        }
    }

    /**
     * Method responsible for resetting all fields to default value.
     */
    private fun resetAllFields() {
        alProductImages.clear()
        alProductImageFile.clear()
        addProductRequest.productImages.clear()
        addProductRequest.region = ""
        addProductRequest.categoryCode = ""
        adpMallImages.notifyDataSetChanged()

        binding.etCategory.setText("")
        binding.etTitle.setText("")
        binding.etRegion.setText("")
        binding.etDescription.setText("")
        binding.etPhone.setText("")
        binding.etWhatsapp.setText("")
        binding.etEmail.setText("")
        binding.etWebsite.setText("")
    }

    /**
     * Activity API that retrieves a piece of data from another Activity.
     */
    private val resultLauncherImage = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            activity?.let {

                val data: Uri? = result.data?.data
                val realPath = it.getRealPathFromURI(data!!)
                val imageFile = File(realPath)

                // The picked image is copied into the app cache under a millisecond-timestamp
                // name. Each pick gets its own file, independent of the source.
                val destImageFile = getCacheFile(
                    it,
                    MediaConfig().mallFolder,
                    "Product_IMG_${System.currentTimeMillis()}.jpg"
                )

                it.copyImage(imageFile, destImageFile)

                alProductImageFile.add(destImageFile)
                // The adapter shows absolute path strings, and onRemoveClick turns these back into
                // File objects to remove them.
                alProductImages.add(destImageFile.absolutePath)

                with(addProductRequest) {
                    productImages.add(destImageFile)
                }

                adpMallImages.notifyItemInserted(alProductImages.size - 1)
            }
        }
    }

    /**
     * Activity API for permissions request result access.
     * The result of the request is passed back as a Map<String, Boolean> to indicate the states of each permission.
     */
    private val permReqLauncher = registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions()
    ) { isGranted ->
        val granted = isGranted.values.all { it }

        // Calls uploadProductImages again, which re-checks the permissions and now opens the
        // picker.
        if (granted) {
            uploadProductImages()

        } else if (!ActivityCompat.shouldShowRequestPermissionRationale(
                requireActivity(), READ_EXTERNAL_STORAGE
            ) && !ActivityCompat.shouldShowRequestPermissionRationale(
                requireActivity(), Manifest.permission.READ_MEDIA_IMAGES
            ) && !ActivityCompat.shouldShowRequestPermissionRationale(
                requireActivity(), Manifest.permission.CAMERA
            )
        ) {
            // shouldShowRequestPermissionRationale is false for all three, which includes a
            // permanent denial. Only the app settings can grant them now. All three are checked
            // whatever the SDK level.
            explain(getString(R.string.txt_open_app_setting))
        } else {
            showDialogOK(
                getString(R.string.txt_permisssion_required), DialogInterface.OnClickListener { dialog, which ->
                    when (which) {
                        // Requests again, and the outcome returns to this same launcher.
                        DialogInterface.BUTTON_POSITIVE -> checkAndRequestPermissions()
                        DialogInterface.BUTTON_NEGATIVE -> dialog.dismiss()
                    }
                })
        }
    }

    /**
     * Method for checking and requesting permissions
     *
     * @return Boolean value indicating if all the requested permissions have been granted or not.
     */
    private fun checkAndRequestPermissions(): Boolean {

        // From Android 13 (TIRAMISU), gallery images need READ_MEDIA_IMAGES in place of
        // READ_EXTERNAL_STORAGE.
        val readExtPermission = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            ContextCompat.checkSelfPermission(
                requireActivity(), Manifest.permission.READ_MEDIA_IMAGES
            )
        } else {
            ContextCompat.checkSelfPermission(requireActivity(), READ_EXTERNAL_STORAGE)
        }

        // The gallery picker opens only once CAMERA is granted as well.
        val cameraPermission =
            ContextCompat.checkSelfPermission(requireActivity(), Manifest.permission.CAMERA)

        val listPermissionsNeeded = ArrayList<String>()
        if (readExtPermission != PackageManager.PERMISSION_GRANTED) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                listPermissionsNeeded.add(Manifest.permission.READ_MEDIA_IMAGES)
            } else {
                listPermissionsNeeded.add(READ_EXTERNAL_STORAGE)
            }
        }

        if (cameraPermission != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(Manifest.permission.CAMERA)
        }

        // The result arrives asynchronously in permReqLauncher, so the caller is told not to
        // proceed yet.
        if (listPermissionsNeeded.isNotEmpty()) {
            permReqLauncher.launch(listPermissionsNeeded.toTypedArray())
            return false
        }

        return true
    }

    /**
     * Dialog method for requesting permission
     *
     * @param message the message to be displayed to the user
     */
    private fun showDialogOK(message: String, okListener: DialogInterface.OnClickListener) {
        // One listener serves both buttons. The listener tells them apart by the which argument.
        AlertDialog.Builder(requireActivity()).setMessage(message)
            .setPositiveButton(getString(R.string.txt_ok), okListener)
            .setNegativeButton(getString(R.string.txt_cancel), okListener).create().show()
    }

    /**
     * Explanation of the reason to the user for requesting permission,
     * offering to open the app settings
     *
     * @param msg the explanation of the reason to request permission to access gallery
     */
    private fun explain(msg: String) {
        val dialog = AlertDialog.Builder(requireActivity())
        dialog.setMessage(msg).setPositiveButton(getString(R.string.txt_yes)) { _, _ ->
            val intent = Intent(
                Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.parse("package:" + requireActivity().packageName)
            )
            startActivity(intent)
        }.setNegativeButton(getString(R.string.txt_cancel)) { _, _ -> }
        dialog.show()
    }
}
