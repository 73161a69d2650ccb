/*
 * Plays one advert, either as an auto-advancing image carousel with a countdown or as a streamed
 * video, then asks AdvertViewModel to pay for the view when it ends. Leaving early asks the model
 * to record a pause instead. The advert comes from the shared companion field, which must be set
 * before launch. onCreate reads the rewatch flag, builds the screen, then creates the view model
 * and calls watchAdvert. LiveData observers dismiss the pending progress dialog and show an error,
 * show the points dialog or finish. In rewatch mode no pay or pause request is made and the
 * activity simply finishes.
 */
package com.solletor.advert.activity.adverts

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.Button
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.widget.ViewPager2
import com.solletor.advert.R
import com.solletor.advert.activity.ActivityBase
import com.solletor.advert.adapters.AdapterAdvertImages
import com.solletor.advert.customview.countdowntimer.CustomCountDownTimer
import com.solletor.advert.helper.SystemHelper
import com.solletor.advert.model.response.AdvertData
import com.solletor.advert.utils.AppUtil
import com.solletor.advert.utils.getConvertedRate
import com.solletor.advert.viewModel.AdvertViewModel
import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.PlaybackParameters
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.Timeline
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.source.TrackGroupArray
import com.google.android.exoplayer2.trackselection.TrackSelectionArray
import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.google.android.exoplayer2.util.Util
import com.solletor.advert.databinding.ActivityViewVideoBinding
import java.util.Timer
import java.util.TimerTask

class ActivityViewVideo : ActivityBase(), View.OnClickListener {

    companion object {
        /**
         * Shared by every instance of this screen; the launcher must assign it first, otherwise a
         * default AdvertData is shown.
         */
        var advertData = AdvertData()
    }

    lateinit var vmAdvert: AdvertViewModel

    /**
     * Only created for image adverts; onDestroy stops it.
     */
    var imageTimer: CustomCountDownTimer? = null

    /**
     * Background timer that turns the image pages; image adverts only.
     */
    private var timer: Timer? = null

    /**
     * Viewing length in seconds for image adverts; it stays 0 for videos.
     */
    private var timeDuration: Int = 0

    /**
     * Set true once a pay response or a pay error has come back.
     */
    private var isAdvertSeen: Boolean = false

    private var simpleExoPlayer: SimpleExoPlayer? = null
    private var mediaDataSourceFactory: DataSource.Factory? = null

    /**
     * Read from the "ReWatchVideo" intent extra; when true, ending or leaving the advert just
     * finishes with no server call.
     */
    var isReWatchVideo = false
    /**
     * Progress dialog shown while a pay or pause request is pending; each observer dismisses it.
     */
    var mDialog: Dialog? = null

    private val binding by lazy { ActivityViewVideoBinding.inflate(layoutInflater) }
    private val ivCancel get() = binding.ivCancel
    private val ivEmail get() = binding.ivEmail
    private val ivPhone get() = binding.ivPhone
    private val ivWhatsapp get() = binding.ivWhatsapp
    private val ivWebsite get() = binding.ivWebsite
    private val viewSample get() = binding.viewSample
    private val vpImages get() = binding.vpImages
    private val videoPlayer get() = binding.videoPlayer
    private val progressBar get() = binding.progressBar
    private val tvTimer get() = binding.tvTimer

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        setContentView(binding.root)

        initData()

        initUi()

        setUpViewModel()
    }

    /**
     * super is not called, so in normal mode the screen stays open until advertPauseData arrives
     * and its observer finishes it.
     */
    override fun onBackPressed() {

        if (isReWatchVideo) {
            finish()
            return
        }

        mDialog = AppUtil.showProgressDialog(this)
        vmAdvert.watchAdvertPause(advertData.id)
    }

    /**
     * Both timers are stopped before teardown so they do not keep firing into a destroyed
     * activity.
     */
    override fun onDestroy() {

        imageTimer?.stopTimer()
        timer?.cancel()

        releasePlayer()

        super.onDestroy()
    }

    private fun releasePlayer() {
        simpleExoPlayer?.release()
    }


    override fun initData() {
        super.initData()

        isReWatchVideo = intent.getBooleanExtra("ReWatchVideo", false)
    }

    private fun initUi() {

        ivCancel.setOnClickListener(this)
        ivEmail.setOnClickListener(this)
        ivPhone.setOnClickListener(this)
        ivWhatsapp.setOnClickListener(this)
        ivWebsite.setOnClickListener(this)
        viewSample.setOnClickListener(this)

        // Each contact button is shown only when its field is filled in; onClick passes that same
        // field on.
        ivPhone.visibility = if (advertData.phone.isNotBlank()) View.VISIBLE else View.GONE
        ivWhatsapp.visibility = if (advertData.whatsapp.isNotBlank()) View.VISIBLE else View.GONE
        ivEmail.visibility = if (advertData.contact.isNotBlank()) View.VISIBLE else View.GONE
        ivWebsite.visibility = if (advertData.website.isNotBlank()) View.VISIBLE else View.GONE


        // The match ignores case, and any other adType is handled as a video.
        if (advertData.adType.equals("image", true)) {

            vpImages.visibility = View.VISIBLE
            videoPlayer.visibility = View.GONE

            // Maps the duration label to seconds; any unlisted label falls back to 30.
            timeDuration = when (advertData.duration) {
                "15 seconds" -> 15
                "30 seconds" -> 30
                "60 seconds" -> 60
                "5 minutes" -> 5 * 60
                else -> 30
            }

            //determine how long to look each image
            val imageTimeInterval = timeDuration.toDouble() / advertData.adUrls.size

            // Splits the total time evenly over the images, e.g. 30 s over 4 images gives 7.5 s,
            // or 7500 ms per page. With no images the division gives Infinity, which floor and
            // toLong turn into Long.MAX_VALUE.
            val milliSecinterval = kotlin.math
                .floor(1000 * imageTimeInterval).toLong()

            val adpImages = AdapterAdvertImages(this, advertData.adUrls)
            vpImages.adapter = adpImages

            // Timer tasks run on the timer's own thread, so the page change is posted to the UI
            // thread.
            val timerTask = object : TimerTask() {
                override fun run() {
                    runOnUiThread {
                        vpImages.setCurrentItem(vpImages.currentItem + 1, true)
                    }
                }
            }

            // The first page turn comes one interval after start, and one more follows each
            // interval after that.
            timer = Timer().apply {
                schedule(timerTask, milliSecinterval, milliSecinterval)
            }

            // The countdown runs alongside the paging and alone decides when viewing ends.
            initializeImageTimer()

        } else {

            vpImages.visibility = View.GONE
            videoPlayer.visibility = View.VISIBLE

            initializeVideoPlayer()
        }
    }




    /**
     * vmAdvert is lateinit and assigned only here, so later pay and pause calls rely on this
     * having run; watchAdvert starts the view for this advert id.
     */
    private fun setUpViewModel() {
        val factory = ViewModelProvider.AndroidViewModelFactory.getInstance(this.application)
        vmAdvert = ViewModelProvider(this, factory)
            .get(AdvertViewModel::class.java)

        setUpObserver()

        vmAdvert.watchAdvert(advertData.id)
    }

    private fun setUpObserver() {

        // The message is force-unwrapped, so an error with a null message throws. This observer
        // passes false as the last dialog argument, while the pay and pause error observers pass
        // true.
        vmAdvert.errorCodeLiveData.observe(this, {

            mDialog?.dismiss()

            AppUtil.showDialogAppTheme(this,
                getString(R.string.txt_failed),
                it?.message!!,
                getString(R.string.txt_ok),
                false)
        })

        // A failed payment still marks the advert as seen.
        vmAdvert.errorCodeAdvertPay.observe(this, {

            mDialog?.dismiss()

            isAdvertSeen = true
            AppUtil.showDialogAppTheme(this,
                getString(R.string.txt_failed),
                it?.message!!,
                getString(R.string.txt_ok),
                true)
        })

        // A successful payment marks the advert as seen and shows the points-earned dialog.
        vmAdvert.watchAdvertPayData.observe(this, {

            mDialog?.dismiss()

            isAdvertSeen = true

            showDialogVideoCompleted()
        })

        vmAdvert.errorCodePauseLiveData.observe(this, {

            mDialog?.dismiss()

            AppUtil.showDialogAppTheme(this,
                getString(R.string.txt_failed),
                it?.message!!,
                getString(R.string.txt_ok),
                true)
        })

        // In normal mode this is the only path by which a back press or cancel closes the screen.
        vmAdvert.advertPauseData.observe(this, {

            mDialog?.dismiss()

            finish()
        })
    }

    /**
     * Dispatches on view id. viewSample has this listener but no branch, so its clicks do nothing.
     */
    override fun onClick(v: View?) {
        v?.let {

            when (v.id) {

                R.id.ivEmail -> {

                    SystemHelper.openEmailApp(this,
                        advertData.contact, "Inquiry for advert ${advertData.adName}", "")
                }

                R.id.ivPhone -> {

                    SystemHelper.openPhone(this, advertData.phone)
                }

                R.id.ivWhatsapp -> {

                    SystemHelper.openWhatsApp(this,
                        advertData.whatsapp, "I saw your advert on Northwind Promo Co app")
                }


                R.id.ivWebsite -> {

                    SystemHelper.loadWebsite(this,
                        advertData.website)
                }


                // Cancel goes through the same back handling, including the pause request.
                R.id.ivCancel -> {
                    onBackPressed()
                }
            }

        }
    }


    /**
     * The bar's max is the full duration and its progress counts down each second. For 30 s the
     * ticks set 29, 28 and so on down to 0, and the tick that reaches 0 stops the timer and ends
     * the view.
     */
    private fun initializeImageTimer() {

        progressBar.visibility = View.VISIBLE

        val duration = (timeDuration * 1000).toLong()
        val countDownInterval: Long = 1000 // here 1 second = 1000ms
        var totalSeconds: Int = timeDuration
        progressBar.max = timeDuration

        imageTimer = object : CustomCountDownTimer(duration, countDownInterval) {
            override fun onTimerTick(millisUntilFinished: Long) {

                totalSeconds--

                progressBar.progress = totalSeconds

                // Keeps the label from showing a negative number if ticks continue after zero.
                if (totalSeconds > -1) {
                    tvTimer.text = totalSeconds.toString()
                }

                if (totalSeconds == 0) {

                    imageTimer?.stopTimer()

                    if (isReWatchVideo) {

                        onBackPressed()
                    } else {
                        mDialog = AppUtil.showProgressDialog(this@ActivityViewVideo)
                        vmAdvert.watchAdvertPay(advertData.id)
                    }
                }
            }

            // Repeats the end handling for the case where the timer finishes without a tick
            // reaching zero.
            override fun onTimerFinish() {
                if (isReWatchVideo) {
                    onBackPressed()

                } else {
                    mDialog = AppUtil.showProgressDialog(this@ActivityViewVideo)
                    vmAdvert.watchAdvertPay(advertData.id)
                }
            }

        }.apply {
            startTimer()
        }
    }

    /**
     * Only the first entry of adUrls is played, appended to a fixed media base URL; an empty list
     * throws here.
     */
    private fun initializeVideoPlayer() {
        simpleExoPlayer = SimpleExoPlayer.Builder(this).build()

        val userAgent = Util.getUserAgent(this, "NorthwindPromo")

        mediaDataSourceFactory = DefaultDataSourceFactory(this, userAgent)

        val videPath = "https://cdn.northwind-promo.example/media/public/products/" + advertData.adUrls[0]

        val mediaSource = ProgressiveMediaSource
            .Factory(mediaDataSourceFactory!!)
            .createMediaSource(Uri.parse(videPath))

        simpleExoPlayer!!.prepare(mediaSource)
        simpleExoPlayer!!.playWhenReady = true

        videoPlayer.setShutterBackgroundColor(Color.BLACK)
        videoPlayer.player = simpleExoPlayer
        videoPlayer.requestFocus()
        // 600000 ms keeps the controls on screen for ten minutes unless a state change hides them.
        videoPlayer.setControllerShowTimeoutMs(600000)
        videoPlayer.showController()

        simpleExoPlayer!!.addListener(object : Player.EventListener {

            override fun onLoadingChanged(isLoading: Boolean) {}

            override fun onPlaybackParametersChanged(playbackParameters: PlaybackParameters) {}

            override fun onPositionDiscontinuity(reason: Int) {}

            override fun onRepeatModeChanged(repeatMode: Int) {}

            override fun onTimelineChanged(timeline: Timeline, reason: Int) {
                super.onTimelineChanged(timeline, reason)
            }

            override fun onTracksChanged(
                trackGroups: TrackGroupArray,
                trackSelections: TrackSelectionArray,
            ) {
            }

            // A playback error only shows a dialog; no pay or pause request is made.
            override fun onPlayerError(error: ExoPlaybackException) {
                super.onPlayerError(error)
                videoPlayer.hideController()
                AppUtil.showDialogAppTheme(this@ActivityViewVideo,
                    getString(R.string.txt_failed),
                    error.message ?: getString(R.string.txt_failed),
                    getString(R.string.txt_ok),
                    true)
            }

            // Controls are hidden while buffering and shown when ready, so seeking is only offered
            // when playback can proceed.
            override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
                when (playbackState) {
                    Player.STATE_BUFFERING -> {
                        videoPlayer.hideController()
                    }

                    Player.STATE_READY -> {
                        videoPlayer.showController()
                    }

                    // The player is released as soon as the video ends, and onDestroy releases it
                    // again later.
                    Player.STATE_ENDED -> {
                        videoPlayer.hideController()

                        releasePlayer()

                        if (isReWatchVideo) {

                            onBackPressed()
                        } else {
                            mDialog = AppUtil.showProgressDialog(this@ActivityViewVideo)
                            vmAdvert.watchAdvertPay(advertData.id)
                        }
                    }

                    Player.STATE_IDLE -> {
                    }

                    else -> {
                    }
                }
            }
        })
    }

    /**
     * Shows the points-earned message using amountPay passed through getConvertedRate.
     */
    private fun showDialogVideoCompleted(){
        val dialogRedeem = Dialog(this)
        dialogRedeem.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialogRedeem.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialogRedeem.setContentView(R.layout.dialog_points_earned)
        val lp = dialogRedeem.window!!.attributes
        lp.width = WindowManager.LayoutParams.MATCH_PARENT
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT
        dialogRedeem.window!!.attributes = lp
        dialogRedeem.window!!.setWindowAnimations(R.style.MyCustomTheme)
        dialogRedeem.window!!.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)
        dialogRedeem.setCancelable(true)
        // Closing the dialog by back press or an outside touch only dismisses it; no result is set
        // and the activity stays open.
        dialogRedeem.setCanceledOnTouchOutside(true)

        val tvMessage = dialogRedeem.findViewById<TextView>(R.id.tvMessage)
        tvMessage.text = String.format(getString(R.string.txt_earned_points), advertData.amountPay.getConvertedRate())

        val btnClose = dialogRedeem.findViewById<Button>(R.id.btnClose)
        btnClose?.setOnClickListener {
            dialogRedeem.dismiss()
            // RESULT_OK is set only here, after a paid view has been confirmed and the user closes
            // the dialog.
            setResult(RESULT_OK)
            finish()
        }

        if (!dialogRedeem.isShowing) {
            dialogRedeem.show()
        }
    }

}
