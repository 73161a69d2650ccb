/*
 * Builds a configuration for a media-picking screen and launches MediaActivity for a result from
 * the calling Activity. Callers chain Builder setters, which each write into one MediaConfig, then
 * call build(). The MediaPicker constructor launches the activity with that config as an Intent
 * extra, so no separate start call exists. A static listener slot in the companion holds the one
 * callback that receives lists of Error records.
 */
package com.solletor.advert.utils.mediaPicker

import android.app.Activity
import android.content.Intent
import com.solletor.advert.DigitalAdvertApplication
import java.io.Serializable
import java.lang.ref.WeakReference

class MediaPicker(builder: Builder) {

    init {
        // Do not open a second picker on top of one that is already visible
        if (!(DigitalAdvertApplication.lastVisibleActivity is MediaActivity && null != DigitalAdvertApplication.lastVisibleActivity))

        // If the Activity held by the weak reference has been garbage-collected, get() returns
        // null and nothing is launched; apply makes the Activity the receiver for the Intent and
        // the start call.
        builder.context.get()?.apply {
            val intent = Intent(this, MediaActivity::class.java)
            // The cast throws ClassCastException at runtime if MediaConfig is not Serializable.
            intent.putExtra("EXTRA_CONFIG", builder.mediaConfig as Serializable)
            // The result returns to this Activity's onActivityResult under the request code
            // RQ_MEDIA_PICKER.
            startActivityForResult(intent, MPTags.Codes.RQ_MEDIA_PICKER)
        }
    }

    class Error {
        var duration: Long = 0
        var uri: String = ""
        var message: String = ""
        var name: String = ""
    }

    /**
     * Each setter mutates the shared mediaConfig and returns the same builder so calls can be
     * chained; calling a setter twice keeps the last value.
     */
    class Builder(activity: Activity) : MediaPickerBuilderBase {
        /**
         * A weak reference keeps the builder from holding the Activity alive.
         */
        val context = WeakReference(activity)
        val mediaConfig = MediaConfig()

        override fun mode(mode: Int): Builder {
            mediaConfig.mode = mode
            return this
        }

        override fun scale(minWidth: Int, minHeight: Int): Builder {
            // The arguments are width first, but both are only stored; scale(640, 480) sets
            // reqWidth 640 and reqHeight 480.
            mediaConfig.reqHeight = minHeight
            mediaConfig.reqWidth = minWidth
            return this
        }

        override fun allowMultiple(allowMultiple: Boolean): Builder {
            mediaConfig.allowMultiple = allowMultiple
            return this
        }

        override fun allowOnline(allowOnline: Boolean): Builder {
            mediaConfig.allowOnline = allowOnline
            return this
        }

        override fun compressLevel(compressLevel: Int): Builder {
            mediaConfig.compressLevel = compressLevel
            return this
        }

        override fun extension(extension: String): Builder {
            mediaConfig.extension = extension
            return this
        }

        override fun mimeTypes(mimeTypes: Array<String>): Builder {
            mediaConfig.mimeTypes = mimeTypes
            return this
        }

        override fun folder(folder: String): Builder {
            mediaConfig.folder = folder
            return this
        }

        override fun minVideoDuration(duration: Long): Builder {
            mediaConfig.minVideoDuration = duration
            return this
        }

        override fun maxVideoDuration(duration: Long): Builder {
            mediaConfig.maxVideoDuration = duration
            return this
        }

        override fun maxFileSize(size: Long): Builder {
            // Values below 50 are raised to 50: maxFileSize(10) stores 50, maxFileSize(200) stores
            // 200.
            mediaConfig.maxFileSize = if (size > 50L) size else 50L
            return this
        }

        override fun maxFile(max: Int): Builder {
            mediaConfig.maxFile = max
            return this
        }

        override fun build(): MediaPicker {
            return MediaPicker(this)
        }
    }

    interface Listener {
        /**
         * The default body is empty, so implementers may ignore errors.
         */
        fun onErrorOccur(errors: ArrayList<Error>) {}
    }

    companion object {
        /**
         * This is a single static slot, so assigning a new listener replaces the previous one for
         * every picker.
         */
        var listener: MediaPicker.Listener? = null
    }
}
