/*
 * Shows trending products in the marketplace row layout with name, description, view count and
 * image, and hides the price. Five different taps go through one OnItemClickListener: a tap on the
 * row gives the product and its position, and the WhatsApp, email, call and share icons each give
 * just the product. The handlers are set in bind on every onBindViewHolder, so a recycled row
 * reports the product it now shows.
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
import com.solletor.advert.utils.loadImage

class AdapterStoreTrending(
    private val activity: Context,
    private val alProducts: List<ProductData>,
    val listner: OnItemClickListener
) : RecyclerView.Adapter<AdapterStoreTrending.ViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            LayoutInflater.from(activity)
                .inflate(R.layout.item_marketplace_trending, parent, false)
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val product: ProductData = alProducts[position]
        holder.bind(product, position, listner)
        holder.binding.tvName.text = product.name
        holder.binding.tvDescription.text = product.description
        // views is shown as it is, with no formatting.
        holder.binding.tvViewCount.text = product.views
        // Price is hidden here, the reverse of the product list, which shows the price and hides
        // the view count.
        holder.binding.tvPrice.visibility = View.GONE
        // Builds the image address from a fixed media path and the first entry of imageUrls, which
        // must not be empty.
        val imagePath =
            "https://media-cdn.example/assets/public/products/${product.imageUrls[0]}"
        loadImage(activity, imagePath, holder.binding.ivProduct)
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
            // Each icon gets its own click handler, so a tap on an icon goes to that handler and
            // not to onItemClick.
            binding.ivWhatsapp.setOnClickListener {
                listner.onWhatsappClick(dataItem)
            }
            binding.ivEmail.setOnClickListener {
                listner.onEmailClick(dataItem)
            }
            binding.ivCall.setOnClickListener {
                listner.onCallClick(dataItem)
            }
            binding.ivShare.setOnClickListener {
                listner.onShareClick(dataItem)
            }
        }
    }

    interface OnItemClickListener {
        fun onItemClick(item: ProductData, position: Int)
        fun onEmailClick(item: ProductData)
        fun onWhatsappClick(item: ProductData)
        fun onShareClick(item: ProductData)
        fun onCallClick(item: ProductData)
    }
}
