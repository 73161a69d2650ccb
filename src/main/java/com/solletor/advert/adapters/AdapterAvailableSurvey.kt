/*
 * Shows a list of surveys in a RecyclerView, with one item_available_survey row for each
 * SurveyData in alSurvey. onCreateViewHolder inflates the row, and SimpleViewHolder looks up its
 * four text views once. onBindViewHolder then fills them from the survey at that position and
 * reformats its start date. A tap on a row goes through the holder's click handler to the
 * OnItemClickListener passed in, along with the bound SurveyData.
 */
package com.solletor.advert.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.solletor.advert.R
import com.solletor.advert.model.response.SurveyData

import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date

import timber.log.Timber

class AdapterAvailableSurvey(
    val alSurvey: ArrayList<SurveyData>,
    val listner: OnItemClickListener
) :
    RecyclerView.Adapter<AdapterAvailableSurvey.SimpleViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SimpleViewHolder {
        val itemView = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_available_survey, parent, false)
        return SimpleViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: SimpleViewHolder, position: Int) {
        val surveyData = alSurvey[position]
        // The click handler is set again on every bind, replacing the one from the holder's
        // earlier survey, so a recycled row reports the survey it now shows.
        holder.bind(surveyData, listner)

        holder.tvSurveyName.text = surveyData.name
        holder.tvCompanyName.text = surveyData.company
        holder.tvReached.text = surveyData.reached

        // A dateStart shorter than ten characters or not in year-month-day form throws here. The
        // exception is caught and printed, and tvDate is cleared on this bind.
        try {
            val inputFormat = SimpleDateFormat("yyyy-MM-dd")
            // Only the first ten characters are parsed as year-month-day, so any time part after
            // them is dropped. The date is then written as a two-digit day, a short month name and
            // a four-digit year.
            val date: Date = inputFormat.parse(surveyData.dateStart.substring(0, 10))
            val outputFormat = SimpleDateFormat("dd MMM yyyy")
            holder.tvDate.text = outputFormat.format(date)
        } catch (e: Exception) {
            e.printStackTrace()
            holder.tvDate.text = ""
        }
    }

    override fun getItemCount(): Int {
        return alSurvey.size
    }

    inner class SimpleViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        var tvSurveyName: TextView = itemView.findViewById(R.id.tvSurveyName)
        var tvCompanyName: TextView = itemView.findViewById(R.id.tvCompanyName)
        var tvDate: TextView = itemView.findViewById(R.id.tvDate)
        var tvReached: TextView = itemView.findViewById(R.id.tvReached)

        fun bind(dataItem: SurveyData, listner: OnItemClickListener) {
            itemView.setOnClickListener {
                Timber.d("Survey: List Click")
                listner.onItemClick(dataItem)
            }
        }
    }

    interface OnItemClickListener {
        fun onItemClick(item: SurveyData)
    }
}
