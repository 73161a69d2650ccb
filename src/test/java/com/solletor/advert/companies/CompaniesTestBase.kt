package com.solletor.advert.companies

import android.app.Activity
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.os.Looper
import android.provider.MediaStore
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.solletor.advert.AppTest
import java.io.File
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder
import java.time.Duration
import org.junit.Assert.assertNotNull
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** What the company tests share: signing in through the app, following its screens, reading them. */
abstract class CompaniesTestBase : AppTest() {

    /** The screen [from] has just started, built and shown the way the app starts it. */
    protected fun <T : Activity> follow(from: Activity, type: Class<T>): T {
        var next: Intent? = null
        waitFor { next = nextScreen(from); next != null }
        check(next!!.component?.className == type.name) { "started ${next!!.component?.className}, not ${type.name}" }
        return Robolectric.buildActivity(type, next).setup().get()
    }

    /** The next of the app's own screens [from] has started, if any (pickers and the like skipped). */
    protected fun nextScreen(from: Activity): Intent? {
        while (true) {
            val started = shadowOf(from).nextStartedActivity ?: return null
            if (started.component != null) return started
        }
    }

    protected fun <T : View> Activity.view(id: Int): T = findViewById<T>(id)!!

    protected fun click(activity: Activity, id: Int) {
        activity.view<View>(id).performClick()
        waitFor { true }
    }

    /** Lays out [list] and gives the texts of each row. */
    protected fun rows(list: RecyclerView): List<List<String>> {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 4000)
        return (0 until list.childCount).map { texts(list.getChildAt(it)) }
    }

    /** The texts of the shown views under [view], in order. */
    protected fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    protected fun screenTexts(activity: Activity): List<String> = texts(activity.window.decorView)

    /** Waits until [text] is on the screen; a snackbar still showing from earlier is let time out. */
    protected fun assertShown(activity: Activity, text: String) {
        try {
            waitFor(8000) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250))
                text in screenTexts(activity)
            }
        } catch (e: IllegalStateException) {
            throw AssertionError("\"$text\" is not shown; the screen shows ${screenTexts(activity)}")
        }
    }

    // ---- the backend stand-in, read and set up through its own endpoints ----

    protected fun api(method: String, path: String, token: String? = null, form: Map<String, String> = emptyMap()): JsonObject {
        val connection = URL(server.baseUrl() + path).openConnection() as HttpURLConnection
        connection.requestMethod = method
        connection.setRequestProperty("Accept", "application/json")
        token?.let { connection.setRequestProperty("Authorization", "Bearer $it") }
        if (method == "POST") {
            connection.doOutput = true
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded")
            val body = form.entries.joinToString("&") { URLEncoder.encode(it.key, "UTF-8") + "=" + URLEncoder.encode(it.value, "UTF-8") }
            connection.outputStream.use { it.write(body.toByteArray()) }
        }
        val stream = if (connection.responseCode < 400) connection.inputStream else connection.errorStream
        return JsonParser.parseString(stream.bufferedReader().readText()).asJsonObject
    }

    /** The companies [token]'s user owns, as the backend holds them. */
    protected fun myCompanies(token: String): List<JsonObject> =
        api("GET", "companyproflist", token)["data"].asJsonObject["companies"].asJsonObject["data"].asJsonArray.map { it.asJsonObject }

    /** Saves an unpaid company profile for the user of [token]; returns its id. */
    protected fun addUnpaidCompany(token: String, name: String, category: String = "FOOD"): String =
        api("POST", "addcompanyprofile", token, mapOf("name" to name, "category" to category, "slogan" to "Slogan of $name",
            "statement" to "Statement", "description" to "About $name", "address" to "Kampala", "email" to "info@example.com",
            "phone" to "256700200300", "number" to "256700200300"))["data"].asJsonObject["id"].asString

    // ---- picking pictures: a gallery stand-in the app's pickers get their answer from ----

    /** Answers the picker [activity] has just opened with a picture of the test gallery. */
    protected fun pickPicture(activity: Activity, name: String) {
        val request = shadowOf(activity).nextStartedActivityForResult
        assertNotNull("no picker was opened", request)
        File(RuntimeEnvironment.getApplication().cacheDir, name).writeBytes(PNG)
        Robolectric.setupContentProvider(Gallery::class.java, GALLERY)
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK,
            Intent().setData(Uri.parse("content://$GALLERY/$name")))
        waitFor { true }
    }

    /** The device's media store for the test: each picture's DATA column is its file. */
    class Gallery : ContentProvider() {
        override fun onCreate() = true
        override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, sort: String?): Cursor =
            MatrixCursor(arrayOf(MediaStore.Images.ImageColumns.DATA)).apply {
                addRow(arrayOf(File(context!!.cacheDir, uri.lastPathSegment!!).absolutePath))
            }
        override fun getType(uri: Uri) = "image/png"
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, selection: String?, args: Array<String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) = 0
    }

    companion object {
        const val GALLERY = "com.solletor.advert.test.gallery"

        /** A 1x1 PNG. */
        val PNG: ByteArray = java.util.Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8DwHwAFBQIAX8jx0gAAAABJRU5ErkJggg==")
    }
}
