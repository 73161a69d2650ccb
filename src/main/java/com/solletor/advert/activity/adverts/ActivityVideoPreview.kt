/*
 * Plays one advert video full screen from a URL passed in the launching intent, and closes itself
 * when playback ends. onCreate keeps the screen on, reads the URL in initData, then calls initUi,
 * which wires the close button and builds the player. That order is needed because
 * initializeVideoPlayer parses videoUrl, so initData must run first. The player lives in a
 * nullable field that is created in initializeVideoPlayer and released in onDestroy. A listener
 * shows the controls when ready, hides them while buffering and leaves the screen when the video
 * ends.
 */
package com.solletor.advert.activity.adverts

import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import com.solletor.advert.R
import com.solletor.advert.activity.ActivityBase
import com.solletor.advert.databinding.ActivityVideoPreviewBinding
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

class ActivityVideoPreview : ActivityBase() {

    private val binding by lazy { ActivityVideoPreviewBinding.inflate(layoutInflater) }

    private var simpleExoPlayer: SimpleExoPlayer? = null
    private var mediaDataSourceFactory: DataSource.Factory? = null
    /**
     * Starts empty and is replaced in initData before the player reads it.
     */
    private var videoUrl = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        setContentView(binding.root)

        initData()
        initUi()
    }

    override fun onDestroy() {
        releasePlayer()
        super.onDestroy()
    }

    private fun releasePlayer() {
        // The ?. call skips release when the player was never built.
        simpleExoPlayer?.release()
    }

    override fun initData() {
        super.initData()
        // A missing extra gives null, and Kotlin's toString on null yields the text "null", which
        // is then parsed as the URI.
        videoUrl = intent.getStringExtra("AdvertVideoURL").toString()
    }

    private fun initUi() {
        // The close button goes through onBackPressed, the same exit as the system back key.
        binding.ivCancel.setOnClickListener { onBackPressed() }
        initializeVideoPlayer()
    }

    private fun initializeVideoPlayer() {
        simpleExoPlayer = SimpleExoPlayer.Builder(this).build()

        // The agent string is built from this app's details and the given name, then used by the
        // data source factory for its requests.
        val userAgent = Util.getUserAgent(this, "DigitalAdvert")
        mediaDataSourceFactory = DefaultDataSourceFactory(
            this,
            userAgent
        )

        // A progressive source reads one plain media file from the URL; the factory was assigned
        // just above, so it is not null here.
        val mediaSource = ProgressiveMediaSource.Factory(mediaDataSourceFactory!!)
            .createMediaSource(Uri.parse(videoUrl))

        // prepare starts loading, and playWhenReady makes playback begin as soon as enough is
        // buffered, with no tap needed.
        simpleExoPlayer!!.prepare(mediaSource)
        simpleExoPlayer!!.playWhenReady = true

        binding.videoPlayer.setShutterBackgroundColor(Color.BLACK)
        binding.videoPlayer.player = simpleExoPlayer
        binding.videoPlayer.requestFocus()
        // 600000 ms is ten minutes, so the controls stay on screen for that long without input.
        binding.videoPlayer.setControllerShowTimeoutMs(600000)
        binding.videoPlayer.showController()

        binding.videoPlayer.findViewById<View>(R.id.exo_position)
        simpleExoPlayer!!.addListener(object : Player.EventListener {
            override fun onTimelineChanged(timeline: Timeline, reason: Int) {
                super.onTimelineChanged(timeline, reason)
            }

            override fun onLoadingChanged(isLoading: Boolean) {
            }

            @Suppress("DEPRECATION")
            override fun onTracksChanged(trackGroups: TrackGroupArray, trackSelections: TrackSelectionArray) {
            }

            // Controls show on READY and hide on BUFFERING, so they are not shown over a stalled
            // frame; other states leave them as they are.
            override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
                when (playbackState) {
                    Player.STATE_READY -> binding.videoPlayer.showController()
                    Player.STATE_BUFFERING -> binding.videoPlayer.hideController()
                    Player.STATE_ENDED -> {
                        binding.videoPlayer.hideController()
                        // Ending playback closes the activity, and onDestroy then releases the
                        // player.
                        onBackPressed()
                    }
                    else -> {}
                }
            }

            override fun onRepeatModeChanged(repeatMode: Int) {
            }

            override fun onPlaybackParametersChanged(playbackParameters: PlaybackParameters) {
            }

            @Suppress("DEPRECATION")
            override fun onPlayerError(error: ExoPlaybackException) {
                super.onPlayerError(error)
            }

            override fun onPositionDiscontinuity(reason: Int) {
            }
        })
    }
}
