package com.solletor.advert

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import java.time.Duration
import java.net.ServerSocket
import org.junit.After
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import androidx.core.content.FileProvider
import com.solletor.advert.activity.ActivityHome
import com.solletor.advert.activity.ActivityLogin
import com.solletor.advert.database.DigitalAdvertDatabase
import com.solletor.advert.network.APIClient
import com.solletor.advert.utils.BrandingPreference
import com.solletor.advert.utils.LibFile
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import stubs.backend.BackendServer

/**
 * Base of the app's tests: each test gets a fresh backend stand-in with its seed data, on one
 * loopback port for the whole run (the app keeps its first Retrofit client), and the app is pointed
 * at it through the advert.api.url setting, its media hosts through advert.media.url.
 */
@RunWith(RobolectricTestRunner::class)
abstract class AppTest {
    protected lateinit var server: BackendServer

    @Before
    fun startBackend() {
        // Retrofit hands its answers to the main thread only on Android, which it tells by the VM's
        // name; here the VM is a desktop one, so it is named Dalvik while Retrofit picks its platform.
        val vm = System.getProperty("java.vm.name")
        System.setProperty("java.vm.name", "Dalvik")
        Class.forName("retrofit2.Platform", true, javaClass.classLoader)
        System.setProperty("java.vm.name", vm)
        // The app keeps its singletons (preferences, Room database, branding) in static fields, which
        // outlive Robolectric's fresh Application of each test: clear them and let the Application
        // create them again, as a new process would. So does Material's snackbar queue, whose last
        // snackbar of a test would otherwise hold back the next test's.
        for ((type, field) in listOf(LibFile::class.java to "mInstance", BrandingPreference::class.java to "mInstance",
                DigitalAdvertDatabase::class.java to "INSTANCE",
                Class.forName("com.google.android.material.snackbar.SnackbarManager") to "snackbarManager")) {
            type.getDeclaredField(field).apply { isAccessible = true }.set(null, null)
        }
        (RuntimeEnvironment.getApplication() as DigitalAdvertApplication).onCreate()
        server = BackendServer.start(port)
        System.setProperty("advert.api.url", server.baseUrl())
        System.setProperty("advert.media.url", server.baseUrl().substringBefore("/api"))
        // FileProvider keeps the folders of the first test's sandbox, and the app's one HTTP client (made
        // once the URL is set) its connections to the last test's backend.
        (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as HashMap<*, *>).clear()
        (APIClient.retrofit?.callFactory() as? OkHttpClient)?.connectionPool?.evictAll()
    }

    @After
    fun stopBackend() {
        server.stop()
    }

    /** Runs the main looper until [done] holds: the backend's answers arrive on other threads. */
    protected fun waitFor(timeoutMs: Long = 15000, done: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            check(System.currentTimeMillis() < end) { "timed out waiting" }
            Thread.sleep(20)
        }
    }

    /** Starts [type] with [configure] applied to its intent, as the app would, and shows it. */
    protected fun <T : Activity> launch(type: Class<T>, configure: Intent.() -> Unit = {}): T {
        val intent = Intent(RuntimeEnvironment.getApplication(), type).apply(configure)
        return Robolectric.buildActivity(type, intent).setup().get()
    }

    // ---- the user's steps through the app ----------------------------------------------------

    /** Signs in on the login screen, as a user does, and shows the home screen it opens. */
    protected open fun signIn(user: String = "alice", password: String = "alice123"): ActivityHome {
        val login = launch(ActivityLogin::class.java)
        type(login, R.id.etEmail, user)
        type(login, R.id.etPassword, password)
        tap(login, R.id.btnLogin)
        val home = next(login) as ActivityHome
        waitFor { home.findViewById<View>(R.id.llWatchAdverts) != null }
        return home
    }

    /** Waits for the screen [from] starts and shows it, as the system would. */
    protected open fun next(from: Activity): Activity = show(nextIntent(from))

    /** The next intent [from] hands to the system (a screen of the app, or a dialer, mail, browser...). */
    protected fun nextIntent(from: Activity): Intent {
        var intent: Intent? = null
        waitFor { intent = shadowOf(from).nextStartedActivity; intent != null }
        return intent!!
    }

    protected fun show(intent: Intent): Activity {
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(intent.component!!.className) as Class<Activity>
        return Robolectric.buildActivity(type, intent).setup().get()
    }

    protected fun type(a: Activity, id: Int, text: String) = a.findViewById<EditText>(id)!!.setText(text)

    protected fun tap(a: Activity, id: Int) {
        a.findViewById<View>(id)!!.performClick()
        settle()
    }

    protected fun text(a: Activity, id: Int): String = a.findViewById<TextView>(id)!!.text.toString()

    /** Lets queued work and the next frames run, so lists and pagers lay out. */
    protected fun settle(ms: Long = 100) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    protected fun dialog(): Dialog = ShadowDialog.getLatestDialog()

    /** Waits for a shown dialog with a tvMessage (the app's message and points dialogs) and gives its text. */
    protected fun dialogMessage(): String {
        waitFor { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.findViewById<TextView>(R.id.tvMessage) != null }
        return dialog().findViewById<TextView>(R.id.tvMessage)!!.text.toString()
    }

    protected fun waitForToast(): String {
        waitFor { ShadowToast.shownToastCount() > 0 }
        return ShadowToast.getTextOfLatestToast().toString()
    }

    /** The text of the newest snackbar the screen shows, or null. */
    protected fun snackbar(a: Activity): String? = snackbar(a.window.decorView)

    /**
     * The text of the newest snackbar under [root], or null. A snackbar waits until the one shown
     * before it (on the screen before, too) has gone, so up to 5 s of the app's clock are let pass.
     */
    protected fun snackbar(root: View): String? {
        repeat(50) {
            settle()
            findTexts(root, com.google.android.material.R.id.snackbar_text).lastOrNull()?.let { return it }
        }
        return null
    }

    private fun findTexts(v: View, id: Int): List<String> = when {
        v.id == id && v is TextView -> listOf(v.text.toString())
        v is ViewGroup -> (0 until v.childCount).flatMap { findTexts(v.getChildAt(it), id) }
        else -> emptyList()
    }

    protected fun string(id: Int, vararg args: Any): String = RuntimeEnvironment.getApplication().getString(id, *args)

    /** Waits for [from] to open the share sheet and gives what it shares. */
    protected fun shared(from: Activity): Intent {
        var chooser: Intent? = null
        waitFor {
            chooser = generateSequence { shadowOf(from).nextStartedActivity }.firstOrNull { it.action == Intent.ACTION_CHOOSER }
            chooser != null
        }
        return chooser!!.getParcelableExtra(Intent.EXTRA_INTENT)!!
    }

    // ---- the backend stand-in, asked directly (not through the app) ------------------------

    private val http = OkHttpClient()
    private val json = "application/json".toMediaType()

    protected fun token(user: String, password: String): String {
        val body = """{"username":"$user","password":"$password"}""".toRequestBody(json)
        return call(Request.Builder().url(server.baseUrl() + "login").post(body).build())["token"].asString
    }

    /** The answer of GET [path] for [user]. */
    protected fun backendGet(user: String, password: String, path: String): JsonObject =
        call(Request.Builder().url(server.baseUrl() + path).header("Authorization", "Bearer " + token(user, password)).build())

    /** The answer of POST [path] with [body] for [user]. */
    protected fun backendPost(user: String, password: String, path: String, body: String = "{}"): JsonObject =
        call(Request.Builder().url(server.baseUrl() + path).header("Authorization", "Bearer " + token(user, password))
            .post(body.toRequestBody(json)).build())

    protected fun call(request: Request): JsonObject =
        http.newCall(request).execute().use { JsonParser.parseString(it.body!!.string()).asJsonObject }

    companion object {
        val port: Int by lazy { ServerSocket(0).use { it.localPort } }
    }
}
