/*
 * Lists the user's products as rows with a name, view and engagement counts, and a picture. Each
 * row exposes four actions: a tap on the row, plus share, edit and promote buttons.
 * ViewHolder.bind wires these to the matching callbacks on OnItemClickListener. onBindViewHolder
 * fills in the text and image on each bind. The list is read only by position and size, so its
 * length decides the row count.
 */
package com.solletor.advert.showroom.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.solletor.advert.R
import com.solletor.advert.databinding.ItemMyProductsBinding
import com.solletor.advert.model.response.ecommerce.ProductData
import com.solletor.advert.utils.loadImage

class AdapterMyStores(
    private val activity: Context,
    private val alProducts: List<ProductData>,
    val listner: OnItemClickListener
): RecyclerView.Adapter<AdapterMyStores.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val itemView = LayoutInflater.from(activity).inflate(R.layout.item_my_products, parent, false)
        return ViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val itemData = alProducts[position]
        holder.bind(itemData, position, listner)
        holder.binding.tvProductName.text = itemData.name
        // views and engagements go straight into the text views, so they are shown exactly as the
        // model holds them, with no number formatting.
        holder.binding.tvViewCount.text = itemData.views
        holder.binding.tvEngageCount.text = itemData.engagements

        // Only the first image is shown, and imageUrls must hold at least one entry or indexing at
        // 0 throws when the row is bound.
        val url = "https://assets.example/public/products/${itemData.imageUrls[0]}"

        loadImage(activity, url, holder.binding.ivImage)

        // INVISIBLE hides the edit icon but keeps its space in the layout, unlike GONE, so the
        // rest of the row does not shift.
        holder.binding.ivEdit.visibility = View.INVISIBLE
    }

    override fun getItemCount(): Int {
        return alProducts.size
    }

    /**
     * onItemClick is fired by the whole row and carries the position. The other three come from
     * single child views and pass only the item.
     */
    interface OnItemClickListener {
        fun onShareClick(item: ProductData)
        fun onEditClick(item: ProductData)
        fun onItemClick(item: ProductData, position: Int)
        fun onPromoteClick(item: ProductData)
    }

    inner class ViewHolder(itemView: View): RecyclerView.ViewHolder(itemView) {

        val binding: ItemMyProductsBinding = ItemMyProductsBinding.bind(itemView)

        /**
         * All four handlers are replaced on each bind, so a recycled holder never fires callbacks
         * for a product it no longer shows.
         */
        fun bind(dataItem: ProductData, position: Int, listner: OnItemClickListener) {
            itemView.setOnClickListener {
                listner.onItemClick(dataItem, position)
            }

            binding.ivShare.setOnClickListener {
                listner.onShareClick(dataItem)
            }

            binding.ivEdit.setOnClickListener{
                listner.onEditClick(dataItem)
            }

            binding.btnAdvertise.setOnClickListener {
                listner.onPromoteClick(dataItem)
            }
        }
    }
}
