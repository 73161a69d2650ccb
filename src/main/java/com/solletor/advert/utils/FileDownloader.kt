package com.solletor.advert.utils

import io.reactivex.Observable
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.OkHttpClient
import okhttp3.Request
import java.io.File
import java.io.IOException

/**
 * Downloads a URL into a file with the given client. The Observable emits the percentage written
 * so far (when the size is known), completes once the whole file is on disk, and fails on an HTTP
 * error or an I/O error (leaving no partial file). The advert.media.url setting, when given, points
 * the app's media hosts at another server: the file's path is kept, the host is that setting's.
 */
class FileDownloader(private val okHttpClient: OkHttpClient) {

    fun download(mediaUrl: String, file: File): Observable<Int> {
        val url = System.getProperty("advert.media.url")?.let { host ->
            mediaUrl.toHttpUrlOrNull()?.let { host.trimEnd('/') + it.encodedPath }
        } ?: mediaUrl
        return Observable.create { emitter ->
            val call = okHttpClient.newCall(Request.Builder().url(url).build())
            emitter.setCancellable { call.cancel() }
            try {
                call.execute().use { response ->
                    if (!response.isSuccessful) {
                        throw IOException("Download failed: HTTP ${response.code} for $url")
                    }
                    val body = response.body ?: throw IOException("Download failed: empty body for $url")
                    val total = body.contentLength()
                    file.parentFile?.mkdirs()
                    body.byteStream().use { input ->
                        file.outputStream().use { output ->
                            val buffer = ByteArray(8 * 1024)
                            var written = 0L
                            while (true) {
                                val read = input.read(buffer)
                                if (read == -1) break
                                output.write(buffer, 0, read)
                                written += read
                                if (total > 0) emitter.onNext((written * 100 / total).toInt())
                            }
                        }
                    }
                }
                emitter.onComplete()
            } catch (e: Exception) {
                file.delete()
                if (!emitter.isDisposed) emitter.onError(e)
            }
        }
    }
}
