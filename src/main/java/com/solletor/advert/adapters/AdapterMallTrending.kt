/*
 * Lists ProductData items as item_marketplace_trending cards in a RecyclerView, filling the name,
 * description, view count, price and first image on each bind. Taps on a card go to an
 * OnItemClickListener. A tap on the whole card goes to onItemClick with its position, while the
 * WhatsApp, email, call and share icons each call their own method with only the product.
 */
package com.solletor.advert.adapters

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

class AdapterMallTrending(private val activity: Context, private val alProducts: List<ProductData>,
                          val listner: OnItemClickListener
) :
    RecyclerView.Adapter<AdapterMallTrending.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val v = ViewHolder(
            LayoutInflater.from(activity)
                .inflate(R.layout.item_marketplace_trending, parent, false)
        )
        return v

    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val product: ProductData = alProducts.get(position)
        holder.bind(product, position, listner)
        holder.binding.tvName.setText(product.name)
        holder.binding.tvDescription.setText(product.description)
        holder.binding.tvViewCount.setText(product.views)

        // Visibility is set in both branches because holders are recycled. An empty price such as
        // "" hides tvPrice, and a later bind with "250" must show the view again and set its text
        // from getConvertedRate("250").
        if(product.price.length > 0) {
            holder.binding.tvPrice.visibility = View.VISIBLE
            holder.binding.tvPrice.setText(getConvertedRate(product.price))
        } else
            holder.binding.tvPrice.visibility = View.GONE

        // Only the first entry of imageUrls is shown, appended to URL_IMAGE_BASE, and the list
        // must hold at least one entry or indexing [0] throws.
        val productImagePath = "$URL_IMAGE_BASE${product.imageUrls[0].toString()}"
        loadImage(activity,productImagePath,holder.binding.ivProduct)
    }

    override fun getItemCount(): Int {
        return alProducts.size
    }

    interface OnItemClickListener {
        fun onItemClick(item: ProductData, position: Int)
        fun onWhatsappClick(item: ProductData)
        fun onEmailClick(item: ProductData)
        fun onCallClick(item: ProductData)
        fun onShareClick(item: ProductData)
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val binding = ItemMarketplaceTrendingBinding.bind(itemView)

        /**
         * The listeners are set again on every bind, replacing the previous product's handlers on
         * a recycled view, and position is the index at bind time.
         */
        fun bind(dataItem: ProductData, position: Int, listner: OnItemClickListener) {
            itemView.setOnClickListener {
                listner.onItemClick(dataItem, position)
            }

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

}
