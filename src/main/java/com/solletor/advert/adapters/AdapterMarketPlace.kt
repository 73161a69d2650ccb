/*
 * Shows ProductData items as item_marketplace rows in a RecyclerView, with the first image, the
 * name and a price text, and sends row taps to an OnItemClickListener with the product and its
 * bound position. The adapter holds the caller's ArrayList by reference, so clear empties that
 * same list as well as the rows on screen.
 */
package com.solletor.advert.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView

import com.solletor.advert.constants.URL_IMAGE_BASE
import com.solletor.advert.R
import com.solletor.advert.databinding.ItemMarketplaceBinding
import com.solletor.advert.model.response.ecommerce.ProductData
import com.solletor.advert.utils.getConvertedRate
import com.solletor.advert.utils.loadImage

import java.util.ArrayList

class AdapterMarketPlace(private val activity: AppCompatActivity, private val alProducts: ArrayList<ProductData>,
                         val listner: OnItemClickListener
) :
    RecyclerView.Adapter<AdapterMarketPlace.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val v = ViewHolder(
            LayoutInflater.from(activity)
                .inflate(R.layout.item_marketplace, parent, false)
        )
        return v

    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val product = alProducts[position]

        holder.bind(product, position, listner)

        // The path is URL_IMAGE_BASE followed by the first entry of imageUrls, so each product
        // needs at least one image entry or indexing [0] throws.
        val productImagePath = "$URL_IMAGE_BASE${product.imageUrls[0].toString()}"
        loadImage(activity, productImagePath, holder.binding.ivImage)

        holder.binding.tvProductName.text = product.name

        // An empty price sets the text to "" instead of hiding the view, so a recycled row does
        // not keep the previous product's price.
        holder.binding.tvPrice.text = if(product.price.isNotEmpty()) getConvertedRate( product.price) else ""
    }

    override fun getItemCount(): Int {
        return alProducts.size
    }

    fun clear() {
        // The count is read before clearing because size is 0 afterwards. With 5 products this
        // notifies removal of positions 0 to 4, and with none it notifies an empty range.
        val removedCount = alProducts.size
        alProducts.clear()
        notifyItemRangeRemoved(0, removedCount)
    }

    interface OnItemClickListener {
        fun onItemClick(item: ProductData, position: Int)
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val binding = ItemMarketplaceBinding.bind(itemView)

        fun bind(dataItem: ProductData, position: Int, listner: OnItemClickListener) {
            itemView.setOnClickListener {
                listner.onItemClick(dataItem, position)
            }
        }
    }

}
