package com.solletor.advert.start

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.solletor.advert.AppTest
import com.solletor.advert.DigitalAdvertApplication
import com.solletor.advert.R
import com.solletor.advert.activity.ActivityHome
import com.solletor.advert.activity.ActivityLogin
import com.solletor.advert.activity.ActivitySplash
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The user's steps through the start, sign-in, home, profile and settings screens, and a look at the backend. */
abstract class StartTestBase : AppTest() {

    /** The screen [from] starts once the app's clock has run on (the splash waits 1.5 s). */
    protected fun nextAfterDelay(from: Activity, timeoutMs: Long = 15000): Intent {
        val end = System.currentTimeMillis() + timeoutMs
        while (true) {
            settle()
            shadowOf(from).nextStartedActivity?.let { return it }
            check(System.currentTimeMillis() < end) { "timed out waiting" }
            Thread.sleep(20)
        }
    }

    /** Starts the app from its launcher activity, logged out, and follows it to the login screen. */
    protected fun openLoginFromStart(): ActivityLogin {
        val splash = Robolectric.buildActivity(ActivitySplash::class.java).setup().get()
        val landing = show(nextAfterDelay(splash))
        tap(landing, R.id.btnLogin)
        return next(landing) as ActivityLogin
    }

    /** Taps the bottom navigation's item [index] (0 home, 1 settings, 2 profile) and waits for [viewId]. */
    protected fun openTab(home: ActivityHome, index: Int, viewId: Int) {
        home.requireViewById<ViewGroup>(R.id.navView).getChildAt(index).performClick()
        waitFor { home.findViewById<View>(viewId) != null }
        settle()
    }

    /** The class name of the screen [intent] opens. */
    protected fun screen(intent: Intent): String = intent.component!!.className.substringAfterLast('.')

    /** The next screen started from outside an activity (the application context). */
    protected fun nextAppIntent(): Intent {
        var intent: Intent? = null
        waitFor { intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity; intent != null }
        return intent!!
    }

    /** Waits for a shown dialog with a tvMessage (the app's message dialog) and gives its title and text. */
    protected fun dialogText(): Pair<String, String> {
        waitFor { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.findViewById<TextView>(R.id.tvMessage) != null }
        return dialog().requireViewById<TextView>(R.id.tvTitle).text.toString() to
            dialog().requireViewById<TextView>(R.id.tvMessage).text.toString()
    }

    protected val libFile get() = DigitalAdvertApplication.libFile!!

    // ---- the backend, asked over HTTP as another client would ----

    private val http = OkHttpClient()

    /** POSTs [body] (JSON) to the backend, with [token] when given, and gives the status and the answer. */
    protected fun post(path: String, body: String, token: String? = null): Pair<Int, JsonObject> {
        val request = Request.Builder().url(server.baseUrl() + path)
            .post(body.toRequestBody("application/json".toMediaType()))
            .apply { if (token != null) header("Authorization", "Bearer $token") }.build()
        http.newCall(request).execute().use { r -> return r.code to JsonParser.parseString(r.body!!.string()).asJsonObject }
    }

    /** The backend's login answer for [user], or null when the password is refused. */
    protected fun backendLogin(user: String, password: String): JsonObject? =
        post("login", """{"username":"$user","password":"$password"}""").let { if (it.first == 200) it.second else null }
}
