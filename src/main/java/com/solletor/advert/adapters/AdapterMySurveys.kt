/*
 * Lists surveys in a RecyclerView with name, company, reach, a status label and a start date, and
 * reports row taps through OnItemClickListener with the survey only. onBindViewHolder sets the
 * click handler, copies the text fields, maps the status code to a label and reformats the date. A
 * date parsing failure is caught and printed, so the rest of the row still shows.
 */
package com.solletor.advert.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.solletor.advert.R
import com.solletor.advert.model.response.SurveyData
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date

class AdapterMySurveys(
    val activity: AppCompatActivity,
    val alSurvey: ArrayList<SurveyData>,
    val listner: AdapterMySurveys.OnItemClickListener
) :
    RecyclerView.Adapter<AdapterMySurveys.SimpleViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SimpleViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val view: View = inflater.inflate(R.layout.item_my_survey, parent, false)
        return SimpleViewHolder(view)
    }

    override fun onBindViewHolder(holder: SimpleViewHolder, position: Int) {
        val dataItem: SurveyData = alSurvey[position]
        holder.bind(dataItem, listner)

        holder.tvSurveyName.text = dataItem.name
        holder.tvCompanyName.text = dataItem.company
        holder.tvReached.text = dataItem.reached

        // Only status "1" shows Approved, and "2" and every other value show In review.
        holder.tvStatus.text = when (dataItem.status) {
            "1" -> "Approved"
            "2" -> "In review"
            else -> "In review"
        }

        try {
            val inputPattern = "yyyy-MM-dd"
            val outputPattern = "dd MMM yyyy"
            val inputFormat: DateFormat = SimpleDateFormat(inputPattern)
            // Only the first ten characters are parsed as yyyy-MM-dd, so a trailing time part is
            // ignored. A shorter string or an unparsable date throws, the catch prints it, and
            // tvDate keeps whatever text it had before.
            val date: Date = inputFormat.parse(dataItem.dateStart.substring(0, 10))
            val outputFormat: DateFormat = SimpleDateFormat(outputPattern)

            // The dd MMM yyyy pattern prints the day as two digits and the month as its
            // abbreviated name in the default locale.
            holder.tvDate.text = outputFormat.format(date)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun getItemCount(): Int {
        return alSurvey.size
    }

    inner class SimpleViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        var tvSurveyName: TextView = itemView.findViewById(R.id.tvSurveyName)
        var tvStatus: TextView = itemView.findViewById(R.id.tvStatus)
        var tvCompanyName: TextView = itemView.findViewById(R.id.tvCompanyName)
        var tvDate: TextView = itemView.findViewById(R.id.tvDate)
        var tvReached: TextView = itemView.findViewById(R.id.tvReached)

        fun bind(dataItem: SurveyData, listner: OnItemClickListener) {
            itemView.setOnClickListener { listner.onItemClick(dataItem) }
        }
    }

    interface OnItemClickListener {
        fun onItemClick(item: SurveyData)
    }
}
