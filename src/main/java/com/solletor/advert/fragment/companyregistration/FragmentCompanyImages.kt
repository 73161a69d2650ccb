/*
 * Collects a company logo, slider images and named product images during company registration, and
 * hands each collection to a CompanyRegistrationViewModel shared with the host activity. A button
 * click first sets the flags isCompanyImage and isLogoPick. It then checks the storage and camera
 * permissions and opens the gallery through one of two result launchers. Each picked image is
 * resolved to a file path and copied to a timestamped cache file. The copy then goes to the slider
 * list, becomes a product that a description dialog completes, or becomes the logo. After a
 * permission request, the last pick is retried, or a rationale or settings dialog is shown; Next
 * asks the view model to validate before it marks the step done.
 */
package com.solletor.advert.fragment.companyregistration

import android.Manifest
import android.app.Activity
import android.app.Dialog
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.provider.Settings
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.Button
import android.widget.EditText
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import com.solletor.advert.R
import com.solletor.advert.adapters.AdapterCompanyProducts
import com.solletor.advert.adapters.AdapterCompanyRegisterImages
import com.solletor.advert.databinding.FragmentCompanyImagesBinding
import com.solletor.advert.fragment.FragmentBase
import com.solletor.advert.model.response.CompanyData.CompanyProducts
import com.solletor.advert.utils.UriUtils
import com.solletor.advert.utils.copyImage
import com.solletor.advert.utils.getRealPathFromURI
import com.solletor.advert.utils.loadCompanyImage
import com.solletor.advert.utils.mediaPicker.MPTags
import com.solletor.advert.utils.mediaPicker.MediaConfig
import com.solletor.advert.utils.mediaPicker.getCacheFile
import com.solletor.advert.viewModel.CompanyRegistrationViewModel
import java.io.File

class FragmentCompanyImages : FragmentBase(), View.OnClickListener {

    private val binding: FragmentCompanyImagesBinding by lazy { FragmentCompanyImagesBinding.inflate(layoutInflater)}
    /**
     * Decides where storeCompanyImage sends the next pick: true adds it to the slider list, false
     * makes it a product. onClick sets it before the picker opens and the result reads it later,
     * so nothing may change it in between.
     */
    private var isCompanyImage: Boolean = false
    /**
     * Remembers whether the last pick attempt was for the logo, so that onRequestPermissionsResult
     * can resume the same pick after the permissions are granted.
     */
    private var isLogoPick: Boolean = false

    private var selectedImage: Uri? = null
    /**
     * Cache copy of the chosen logo; each new logo pick replaces it with a new file.
     */
    private var companyLogo: File? = null

    private lateinit var adpCompanyImages: AdapterCompanyRegisterImages
    /**
     * Strings that back the slider adapter. storeCompanyImage adds absolute paths here and the
     * matching File to alCompanySliderImages, while onActivityResult adds Uri strings here only.
     */
    private val alCompanyImages: ArrayList<String> = ArrayList()
    private val alCompanySliderImages: ArrayList<File> = ArrayList()

    private lateinit var adpCompanyProducts: AdapterCompanyProducts
    /**
     * These three lists grow together in the dialog's Done handler, so index i in each refers to
     * the same product.
     */
    private val alCompanyProducts: ArrayList<CompanyProducts> = ArrayList()
    private val alCompanyProductImages: ArrayList<File> = ArrayList()
    private val alCompanyProductDescription: ArrayList<String> = ArrayList()

    private lateinit var companyRegistrationVM: CompanyRegistrationViewModel

    companion object {
        /**
         * Request code that onRequestPermissionsResult matches to recognise its own permission
         * request.
         */
        val REQUEST_ID_MULTIPLE_PERMISSIONS = 101
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The lazy delegate creates the binding once per fragment instance, so every call returns
        // the same root view.
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Deferred until the view is laid out, which means adpCompanyProducts and
        // companyRegistrationVM stay uninitialized until this posted block has run.
        view.post {
            initData()
            initUi()
            setUpViewModel()
        }
    }

    override fun initData() {
        super.initData()
    }

    /**
     * The product list starts empty, with isAddUrlPath false and an empty companySlug, and the
     * fragment itself handles clicks for all four buttons.
     */
    private fun initUi() {
        //rvProducts
        adpCompanyProducts = AdapterCompanyProducts(
            requireContext(), alCompanyProducts,
            isAddUrlPath = false, companySlug = "",
            object : AdapterCompanyProducts.OnItemClickListener {
                override fun onItemClick(item: CompanyProducts, position: Int) {

                }
            }
        )

        binding.rvProducts.adapter = adpCompanyProducts

        binding.ivCompanyLogo.setOnClickListener(this)
        binding.btnAddImage.setOnClickListener(this)
        binding.btnAddProducts.setOnClickListener(this)
        binding.btnNext.setOnClickListener(this)
    }

    private fun setUpViewModel() {
        // Scoped to the activity, so the other fragments of the same activity get this instance
        // and see the lists and flags set here.
        companyRegistrationVM =
            ViewModelProvider(
                requireActivity(), ViewModelProvider.AndroidViewModelFactory.getInstance(requireActivity().application)
            ).get(CompanyRegistrationViewModel::class.java)

        setUpObserver()
    }

    private fun setUpObserver() {
        // The view is the lifecycle owner, so this observer lives only as long as this view. Only
        // these three codes show a message, and any other value is ignored.
        companyRegistrationVM.validationImages.observe(viewLifecycleOwner) {
            when (it) {
                "ERROR_COMPANY_LOGO" -> showSnackBar(binding.clMain, getString(R.string.txt_err_company_logo))

                "ERROR_COMPANY_SLIDER_IMAGE" -> {
                    showSnackBar(
                        binding.clMain,
                        getString(R.string.txt_err_company_image)
                    )
                }

                "ERROR_COMPANY_PRODUCT_IMAGE" -> {
                    showSnackBar(
                        binding.clMain,
                        getString(R.string.txt_err_company_product_image)
                    )
                }
            }
        }
    }


    override fun onClick(v: View?) {
        // A null view is ignored; the two add buttons share one handler and differ only in the
        // isCompanyImage value they set first.
        v?.let {
            when (it.id) {
                R.id.btnAddImage -> {
                    isCompanyImage = true
                    handleAddImagesClick()
                }

                R.id.btnAddProducts -> {
                    isCompanyImage = false
                    handleAddImagesClick()
                }

                R.id.btnNext -> {
                    handleNextClick()
                }

                R.id.ivCompanyLogo -> handleCompanyLogoClick()
            }
        }
    }

    /**
     * Clears isLogoPick so that a permission grant resumes this pick. If any permission is
     * missing, the request goes out and nothing is launched until onRequestPermissionsResult calls
     * this again.
     */
    private fun handleAddImagesClick() {
        isLogoPick = false
        if (checkAndRequestPermissions()) {
            val pickPhoto = Intent(
                Intent.ACTION_PICK,
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI
            )
            resultLauncher.launch(pickPhoto)
        }
    }

    /**
     * Same flow as handleAddImagesClick, but marks the pick as a logo pick and uses the logo
     * launcher.
     */
    private fun handleCompanyLogoClick() {
        isLogoPick = true
        if (checkAndRequestPermissions()) {
            val pickPhoto = Intent(
                Intent.ACTION_PICK,
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI
            )
            resultLauncherLogo.launch(pickPhoto)
        }
    }

    /**
     * Registered as a property initializer, during construction, which meets the rule that
     * launchers must be registered before the fragment starts. A cancelled pick does nothing, and
     * an OK result without data throws on the non-null assertion.
     */
    private val resultLauncher = this.registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == android.app.Activity.RESULT_OK) {
            val data: Intent? = result.data
            selectedImage = data?.data!!
            storeCompanyImage(selectedImage!!)
        }
    }

    /**
     * Turns the Uri into a file path and copies that file to a cache file named DA11_IMG_<current
     * millis>.jpg in the MediaConfig folder. The copy, not the gallery original, is what gets
     * stored.
     */
    private fun storeCompanyImage(selectedImage: Uri) {
        val selectedPath: String =
            requireActivity().getRealPathFromURI(selectedImage)
        val profileImg = File(selectedPath)

        val filePath =
            requireActivity().getCacheFile(
                MediaConfig().folder,
                "DA11_IMG_" + System.currentTimeMillis() + ".jpg"
            )

        requireActivity().copyImage(profileImg, filePath!!)

        // Each slider image rebuilds the adapter over the whole list and rebinds the indicator
        // instead of notifying the old adapter. The same ArrayList object is assigned to the
        // LiveData every time.
        if (isCompanyImage) {
            alCompanySliderImages.add(filePath)
            companyRegistrationVM.alCompanyImages.value = alCompanySliderImages
            Log.v("DigitalAdvert", "COMPANY IMAGE: "+ companyRegistrationVM.alCompanyImages.value?.size)

            alCompanyImages.add(filePath.absolutePath)

            binding.rlCompanyImages.visibility = View.VISIBLE
            adpCompanyImages = AdapterCompanyRegisterImages(requireContext(), alCompanyImages, false)
            binding.vpImages.adapter = adpCompanyImages
            binding.indicator.setViewPager(binding.vpImages)
        } else {
            // The product holds only its image path here; it joins the lists only if Done is
            // pressed with a name, and closing the dialog drops it.
            val companyProduct = CompanyProducts()
            companyProduct.productImage = filePath.absolutePath

            showDialogAdProduct(companyProduct)
        }
    }

    /**
     * Builds a full-width dialog with a transparent background and wrap-content height, with the
     * keyboard hidden at first. Back or an outside touch closes it without saving.
     */
    private fun showDialogAdProduct(product: CompanyProducts) {
        val dialog = Dialog(requireActivity())
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.setContentView(R.layout.dialog_add_product_description)
        val window: Window = dialog.window!!
        val wlp = window.attributes
        wlp.width = WindowManager.LayoutParams.MATCH_PARENT
        wlp.height = WindowManager.LayoutParams.WRAP_CONTENT
        dialog.window!!.attributes = wlp
        dialog.window!!.setWindowAnimations(R.style.MyCustomTheme)
        dialog.window!!.setSoftInputMode(
            WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN
        )
        dialog.setCancelable(true)
        dialog.setCanceledOnTouchOutside(true)

        val etDescription = dialog.findViewById<EditText>(R.id.etDescription)

        val btnClose = dialog.findViewById<Button>(R.id.btnClose)
        if (btnClose != null) {
            btnClose.setOnClickListener {
                dialog.dismiss()
            }
        }

        val btnDone = dialog.findViewById<Button>(R.id.btnDone)
        if (btnDone != null) {
            btnDone.setOnClickListener {
                // Blank or whitespace-only text leaves the dialog open and adds nothing; otherwise
                // the trimmed text becomes the product name and is also stored as its description.
                if(etDescription.text.toString().trim().isNotEmpty()){
                    product.productName = etDescription.text.toString().trim()
                    alCompanyProducts.add(product)
                    // The product was just appended, so its position is size minus one; for
                    // example, a third product gives size 3 and position 2.
                    adpCompanyProducts.notifyItemInserted(alCompanyProducts.size - 1)

                    alCompanyProductImages.add(File(product.productImage))
                    // The view model receives the same list objects again after each add, so its
                    // product images and descriptions stay in step with alCompanyProducts.
                    companyRegistrationVM.alProductImages.value = alCompanyProductImages

                    alCompanyProductDescription.add(etDescription.text.toString().trim())
                    companyRegistrationVM.productDescription.value = alCompanyProductDescription
                    dialog.dismiss()
                }

            }
        }

        if (!dialog.isShowing) dialog.show()
    }

    /**
     * On a failed validation this returns with no change here, and the observer above shows a
     * snackbar only for the three error codes it knows.
     */
    private fun handleNextClick() {
        if (!companyRegistrationVM.validateCompanyImages()) return

        // Setting this flag is the only signal this fragment gives that the images step is
        // complete.
        companyRegistrationVM.companyImagesUploaded.value = true
    }


    /**
     * Each logo pick writes a new cache copy, shows it in ivCompanyLogo and replaces the logoImage
     * value; the earlier copy is not deleted here.
     */
    private val resultLauncherLogo = this.registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == android.app.Activity.RESULT_OK) {
            val data: Intent? = result.data
            val selectedPath: String =
                requireActivity().getRealPathFromURI(data?.data!!)
            val profileImg = File(selectedPath)

            companyLogo =
                requireActivity().getCacheFile(
                    MediaConfig().folder,
                    "DA11_IMG_" + System.currentTimeMillis() + ".jpg"
                )

            requireActivity().copyImage(profileImg, companyLogo!!)
            context.loadCompanyImage(companyLogo!!.absolutePath, binding.ivCompanyLogo)

            companyRegistrationVM.logoImage.value = companyLogo
        }
    }

    /**
     * Returns true only when both READ_EXTERNAL_STORAGE and CAMERA are granted; otherwise it
     * requests only the missing ones and returns false, and the answer comes back to
     * onRequestPermissionsResult.
     */
    private fun checkAndRequestPermissions(): Boolean {

        val readpermission = ContextCompat.checkSelfPermission(requireActivity(), Manifest.permission.READ_EXTERNAL_STORAGE)
        val permissionCamera = ContextCompat.checkSelfPermission(requireActivity(), Manifest.permission.CAMERA)

        val listPermissionsNeeded: MutableList<String> = ArrayList()

        if (readpermission != PackageManager.PERMISSION_GRANTED) listPermissionsNeeded.add(Manifest.permission.READ_EXTERNAL_STORAGE)
        if (permissionCamera != PackageManager.PERMISSION_GRANTED) listPermissionsNeeded.add(Manifest.permission.CAMERA)

        if (listPermissionsNeeded.isNotEmpty()) {
            requestPermissions(listPermissionsNeeded.toTypedArray(), REQUEST_ID_MULTIPLE_PERMISSIONS)
            return false
        }

        return true
    }

    /**
     * Both permissions start out as granted in the map, and only the permissions in this request
     * are overwritten. So a permission granted earlier still counts: if only CAMERA was asked for
     * and denied, the map holds CAMERA as denied and the else branch runs. Empty grantResults
     * means the request was interrupted, and then nothing happens.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        when (requestCode) {
            REQUEST_ID_MULTIPLE_PERMISSIONS -> {
                val perms = HashMap<String, Int>()

                perms[Manifest.permission.READ_EXTERNAL_STORAGE] = PackageManager.PERMISSION_GRANTED
                perms[Manifest.permission.CAMERA] = PackageManager.PERMISSION_GRANTED

                if (grantResults.isNotEmpty()) {
                    for (i in permissions.indices) perms[permissions[i]] = grantResults[i]

                    if (perms[Manifest.permission.READ_EXTERNAL_STORAGE] == PackageManager.PERMISSION_GRANTED
                        && perms[Manifest.permission.CAMERA] == PackageManager.PERMISSION_GRANTED
                    ) {
                        Log.d("DigitalAdvert", "sms & location services permission granted")
                        // Resumes with the last requested gallery pick: the logo, or slider or
                        // product images by whichever isCompanyImage value was last set.
                        if (isLogoPick) handleCompanyLogoClick() else handleAddImagesClick()
                    } else {
                        Log.d("DigitalAdvert", "Some permissions are not granted ask again ")
                        // A true rationale means the user denied the permission but can still be
                        // asked. False after a denial usually means further prompts are blocked,
                        // so the user is sent to the app settings instead.
                        if (ActivityCompat.shouldShowRequestPermissionRationale(
                                requireActivity(), Manifest.permission.READ_EXTERNAL_STORAGE
                            ) || ActivityCompat.shouldShowRequestPermissionRationale(
                                requireActivity(), Manifest.permission.CAMERA
                            )
                        ) {
                            showDialogOK(getString(R.string.txt_permisssion_required),
                                { dialog, which ->
                                    when (which) {
                                        // A positive answer asks again, and the result comes back
                                        // into this method.
                                        DialogInterface.BUTTON_POSITIVE -> checkAndRequestPermissions()
                                        DialogInterface.BUTTON_NEGATIVE -> dialog.dismiss()
                                    }
                                })
                        } else {
                            explain(getString(R.string.txt_open_app_setting))
                        }
                    }
                }
            }
        }
    }

    /**
     * One listener serves both buttons, so it must tell them apart by the which argument.
     */
    private fun showDialogOK(message: String, okListener: DialogInterface.OnClickListener) {
        AlertDialog.Builder(requireActivity())
            .setMessage(message)
            .setPositiveButton(getString(R.string.txt_ok), okListener)
            .setNegativeButton(getString(R.string.txt_cancel), okListener)
            .create()
            .show()
    }

    /**
     * Yes opens this package's app details settings; Cancel finishes the whole host activity, not
     * just the dialog.
     */
    private fun explain(msg: String) {
        val dialog: AlertDialog.Builder = AlertDialog.Builder(requireActivity())
        dialog.setMessage(msg)
            .setPositiveButton(getString(R.string.txt_yes)) { paramDialogInterface, paramInt ->
                startActivity(
                    Intent(
                        Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                        Uri.parse("package:" + requireActivity().packageName)
                    )
                )
            }
            .setNegativeButton(getString(R.string.txt_cancel)) { paramDialogInterface, paramInt -> requireActivity().finish() }
        dialog.show()
    }

    /**
     * Handles only OK results with the media picker's request code, whose EXTRA_PATH extra holds a
     * list of Uris.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        Log.v("DigitalAdvert", "IMAGE PATHS:00 : "+(resultCode == Activity.RESULT_OK))

        if (resultCode == Activity.RESULT_OK && requestCode == MPTags.Codes.RQ_MEDIA_PICKER) {
            Log.v("DigitalAdvert", "IMAGE PATHS:")
            if (data != null && data.hasExtra("EXTRA_PATH")) {
                val imagePaths: ArrayList<Uri?> = data.getSerializableExtra("EXTRA_PATH") as ArrayList<Uri?>
                val fishBunType: Int = data.getIntExtra("EXTRA_MODE", 0)
                Log.v("DigitalAdvert", "IMAGE PATHS: " + imagePaths.size + " ==> " + fishBunType)
                for (u in imagePaths) {
                    Log.v("DigitalAdvert", "IMAGE PATHS: " + u)
                    // Uri strings go into alCompanyImages only, so the view model's
                    // alCompanyImages and alCompanySliderImages do not include these images.
                    alCompanyImages.add(u.toString())

                    Log.v("DigitalAdvert", "IMAGES: onActivityResult")

                    if (u != null) {
                        try {
                            activity?.let {
                                // The resolved path is only logged; any failure is caught so that
                                // the remaining Uris are still handled.
                                val path = UriUtils.getPathFromUri(it.applicationContext, u)
                                Log.v("DigitalAdvert", "IMAGE PATHS: INSIDE : " + path)
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }

                // Returns without touching views when the fragment or activity is finishing,
                // detached or has no view; the list has still grown, so the next adapter rebuild
                // shows these images.
                if (activity == null || requireActivity().isFinishing || requireActivity().isChangingConfigurations || isRemoving || activity == null || isDetached || !isAdded || view == null) {
                    Log.v("DigitalAdvert", "IMAGES SIZE: "+alCompanyImages.size)
                    return
                }
                // Same adapter rebuild and indicator binding as the slider branch of
                // storeCompanyImage.
                binding.rlCompanyImages.visibility = View.VISIBLE
                adpCompanyImages = AdapterCompanyRegisterImages(requireContext(), alCompanyImages, false)
                binding.vpImages.adapter = adpCompanyImages
                binding.indicator.setViewPager(binding.vpImages)

            }
        }
    }
}
