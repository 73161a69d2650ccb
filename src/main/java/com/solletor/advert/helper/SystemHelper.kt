package com.solletor.advert.helper

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.Uri

/**
 * Hands contact actions (dial, mail, browser, WhatsApp, share) to the apps of the device, and
 * tells whether the device has a network connection.
 */
object SystemHelper {

    /** Opens the dialer with the number filled in; the user places the call. */
    fun openPhone(context: Context, phone: String?) {
        start(context, Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone.orEmpty())))
    }

    /** Opens a mail app with the recipient, subject and body filled in. */
    fun openEmailApp(context: Context, to: String?, subject: String?, body: String?) {
        val intent = Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"))
        intent.putExtra(Intent.EXTRA_EMAIL, arrayOf(to.orEmpty()))
        intent.putExtra(Intent.EXTRA_SUBJECT, subject.orEmpty())
        intent.putExtra(Intent.EXTRA_TEXT, body.orEmpty())
        start(context, intent)
    }

    /** Opens the address in a browser; an address without a scheme is taken as http. */
    fun loadWebsite(context: Context, url: String?) {
        val address = url.orEmpty().trim()
        if (address.isEmpty()) return
        val withScheme = if (address.startsWith("http://") || address.startsWith("https://")) address else "http://$address"
        start(context, Intent(Intent.ACTION_VIEW, Uri.parse(withScheme)))
    }

    /** Opens a WhatsApp chat with the number, with the message typed in when one is given. */
    fun openWhatsApp(context: Context, number: String?, message: String = "") {
        val phone = number.orEmpty().replace("+", "").replace(" ", "")
        start(context, Intent(Intent.ACTION_VIEW, Uri.parse("https://api.whatsapp.com/send?phone=$phone&text=" + Uri.encode(message))))
    }

    /** Shares a text through the share sheet. */
    fun shareContent(context: Context, text: String?) {
        val intent = Intent(Intent.ACTION_SEND)
        intent.type = "text/plain"
        intent.putExtra(Intent.EXTRA_TEXT, text.orEmpty())
        start(context, Intent.createChooser(intent, null))
    }

    /** Shares an image (a content Uri, e.g. from the FileProvider) together with a text. */
    fun shareImageAndText(context: Context, text: String?, imageUri: Uri) {
        val intent = Intent(Intent.ACTION_SEND)
        intent.type = "image/*"
        intent.putExtra(Intent.EXTRA_TEXT, text.orEmpty())
        intent.putExtra(Intent.EXTRA_STREAM, imageUri)
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        start(context, Intent.createChooser(intent, null))
    }

    @Suppress("DEPRECATION")
    fun isOnline(context: Context): Boolean {
        val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
        return connectivityManager?.activeNetworkInfo?.isConnected == true
    }

    private fun start(context: Context, intent: Intent) {
        // Outside an activity (an adapter's or the application's context) the app must open a task.
        if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        try {
            context.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            // No app on the device handles this action.
            e.printStackTrace()
        }
    }
}
