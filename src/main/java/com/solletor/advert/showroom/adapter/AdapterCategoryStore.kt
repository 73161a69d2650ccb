/*
 * Shows product categories in a RecyclerView, one row per entry of a fixed list given to the
 * constructor. onCreateViewHolder inflates a row and its ViewHolder binds the layout once.
 * onBindViewHolder then sets the click handler, the name and the image for the item at that
 * position. Taps go back to the caller through OnItemClickListener with the item and its position.
 */
package com.solletor.advert.showroom.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.solletor.advert.R
import com.solletor.advert.databinding.ItemCategoryMarketplaceBinding
import com.solletor.advert.model.response.ecommerce.ProductCategoryData
import com.solletor.advert.utils.loadCompanyImage

class AdapterCategoryStore(private val activity: FragmentActivity,
                           private val alCategories: List<ProductCategoryData>,
                           val listner: OnItemClickListener
): RecyclerView.Adapter<AdapterCategoryStore.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // Passing parent with attachToRoot false lets the row take its layout params from the
        // RecyclerView while the RecyclerView decides when to attach it.
        val itemView = LayoutInflater.from(activity).inflate(R.layout.item_category_marketplace, parent, false)
        return ViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val itemData = alCategories[position]
        // The click handler is set again on every bind, so a recycled holder always reports the
        // item it now shows, not the one it showed before.
        holder.bind(itemData, position, listner)
        holder.binding.tvCategoryName.text = itemData.name

        // The image path is the item's imageUrl appended to a fixed base address, so imageUrl must
        // be a relative name such as "shoes.png".
        loadCompanyImage(activity, "https://media.example/mall/categories/${itemData.imageUrl}", holder.binding.ivCategory)
    }

    override fun getItemCount(): Int {
        return alCategories.size
    }

    inner class ViewHolder(itemView: View): RecyclerView.ViewHolder(itemView) {

        val binding: ItemCategoryMarketplaceBinding = ItemCategoryMarketplaceBinding.bind(itemView)

        /**
         * The position passed to the listener is the one at bind time; it is captured in the
         * lambda and only changes when the row is bound again.
         */
        fun bind(dataItem: ProductCategoryData, position: Int, listner: OnItemClickListener) {
            itemView.setOnClickListener {
                listner.onItemClick(dataItem, position)
            }
        }
    }

    interface OnItemClickListener {
        fun onItemClick(item: ProductCategoryData, position: Int)
    }
}
