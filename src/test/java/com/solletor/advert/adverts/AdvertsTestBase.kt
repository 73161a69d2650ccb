package com.solletor.advert.adverts

import android.Manifest
import android.app.Activity
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.provider.MediaStore
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.navigation.findNavController
import androidx.recyclerview.widget.RecyclerView
import com.solletor.advert.AppTest
import com.solletor.advert.R
import com.solletor.advert.activity.ActivityHome
import java.io.File
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertNotNull
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** What the advert and survey tests share: the user's steps through the app and a look at the backend. */
abstract class AdvertsTestBase : AppTest() {

    /** The settings tab of the home screen, reached through its navigation. */
    protected fun openSettings(home: ActivityHome): ActivityHome {
        home.findNavController(R.id.nav_host_fragment).navigate(R.id.navigation_settings)
        waitFor { home.findViewById<View>(R.id.llMyAds) != null }
        return home
    }

    protected fun shown(a: Activity, id: Int): Boolean = a.findViewById<View>(id).isShown

    /** Lets [seconds] of the app's clock pass, one second at a time (count-downs, timers). */
    protected fun pass(seconds: Int) = repeat(seconds) { settle(1000) }

    /** What a pull on [view] runs (the listener the screen gave it); fails when it has none. */
    protected fun refreshListener(view: androidx.swiperefreshlayout.widget.SwipeRefreshLayout) =
        androidx.swiperefreshlayout.widget.SwipeRefreshLayout::class.java.getDeclaredField("mListener")
            .apply { isAccessible = true }.get(view) as androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener

    /** The texts of the list's rows, once it holds at least [min] rows. */
    protected fun rows(a: Activity, list: Int, min: Int = 1): List<String> {
        val rv = a.findViewById<RecyclerView>(list)
        waitFor { (rv.adapter?.itemCount ?: 0) >= min }
        settle()
        return (0 until rv.childCount).map { texts(rv.getChildAt(it)).joinToString(" | ") }
    }

    /** The shown texts under [v], in order. */
    protected fun texts(v: View): List<String> = when {
        !v.isShown -> emptyList()
        v is TextView -> listOf(v.text.toString()).filter { it.isNotBlank() }
        v is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }

    // ---- the device: granted permissions and a gallery the app's pickers get their answer from ----

    protected fun grantMediaPermissions() = shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
        Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA)

    /** Answers the picker [activity] has just opened with the file [name] of the test gallery, holding [bytes]. */
    protected fun pickFromGallery(activity: Activity, name: String, bytes: ByteArray = PNG) {
        val request = shadowOf(activity).nextStartedActivityForResult
        assertNotNull("no picker was opened", request)
        File(RuntimeEnvironment.getApplication().cacheDir, name).writeBytes(bytes)
        Robolectric.setupContentProvider(Gallery::class.java, GALLERY)
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, Intent().setData(Uri.parse("content://$GALLERY/$name")))
        settle()
    }

    /** The device's media store for the tests: each file's DATA column is its path. */
    class Gallery : ContentProvider() {
        override fun onCreate() = true
        override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, sort: String?): Cursor =
            MatrixCursor(arrayOf(MediaStore.Images.ImageColumns.DATA)).apply {
                addRow(arrayOf(File(context!!.cacheDir, uri.lastPathSegment!!).absolutePath))
            }
        override fun getType(uri: Uri): String? = null
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, selection: String?, args: Array<String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) = 0
    }


    /** An image advert [user] has placed (through the backend, as the app's wizard sends it). */
    protected fun addAdvertFor(user: String, password: String, name: String, duration: String = "15 seconds") {
        val body = okhttp3.MultipartBody.Builder().setType(okhttp3.MultipartBody.FORM)
            .addFormDataPart("ad_name", name).addFormDataPart("ad_type", "image").addFormDataPart("reach", "100")
            .addFormDataPart("ad_goal", "sales").addFormDataPart("duration", duration).addFormDataPart("contact", "$user@example.com").addFormDataPart("method", "account_balance")
            .addFormDataPart("image_advert[0]", "picture.png", PNG.toRequestBody("image/png".toMediaType())).build()
        call(Request.Builder().url(server.baseUrl() + "addadvert").header("Authorization", "Bearer " + token(user, password)).post(body).build())
    }

    protected fun balance(user: String = "alice", password: String = "alice123"): Double =
        backendGet(user, password, "dashboard")["data"].asJsonObject["user_data"].asJsonObject["account_balance"].asString.toDouble()

    companion object {
        const val GALLERY = "com.solletor.advert.test.advertgallery"

        /** A 1x1 PNG. */
        val PNG: ByteArray = java.util.Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8DwHwAFBQIAX8jx0gAAAABJRU5ErkJggg==")
    }
}
