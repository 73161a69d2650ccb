/*
 * Lists activation codes in a RecyclerView, one row per item of the caller-owned list. Each bind
 * shows the pin string, a "Used:" line, who used the code and a reformatted creation date. It also
 * sets a row click that reports the code and its position to the listener. Date handling matches
 * the other history adapters: the first ten characters are parsed as yyyy-MM-dd.
 */
package com.solletor.advert.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView

import com.solletor.advert.R
import com.solletor.advert.model.response.ActivationCodeData

import java.text.SimpleDateFormat
import java.util.ArrayList

class AdapterActivationCodes(val activity: AppCompatActivity, val alActivationCode:ArrayList<ActivationCodeData>, val listner:OnItemClickListener) : RecyclerView.Adapter<AdapterActivationCodes.SimpleViewHolder>() {

    interface OnItemClickListener {
        fun onItemClick(item: ActivationCodeData, position:Int)
    }

    inner class SimpleViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var tvPin: TextView
        var tvDate: TextView
        var tvUsed: TextView
        var tvUsedBy: TextView

        init {
            tvPin = itemView.findViewById(R.id.tvPin)!!
            tvDate = itemView.findViewById(R.id.tvDate)!!
            tvUsed = itemView.findViewById(R.id.tvUsed)!!
            tvUsedBy = itemView.findViewById(R.id.tvUsedBy)!!
        }

        /**
         * Rebinding replaces the click handler, so a recycled row reports its current code and the
         * position captured at that bind.
         */
        fun bind(dataItem: ActivationCodeData, position:Int, listner: AdapterActivationCodes.OnItemClickListener) {
            itemView.setOnClickListener {
                listner.onItemClick(dataItem,position)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SimpleViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_activation_code, parent, false)
        return SimpleViewHolder(view)
    }

    override fun onBindViewHolder(holder: SimpleViewHolder, position: Int) {

        val objectProductList = alActivationCode[position]

        holder.bind(objectProductList, position, listner)

        holder.tvPin.text = objectProductList.ePinString

        // Concatenation renders the used value through its string form after the "Used: " prefix.
        val used = "Used: " + objectProductList.used
        holder.tvUsed.text = used
        // usedBy is assigned directly, so whatever text the model holds, including an empty
        // string, is shown unchanged.
        holder.tvUsedBy.text = objectProductList.usedBy

        // A createdAt value shorter than ten characters, or one that is not a valid yyyy-MM-dd
        // date, throws here. The exception is only printed, so the date view keeps its previous
        // text.
        try {
            val day = objectProductList.createdAt
            val curFormater = SimpleDateFormat("yyyy-MM-dd")
            val lastdate = curFormater.parse(day.substring(0, 10))
            val requiredFormat = SimpleDateFormat("dd MMM yyyy")
            holder.tvDate.text = requiredFormat.format(lastdate)
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }


    /**
     * Item count is the current size of the caller's list.
     */
    override fun getItemCount(): Int {
        return alActivationCode.size
    }
}
