package com.solletor.advert.voting

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.solletor.advert.AppTest
import java.net.URL
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** Helpers of the awards, promotions and discount centre tests: every screen is reached as the app reaches it. */
abstract class VotingTestBase : AppTest() {

    /** Clicks a tile of the home screen's dashboard (FragmentHome) and shows the screen it opens. */
    protected fun <T : Activity> openFromHome(tile: Int, type: Class<T>, user: String = "alice", password: String = "alice123"): T {
        val home = signIn(user, password)
        settle()
        val view = home.findViewById<View>(tile)
        assertNotNull("home tile", view)
        view.performClick()
        return follow(home, type)
    }

    /** Shows the screen [from] started last, after checking it is a [type]. */
    protected fun <T : Activity> follow(from: Activity, type: Class<T>): T {
        val next = shadowOf(from).nextStartedActivity
        assertNotNull("no screen was started", next)
        assertEquals(type.name, next.component!!.className)
        return Robolectric.buildActivity(type, next).setup().get()
    }

    /** Runs the main looper long enough for pending layouts and frames. */
    protected fun settle() {
        repeat(3) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)) }
    }

    /** Waits until the list holds [count] rows, then lays them out. */
    protected fun waitForRows(list: RecyclerView, count: Int): RecyclerView {
        waitFor { (list.adapter?.itemCount ?: 0) == count }
        settle()
        return list
    }

    /** The visible texts of one row of a list. */
    protected fun rowTexts(list: RecyclerView, position: Int): List<String> =
        visibleTexts(list.findViewHolderForAdapterPosition(position)!!.itemView)

    protected fun clickRow(list: RecyclerView, position: Int) {
        list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
    }

    protected fun visibleTexts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
        view is ViewGroup -> (0 until view.childCount).flatMap { visibleTexts(view.getChildAt(it)) }
        else -> emptyList()
    }

    protected fun screenTexts(activity: Activity) = visibleTexts(activity.window.decorView)

    /** Reads a GET endpoint of the backend stand-in directly. */
    protected fun backend(path: String): String = URL(server.baseUrl() + path).readText()
}
