/*
 * Helpers for loading images with Glide, reading and copying media files, building OkHttp
 * multipart parts, and formatting HTML, snackbars, numbers, prices and dates. The three image
 * loaders share one pattern. A spinning progress drawable is the placeholder while Glide fetches
 * the path, and one fixed drawable serves both for load errors and for an empty path. Price
 * conversion reads the currency code and rate from the application-wide libFile, so that object
 * must be set before those functions run. prepareFilePart and getRequestBody produce the file and
 * text parts that a multipart upload combines.
 */
package com.solletor.advert.utils

import android.app.Activity
import android.content.Context
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import android.text.Html
import android.text.Spanned
import android.util.Log
import android.widget.ImageView
import androidx.swiperefreshlayout.widget.CircularProgressDrawable
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.solletor.advert.DigitalAdvertApplication
import com.solletor.advert.R
import com.google.android.material.snackbar.Snackbar
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.net.URLConnection
import java.text.NumberFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * Does nothing when the context or view is null; a null or empty path skips the network load and
 * shows the default video icon directly.
 */
fun Context?.loadImage(path: String?, imageView: ImageView?) {
    if (this != null && imageView != null) {
        // Circular progress
        val circularProgressDrawable = CircularProgressDrawable(this)
        // Stroke width and radius are in pixels, so the spinner size does not scale with screen
        // density.
        circularProgressDrawable.strokeWidth = 5f
        circularProgressDrawable.centerRadius = 40f
        circularProgressDrawable.start()
        if (!path.isNullOrEmpty()) {
            val reqOption = RequestOptions().let {
                it.error(R.drawable.icon_default_video)
                it.placeholder(circularProgressDrawable)
            }
            Glide.with(this).load(path).apply(reqOption).into(imageView)
        } else {
            Glide.with(this).load(R.drawable.icon_default_video).into(imageView)
        }
    }
}

fun Context?.loadProductImage(path: String?, imageView: ImageView?) {
    if (this != null && imageView != null) {
        // Circular progress
        val circularProgressDrawable = CircularProgressDrawable(this)
        circularProgressDrawable.strokeWidth = 5f
        circularProgressDrawable.centerRadius = 40f
        circularProgressDrawable.start()

        // Unlike loadImage, path must be non-null here. Only an empty string falls back to the
        // no-photo icon, which also replaces any failed load.
        if (path!!.isNotEmpty()) {
            val reqOption = RequestOptions().let {
                it.error(R.drawable.icon_no_photo)
                it.placeholder(circularProgressDrawable)
            }
            Glide.with(this).load(path).apply(reqOption).into(imageView)
        } else {
            Glide.with(this).load(R.drawable.icon_no_photo).into(imageView)
        }
    }
}

fun Context?.loadCompanyImage(path: String?, imageView: ImageView?) {
    if (this != null && imageView != null) {
        // Circular progress
        val circularProgressDrawable = CircularProgressDrawable(this)
        circularProgressDrawable.strokeWidth = 5f
        circularProgressDrawable.centerRadius = 40f
        circularProgressDrawable.start()

        // Same flow as loadProductImage, with the company icon as both the fallback and the error
        // image.
        if (path!!.isNotEmpty()) {
            val reqOption = RequestOptions().let {
                it.error(R.drawable.icon_company)
                it.placeholder(circularProgressDrawable)
            }
            Glide.with(this).load(path).apply(reqOption).into(imageView)
        } else {
            Glide.with(this).load(R.drawable.icon_company).into(imageView)
        }
    }
}

/**
 * Reads the MediaStore DATA column from the first row. Returns an empty string when the context is
 * null, no row comes back or the column is missing. The uri must be non-null.
 */
fun Context?.getRealPathFromURI(uri: Uri?): String {
    var result = ""
    if (this?.contentResolver != null) {
        val contentResolver = contentResolver
        val cursor = contentResolver.query(uri!!, null, null, null, null)!!
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                val idx = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA)
                if (idx >= 0) {
                    result = cursor.getString(idx)
                }
            }
            cursor.close()
        }
    }
    return result
}

@Throws(IOException::class)
fun Context?.copyImage(src: File, dest: File) {
    // Copies in 1 KB chunks until read reports end of stream. use closes both streams even when a
    // read or write throws, and the IOException reaches the caller.
    FileInputStream(src).use { inStream ->
        FileOutputStream(dest).use { outStream ->
            val buf = ByteArray(1024)
            var len: Int
            while (inStream.read(buf).also { len = it } > 0) {
                outStream.write(buf, 0, len)
            }
        }
    }
    Log.d("Share", "File Copied !!! ")
}

fun prepareFilePart(imageFile: File, name: String): MultipartBody.Part {
    // The type is guessed from the extension only, so "photo.jpg" gives image/jpeg. An unknown
    // extension gives null, and the part is sent without a content type.
    val mimeType: String? = URLConnection.guessContentTypeFromName(imageFile.name)
    val requestFile: RequestBody =
        imageFile.asRequestBody(mimeType?.toMediaTypeOrNull())
    // MultipartBody.Part is used to send also the actual file name
    return MultipartBody.Part.createFormData(name, imageFile.name, requestFile)
}

fun getRequestBody(dataValue: String): RequestBody {
    // Wraps a plain string as a text field for the same multipart requests that carry
    // prepareFilePart's file parts.
    return dataValue.toRequestBody("multipart/form-data".toMediaTypeOrNull())
}

fun getSpannedText(text: String): Spanned {
    // API 24 and later take a flags argument; older releases only have the one-argument form.
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
        Html.fromHtml(text, Html.FROM_HTML_MODE_COMPACT)
    } else
        Html.fromHtml(text)
}

fun Activity.generateSnackBar(message: String, clickText: String = getString(R.string.ok), duration: Int = Snackbar.LENGTH_LONG,
                              action: () -> Unit ={}) : Snackbar {
    // Anchored to the activity's content root and returned unshown, so the caller must call
    // show(). The default action is a no-op that still gives the bar a button.
    return Snackbar.make(findViewById(android.R.id.content), message, duration).setAction(clickText) {
        action()
    }
}

fun isNumeric(strNum: String?): Boolean {
    if (strNum == null) {
        return false
    }
    try {
        strNum.toDouble()
    } catch (nfe: NumberFormatException) {
        return false
    }
    return true
}

fun String.getConvertedRate(): String {
    var rateValue =""
    // An empty receiver gives an empty result. Otherwise the value is divided by currencyRate and
    // shown with US grouping and at most two decimals, so "2469" with rate 2 and currency "eur"
    // gives "1,234.5 EUR". A non-numeric receiver throws NumberFormatException.
    if (length > 0) {
        val nf: NumberFormat = NumberFormat.getNumberInstance(Locale.US)
        nf.maximumFractionDigits = 2
        val curency = DigitalAdvertApplication.libFile?.currency?.toUpperCase(Locale.ROOT)
        val currencyRate = DigitalAdvertApplication.libFile?.currencyRate
        val actualValue = this.toDouble() / currencyRate!!
        rateValue = "${nf.format(actualValue)} $curency"
    }
    return rateValue
}

fun String.getConvertedRateWithoutCurrency(): String {
    // Same conversion but without the length check or currency suffix, so an empty receiver throws
    // instead of returning an empty string.
    val nf: NumberFormat = NumberFormat.getNumberInstance(Locale.US)
    nf.maximumFractionDigits = 2
    val currencyRate = DigitalAdvertApplication.libFile?.currencyRate
    val actualValue = this.toDouble() / currencyRate!!
    return nf.format(actualValue)
}

fun String.formatDate(): String {
    var input = ""
    try {
        val fmt =  SimpleDateFormat("yyyy-MM-dd")
        // Only the first ten characters are parsed, so a trailing time part is ignored. A shorter
        // string or an unparsable date is caught and printed, and the function returns an empty
        // string. Month abbreviations follow the default locale.
        val date: Date = fmt.parse(substring(0, 10))
        val fmtOut = SimpleDateFormat("dd MMM yyyy")
        input = fmtOut.format(date)
    } catch (ex: Exception) {
        ex.printStackTrace()
    }
    return input
}
