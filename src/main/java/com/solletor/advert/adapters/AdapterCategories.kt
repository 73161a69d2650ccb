/*
 * Lists product categories as rows with a name and an image, backed by alCategory. Each bind sets
 * the name and builds the image URL by appending the category's imageUrl to a fixed CDN products
 * path. It passes that URL, with the row's ImageView, to the activity's loadCompanyImage
 * extension. Taps go to OnItemClickListener with the category and its position.
 */
package com.solletor.advert.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView

import com.solletor.advert.R
import com.solletor.advert.model.response.CategoryData
import com.solletor.advert.utils.loadCompanyImage

import java.util.ArrayList

class AdapterCategories(
    val activity: AppCompatActivity,
    val alCategory: ArrayList<CategoryData>,
    val listner: OnItemClickListener
) :
    RecyclerView.Adapter<AdapterCategories.SimpleViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SimpleViewHolder {
        val itemView = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_categories, parent, false)
        return SimpleViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: SimpleViewHolder, position: Int) {
        val categoryData = alCategory[position]
        // The listener is attached again on each bind, so the reported position is the one this
        // holder was last bound at.
        holder.bind(categoryData, position, listner)
        holder.tvCategoryName.text = categoryData.name
        val imageUrl =
            "https://cdn.example/public/products/" + categoryData.imageUrl
        activity.loadCompanyImage(imageUrl, holder.ivImage)
    }

    override fun getItemCount(): Int {
        return alCategory.size
    }

    inner class SimpleViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        var ivImage: ImageView = itemView.findViewById(R.id.ivImage)
        /**
         * Both views are looked up once per holder and reused on every later bind.
         */
        var tvCategoryName: TextView = itemView.findViewById(R.id.tvCategoryName)

        fun bind(dataItem: CategoryData, position: Int, listner: OnItemClickListener) {
            itemView.setOnClickListener {
                listner.onItemClick(dataItem, position)
            }
        }
    }

    interface OnItemClickListener {
        fun onItemClick(item: CategoryData, position: Int)
    }
}
