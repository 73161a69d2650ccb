package com.solletor.advert.shop

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.solletor.advert.AppTest
import com.solletor.advert.DigitalAdvertApplication
import com.solletor.advert.R
import com.solletor.advert.model.response.ecommerce.ProductData
import kotlinx.coroutines.runBlocking
import org.junit.Before
import org.robolectric.Robolectric
import org.robolectric.android.controller.ActivityController

/** What the shop tests share: the user's steps, the cart as the app keeps it, and a look at the backend. */
abstract class ShopTestBase : AppTest() {

    /** The cart lives in the app's database, which outlives a test: each test starts with an empty one. */
    @Before
    fun emptyTheCart() {
        runBlocking { DigitalAdvertApplication.appDatabase!!.productDao().clearProductsList() }
    }

    protected fun nextController(from: Activity): ActivityController<Activity> {
        val intent = nextIntent(from)
        @Suppress("UNCHECKED_CAST")
        return Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent).setup()
    }

    protected fun visible(a: Activity, id: Int): Boolean = a.findViewById<View>(id)!!.visibility == View.VISIBLE

    /** Lets [ms] of real time pass with the main looper running: for work the app does on other threads. */
    protected fun pause(ms: Long) {
        val end = System.currentTimeMillis() + ms
        waitFor { System.currentTimeMillis() > end }
    }

    /** Taps the row starting with [label] in the open bottom list dialog. */
    protected fun pick(label: String) {
        val list = dialog().findViewById<LinearLayout>(R.id.llList)!!
        val row = (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.tvName)!! }
            .first { it.text.toString().startsWith(label) }
        row.performClick()
        settle()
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
