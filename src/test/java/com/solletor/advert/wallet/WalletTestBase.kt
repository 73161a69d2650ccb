package com.solletor.advert.wallet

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
import com.solletor.advert.R
import com.solletor.advert.activity.ActivityHome
import com.solletor.advert.activity.ActivityLogin
import java.time.Duration
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** What the wallet, bill and activation-code tests share: the user's steps and a look at the backend. */
abstract class WalletTestBase : AppTest() {

    /** Signs in on the login screen, as a user does, and shows the home screen it opens. */
    protected fun signIn(user: String = "alice", password: String = "alice123"): ActivityHome {
        val login = launch(ActivityLogin::class.java)
        type(login, R.id.etEmail, user)
        type(login, R.id.etPassword, password)
        tap(login, R.id.btnLogin)
        return next(login) as ActivityHome
    }

    /** Taps a home tile (then a history choice, when given) and shows the screen it starts. */
    protected fun openFromHome(home: ActivityHome, tile: Int, choice: Int? = null): Activity {
        tap(home, tile)
        if (choice != null) dialog().findViewById<View>(choice)!!.performClick()
        return next(home)
    }

    /** Waits for the screen [from] starts and shows it, as the system would. */
    protected fun next(from: Activity): Activity {
        var intent: Intent? = null
        waitFor { intent = shadowOf(from).nextStartedActivity; intent != null }
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(intent!!.component!!.className) as Class<Activity>
        return Robolectric.buildActivity(type, intent).setup().get()
    }

    protected fun type(a: Activity, id: Int, text: String) = a.findViewById<EditText>(id)!!.setText(text)

    protected fun tap(a: Activity, id: Int) {
        a.findViewById<View>(id)!!.performClick()
        settle()
    }

    protected fun text(a: Activity, id: Int): String = a.findViewById<TextView>(id)!!.text.toString()

    /** Lets queued work and the next frames run, so lists lay out their rows. */
    protected fun settle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))

    protected fun dialog(): Dialog = ShadowDialog.getLatestDialog()

    /** Taps the row starting with [label] in the open bottom list dialog. */
    protected fun pick(label: String) {
        val list = dialog().findViewById<LinearLayout>(R.id.llList)!!
        val row = (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.tvName)!! }
            .first { it.text.toString().startsWith(label) }
        row.performClick()
        settle()
    }

    /** Waits for the message dialog (AppUtil.showDialogAppTheme) and gives its text. */
    protected fun dialogMessage(): String {
        waitFor { ShadowDialog.getLatestDialog()?.findViewById<TextView>(R.id.tvMessage) != null }
        return dialog().findViewById<TextView>(R.id.tvMessage)!!.text.toString()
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
    protected fun rows(a: Activity, list: Int, min: Int = 1): List<String> {
        val rv = a.findViewById<RecyclerView>(list)!!
        waitFor { (rv.adapter?.itemCount ?: 0) >= min }
        settle()
        return (0 until rv.childCount).map { texts(rv.getChildAt(it)).joinToString(" | ") }
    }

    private fun texts(v: View): List<String> = when (v) {
        is TextView -> listOf(v.text.toString())
        is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }

    protected fun string(id: Int, vararg args: Any): String = RuntimeEnvironment.getApplication().getString(id, *args)


    /** The user's wallet balance as the backend holds it. */
    protected fun balance(user: String, password: String): Double =
        backendGet(user, password, "dashboard")["data"].asJsonObject["user_data"].asJsonObject["account_balance"].asString.toDouble()
}
