/*
 * Shows the images attached to an advert being edited, each with a cross icon for removal. Each
 * bind loads the image string through loadCompanyImage and hides the visit-now block of the shared
 * row layout. It also wires the cross icon to the listener with that string and its position. The
 * row itself gets no click handler here, so only the cross reacts to taps.
 */
package com.solletor.advert.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatButton
import androidx.recyclerview.widget.RecyclerView

import com.solletor.advert.R
import com.solletor.advert.utils.loadCompanyImage

import java.util.ArrayList

class AdapterAdvertImageAdd(val activity: Context, val alImages:ArrayList<String>, val listener: OnItemClickListener) : RecyclerView.Adapter<AdapterAdvertImageAdd.SimpleViewHolder>() {

    interface OnItemClickListener {
        fun onItemClick(item: String, position:Int)
    }

    inner class SimpleViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * Only ivImage is force-unwrapped, so a layout missing it fails when the holder is built.
         * The other views are nullable platform lookups.
         */
        var ivImage: ImageView = itemView.findViewById(R.id.ivImage)!!
        var llVisitNow = itemView.findViewById<LinearLayout>(R.id.llVisitNow)
        var tvTitle = itemView.findViewById<TextView>(R.id.tvTitle)
        var btnVisitNow = itemView.findViewById<AppCompatButton>(R.id.btnVisitNow)
        var ivCross = itemView.findViewById<ImageView>(R.id.ivCross)

        fun bind(dataItem: String, position:Int, listner: OnItemClickListener) {
            // The listener sees the image string and the position captured at bind time; any
            // removal from alImages is left to the caller.
            ivCross.setOnClickListener {
                listner.onItemClick(dataItem, position)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SimpleViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_company_more_image, parent, false)
        return SimpleViewHolder(view)
    }

    override fun onBindViewHolder(holder: SimpleViewHolder, position: Int) {
        val objectProductList = alImages[position]
        holder.bind(objectProductList, position, listener)

        // The raw list entry goes to loadCompanyImage unchanged, with no path built here, unlike
        // AdapterAdvertImages.
        activity.loadCompanyImage(objectProductList, holder.ivImage)
        // The row layout contains a visit-now section, and this adapter hides it on every bind so
        // recycled rows never show it.
        holder.llVisitNow.visibility = View.GONE

    }

    override fun getItemCount(): Int {
        return alImages.size
    }
}
