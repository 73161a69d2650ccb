package com.solletor.advert

import android.app.Activity
import android.os.Looper
import java.net.ServerSocket
import org.junit.After
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import androidx.core.content.FileProvider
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
        // create them again, as a new process would.
        for ((type, field) in listOf(LibFile::class.java to "mInstance", BrandingPreference::class.java to "mInstance",
                DigitalAdvertDatabase::class.java to "INSTANCE")) {
            type.getDeclaredField(field).apply { isAccessible = true }.set(null, null)
        }
        (RuntimeEnvironment.getApplication() as DigitalAdvertApplication).onCreate()
        server = BackendServer.start(port)
        System.setProperty("advert.api.url", server.baseUrl())
        System.setProperty("advert.media.url", server.baseUrl().substringBefore("/api"))
        // FileProvider keeps the folders of the first test's sandbox, and the app's one HTTP client (made
        // once the URL is set) its connections to the last test's backend.
        (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as HashMap<*, *>).clear()
        (APIClient.retofit?.callFactory() as? OkHttpClient)?.connectionPool?.evictAll()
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
    protected fun <T : Activity> launch(type: Class<T>, configure: android.content.Intent.() -> Unit = {}): T {
        val intent = android.content.Intent(org.robolectric.RuntimeEnvironment.getApplication(), type).apply(configure)
        return Robolectric.buildActivity(type, intent).setup().get()
    }

    /** Waits for [from] to open the share sheet and gives what it shares. */
    protected fun shared(from: Activity): android.content.Intent {
        var chooser: android.content.Intent? = null
        waitFor {
            chooser = generateSequence { shadowOf(from).nextStartedActivity }.firstOrNull { it.action == android.content.Intent.ACTION_CHOOSER }
            chooser != null
        }
        return chooser!!.getParcelableExtra(android.content.Intent.EXTRA_INTENT)!!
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
