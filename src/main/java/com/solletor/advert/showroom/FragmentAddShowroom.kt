/*
 * Collects a new store's details, pictures, region and category, and sends them through the
 * activity-scoped ShowroomViewModel. Setup waits for view.post, then loads the regions, registers
 * the picture list and listeners, observes the view model and asks it for categories. The dropdown
 * listeners and the picture callbacks fill one AddMallProductRequest as the user picks. The Post
 * button adds the text fields, validates the request and sends it. The observers then either
 * finish the host activity with RESULT_OK or show the failure. A picture goes through a permission
 * check and the gallery, and a cached copy of it is what gets added.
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
import com.solletor.advert.R
import com.solletor.advert.adapters.AdapterMallImages
import com.solletor.advert.databinding.FragmentAddShowroomBinding
import com.solletor.advert.fragment.FragmentBase
import com.solletor.advert.model.CityList
import com.solletor.advert.model.request.AddMallProductRequest
import com.solletor.advert.model.response.ecommerce.ProductCategoryData
import com.solletor.advert.utils.AppUtil
import com.solletor.advert.utils.copyImage
import com.solletor.advert.utils.getRealPathFromURI
import com.solletor.advert.utils.mediaPicker.MediaConfig
import com.solletor.advert.utils.mediaPicker.getCacheFile
import com.solletor.advert.viewModel.ShowroomViewModel
import kotlinx.coroutines.launch
import java.io.File

/**
 * Form for opening a new store in the digital showroom. A saved store is unpaid; it is published
 * by paying for it from My stores, so this screen closes with RESULT_OK once the store is saved.
 */
class FragmentAddShowroom : FragmentBase() {

    /**
     * Inflated lazily and kept for the fragment's whole life, so every onCreateView call returns
     * the same view tree.
     */
    private val binding: FragmentAddShowroomBinding by lazy {
        FragmentAddShowroomBinding.inflate(layoutInflater)
    }

    /**
     * The progress dialog opened when the request is sent; both outcome observers dismiss it.
     */
    private var mDialog: Dialog? = null
    private val showroomVM: ShowroomViewModel by activityViewModels()

    /**
     * Created in initData, which must run before getCityList touches it.
     */
    private lateinit var alCity: ArrayList<CityList>
    /**
     * Categories in the order the category dropdown shows them, so a picked position indexes this
     * list.
     */
    private val alCategories = ArrayList<ProductCategoryData>()
    /**
     * The request being built: the region, category and picture callbacks write into it as the
     * user picks, and setStoreData adds the text fields just before sending.
     */
    private val addStoreRequest = AddMallProductRequest()
    private lateinit var adpMallImages: AdapterMallImages
    /**
     * Absolute paths of the copied pictures, the list the picture adapter shows.
     */
    private val alProductImages = ArrayList<String>()
    /**
     * The copied picture files; their count is what the five-picture cap checks.
     */
    private val alProductImageFile = ArrayList<File>()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Posted so setup runs after the view is attached; initData comes first because initUI
        // reads the lateinit alCity.
        view.post {
            initData()
            initUI()
        }
    }

    override fun initData() {
        super.initData()
        alCity = ArrayList()
    }

    private fun initUI() {
        setUpToolBar(
            getString(R.string.showroom_add_store), binding.toolBar.toolbarTitle, binding.toolBar.toolbar
        )

        // Without a host activity nothing below is set up: no adapter, listeners or observers.
        val context = activity ?: return

        getCityList()

        adpMallImages = AdapterMallImages(
            context,
            alProductImages,
            object : AdapterMallImages.OnItemClickListener {
                // Removes the picture from the shown paths, the counted files and the request
                // together, keeping the three lists in step; files are matched by a File built
                // from the same path.
                override fun onRemoveClick(item: String, position: Int) {
                    alProductImages.remove(item)
                    alProductImageFile.remove(File(item))
                    addStoreRequest.productImages.remove(File(item))
                    adpMallImages.notifyDataSetChanged()
                }
            })
        binding.rvProductImages.adapter = adpMallImages

        addListeners()
        setUpObserver()
        // The answer comes back through productCategories, which setUpObserver has just observed.
        showroomVM.getCategories()
    }

    /**
     * Fills the region dropdown from the cities cached at start; a picked position indexes alCity.
     */
    private fun getCityList() {
        val context = activity ?: return
        // getAllCities is awaited in a coroutine tied to the fragment's lifecycle; a null result
        // leaves the list cleared and the dropdown empty.
        lifecycleScope.launch {
            alCity.clear()
            getAllCities()?.let { alCity.addAll(it) }
            val alRegion = ArrayList<String>()
            // Names are added in alCity order, so dropdown position n is city n.
            alCity.forEach { alRegion.add(it.name) }
            binding.etRegion.setAdapter(ArrayAdapter(context, R.layout.item_dropdown_menu, alRegion))
        }
    }

    private fun addListeners() {
        with(binding) {
            // The request keeps the city's code, not the name shown.
            etRegion.setOnItemClickListener { _, _, position, _ ->
                addStoreRequest.region = alCity[position].code
            }

            // As with the region, the category's code is stored, looked up by the picked position.
            etCategory.setOnItemClickListener { _, _, position, _ ->
                addStoreRequest.categoryCode = alCategories[position].code
            }

            addImage.clAddIMage.setOnClickListener {
                // Counts picked files: with five already added, a sixth tap only shows the toast.
                if (alProductImageFile.size < 5) {
                    uploadProductImages()
                } else {
                    Toast.makeText(requireActivity(), "You can upload maximum 5 images", Toast.LENGTH_LONG).show()
                }
            }

            btnPost.setOnClickListener {
                hideSoftKeyboard()
                setStoreData()
            }
        }
    }

    private fun setStoreData() {
        // The text fields are read only on Post, unlike the region, category and pictures, which
        // are stored as they are picked.
        addStoreRequest.title = binding.etTitle.text.toString()
        addStoreRequest.description = binding.etDescription.text.toString()
        addStoreRequest.phoneNumber = binding.etPhone.text.toString()
        addStoreRequest.whatsapp = binding.etWhatsapp.text.toString()
        addStoreRequest.email = binding.etEmail.text.toString()
        addStoreRequest.website = binding.etWebsite.text.toString()

        // A failed check posts its key to validationLiveData, which shows the message.
        if (!showroomVM.validateStoreData(addStoreRequest)) return

        // Shown only after validation passes, so a failed check leaves no dialog open.
        mDialog = AppUtil.showProgressDialog(requireActivity())
        showroomVM.addMallProduct(addStoreRequest)
    }

    private fun setUpObserver() {
        val context = activity ?: return

        // Clears the list on each emission, so a repeated answer doesn't duplicate the entries.
        showroomVM.productCategories.observe(viewLifecycleOwner) {
            alCategories.clear()
            alCategories.addAll(it.data.alProductCategories)
            val list = ArrayList<String>()
            alCategories.forEach { category -> list.add(category.name) }
            binding.etCategory.setAdapter(ArrayAdapter(context, R.layout.item_dropdown_menu, list))
        }

        // Maps each validation key to its message; an unknown key shows nothing.
        showroomVM.validationLiveData.observe(viewLifecycleOwner) {
            it?.let {
                when (it) {
                    "ERROR_PRODUCT_TITLE" -> showSnackBar(binding.clMain, getString(R.string.err_store_name))
                    "ERROR_PRODUCT_CATEGORY" -> showSnackBar(binding.clMain, getString(R.string.err_store_category))
                    "ERROR_PRODUCT_IMAGES" -> showSnackBar(binding.clMain, getString(R.string.err_store_images))
                    "ERROR_PRODUCT_REGION" -> showSnackBar(binding.clMain, getString(R.string.err_region))
                    "ERROR_PRODUCT_DESCRIPTION" -> showSnackBar(binding.clMain, getString(R.string.err_store_description))
                    "ERROR_PRODUCT_PHONE" -> showSnackBar(binding.clMain, getString(R.string.err_phone))
                    "ERROR_PRODUCT_WHATSAPP" -> showSnackBar(binding.clMain, getString(R.string.err_whatsapp))
                    "ERROR_PRODUCT_EMAIL" -> showSnackBar(binding.clMain, getString(R.string.txt_err_email))
                    "ERROR_PRODUCT_VALID_EMAIL" -> showSnackBar(binding.clMain, getString(R.string.txt_err_valid_email))
                }
            }
        }

        // Saving succeeded: the host activity closes with RESULT_OK for whoever started it.
        showroomVM.addStoreData.observe(viewLifecycleOwner) { response ->
            mDialog?.dismiss()
            Toast.makeText(context, response.message, Toast.LENGTH_LONG).show()
            context.setResult(Activity.RESULT_OK)
            context.finish()
        }

        // The failure dialog keeps the screen and the filled form, so the user can send again.
        showroomVM.errorAddStoreData.observe(viewLifecycleOwner) { error ->
            mDialog?.dismiss()
            AppUtil.showDialogAppTheme(
                context, getString(R.string.txt_failed), error.message, getString(R.string.txt_ok), false
            )
        }
    }

    /**
     * Registered as a property so it exists before the fragment starts, which the activity result
     * API requires.
     */
    private val resultLauncherImage = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            activity?.let {
                // The picked Uri is turned into a path, and the file is copied into the cache's
                // store folder under a millisecond-stamped name, so the request holds the app's
                // own copy.
                val imageFile = File(it.getRealPathFromURI(result.data?.data!!))
                val destImageFile = it.getCacheFile(
                    MediaConfig().storeFolder, "Store_IMG_${System.currentTimeMillis()}.jpg"
                )
                it.copyImage(imageFile, destImageFile)

                // The copy goes into all three lists at once, matching what onRemoveClick removes.
                alProductImageFile.add(destImageFile)
                alProductImages.add(destImageFile.absolutePath)
                addStoreRequest.productImages.add(destImageFile)
                adpMallImages.notifyDataSetChanged()
            }
        }
    }

    private fun uploadProductImages() {
        // When a permission is missing this only starts the request; the picker opens from
        // permReqLauncher once both are granted.
        if (checkAndRequestPermissions()) {
            val pickPhoto = Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
            resultLauncherImage.launch(pickPhoto)
        }
    }

    private val permReqLauncher = registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions()
    ) { permissions ->
        if (permissions.values.all { it }) {
            uploadProductImages()
        } else if (!ActivityCompat.shouldShowRequestPermissionRationale(requireActivity(), Manifest.permission.READ_EXTERNAL_STORAGE)
            && !ActivityCompat.shouldShowRequestPermissionRationale(requireActivity(), Manifest.permission.CAMERA)
        ) {
            explain(getString(R.string.txt_open_app_setting))
        } else {
            // Otherwise OK asks again through checkAndRequestPermissions, whose answer comes back
            // to this same callback.
            showDialogOK(getString(R.string.txt_permisssion_required)) { dialog, which ->
                when (which) {
                    DialogInterface.BUTTON_POSITIVE -> checkAndRequestPermissions()
                    DialogInterface.BUTTON_NEGATIVE -> dialog.dismiss()
                }
            }
        }
    }

    /**
     * True only when storage read and camera are both granted; otherwise requests just the missing
     * ones and returns false.
     */
    private fun checkAndRequestPermissions(): Boolean {
        val listPermissionsNeeded = ArrayList<String>()
        if (ContextCompat.checkSelfPermission(requireActivity(), Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(Manifest.permission.READ_EXTERNAL_STORAGE)
        }
        if (ContextCompat.checkSelfPermission(requireActivity(), Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(Manifest.permission.CAMERA)
        }
        if (listPermissionsNeeded.isNotEmpty()) {
            permReqLauncher.launch(listPermissionsNeeded.toTypedArray())
            return false
        }
        return true
    }

    /**
     * One listener serves both buttons and tells them apart by which.
     */
    private fun showDialogOK(message: String, okListener: DialogInterface.OnClickListener) {
        AlertDialog.Builder(requireActivity()).setMessage(message)
            .setPositiveButton(getString(R.string.txt_ok), okListener)
            .setNegativeButton(getString(R.string.txt_cancel), okListener).create().show()
    }

    /**
     * Yes opens this app's system details page, where the permissions can be granted by hand.
     */
    private fun explain(msg: String) {
        AlertDialog.Builder(requireActivity()).setMessage(msg)
            .setPositiveButton(getString(R.string.txt_yes)) { _, _ ->
                startActivity(
                    Intent(
                        Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                        Uri.parse("package:" + requireActivity().packageName)
                    )
                )
            }.setNegativeButton(getString(R.string.txt_cancel)) { _, _ -> }.show()
    }
}
