package com.solletor.advert.shop

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.solletor.advert.AppTest
import com.solletor.advert.DigitalAdvertApplication
import com.solletor.advert.R
import com.solletor.advert.activity.ActivityHome
import com.solletor.advert.activity.ActivityLogin
import com.solletor.advert.model.response.ecommerce.ProductData
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.Before
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** What the shop tests share: the user's steps, the cart as the app keeps it, and a look at the backend. */
abstract class ShopTestBase : AppTest() {

    /** The cart lives in the app's database, which outlives a test: each test starts with an empty one. */
    @Before
    fun emptyTheCart() {
        runBlocking { DigitalAdvertApplication.appDatabase!!.productDao().clearProductsList() }
    }

    /** Signs in on the login screen, as a user does, and shows the home screen it opens. */
    protected fun signIn(user: String = "alice", password: String = "alice123"): ActivityHome {
        val login = launch(ActivityLogin::class.java)
        type(login, R.id.etEmail, user)
        type(login, R.id.etPassword, password)
        tap(login, R.id.btnLogin)
        return next(login) as ActivityHome
    }

    /** Waits for the screen [from] starts and shows it, as the system would. */
    protected fun next(from: Activity): Activity = nextController(from).get()

    protected fun nextController(from: Activity): ActivityController<Activity> {
        var intent: Intent? = null
        waitFor { intent = shadowOf(from).nextStartedActivity; intent != null }
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(intent!!.component!!.className) as Class<Activity>
        return Robolectric.buildActivity(type, intent).setup()
    }

    protected fun string(id: Int, vararg args: Any): String = RuntimeEnvironment.getApplication().getString(id, *args)

    protected fun type(a: Activity, id: Int, text: String) = a.findViewById<EditText>(id)!!.setText(text)

    protected fun tap(a: Activity, id: Int) {
        a.findViewById<View>(id)!!.performClick()
        settle()
    }

    protected fun text(a: Activity, id: Int): String = a.findViewById<TextView>(id)!!.text.toString()

    protected fun visible(a: Activity, id: Int): Boolean = a.findViewById<View>(id)!!.visibility == View.VISIBLE

    /** Lets queued work and the next frames run, so lists lay out their rows. */
    protected fun settle(ms: Long = 100) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    /** Lets [ms] of real time pass with the main looper running: for work the app does on other threads. */
    protected fun pause(ms: Long) {
        val end = System.currentTimeMillis() + ms
        waitFor { System.currentTimeMillis() > end }
    }

    protected fun dialog(): Dialog = ShadowDialog.getLatestDialog()

    /** Taps the row starting with [label] in the open bottom list dialog. */
    protected fun pick(label: String) {
        val list = dialog().findViewById<LinearLayout>(R.id.llList)!!
        val row = (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.tvName)!! }
            .first { it.text.toString().startsWith(label) }
        row.performClick()
        settle()
    }

    protected fun waitForToast(): String {
        waitFor { ShadowToast.shownToastCount() > 0 }
        return ShadowToast.getTextOfLatestToast().toString()
    }

    /** The snackbar text the screen shows, or null. */
    protected fun snackbar(a: Activity): String? {
        settle()
        return findText(a.window.decorView, R.id.snackbar_text)
    }

    private fun findText(v: View, id: Int): String? = when {
        v.id == id && v is TextView -> v.text.toString()
        v is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { findText(v.getChildAt(it), id) }
        else -> null
    }

    /** The texts of the list's rows, once it holds at least [min] rows. */
    protected fun rows(list: RecyclerView, min: Int = 1): List<String> {
        waitFor { (list.adapter?.itemCount ?: 0) >= min }
        settle()
        return (0 until list.childCount).map { texts(list.getChildAt(it)).joinToString(" | ") }
    }

    protected fun rows(a: Activity, list: Int, min: Int = 1): List<String> = rows(a.findViewById<RecyclerView>(list)!!, min)

    /** Taps the row of [list] whose texts contain [label]. */
    protected fun tapRow(list: RecyclerView, label: String) {
        rows(list)
        (0 until list.childCount).map { list.getChildAt(it) }.first { texts(it).any { t -> t.contains(label) } }.performClick()
        settle()
    }

    private fun texts(v: View): List<String> = when (v) {
        is TextView -> listOf(v.text.toString())
        is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }

    /** The cart as the app's database holds it. */
    protected fun cart(): List<ProductData> {
        val dao = DigitalAdvertApplication.appDatabase!!.productDao()
        var rows: List<ProductData>? = null
        val live = dao.getAllProducts()
        live.observeForever { rows = it }
        waitFor { rows != null }
        return rows!!
    }

}
