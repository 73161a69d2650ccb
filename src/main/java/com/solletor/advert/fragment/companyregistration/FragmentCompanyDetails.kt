/*
 * Collects a company's profile details as one step of a registration flow, checks them through a
 * view model and submits them. After the view exists, a posted task creates the category list,
 * wires the two click targets and binds to the activity-scoped view model. That binding attaches
 * observers before it asks for the categories. The category list fills the bottom-sheet picker.
 * Next copies every field into the view model, validates, shows a progress dialog and submits; the
 * success and error observers both close that dialog. A separate path asks for storage and camera
 * access, then copies a gallery image into a cache file.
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
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import com.solletor.advert.DigitalAdvertApplication
import com.solletor.advert.R
import com.solletor.advert.databinding.FragmentCompanyDetailsBinding
import com.solletor.advert.fragment.FragmentBase
import com.solletor.advert.model.response.CategoryData
import com.solletor.advert.utils.AppUtil
import com.solletor.advert.utils.copyImage
import com.solletor.advert.utils.getRealPathFromURI
import com.solletor.advert.utils.mediaPicker.MediaConfig
import com.solletor.advert.utils.mediaPicker.getCacheFile
import com.solletor.advert.viewModel.CompanyRegistrationViewModel
import java.io.File

/**
 * Acts as its own click listener, so the category field and the Next button both go through one
 * onClick dispatch keyed on view id.
 */
class FragmentCompanyDetails : FragmentBase(), View.OnClickListener {

    /**
     * Inflated on first access and kept for the fragment instance's lifetime, so every call to
     * onCreateView returns the same root view.
     */
    private val binding by lazy { FragmentCompanyDetailsBinding.inflate(layoutInflater) }
    /**
     * Assigned only in setUpViewModel. Click listeners are set in the same posted task just before
     * it, so no click can reach this property before it is assigned.
     */
    private lateinit var companyRegistrationVM: CompanyRegistrationViewModel
    /**
     * The progress dialog for an in-flight submit. Whichever of the addProfileData or
     * errorAddProfile observers fires first dismisses it.
     */
    private var mDialog: Dialog? = null
    /**
     * Filled only by the categoryList observer. Until the categories arrive, the picker shows its
     * title with no rows.
     */
    private lateinit var alCategories: ArrayList<CategoryData>
    /**
     * Holds the cache copy of the picked gallery image; it stays null until a pick returns
     * RESULT_OK.
     */
    private var companyLogo: File? = null
    /**
     * Replaced only when a picker row is tapped. handleNextClick passes it unchanged as the
     * category value for validation.
     */
    private var selectedCategoryCode: String = ""

    companion object {
        /**
         * Passed to requestPermissions in checkAndRequestPermissions.
         */
        val REQUEST_ID_MULTIPLE_PERMISSIONS = 101
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Posting defers set-up until the view has been laid out. The three calls run in this
        // order in one message, so the list exists before any observer writes to it and the
        // listeners exist before the view model does.
        view.post {
            initData()
            initUi()
            setUpViewModel()
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        // Matches against the constant in FragmentCompanyImages, not this class's own constant.
        // The block runs only when the incoming code equals that value.
        if (requestCode == FragmentCompanyImages.REQUEST_ID_MULTIPLE_PERMISSIONS) {
            // Both entries start as granted, so a permission left out of the request because it
            // was already held counts as granted. For example, if only CAMERA was requested and
            // then denied, storage stays granted, camera is denied, and the else branch runs.
            val perms = HashMap<String, Int>()
            perms[Manifest.permission.READ_EXTERNAL_STORAGE] =
                PackageManager.PERMISSION_GRANTED
            perms[Manifest.permission.CAMERA] = PackageManager.PERMISSION_GRANTED

            // An empty result, as from an interrupted request, is ignored, and nothing else
            // happens.
            if (grantResults.isNotEmpty()) {
                // Overwrites the defaults with the actual outcome of each permission that was
                // requested, pairing both arrays by index.
                for (i in permissions.indices) perms[permissions[i]] = grantResults[i]

                // Check for both permissions
                if (perms[Manifest.permission.READ_EXTERNAL_STORAGE] == PackageManager.PERMISSION_GRANTED
                    &&
                    perms[Manifest.permission.CAMERA] == PackageManager.PERMISSION_GRANTED
                ) {

                    Log.d("DigitalAdvert", "sms & location services permission granted")
                    handleCompanyLogoClick()

                } else {
                    Log.d("DigitalAdvert", "Some permissions are not granted ask again ")
                    // True when a permission was denied but may still be asked for. That case gets
                    // a retry dialog; otherwise the user is pointed to the app settings screen.
                    if (ActivityCompat.shouldShowRequestPermissionRationale(
                            requireActivity(),
                            Manifest.permission.READ_EXTERNAL_STORAGE
                        )
                        || ActivityCompat.shouldShowRequestPermissionRationale(
                            requireActivity(),
                            Manifest.permission.CAMERA
                        )
                    ) {
                        val message = getString(R.string.txt_permisssion_required)
                        // OK calls checkAndRequestPermissions again, which re-requests only the
                        // permissions still missing; Cancel just closes the dialog.
                        showDialogOK(message) { dialog, which ->
                            when (which) {
                                DialogInterface.BUTTON_POSITIVE -> checkAndRequestPermissions()
                                DialogInterface.BUTTON_NEGATIVE -> dialog?.dismiss()
                            }
                        }
                    } else {
                        val message = getString(R.string.txt_open_app_setting)
                        explain(message)
                    }
                }
            }
        }
    }

    override fun initData() {
        super.initData()
        // A fresh empty list each time, so categories from a previous view are not carried over.
        alCategories = ArrayList()
    }

    private fun initUi() {
        binding.tvCategory.setOnClickListener(this)
        binding.btnNext.setOnClickListener(this)
    }

    private fun setUpViewModel() {
        // Scoped to the activity, so this instance and its values outlive this fragment's view.
        // Any fragment that asks the same provider with the same activity gets this instance too.
        companyRegistrationVM = ViewModelProvider(
            requireActivity(),
            ViewModelProvider.AndroidViewModelFactory.getInstance(requireActivity().application)
        ).get(CompanyRegistrationViewModel::class.java)

        // Observers are attached first, so the category result has somewhere to go when it lands.
        setUpObserver()
        companyRegistrationVM.getCategories()
    }

    private fun setUpObserver() {
        // Observers are bound to the fragment's view lifecycle, so they are removed when the view
        // is destroyed and attached again when it is recreated.
        companyRegistrationVM.validationLiveData.observe(viewLifecycleOwner, ::showValidationErrors)

        // The error's message is force-unwrapped, so a null error or a null message throws instead
        // of showing a dialog.
        companyRegistrationVM.errorCategoryCode.observe(viewLifecycleOwner) {
            getActivity()?.let { it1 ->
                AppUtil.showDialogAppTheme(
                    it1, getString(R.string.txt_failed),
                    it?.message!!, getString(R.string.txt_ok),
                    isFinish = false
                )
            }
        }

        companyRegistrationVM.categoryList.observe(viewLifecycleOwner) {

            // Clearing before adding replaces the rows instead of appending. A value delivered
            // again, such as after the view is recreated, therefore does not duplicate categories.
            // The chained !! throws if any level of the response is null.
            alCategories.clear()
            alCategories.addAll(it?.data?.compList!!.alCategories!!)
        }

        companyRegistrationVM.errorAddProfile.observe(viewLifecycleOwner) {

            // Closes the submit progress dialog before the failure dialog so the two are not shown
            // together.
            mDialog?.dismiss()
            getActivity()?.let { it1 ->
                AppUtil.showDialogAppTheme(
                    it1, getString(R.string.txt_failed),
                    it?.message!!, getString(R.string.txt_ok),
                    isFinish = false
                )
            }
        }

        // The id is written before the completion flag, so anything reacting straight away to
        // setValue(true) can already read it.
        companyRegistrationVM.addProfileData.observe(viewLifecycleOwner) {

            mDialog?.dismiss()
            Toast.makeText(requireActivity(), it?.data?.statusMsg, Toast.LENGTH_LONG).show()
            companyRegistrationVM.id.value = it.data.id
            companyRegistrationVM.companyDetailsCompleted.setValue(true)
        }
    }

    /**
     * Turns each validation key into its snackbar text. A key not listed here shows nothing.
     */
    private fun showValidationErrors(error: String) {
        when (error) {
            "ERROR_COMPANY_CODE" -> {
                showSnackBar(
                    binding.clMain,
                    getString(R.string.txt_err_company_code)
                )
            }
            "ERROR_COMPANY_NAME" -> {
                showSnackBar(
                    binding.clMain,
                    getString(R.string.txt_err_company_name)
                )
            }
            "ERROR_COMPANY_CATEGORY" -> {
                showSnackBar(
                    binding.clMain,
                    getString(R.string.txt_err_company_cat)
                )
            }
            "ERROR_COMPANY_EMAIL" -> {
                showSnackBar(
                    binding.clMain,
                    getString(R.string.txt_err_company_email)
                )
            }
            "ERROR_COMPANY_PHONE" -> {
                showSnackBar(
                    binding.clMain,
                    getString(R.string.txt_err_company_phone)
                )
            }
            "ERROR_COMPANY_INSTAGRAM" -> {
                showSnackBar(
                    binding.clMain,
                    getString(R.string.txt_err_company_insta)
                )
            }
            "ERROR_COMPANY_LINKEDIN" -> {
                showSnackBar(
                    binding.clMain,
                    getString(R.string.txt_err_company_linkedin)
                )
            }
            "ERROR_COMPANY_WEBSITE" -> {
                showSnackBar(
                    binding.clMain,
                    getString(R.string.txt_err_company_website)
                )
            }
            "ERROR_COMPANY_SLOGAN" -> {
                showSnackBar(
                    binding.clMain,
                    getString(R.string.txt_err_company_slogan)
                )
            }
            "ERROR_COMPANY_WHATSAPP" -> {
                showSnackBar(
                    binding.clMain,
                    getString(R.string.txt_err_company_whatsapp)
                )
            }
            "ERROR_COMPANY_FB" -> {
                showSnackBar(
                    binding.clMain,
                    getString(R.string.txt_err_company_fb)
                )
            }
            "ERROR_COMPANY_STATEMENT" -> {
                showSnackBar(
                    binding.clMain,
                    getString(R.string.txt_err_company_statement)
                )
            }
            "ERROR_COMPANY_ADDRESS" -> {
                showSnackBar(
                    binding.clMain,
                    getString(R.string.txt_err_company_addr)
                )
            }
            "ERROR_COMPANY_TWITTER" -> {
                showSnackBar(
                    binding.clMain,
                    getString(R.string.txt_err_company_twitter)
                )
            }
            "ERROR_COMPANY_DESCRIPTION" -> {
                showSnackBar(
                    binding.clMain,
                    getString(R.string.txt_err_company_desc)
                )
            }
        }
    }

    override fun onClick(v: View?) {

        v?.let {
            // Only the category field and the Next button are handled; clicks from any other view
            // id are ignored.
            when (v.id) {
                R.id.tvCategory -> {
                    showDialogCategories()
                }
                R.id.btnNext -> handleNextClick()
            }
        }
    }

    /**
     * Opens the gallery only when both permissions are already held. Otherwise the request is
     * fired, and the picker opens later from onRequestPermissionsResult once both are granted.
     */
    private fun handleCompanyLogoClick() {
        // check if user has permitted the permissions
        val hasPermissions = checkAndRequestPermissions()

        // if permissions granted open the media picker
        if (hasPermissions) {

            val photoPickerIntent =
                Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
            resultLauncher.launch(photoPickerIntent)
        }
    }

    /**
     * Registered as a property initializer, so it exists when the fragment is constructed. A
     * cancelled or otherwise non-OK result is ignored. A result without a data URI throws at the
     * !!.
     */
    private val resultLauncher =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result: ActivityResult? ->
            if (result?.resultCode == Activity.RESULT_OK) {
                val data: Intent? = result.data
                val selectedImage: Uri = data?.data!!
                // Turns the content URI into a filesystem path and wraps it as the source file for
                // the copy.
                val fileProfile = File(requireActivity().getRealPathFromURI(selectedImage))

                // The millisecond timestamp gives each pick a new name inside MediaConfig's
                // folder, so an earlier copy is not overwritten.
                companyLogo = requireActivity().getCacheFile(
                    MediaConfig().folder,
                    "DA11_IMG_" + System.currentTimeMillis() + ".jpg"
                )
                requireActivity().copyImage(fileProfile, companyLogo!!)
            }
        }

    private fun showDialogCategories() {

        // A new dialog is built on every tap; it is not kept in a field, and only its row clicks
        // refer back to it.
        val alertBuilder = Dialog(requireActivity())
        alertBuilder.requestWindowFeature(Window.FEATURE_NO_TITLE)
        alertBuilder.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        alertBuilder.setContentView(R.layout.dialog_providers_list)

        // Set dialog to full width.
        val lp = alertBuilder.window!!.attributes
        // Full width and wrap-content height, combined with bottom gravity below, make the dialog
        // sit as a sheet along the bottom of the screen.
        lp.width = WindowManager.LayoutParams.MATCH_PARENT
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT
        alertBuilder.window!!.attributes = lp
        alertBuilder.window!!.setWindowAnimations(R.style.MaterialDialogSheetAnimation)
        alertBuilder.window!!.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)
        alertBuilder.window!!.setGravity(Gravity.BOTTOM)
        alertBuilder.setCancelable(true)
        alertBuilder.setCanceledOnTouchOutside(true)

        val tvTitle = alertBuilder.findViewById(R.id.tvTitle) as TextView
        val llList = alertBuilder.findViewById(R.id.llList) as LinearLayout

        tvTitle.text = getString(R.string.txt_category)

        // Clears the list container before rows are added for the current categories.
        llList.removeAllViews()

        // One inflated row per category. Tapping a row keeps its code for submission, shows its
        // name in the field and closes the sheet.
        alCategories.forEach { cityData ->
            val viewSkill = LayoutInflater.from(requireActivity())
                .inflate(R.layout.item_text_list, null)
            val tvName = viewSkill.findViewById(R.id.tvName) as TextView

            tvName.text = cityData.name
            tvName.setOnClickListener {

                selectedCategoryCode = cityData.code
                binding.tvCategory.text = tvName.text.toString()

                alertBuilder.dismiss()
            }

            llList.addView(viewSkill)
        }
        // Shows the dialog only if it is not already visible.
        if (!alertBuilder.isShowing) {
            alertBuilder.show()
        }
    }

    /**
     * Every field is written to the view model before validation, so validateCompanyDetails sees
     * the current form values.
     */
    private fun handleNextClick() {

        companyRegistrationVM.name.value = binding.etCompanyName.text.toString()
        companyRegistrationVM.slogan.value = binding.etSlogan.text.toString()
        companyRegistrationVM.statement.value = binding.etStatement.text.toString()
        companyRegistrationVM.description.value = binding.etDescription.text.toString()

        companyRegistrationVM.category.value = selectedCategoryCode

        companyRegistrationVM.address.value = binding.etAddress.text.toString()
        // These fixed coordinates are sent on every submit, whatever address is entered.
        companyRegistrationVM.latitude.value = "0.3476"
        companyRegistrationVM.longitude.value = "32.5825"
        // Uses the stored user's username; the !! throws if there is no library instance or no
        // stored user data.
        companyRegistrationVM.sponsor.value =
            DigitalAdvertApplication.libFile?.getUserData(requireActivity())!!.username

        companyRegistrationVM.email.value = binding.etEmail.text.toString()
        // The prefix is added to an entered number, so "700123456" becomes "256700123456"; an empty
        // field stays empty and fails the phone check. number always carries the prefixed value.
        companyRegistrationVM.phone.value = if (binding.etPhone.text.isEmpty()) "" else "256" + binding.etPhone.text.toString()
        companyRegistrationVM.number.value = "256" + binding.etPhone.text.toString()

        companyRegistrationVM.facebook.value = binding.etFacebook.text.toString()
        companyRegistrationVM.twitter.value = binding.etTwitter.text.toString()
        companyRegistrationVM.instagram.value = binding.etInstagram.text.toString()
        companyRegistrationVM.linkedin.value = binding.etLinkedIn.text.toString()
        companyRegistrationVM.whatsapp.value = binding.etWhatsapp.text.toString()
        companyRegistrationVM.url.value = binding.etWebsite.text.toString()

        // A fixed value sent with every submit; nothing on this screen sets it.
        companyRegistrationVM.method.value = "mm_yo"

        val isCompanyValid = companyRegistrationVM.validateCompanyDetails()
        // Returning before the progress dialog is created means a failed validation leaves no
        // dialog for the observers to dismiss.
        if (!isCompanyValid) {
            return
        }

        // Kept in mDialog so that the success or error observer can dismiss it when the submit
        // finishes.
        mDialog = AppUtil.showProgressDialog(requireActivity())
        companyRegistrationVM.addCompanyProfile()
    }

    //checking for permissions
    private fun checkAndRequestPermissions(): Boolean {

        // Both permissions are checked, and only the ones not yet granted are gathered for a
        // single request.
        val readpermission = ContextCompat.checkSelfPermission(
            requireActivity(),
            Manifest.permission.READ_EXTERNAL_STORAGE
        )
        val permissionCamera = ContextCompat.checkSelfPermission(
            requireActivity(),
            Manifest.permission.CAMERA
        )
        val listPermissionsNeeded = ArrayList<String>()
        if (readpermission != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(Manifest.permission.READ_EXTERNAL_STORAGE)
        }
        if (permissionCamera != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(Manifest.permission.CAMERA)
        }
        if (listPermissionsNeeded.isNotEmpty()) {
            // The request is asynchronous; the user's answer comes back through
            // onRequestPermissionsResult, so this call returns false right away.
            ActivityCompat.requestPermissions(
                requireActivity(),
                listPermissionsNeeded.toTypedArray(),
                REQUEST_ID_MULTIPLE_PERMISSIONS
            )
            return false
        }
        return true
    }

    private fun showDialogOK(message: String, okListener: DialogInterface.OnClickListener) {
        // Both buttons share one listener, which tells them apart by the which argument.
        AlertDialog.Builder(requireActivity())
            .setMessage(message)
            .setPositiveButton(getString(R.string.txt_ok), okListener)
            .setNegativeButton(getString(R.string.txt_cancel), okListener)
            .create()
            .show()
    }

    /**
     * Yes opens this package's app-details settings screen; Cancel finishes the host activity
     * rather than only closing the dialog.
     */
    private fun explain(msg: String) {
        val dialog: AlertDialog.Builder = AlertDialog.Builder(requireActivity())
        dialog.setMessage(msg)
            .setPositiveButton(resources.getString(R.string.txt_yes),
                DialogInterface.OnClickListener { paramDialogInterface, paramInt ->
                    startActivity(
                        Intent(
                            Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                            Uri.fromParts("package", requireActivity().packageName, null)
                        )
                    )
                })
            .setNegativeButton(
                getString(R.string.txt_cancel),
                DialogInterface.OnClickListener { paramDialogInterface, paramInt ->
                    requireActivity().finish()
                })
        dialog.show()
    }
}
