/*
 * Runs the media step of creating or republishing an advert: the user picks an image or video
 * campaign, adds up to five gallery images or one video, and moves on to ActivityAddAdvert1 once
 * the step validates. Every picked file is copied into the app cache. Images are copied as they
 * are; a video must first pass a duration and size check and is then compressed. The advert being
 * built lives in the companion `adAdvert`, which outlives this screen and is handed on to
 * ActivityAddAdvert1. The image lists must stay index-aligned with `adAdvert.imageAdvert`. The
 * picker only opens after the media and camera permissions are granted, and a grant re-enters
 * `uploadFile`.
 */
package com.solletor.advert.activity.adverts

import android.Manifest
import android.app.Dialog
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.media.MediaPlayer
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.provider.Settings
import android.util.Log
import android.view.View
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import com.abedelazizshe.lightcompressorlibrary.CompressionListener
import com.abedelazizshe.lightcompressorlibrary.VideoCompressor
import com.abedelazizshe.lightcompressorlibrary.VideoQuality
import com.abedelazizshe.lightcompressorlibrary.config.Configuration
import com.solletor.advert.R
import com.solletor.advert.activity.ActivityBase
import com.solletor.advert.adapters.AdapterAdvertImageAdd
import com.solletor.advert.databinding.ActivityAddAdvert2Binding
import com.solletor.advert.model.request.AddAdvertRequest
import com.solletor.advert.utils.AppUtil
import com.solletor.advert.utils.copyImage
import com.solletor.advert.utils.getConvertedRate
import com.solletor.advert.utils.getRealPathFromURI
import com.solletor.advert.utils.loadCompanyImage
import com.solletor.advert.utils.mediaPicker.MediaConfig
import com.solletor.advert.utils.mediaPicker.getCacheFile
import com.solletor.advert.viewModel.AdvertViewModel
import java.io.File
import java.util.concurrent.TimeUnit

class ActivityAddAdvert2 : ActivityBase(), View.OnClickListener {
    private val binding by lazy { ActivityAddAdvert2Binding.inflate(layoutInflater) }
    private lateinit var vmAdvert: AdvertViewModel
    companion object {
        /**
         * Held in the companion, so it survives between openings of this screen and keeps earlier
         * choices for a new advert until `handleAdType` clears them. A republish replaces it with
         * the advert passed in the intent.
         */
        var adAdvert = AddAdvertRequest()
    }

    /**
     * Paths fed to the image pager adapter. Entry i must always be the same file as entry i of
     * `alCompanySliderImages` and `adAdvert.imageAdvert`, because removal deletes by one shared
     * position.
     */
    private val alCompanyImages = ArrayList<String>()
    private val alCompanySliderImages = ArrayList<File>()
    private lateinit var adpCompanyImages: AdapterAdvertImageAdd
    /**
     * When true, `handleAdType` never clears the existing media, including when the radio buttons
     * are clicked later.
     */
    private var isRepublishAd = false
    /**
     * Progress dialog shown while a video compresses, then dismissed by whichever compression
     * callback ends it.
     */
    private var mDialog: Dialog? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        // `initData` must run first: `initUi` reads `isRepublishAd` and the republished
        // `adAdvert`. `vmAdvert` is only set up afterwards, and it is first used when the
        // next-step click arrives.
        initData()
        initUi()
        setUpViewModel()
    }

    override fun initData() {
        super.initData()
        isRepublishAd = intent.getBooleanExtra("AdvertRepublish", false)
        if (isRepublishAd) {
            // The cast throws if the extra is missing or has another type.
            adAdvert = intent.getSerializableExtra("RepublishAdvertData") as AddAdvertRequest
        }
    }


    private fun initUi() {
        setUpToolBar("", binding.toolBar.toolbarTitle, binding.toolBar.toolbar)
        binding.btnUploadFile.setOnClickListener(this)
        binding.fabAddImage.setOnClickListener(this)
        binding.tvNextStep.setOnClickListener(this)
        binding.rbImageCampaign.setOnClickListener(this)
        binding.rbVideoCampaign.setOnClickListener(this)
        binding.ivPlayVideo.setOnClickListener(this)

        // Runs before updateUI. On a new advert it wipes any earlier media and selects image mode;
        // on a republish the clearing is skipped and the advert keeps its own type.
        handleAdType(!isRepublishAd || !adAdvert.adType.equals("video", true))

        if (isRepublishAd) {
            // A new advert starts with an empty preview, so only a republish rebuilds it from the
            // advert's stored media.
            updateUI()
        }

    }

    private fun updateUI() {
        // A video advert shows its single stored video as a thumbnail. Otherwise the stored image
        // files are copied into both display lists in the same order, so that positions stay
        // aligned.
        if (adAdvert.adType.equals("video", true)) {
            handleAdType(false)
            showPreviewImage(true)
        } else {
            alCompanySliderImages.addAll(adAdvert.imageAdvert)
            adAdvert.imageAdvert.forEach {
                alCompanyImages.add(it.absolutePath)
            }
            showPreviewImage(false)
        }
    }

    private fun setUpViewModel() {
        vmAdvert = ViewModelProvider(
            this,
            ViewModelProvider.AndroidViewModelFactory.getInstance(application)
        ).get(AdvertViewModel::class.java)
        setUpObserver()
    }

    private fun setUpObserver() {
        // Errors come back as string codes through LiveData, so each failed validation posts a
        // code that this observer turns into a snackbar.
        vmAdvert.validationLiveDataStep2.observe(this) { error ->
            showStep2Error(error)
        }
    }

    private fun showStep2Error(error: String?) {

        // A null code or any code not listed here shows nothing.
        when (error) {
            "ERROR_ADVERT_MEDIA" -> showSnackBar(
                binding.clMain,
                getString(R.string.txt_err_ad_media)
            )

            "ERROR_AD_WEBSITE" -> showSnackBar(
                binding.clMain,
                getString(R.string.txt_err_website)
            )

            "ERROR_AD_CAPTION" -> showSnackBar(
                binding.clMain,
                getString(R.string.txt_err_website_action)
            )

            "ERROR_PHONE_BLANK" -> showSnackBar(
                binding.clMain,
                getString(R.string.txt_err_phone)
            )

            "ERROR_PAYMENT_METHOD" -> showSnackBar(
                binding.clMain,
                getString(R.string.txt_err_pay_method)
            )

            "ERROR_COUPON_BLANK" -> showSnackBar(
                binding.clMain,
                getString(R.string.txt_err_coupon)
            )
        }
    }


    override fun onClick(v: View?) {
        v?.let {
            when (it.id) {

                // The button and the floating action button share one path. Whether it picks
                // images or a video depends on the current `adType`.
                R.id.btnUploadFile -> uploadFile()

                R.id.fabAddImage -> uploadFile()

                R.id.tvNextStep -> {
                    handleNextStepClick()
                }

                R.id.rbImageCampaign -> handleAdType(true)

                R.id.rbVideoCampaign -> handleAdType(false)

                // Plays the compressed video whose cache path was stored by the compressor's
                // success callback.
                R.id.ivPlayVideo -> goToVideoPreview(adAdvert.videoAdvert)

                R.id.tvBackStep -> onBackPressed()
            }
        }
    }

    private fun handleAdType(isImage: Boolean) {

        // Switching campaign type on a new advert discards every picked image and hides all
        // preview views. The stored video path is not reset here; only its thumbnail and play
        // button are hidden.
        if (!isRepublishAd) {
            alCompanySliderImages.clear()
            alCompanyImages.clear()
            adAdvert.imageAdvert.clear()

            binding.tvPreview.visibility = View.GONE
            binding.ivPlayVideo.visibility = View.GONE
            binding.rlPreview.visibility = View.GONE
            binding.rlAdvertImages.visibility = View.GONE
        }

        if (isImage) {
            adAdvert.adType = "image"
            binding.rbImageCampaign.setTextColor(Color.WHITE)
            binding.rbVideoCampaign.setTextColor(
                ContextCompat.getColor(
                    this,
                    R.color.light_black
                )
            )

            binding.rbImageCampaign.isChecked = true
            // The image price is formatted from the converted rate of "100", and the video price
            // below from "200".
            binding.tvPrices.text = getString(R.string.txt_image_video_price).format(
                "100".getConvertedRate()
            )
        } else {
            adAdvert.adType = "video"
            binding.rbImageCampaign.setTextColor(
                ContextCompat.getColor(
                    this,
                    R.color.light_black
                )
            )
            binding.rbVideoCampaign.setTextColor(Color.WHITE)
            binding.rbVideoCampaign.isChecked = true
            binding.tvPrices.text = getString(R.string.txt_video_price).format(
                "200".getConvertedRate()
            )

        }
    }

    private fun fetchFromURL() {

    }

    private fun uploadFile() {
        // A false result means a permission request has just been launched. Its callback calls
        // `uploadFile` again once everything is granted.
        if (checkAndRequestPermissions()) {
            if (adAdvert.adType.equals("image", true)) {
                // The check runs before adding, so with 4 images one more may be picked, giving 5;
                // at 5 the toast is shown instead.
                if (alCompanyImages.size < 5) {
                    val pickPhoto =
                        Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
                    resultLauncherImage.launch(pickPhoto)
                } else {
                    Toast.makeText(this, "You can add max 5 images", Toast.LENGTH_LONG).show()
                }
            } else {
                // Videos have no count limit. Each accepted pick overwrites `adAdvert.videoAdvert`
                // after compression.
                val pickPhoto =
                    Intent(Intent.ACTION_PICK, MediaStore.Video.Media.EXTERNAL_CONTENT_URI)
                resultLauncherVideo.launch(pickPhoto)
            }
        }
    }

    private fun showPreviewImage(isVideo: Boolean) {
        binding.tvPreview.visibility = View.VISIBLE
        if (isVideo) {
            binding.rlPreview.visibility = View.VISIBLE
            binding.ivPlayVideo.visibility = View.VISIBLE
            loadCompanyImage(adAdvert.videoAdvert, binding.ivPreview)

        } else {
            binding.ivPlayVideo.visibility = View.GONE
            binding.rlPreview.visibility = View.GONE
            binding.rlAdvertImages.visibility = View.VISIBLE

            // A new adapter is built on every call, both after adding and after removing, so the
            // pager always shows the current list.
            adpCompanyImages =
                AdapterAdvertImageAdd(this, alCompanyImages, object : AdapterAdvertImageAdd.OnItemClickListener {
                    override fun onItemClick(item: String, position: Int) {
                        // Clicking an image removes it. The same position is removed from all
                        // three lists so that they stay aligned.
                        alCompanySliderImages.removeAt(position)
                        alCompanyImages.removeAt(position)
                        adAdvert.imageAdvert.removeAt(position)

                        // Removing the last image hides the preview area; otherwise the pager is
                        // rebuilt with the remaining images.
                        if (adAdvert.imageAdvert.size == 0) {
                            binding.tvPreview.visibility = View.GONE
                            binding.rlAdvertImages.visibility = View.GONE
                        } else {
                            showPreviewImage(false)
                        }
                    }
                })

            binding.vpImages.adapter = adpCompanyImages
            binding.indicator.setViewPager2(binding.vpImages)
            // Jumps to the newest image. For example, with 3 images the pager shows index 2; an
            // empty list would give -1.
            binding.vpImages.currentItem = alCompanyImages.size - 1
        }
    }


    private var resultLauncherImage =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult())
        { result: ActivityResult ->
            if (result.resultCode == RESULT_OK) {
                // Resolves the picked content URI to a file path; a result without a URI fails
                // here.
                val realPathFromURI =
                    getRealPathFromURI(result.data?.data!!)
                val file = File(realPathFromURI)

                // The picked image is copied into the advert cache folder under a timestamped
                // name, so later changes to the gallery file don't affect the advert.
                val destImageFile =
                    getCacheFile(
                        MediaConfig().advertFolder,
                        "Advert_IMG_" + System.currentTimeMillis() + ".jpg"
                    )

                copyImage(file, destImageFile)

                // The cached copy, not the gallery original, is appended to all three lists in the
                // same order.
                alCompanySliderImages.add(destImageFile)
                alCompanyImages.add(destImageFile.absolutePath)
                adAdvert.imageAdvert.add(destImageFile)

                showPreviewImage(false)

            }
        }

    private var resultLauncherVideo =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult())
        { result: ActivityResult ->
            if (result.resultCode == RESULT_OK) {

                val realPathFromURI =
                    getRealPathFromURI(result.data?.data!!)
                val file = File(realPathFromURI)

                // The duration is read from MediaPlayer in milliseconds and truncated to whole
                // seconds, e.g. 45,900 ms gives 45. If the file can't be opened, 60 seconds is
                // assumed.
                val mp = MediaPlayer.create(this, Uri.parse(file.absolutePath))
                val duration: Long = if (mp != null) {
                    TimeUnit.MILLISECONDS.toSeconds(mp.duration.toLong())
                } else {
                    60 //Defaults to one minute.
                }
                mp?.release()

                Log.v(
                    "DigitalAdvert",
                    "VIDEO PATH: " + file.absolutePath + " ==> " + duration + " ==> " + adAdvert.durationTime
                )
                // The seconds are compared with the advert's `durationTime`; a video exactly at
                // the limit is accepted. The error dialogs format their text with
                // `adAdvert.duration`.
                if (duration <= adAdvert.durationTime) {
                    // Only videos that are short enough are size-checked, and only files that pass
                    // both checks are compressed.
                    val isFileSizeLess = isFileLessThan5MB(file)

                    if (isFileSizeLess) {
                        compressAndSaveVideo(file)
                    } else {
                        AppUtil.showDialogAppTheme(
                            this,
                            getString(R.string.txt_message),
                            String.format(getString(R.string.txt_err_max_file_size), adAdvert.duration),
                            getString(R.string.txt_ok),
                            false
                        )
                    }
                } else {
                    AppUtil.showDialogAppTheme(
                        this,
                        getString(R.string.txt_message),
                        String.format(getString(R.string.txt_err_long_video), adAdvert.duration),
                        getString(R.string.txt_ok),
                        false
                    )
                }
            }
        }

    private fun isFileLessThan5MB(file: File): Boolean {
        // The limit is 5 × 1024 × 1024 = 5,242,880 bytes.
        var maxFileSize = 5 * 1024
        maxFileSize *= 1024

        var finalFileSize = file.length().toString()
        finalFileSize = finalFileSize.toInt().toString()

        Log.v("DigitalAdvert", "VIDEO FILE SIZE: " + finalFileSize + " ==> " + maxFileSize)

        // The check is inclusive: a file of exactly 5,242,880 bytes passes, while 5,242,881 bytes
        // is rejected.
        return finalFileSize.toInt() <= maxFileSize
    }

    private fun compressAndSaveVideo(srcFile: File) {

        // The compressed output gets its own timestamped .mp4 name in the advert cache folder,
        // leaving the source untouched.
        val destFile = getCacheFile(
            MediaConfig().advertFolder,
            "Advert_VID_" + System.currentTimeMillis() + ".mp4"
        )

        VideoCompressor.start(
            applicationContext,
            Uri.fromFile(srcFile),
            srcFile.absolutePath,
            destFile.path,
            null,
            object : CompressionListener {
                override fun onProgress(percent: Float) {
                    runOnUiThread {
                        val text = "${percent.toLong()}%"
                    }
                }

                override fun onStart() {
                    // The dialog is stored so that success, failure and cancel can each dismiss
                    // it.
                    mDialog = AppUtil.showProgressDialog(this@ActivityAddAdvert2)
                }

                override fun onSuccess() {
                    mDialog?.dismiss()
                    Log.v("DigitalAdvert", "COMPRESS: SUCCESS")
                    // Only a successful compression stores the video path and shows its preview. A
                    // failure or cancel keeps any previously stored video.
                    adAdvert.videoAdvert = destFile.absolutePath
                    showPreviewImage(true)
                }

                override fun onFailure(failureMessage: String) {
                    mDialog?.dismiss()
                    Log.v("DigitalAdvert", "COMPRESS: FAILED : " + failureMessage)
                }

                override fun onCancelled() {
                    mDialog?.dismiss()
                }
            },
            configureWith = Configuration(
                VideoQuality.MEDIUM,
                24,
                false,
                3677198,
                false
            )
        )
    }


    private fun handleNextStepClick() {
        // When validation fails nothing else happens here; any error code reaches the user only
        // through the observer in `setUpObserver`.
        if (!vmAdvert.validateStep2(adAdvert)) {
            return
        }

        // The advert object is shared with the next screen through its companion before
        // navigating, along with the republish flag.
        ActivityAddAdvert1.adAdvert = adAdvert
        goToAddAdvert1(isRepublishAd)
    }

    private fun checkAndRequestPermissions(): Boolean {

        // From Android 13 (TIRAMISU), image reads need READ_MEDIA_IMAGES and video reads need
        // READ_MEDIA_VIDEO instead of READ_EXTERNAL_STORAGE.
        val mediaPermission = if (adAdvert.adType.equals("video", true)) {
            Manifest.permission.READ_MEDIA_VIDEO
        } else {
            Manifest.permission.READ_MEDIA_IMAGES
        }
        val readPermission = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            ContextCompat.checkSelfPermission(this, mediaPermission)
        } else {
            ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE)
        }

        // The camera permission is requested every time together with the read permission, even
        // though this screen only picks from the gallery.
        val permissionCamera = ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA)
        val listPermissionsNeeded = ArrayList<String>()

        if (readPermission != PackageManager.PERMISSION_GRANTED) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                listPermissionsNeeded.add(mediaPermission)
            } else {
                listPermissionsNeeded.add(Manifest.permission.READ_EXTERNAL_STORAGE)
            }

        }

        if (permissionCamera != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(Manifest.permission.CAMERA)
        }

        // Returns true only when every needed permission is already granted. Otherwise it launches
        // a request and returns false, so the caller must not open the picker yet.
        if (listPermissionsNeeded.isNotEmpty()) {
            permReqLauncher.launch(listPermissionsNeeded.toTypedArray())
            return false
        }
        return true
    }

    private val permReqLauncher =
        registerForActivityResult(
            ActivityResultContracts.RequestMultiplePermissions()
        ) { permissions ->

            val granted = permissions.entries.all {
                it.value
            }

            // All granted reopens the picker. If none of the four permissions still allows a
            // rationale, the user is sent towards app settings. Otherwise a retry dialog is shown.
            if (granted) {
                uploadFile()
            } else if (!ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.READ_EXTERNAL_STORAGE) &&
                !ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.READ_MEDIA_IMAGES) &&
                !ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.READ_MEDIA_VIDEO) &&
                !ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.CAMERA)
            ) {
                explain(getString(R.string.txt_open_app_setting))
            } else {
                showDialogOK(getString(R.string.txt_permisssion_required))
                { dialog, which ->
                    when (which) {
                        DialogInterface.BUTTON_NEGATIVE -> {
                            dialog.dismiss()
                        }
                        // OK runs the whole check again, which may launch a new permission
                        // request.
                        DialogInterface.BUTTON_POSITIVE ->
                            checkAndRequestPermissions()
                    }
                }
            }
        }


    private fun showDialogOK(message: String, okListener: DialogInterface.OnClickListener) {
        // Both buttons share one listener, so the listener must tell them apart by the `which`
        // value.
        AlertDialog.Builder(this)
            .setMessage(message)
            .setPositiveButton(getString(R.string.txt_ok), okListener)
            .setNegativeButton(getString(R.string.txt_cancel), okListener)
            .create()
            .show()
    }

    private fun explain(msg: String) {
        // Yes opens this app's system settings page, while Cancel closes the whole screen rather
        // than just the dialog.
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
            .setNegativeButton(getString(R.string.txt_cancel)) { _, _ -> finish() }
        dialog.show()
    }

}
