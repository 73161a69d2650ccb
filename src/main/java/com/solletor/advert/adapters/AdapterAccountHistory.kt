/*
 * Shows account history entries in a RecyclerView, one row per item of the supplied list. Each
 * bind sets the amount, the description and a reformatted date, colours the amount by direction,
 * and installs a row click handler. That handler passes the entry and its position to the caller's
 * listener. The adapter reads the caller's list in place, so any change to that list needs the
 * usual RecyclerView notify call before rows show it.
 */
package com.solletor.advert.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.solletor.advert.R
import com.solletor.advert.model.response.AccountHistoryData
import com.solletor.advert.utils.getConvertedRateWithoutCurrency

import java.text.SimpleDateFormat
import java.util.ArrayList

class AdapterAccountHistory(val activity: AppCompatActivity, val alHistory:ArrayList<AccountHistoryData>, val listner:OnItemClickListener) : RecyclerView.Adapter<AdapterAccountHistory.SimpleViewHolder>() {

    /**
     * Receives the tapped entry together with the adapter position it had when its row was last
     * bound.
     */
    interface OnItemClickListener {
        fun onItemClick(item: AccountHistoryData, position:Int)
    }

    inner class SimpleViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var tvDescription: TextView
        var tvDate: TextView
        var tvAmount: TextView

        init {
            tvDescription = itemView.findViewById(R.id.tvDescription)!!
            tvDate = itemView.findViewById(R.id.tvDate)!!
            tvAmount = itemView.findViewById(R.id.tvAmount)!!
        }

        fun bind(dataItem: AccountHistoryData, position:Int, listner: OnItemClickListener) {
            // The listener is replaced on every bind, so a recycled row always reports the entry
            // it currently shows, with the position captured at that bind.
            itemView.setOnClickListener {
                listner.onItemClick(dataItem,position)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SimpleViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_account_history, parent, false)
        return SimpleViewHolder(view)
    }

    override fun onBindViewHolder(holder: SimpleViewHolder, position: Int) {

        val objectTransaction = alHistory[position]

        holder.bind(objectTransaction, position, listner)

        // The displayed amount text is whatever the getConvertedRateWithoutCurrency extension
        // returns for the raw amount.
        val rate = objectTransaction.amount.getConvertedRateWithoutCurrency()
        holder.tvAmount.text = rate
        holder.tvDescription.text = objectTransaction.content

        // Only the exact string "in" gives a green background; "out" and every other value,
        // including an empty or unexpected direction, give red.
        when (objectTransaction.direction) {
            "in" -> holder.tvAmount.setBackgroundColor(ContextCompat.getColor(activity, R.color.green))
            "out" -> holder.tvAmount.setBackgroundColor(ContextCompat.getColor(activity, R.color.red))
            else -> holder.tvAmount.setBackgroundColor(ContextCompat.getColor(activity, R.color.red))
        }
        // createdAt must start with a yyyy-MM-dd date. Its first ten characters are parsed and
        // rewritten as dd MMM yyyy, so the month number becomes a short month name in the default
        // locale. A shorter string or a bad date throws and is caught, and tvDate then keeps the
        // text the recycled view already had.
        try {
            val day = objectTransaction.createdAt
            val curFormater = SimpleDateFormat("yyyy-MM-dd")
            val lastdate = curFormater.parse(day.substring(0, 10))
            val requiredFormat = SimpleDateFormat("dd MMM yyyy")
            holder.tvDate.text = requiredFormat.format(lastdate)
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }


    /**
     * The row count follows the live list size, so rows appear only after the adapter is notified
     * of a change.
     */
    override fun getItemCount(): Int {
        return alHistory.size
    }
}
