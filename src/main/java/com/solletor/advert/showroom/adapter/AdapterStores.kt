/*
 * Lists products as store tiles with an image and a name, and hides the tile layout's price field.
 * Unlike the other adapters here, it holds a mutable ArrayList, which clear() empties in place
 * before telling the RecyclerView to redraw. A tap on a tile reports the product and its position
 * to the listener.
 */
package com.solletor.advert.showroom.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView

import com.solletor.advert.R
import com.solletor.advert.databinding.ItemMarketplaceBinding
import com.solletor.advert.model.response.ecommerce.ProductData
import com.solletor.advert.utils.loadImage

import java.util.ArrayList

class AdapterStores(
    private val activity: AppCompatActivity,
    private val alProducts: ArrayList<ProductData>,
    val listner: OnItemClickListener
) : RecyclerView.Adapter<AdapterStores.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            LayoutInflater.from(activity)
                .inflate(R.layout.item_marketplace, parent, false)
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val product: ProductData = alProducts[position]
        holder.bind(product, position, listner)

        // The image name is the first entry of imageUrls joined to a fixed media path, so each
        // product needs at least one image entry.
        val storeImage =
            "https://media-cdn.example/assets/public/products/${product.imageUrls[0]}"
        loadImage(activity, storeImage, holder.binding.ivImage)
        holder.binding.tvProductName.text = product.name
        holder.binding.tvPrice.visibility = View.GONE

    }

    override fun getItemCount(): Int {
        return alProducts.size
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val binding = ItemMarketplaceBinding.bind(itemView)
        fun bind(dataItem: ProductData, position: Int, listner: OnItemClickListener) {
            itemView.setOnClickListener {
                listner.onItemClick(dataItem, position)
            }
        }
    }

    interface OnItemClickListener {
        fun onItemClick(item: ProductData, position: Int)
    }

    /**
     * The list is the caller's own ArrayList object, so clearing it here also empties it for the
     * caller. notifyDataSetChanged is needed because the size drops to zero and every row must go.
     */
    fun clear() {
        alProducts.clear()
        notifyDataSetChanged()
    }
}
