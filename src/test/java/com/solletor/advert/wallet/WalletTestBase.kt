package com.solletor.advert.wallet

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.solletor.advert.AppTest
import com.solletor.advert.R
import com.solletor.advert.activity.ActivityHome

/** What the wallet, bill and activation-code tests share: the user's steps and a look at the backend. */
abstract class WalletTestBase : AppTest() {

    /** Taps a home tile (then a history choice, when given) and shows the screen it starts. */
    protected fun openFromHome(home: ActivityHome, tile: Int, choice: Int? = null): Activity {
        tap(home, tile)
        if (choice != null) dialog().findViewById<View>(choice)!!.performClick()
        return next(home)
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


    /** The user's wallet balance as the backend holds it. */
    protected fun balance(user: String, password: String): Double =
        backendGet(user, password, "dashboard")["data"].asJsonObject["user_data"].asJsonObject["account_balance"].asString.toDouble()
}
