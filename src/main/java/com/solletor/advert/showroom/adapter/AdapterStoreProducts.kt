/*
 * Shows products as cards in the shared marketplace row layout, reduced to name, description,
 * converted price and image. onBindViewHolder hides the view count and the call, WhatsApp, email
 * and share controls that the same layout carries. bind sets a whole-row click that reports the
 * product and its position to the listener.
 */
package com.solletor.advert.showroom.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.solletor.advert.R
import com.solletor.advert.databinding.ItemMarketplaceTrendingBinding
import com.solletor.advert.model.response.ecommerce.ProductData
import com.solletor.advert.utils.getConvertedRate
import com.solletor.advert.utils.loadImage

class AdapterStoreProducts(
    private val activity: Context,
    private val alProducts: List<ProductData>,
    val listner: OnItemClickListener
) : RecyclerView.Adapter<AdapterStoreProducts.ViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            LayoutInflater.from(activity)
                .inflate(R.layout.item_marketplace_trending, parent, false)
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val product: ProductData = alProducts[position]
        // bind replaces the row's click handler each time, so a recycled row reports the product
        // it now shows.
        holder.bind(product, position, listner)
        holder.binding.tvName.text = product.name
        holder.binding.tvDescription.text = product.description
        holder.binding.tvPrice.text = getConvertedRate(product.price)
        // These views are hidden on every bind because the trending list uses the same layout and
        // shows some of them; no handlers are set for them here.
        holder.binding.tvViewCount.visibility = View.GONE
        holder.binding.tvViews.visibility = View.GONE
        holder.binding.ivCall.visibility = View.GONE
        holder.binding.ivWhatsapp.visibility = View.GONE
        holder.binding.ivEmail.visibility = View.GONE
        holder.binding.ivShare.visibility = View.GONE

        // Only the first image name is used, appended to a fixed media path, so imageUrls must
        // hold at least one entry for the row to bind.
        val productImage =
            "https://media-cdn.example/assets/public/products/${product.imageUrls[0]}"
        loadImage(activity, productImage, holder.binding.ivProduct)

    }

    override fun getItemCount(): Int {
        return alProducts.size
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val binding = ItemMarketplaceTrendingBinding.bind(itemView)
        fun bind(dataItem: ProductData, position: Int, listner: OnItemClickListener) {
            itemView.setOnClickListener {
                listner.onItemClick(dataItem, position)
            }
        }
    }

    interface OnItemClickListener {
        fun onItemClick(item: ProductData, position: Int)
    }
}
