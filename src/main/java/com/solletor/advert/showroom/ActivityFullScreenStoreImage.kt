/*
 * Displays one remote store image full screen and downloads it on request. onCreate reads the URL
 * from the intent before setting up the views. The download runs through FileDownloader on an io
 * thread with a progress dialog, and the saved path or the error is reported on the main thread.
 * onDestroy disposes the subscription.
 */
package com.solletor.advert.showroom

import android.app.Dialog
import android.os.Bundle
import android.os.Environment
import android.widget.Toast
import com.solletor.advert.R
import com.solletor.advert.activity.ActivityBase
import com.solletor.advert.databinding.ActivityFullscreenStoreImageBinding
import com.solletor.advert.utils.AppUtil
import com.solletor.advert.utils.FileDownloader
import com.solletor.advert.utils.loadImage
import io.reactivex.BackpressureStrategy
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import io.reactivex.schedulers.Schedulers
import okhttp3.OkHttpClient
import java.io.File

/**
 * Shows one store image, whose full URL comes in the "ImageUrl" extra, and saves it to the app's
 * pictures folder on request.
 */
class ActivityFullScreenStoreImage : ActivityBase() {

    private val binding by lazy { ActivityFullscreenStoreImageBinding.inflate(layoutInflater) }
    private var imageUrl = ""
    private var mDialog: Dialog? = null
    /**
     * Starts already disposed, so onDestroy can call dispose even when no download ran.
     */
    private var disposable: Disposable = Disposables.disposed()
    private val fileDownloader by lazy { FileDownloader(OkHttpClient.Builder().build()) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // initData must run before initUI, which loads imageUrl into the view.
        initData()
        initUI()
    }

    override fun onDestroy() {
        disposable.dispose()
        super.onDestroy()
    }

    override fun initData() {
        super.initData()
        imageUrl = intent.getStringExtra("ImageUrl") ?: ""
    }

    private fun initUI() {
        loadImage(imageUrl, binding.ivMedia)

        binding.ivClose.setOnClickListener {
            onBackPressed()
        }

        binding.ivDownload.setOnClickListener {
            downloadImage()
        }
    }

    private fun downloadImage() {
        mDialog = AppUtil.showProgressDialog(this)
        // Names the file after the URL's last path segment, so .../store/shoe.jpg is saved as
        // shoe.jpg. A URL without a slash is used whole.
        val file = File(getExternalFilesDir(Environment.DIRECTORY_PICTURES), imageUrl.substringAfterLast('/'))
        disposable = fileDownloader.download(imageUrl, file)
            .toFlowable(BackpressureStrategy.LATEST)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ }, { error ->
                mDialog?.dismiss()
                Toast.makeText(this, error.localizedMessage, Toast.LENGTH_SHORT).show()
            }) {
                // Only completion dismisses the dialog and shows the saved path; emitted items are
                // ignored.
                mDialog?.dismiss()
                Toast.makeText(this, getString(R.string.showroom_image_saved, file.absolutePath), Toast.LENGTH_SHORT).show()
            }
    }
}
