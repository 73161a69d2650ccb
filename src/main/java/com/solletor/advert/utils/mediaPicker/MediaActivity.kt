/*
 * Runs one media pick and returns its result. onCreate reads MediaConfig from the intent and opens
 * the picker once. onActivityResult collects the returned Uris or the camera's file and copies
 * them through copyToCache within the count and size limits. It then finishes with the paths, or
 * through fail with RESULT_CANCELED. cameraFile links the two calls: the camera writes to it and
 * returns no Uri, so it is kept in the instance state.
 */
package com.solletor.advert.utils.mediaPicker

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.FileProvider
import java.io.File

/**
 * The picker screen MediaPicker starts: it hands the pick to the camera or the gallery as
 * MediaConfig.mode says, copies what comes back into the config's cache folder and returns the
 * copies' paths under EXTRA_PATH. Failures reach MediaPicker.listener.
 */
class MediaActivity : AppCompatActivity() {

    /**
     * Falls back to a default MediaConfig when the intent carries none.
     */
    private lateinit var config: MediaConfig
    private var cameraFile: File? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        @Suppress("DEPRECATION")
        config = intent.getSerializableExtra(MPTags.Keys.EXTRA_CONFIG) as? MediaConfig ?: MediaConfig()
        // Restored so a camera result that arrives after the activity is recreated still finds its
        // file.
        savedInstanceState?.getString("cameraFile")?.let { cameraFile = File(it) }
        // Only on first creation; a recreated activity waits for the pending result instead of
        // opening a second picker.
        if (savedInstanceState == null) openPicker()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        cameraFile?.let { outState.putString("cameraFile", it.absolutePath) }
    }

    private fun isVideo() = config.mode == MPTags.Mode.VIDEO_CAMERA || config.mode == MPTags.Mode.VIDEO_GALLERY ||
            config.mode == MPTags.Mode.VIDEO_CAMERA_GALLERY

    private fun openPicker() {
        val video = isVideo()
        val camera = cameraIntent(video)
        // Camera-only modes use the camera alone. Modes with both wrap the gallery in a chooser
        // that lists the camera as an extra choice. The rest use the gallery alone.
        val pick = when (config.mode) {
            MPTags.Mode.IMAGE_CAMERA, MPTags.Mode.VIDEO_CAMERA -> camera
            else -> {
                val gallery = Intent(Intent.ACTION_GET_CONTENT).apply {
                    type = if (video) "video/*" else "image/*"
                    addCategory(Intent.CATEGORY_OPENABLE)
                    // Video picks accept MP4 and MOV; image picks take the config's mime types.
                    putExtra(Intent.EXTRA_MIME_TYPES, if (video) arrayOf(MPTags.MimeType.MP4, MPTags.MimeType.MOV) else config.mimeTypes)
                    putExtra(Intent.EXTRA_ALLOW_MULTIPLE, config.allowMultiple)
                }
                if (config.mode == MPTags.Mode.IMAGE_CAMERA_GALLERY || config.mode == MPTags.Mode.VIDEO_CAMERA_GALLERY) {
                    Intent.createChooser(gallery, null).putExtra(Intent.EXTRA_INITIAL_INTENTS, arrayOf(camera))
                } else gallery
            }
        }
        try {
            @Suppress("DEPRECATION")
            startActivityForResult(pick, MPTags.Codes.RQ_MEDIA)
        } catch (e: ActivityNotFoundException) {
            fail("No app can pick the media.")
        }
    }

    /**
     * Reserves a cache file under a millisecond name and gives the camera a FileProvider Uri with
     * write permission, so the capture lands in that file.
     */
    private fun cameraIntent(video: Boolean): Intent {
        val extension = if (video) MPTags.Extension.MP4 else config.extension
        val prefix = if (video) MPTags.File.Type.VIDEO else MPTags.File.Type.IMAGE
        val file = getCacheFile(config.folder, "$prefix${System.currentTimeMillis()}$extension")
        cameraFile = file
        val uri = FileProvider.getUriForFile(this, "$packageName.provider", file)
        return Intent(if (video) MediaStore.ACTION_VIDEO_CAPTURE else MediaStore.ACTION_IMAGE_CAPTURE)
            .putExtra(MediaStore.EXTRA_OUTPUT, uri)
            .addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode != MPTags.Codes.RQ_MEDIA) return
        if (resultCode != Activity.RESULT_OK) {
            setResult(Activity.RESULT_CANCELED)
            finish()
            return
        }
        val uris = ArrayList<Uri>()
        // Multiple picks come as clipData; data.data is used only when the clip added nothing, so
        // a single pick isn't counted twice.
        data?.clipData?.let { clip -> for (i in 0 until clip.itemCount) uris.add(clip.getItemAt(i).uri) }
        data?.data?.let { if (uris.isEmpty()) uris.add(it) }
        val paths = ArrayList<String>()
        if (uris.isEmpty()) {
            // No Uri means a camera capture; a missing or empty file counts as nothing picked.
            cameraFile?.takeIf { it.exists() && it.length() > 0 }?.let { paths.add(it.absolutePath) }
        } else {
            // With allowMultiple and maxFile 3, five picks copy only the first three; without
            // allowMultiple only the first one is copied.
            for (uri in uris.take(if (config.allowMultiple) config.maxFile else 1)) copyToCache(uri)?.let { paths.add(it) }
        }
        if (paths.isEmpty()) {
            fail("The media could not be read.")
            return
        }
        setResult(Activity.RESULT_OK, Intent().putStringArrayListExtra(MPTags.Keys.EXTRA_PATH, paths))
        finish()
    }

    /** Copies the picked content into the config's folder; null when it can't be read or is too big. */
    private fun copyToCache(uri: Uri): String? {
        val extension = if (isVideo()) MPTags.Extension.MP4 else config.extension
        val prefix = if (isVideo()) MPTags.File.Type.VIDEO else MPTags.File.Type.IMAGE
        // nanoTime keeps names apart when several copies are made in the same millisecond.
        val file = getCacheFile(config.folder, "$prefix${System.nanoTime()}$extension")
        return try {
            contentResolver.openInputStream(uri)?.use { input -> file.outputStream().use { input.copyTo(it) } } ?: return null
            // maxFileSize is in megabytes: 5 allows up to 5 × 1024 × 1024 = 5,242,880 bytes, and a
            // larger copy is deleted.
            if (file.length() > config.maxFileSize * 1024 * 1024) {
                file.delete()
                null
            } else file.absolutePath
        } catch (e: Exception) {
            null
        }
    }

    private fun fail(message: String) {
        // The listener is told before the activity closes as cancelled.
        MediaPicker.listener?.onErrorOccur(arrayListOf(MediaPicker.Error().also { it.message = message }))
        setResult(Activity.RESULT_CANCELED)
        finish()
    }
}
