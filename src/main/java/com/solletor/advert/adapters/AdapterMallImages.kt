/*
 * Shows the image paths in alImages as a RecyclerView list, one item_add_product_image row per
 * path, and reports taps on each row's remove icon to an OnItemClickListener. onBindViewHolder
 * wires the icon through SimpleViewHolder.bind and then loads the picture with loadImage. The
 * adapter never edits alImages itself, so any removal happens on the listener's side.
 */
package com.solletor.advert.adapters

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.solletor.advert.R
import com.solletor.advert.databinding.ItemAddProductImageBinding
import com.solletor.advert.utils.loadImage

import java.util.ArrayList

class AdapterMallImages(val activity : Context, val alImages : ArrayList<String>, val listner : OnItemClickListener) : RecyclerView.Adapter<AdapterMallImages.SimpleViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SimpleViewHolder {
        return SimpleViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.item_add_product_image, parent, false)
        )
    }

    override fun onBindViewHolder(holder: SimpleViewHolder, position: Int) {
        val item = alImages.get(position)
        holder.bind(item, position, listner)
        loadImage(activity,item, holder.binding.ivImage)
    }

    override fun getItemCount(): Int {
        return alImages.size
    }

    interface OnItemClickListener {
        fun onRemoveClick(item: String, position: Int)
    }

    inner class SimpleViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val binding = ItemAddProductImageBinding.bind(itemView)

        /**
         * The click lambda captures the item and position passed at bind time, so the listener
         * receives the index from the row's most recent bind.
         */
        fun bind(dataItem: String, position: Int, listener: OnItemClickListener) {
            binding.ivRemove.setOnClickListener {
                Log.v("DigitalAdvert", "REMOVE POSITION: $position")
                listener.onRemoveClick(dataItem, position)
            }
        }
    }
}
