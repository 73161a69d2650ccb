// Stand-in for the video compressor library, which the registry doesn't serve: no encoder runs
// here, so it copies the video to the destination as it is and reports success.
package com.abedelazizshe.lightcompressorlibrary

import android.content.Context
import android.net.Uri
import com.abedelazizshe.lightcompressorlibrary.config.Configuration
import java.io.File

enum class VideoQuality { VERY_HIGH, HIGH, MEDIUM, LOW, VERY_LOW }

interface CompressionListener {
    fun onStart()
    fun onSuccess()
    fun onFailure(failureMessage: String)
    fun onProgress(percent: Float)
    fun onCancelled()
}

object VideoCompressor {
    fun start(
        context: Context,
        srcUri: Uri?,
        srcPath: String?,
        destPath: String,
        streamableFile: String?,
        listener: CompressionListener,
        configureWith: Configuration
    ) {
        listener.onStart()
        try {
            File(srcPath ?: srcUri!!.path!!).copyTo(File(destPath), overwrite = true)
            listener.onProgress(100f)
            listener.onSuccess()
        } catch (e: Exception) {
            listener.onFailure(e.message ?: e.toString())
        }
    }
}
