/*
 * Shows the details of one advert passed in through the intent and lets the user republish it.
 * onCreate reads the advert, sets up the toolbar and buttons, then fills the views. Republishing
 * copies the advert's fields into an AddAdvertRequest, downloads each media URL into the cache one
 * after another, and opens the add-advert screen with the filled request only after the last
 * download ends. The position field and the single disposable are shared across that chain of
 * downloads, and onDestroy disposes whichever download is current.
 */
package com.solletor.advert.activity.adverts

import android.app.Dialog
import android.os.Bundle
import android.util.Log
import android.widget.Toast
import androidx.core.view.isVisible
import com.solletor.advert.R
import com.solletor.advert.activity.ActivityBase
import com.solletor.advert.adapters.AdapterCompanyRegisterImages
import com.solletor.advert.databinding.ActivityMyAdvertDetailsBinding
import com.solletor.advert.model.request.AddAdvertRequest
import com.solletor.advert.model.response.AdvertData
import com.solletor.advert.utils.AppUtil
import com.solletor.advert.utils.FileDownloader
import com.solletor.advert.utils.loadImage
import com.solletor.advert.utils.mediaPicker.MediaConfig
import com.solletor.advert.utils.mediaPicker.getCacheFile
import io.reactivex.BackpressureStrategy
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import io.reactivex.schedulers.Schedulers
import okhttp3.OkHttpClient
import java.util.concurrent.TimeUnit

// Base location of the advert media files
private const val PRODUCTS_URL = "https://cdn.example/media/public/products/"

class ActivityMyAdvertDetails : ActivityBase() {

    //region CUSTOM OBJECTS
    private var mDialog: Dialog? = null
    private val binding: ActivityMyAdvertDetailsBinding by lazy {
        ActivityMyAdvertDetailsBinding.inflate(layoutInflater)
    }
    /**
     * Index into advertData.adUrls of the media item being downloaded; republishAdvert resets it
     * to 0 and each completed download that is not the last advances it.
     */
    private var position: Int = 0
    private var advertData: AdvertData = AdvertData()
    /**
     * Starts as an already-disposed handle so onDestroy can call dispose even if no download ever
     * started.
     */
    private var disposable: Disposable = Disposables.disposed()
    private val fileDownloader by lazy {
        FileDownloader(OkHttpClient.Builder().build())
    }
    //endregion

    //region LIFECYCLE METHODS
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // Order matters: initData must set advertData before initUI's listeners and updateUI read
        // it.
        initData()
        initUI()
        updateUI()
    }

    override fun onDestroy() {
        super.onDestroy()
        disposable.dispose()
    }
    //endregion

    //region HELPER METHODS
    override fun initData() {
        super.initData()
        // The non-null cast throws if the extra is missing or is not an AdvertData.
        advertData = intent.getSerializableExtra("AdvertData") as AdvertData
    }

    private fun initUI() {
        val title = getString(R.string.txt_advert_detail)
        val toolBar = binding.toolBar.toolbarTitle
        val toolbar = binding.toolBar.toolbar
        setUpToolBar(title, toolBar, toolbar)

        binding.ivPlayVideo.setOnClickListener {
            // The video always plays from the first entry in adUrls, joined to the media base
            // location.
            val videoPath =
                PRODUCTS_URL + advertData.adUrls[0].toString()
            goToVideoPreview(videoPath)
        }

        binding.btnRepublish.setOnClickListener{
            republishAdvert()
        }
    }

    private fun republishAdvert() {
        val request = AddAdvertRequest()
        request.campaignName = advertData.adName
        request.contact = advertData.contact ?: ""
        request.phone = advertData.phone ?: ""
        request.whatsapp = advertData.whatsapp ?: ""
        request.adGoal = advertData.adGoal
        request.adType = advertData.adType
        request.audience = advertData.audience
        request.adGender = advertData.gender ?: ""
        request.reach = advertData.reach
        request.duration = advertData.duration

        // Maps the duration label to seconds; for example "5 minutes" becomes 300.0, and any label
        // not listed falls back to 15.0.
        request.durationTime = when (request.duration) {
            "15 seconds" -> 15.0f
            "30 seconds" -> 30.0f
            "60 seconds" -> 60.0f
            "5 minutes" -> 300.0f
            else -> 15.0f
        }

        // media is downloaded one by one, starting with the first
        position = 0
        downloadAdvertMedia(request)
    }

    private fun downloadAdvertMedia(request: AddAdvertRequest) {
        mDialog = AppUtil.showProgressDialog(this)

        // The adType check ignores case; any type other than "video" is saved with the jpg
        // extension.
        val mediaType = if (advertData.adType.equals("video", ignoreCase = true)) "mp4" else "jpg"
        // The name combines slug, id and the 1-based position, so each media item gets its own
        // cache file; for example slug "shoe", id 7 and position 0 on an image advert give
        // "shoe_7_1.jpg".
        val file = getCacheFile(
            MediaConfig().advertFolder,
            "${advertData.slug}_${advertData.id}_${position + 1}.$mediaType"
        )

        Log.v(
            "DigitalAdvert",
            "ADVERT MEDIA URLS: " + PRODUCTS_URL + advertData.adUrls[position].toString()
        )
        val url = PRODUCTS_URL + advertData.adUrls[position].toString()
        // throttleFirst lets through at most one progress event per two-second window; only the
        // error and completion callbacks act.
        disposable = fileDownloader.download(url, file)
            .throttleFirst(2, TimeUnit.SECONDS)
            .toFlowable(BackpressureStrategy.LATEST)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    // download progress is ignored
                },
                { error ->
                    mDialog?.dismiss()
                    // A failure ends the chain here: position stays at the failed index and no
                    // later media are fetched.
                    Toast.makeText(this, error.localizedMessage, Toast.LENGTH_SHORT).show()
                },
                {
                    if (advertData.adType.equals("video", ignoreCase = true)) {
                        // video advert
                        val path = file.absolutePath
                        // A video advert keeps only the file's path string, while an image advert
                        // appends each downloaded file to imageAdvert.
                        request.videoAdvert = path
                    } else {
                        // image advert
                        request.imageAdvert.add(file)
                    }

                    // Finishing the last index ends the chain; otherwise the recursive call
                    // fetches the next index, showing its own progress dialog and replacing
                    // disposable. With three URLs, downloads run at positions 0, 1 and 2, and then
                    // goToAddAdvert2 is called.
                    if (position == advertData.adUrls.size - 1) {
                        // last advert image or video downloaded
                        mDialog?.dismiss()
                        goToAddAdvert2(true, request)
                    } else {
                        // more media to be processed
                        position++
                        mDialog?.dismiss()
                        downloadAdvertMedia(request)
                    }
                }
            )
    }

    private fun updateUI() {
        // Only status "2" is shown as pending; every other value, including null, is shown as
        // approved.
        binding.tvStatus.text = if (advertData.status == "2") {
            "Status: Pending for approval"
        } else {
            "Status: Approved"
        }

        binding.tvCampaignName.text = advertData.adName
        binding.tvContactEmail.text = advertData.contact
        binding.tvContactMobile.text = advertData.phone
        binding.tvWhatsapp.text = advertData.whatsapp
        binding.tvAdType.text = advertData.adType
        binding.tvAudience.text = advertData.audience
        binding.tvGender.text = advertData.gender
        binding.tvReach.text = advertData.reach
        binding.tvReached.text = advertData.reached
        binding.tvAdStart.text = advertData.dateStart
        binding.tvTargetReached.text = advertData.dateExpire
        // A video advert shows a preview from the first URL plus a play button; an image advert
        // hides both and pages through every URL with an indicator.
        if (advertData.adType.equals("video", ignoreCase = true)) {
            binding.rlPreview.isVisible = true
            binding.ivPlayVideo.isVisible = true
            val imagePath =
                PRODUCTS_URL + advertData.adUrls[0].toString()
            loadImage(imagePath, binding.ivPreview)
        } else {
            binding.ivPlayVideo.isVisible = false
            binding.rlPreview.isVisible = false
            binding.rlAdvertImages.isVisible = true

            val alImagePaths = ArrayList<String>()
            advertData.adUrls.forEach { image ->
                alImagePaths.add(PRODUCTS_URL + image.toString())
            }
            val adpCompanyImages = AdapterCompanyRegisterImages(this, alImagePaths, false)
            binding.vpImages.adapter = adpCompanyImages
            binding.indicator.setViewPager(binding.vpImages)
        }
    }
    //endregion
}
