/*
 * Shows a shop's products as a scrolling list, one row per ProductData, using the marketplace
 * trending row layout. Each bind writes the name, the description, the price text from
 * getConvertedRate and the first product image, hides the row's view-count, contact and share
 * controls, and sends row taps to the OnItemClickListener passed in.
 */
package com.solletor.advert.activity.marketplace.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.solletor.advert.constants.URL_IMAGE_BASE
import com.solletor.advert.R
import com.solletor.advert.databinding.ItemMarketplaceTrendingBinding
import com.solletor.advert.model.response.ecommerce.ProductData
import com.solletor.advert.utils.getConvertedRate
import com.solletor.advert.utils.loadImage

/**
 * Reads alProducts by index on every bind, so that list must not change size unless the adapter is
 * notified.
 */
class AdapterShopProducts(
    private val activity: Context,
    private val alProducts: List<ProductData>,
    val listner:OnItemClickListener
) : RecyclerView.Adapter<AdapterShopProducts.ViewHolder>() {


    /**
     * Callback for a tapped row, given that row's product and the adapter position it had when it
     * was bound.
     */
    interface OnItemClickListener {
        fun onItemClick(item: ProductData, position: Int)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            LayoutInflater.from(activity)
                .inflate(R.layout.item_marketplace_trending, parent, false)
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val sampleData = alProducts[position]
        // Only sets the tap handler here; the views are filled in below.
        holder.bind(sampleData, position, listner)

        holder.binding.tvName.text = sampleData.name
        holder.binding.tvDescription.text = sampleData.description
        holder.binding.tvPrice.text = getConvertedRate(sampleData.price)
        // Hidden again on every bind and never shown by this adapter, so these controls from the
        // shared row layout never appear in shop rows.
        holder.binding.tvViewCount.visibility = View.GONE
        holder.binding.tvViews.visibility = View.GONE
        holder.binding.ivCall.visibility = View.GONE
        holder.binding.ivWhatsapp.visibility = View.GONE
        holder.binding.ivEmail.visibility = View.GONE
        holder.binding.ivShare.visibility = View.GONE

        // Only the first image is shown, appended to the public products path; an empty imageUrls
        // list leaves the image view blank.
        val firstImage = sampleData.imageUrls.firstOrNull()
        if (firstImage != null) {
            val imgUrl =URL_IMAGE_BASE+firstImage.toString()
            loadImage(activity, imgUrl, holder.binding.ivProduct)
        } else {
            // Needed because holders are recycled: without it, a product with no images would show
            // the previous product's picture.
            holder.binding.ivProduct.setImageDrawable(null)
        }


    }

    override fun getItemCount(): Int {
        return alProducts.size
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * Bound once per holder and reused on every later bind of that holder.
         */
        val binding = ItemMarketplaceTrendingBinding.bind(itemView)
        fun bind(
            dataItem: ProductData,
            position: Int,
            listner: OnItemClickListener
        ) {
            // Replaced on each bind, so a recycled row reports the product and position of its
            // latest bind.
            itemView.setOnClickListener {
                listner.onItemClick(dataItem, position)
            }
        }
    }

}
