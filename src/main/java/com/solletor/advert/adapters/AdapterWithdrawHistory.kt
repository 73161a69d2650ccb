/*
 * Lists withdrawal history entries as rows of item_withdraw_history. On each bind it shows the
 * phone, the amount and charge without a currency via getConvertedRateWithoutCurrency, and the
 * status with a capital first letter. The status is coloured green when paid and red otherwise,
 * and the date is reformatted. Row taps go to the listener with the entry and its bound position.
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
import com.solletor.advert.model.response.History
import com.solletor.advert.utils.getConvertedRateWithoutCurrency
import java.text.SimpleDateFormat
import java.util.Locale

class AdapterWithdrawHistory(val activity: AppCompatActivity,
    val alHistory: ArrayList<History>,
    val listner: OnItemClickListener) : RecyclerView.Adapter<AdapterWithdrawHistory.SimpleViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SimpleViewHolder {
        return SimpleViewHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.item_withdraw_history,
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: SimpleViewHolder, position: Int) {
        val dataItem = alHistory[position]
        holder.bind(dataItem, position, listner)

        holder.tvPhone.text = dataItem.phone
        // status must not be empty. Its first letter is made upper case and the rest lower case in
        // the default locale, so "PAID" and "paid" both show as "Paid".
        holder.tvStatus.text = dataItem.status.substring(0, 1).uppercase(Locale.getDefault()) + dataItem.status.substring(1).lowercase(Locale.getDefault())
        holder.tvAmount.text = dataItem.amount.getConvertedRateWithoutCurrency()
        holder.tvCharge.text = dataItem.withdrawCharge.getConvertedRateWithoutCurrency()

        // The match ignores case. Both branches set a background, which matters because holders
        // are recycled and would otherwise keep the colour of an earlier row.
        if (dataItem.status.equals("Paid", true)) {
            holder.tvStatus.setBackgroundColor(ContextCompat.getColor(activity, R.color.green))
        } else {
            holder.tvStatus.setBackgroundColor(ContextCompat.getColor(activity, R.color.red))
        }

        try {
            val inputPattern = "yyyy-MM-dd"
            val outputPattern = "dd MMM yyyy"
            // Both formats use the default locale, so the month abbreviation follows the device
            // language.
            val inputFormat = SimpleDateFormat(inputPattern)
            val outputFormat = SimpleDateFormat(outputPattern)
            // Only the first ten characters are read, as year-month-day, so any time part after
            // them is ignored. A shorter string or one that does not match the pattern throws
            // here.
            val date = inputFormat.parse(dataItem.createdAt.substring(0, 10))
            holder.tvDate.text = outputFormat.format(date)

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun getItemCount() = alHistory.size

    inner class SimpleViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        var tvPhone: TextView
        var tvStatus: TextView
        var tvDate: TextView
        var tvCharge: TextView
        var tvAmount: TextView

        init {
            tvPhone = itemView.findViewById(R.id.tvPhone)
            tvStatus = itemView.findViewById(R.id.tvStatus)
            tvDate = itemView.findViewById(R.id.tvDate)
            tvCharge = itemView.findViewById(R.id.tvCharge)
            tvAmount = itemView.findViewById(R.id.tvAmount)
        }

        fun bind(dataItem: History, position: Int, listner: OnItemClickListener) {
            itemView.setOnClickListener { listner.onItemClick(dataItem, position) }
        }
    }

    interface OnItemClickListener {
        fun onItemClick(item: History, position: Int)
    }
}
