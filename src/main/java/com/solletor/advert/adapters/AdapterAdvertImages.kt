/*
 * Displays advert images read-only in a RecyclerView. Each list entry is treated as a file name,
 * appended to a fixed products base path, and loaded into the row's ImageView through loadImage.
 * No click handling is set up.
 */
package com.solletor.advert.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.solletor.advert.R
import com.solletor.advert.utils.loadImage

import java.util.ArrayList

class AdapterAdvertImages(val activity: Context,val alImages:ArrayList<String>) : RecyclerView.Adapter<AdapterAdvertImages.SimpleViewHolder>() {

    inner class SimpleViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var ivImage: ImageView

        init {
            ivImage = itemView.findViewById(R.id.ivImage)!!
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SimpleViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_advert_images, parent, false)
        return SimpleViewHolder(view)
    }

    override fun onBindViewHolder(holder: SimpleViewHolder, position: Int) {

        val objectAdvertImage = alImages[position]
        // Entries are appended exactly as given, with no encoding or check, so they must be names
        // relative to the products path rather than full addresses.
        val objectAdvertImagePath = "https://media.example/assets/public/products/$objectAdvertImage"

        activity.loadImage(objectAdvertImagePath, holder.ivImage)
    }

    /**
     * The row count tracks the size of the supplied list.
     */
    override fun getItemCount(): Int {
        return alImages.size
    }
}
