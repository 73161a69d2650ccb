package com.solletor.advert.start

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.solletor.advert.AppTest
import com.solletor.advert.DigitalAdvertApplication
import com.solletor.advert.R
import com.solletor.advert.activity.ActivityHome
import com.solletor.advert.activity.ActivityLogin
import com.solletor.advert.activity.ActivitySplash
import java.time.Duration
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** The user's steps through the start, sign-in, home, profile and settings screens, and a look at the backend. */
abstract class StartTestBase : AppTest() {

    /** Signs in on the login screen, as a user does, and shows the home screen it opens. */
    protected fun signIn(user: String = "alice", password: String = "alice123"): ActivityHome {
        val login = launch(ActivityLogin::class.java)
        type(login, R.id.etEmail, user)
        type(login, R.id.etPassword, password)
        tap(login, R.id.btnLogin)
        val home = next(login) as ActivityHome
        waitFor { home.findViewById<View>(R.id.llWatchAdverts) != null }
        return home
    }

    /** Waits for the screen [from] starts and shows it, as the system would. */
    protected fun next(from: Activity): Activity = show(nextIntent(from))

    /** The next intent [from] hands to the system (a screen of the app or a browser). */
    protected fun nextIntent(from: Activity): Intent {
        var intent: Intent? = null
        waitFor { intent = shadowOf(from).nextStartedActivity; intent != null }
        return intent!!
    }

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

    protected fun show(intent: Intent): Activity {
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(intent.component!!.className) as Class<Activity>
        return Robolectric.buildActivity(type, intent).setup().get()
    }

    protected fun type(a: Activity, id: Int, text: String) = a.requireViewById<EditText>(id).setText(text)

    protected fun tap(a: Activity, id: Int) {
        a.requireViewById<View>(id).performClick()
        settle()
    }

    protected fun text(a: Activity, id: Int): String = a.requireViewById<TextView>(id).text.toString()

    /** Lets queued work and the next frames run. */
    protected fun settle(ms: Long = 100) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    protected fun dialog(): Dialog = ShadowDialog.getLatestDialog()

    /** Waits for a shown dialog with a tvMessage (the app's message dialog) and gives its title and text. */
    protected fun dialogText(): Pair<String, String> {
        waitFor { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.findViewById<TextView>(R.id.tvMessage) != null }
        return dialog().requireViewById<TextView>(R.id.tvTitle).text.toString() to
            dialog().requireViewById<TextView>(R.id.tvMessage).text.toString()
    }

    protected fun waitForToast(): String {
        waitFor { ShadowToast.shownToastCount() > 0 }
        return ShadowToast.getTextOfLatestToast().toString()
    }

    /** The text of the newest snackbar the screen shows, or null. */
    protected fun snackbar(a: Activity): String? {
        settle()
        return findTexts(a.window.decorView, com.google.android.material.R.id.snackbar_text).lastOrNull()
    }

    private fun findTexts(v: View, id: Int): List<String> = when {
        v.id == id && v is TextView -> listOf(v.text.toString())
        v is ViewGroup -> (0 until v.childCount).flatMap { findTexts(v.getChildAt(it), id) }
        else -> emptyList()
    }

    protected fun string(id: Int, vararg args: Any): String = RuntimeEnvironment.getApplication().getString(id, *args)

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
