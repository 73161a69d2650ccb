/*
 * Shows a list of products as rows of item_product. Each row is inflated in onCreateViewHolder,
 * its views are found once in the holder's init, and onBindViewHolder fills them for whichever
 * product is at that position. The adapter reads the list reference it was given, so the row count
 * and contents follow that list. Clicks are wired on each bind and passed to the caller's
 * listener.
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
import com.solletor.advert.model.response.ProductData
import com.solletor.advert.utils.getConvertedRate

class AdapterProducts(
    val activity: AppCompatActivity,
    val alProducts: ArrayList<ProductData>,
    val listner: OnItemClickListener
    ) : RecyclerView.Adapter<AdapterProducts.SimpleViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SimpleViewHolder {
        return SimpleViewHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.item_product,
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: SimpleViewHolder, position: Int) {
        val dataItem = alProducts[position]
        holder.bind(dataItem, position, listner)

        holder.tvProductName.text = dataItem.name
        holder.tvPrice.text = dataItem.price.getConvertedRate()
        // image holds a drawable resource id, so it is set directly and not loaded from a URL.
        holder.ivImage.setImageResource(dataItem.image)
    }

    override fun getItemCount(): Int = alProducts.size

    inner class SimpleViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        var ivImage: ImageView
        var tvProductName: TextView
        var tvPrice: TextView

        init {
            ivImage   = itemView.findViewById(R.id.ivImage)
            tvProductName = itemView.findViewById(R.id.tvProductName)
            tvPrice = itemView.findViewById(R.id.tvPrice)
        }

        fun bind(dataItem: ProductData, position: Int, listner: OnItemClickListener) {
            // This listener is replaced on each rebind, so a recycled row reports the product and
            // position it was last bound to.
            itemView.setOnClickListener { listner.onItemClick(dataItem, position) }
        }
    }

    interface OnItemClickListener {
        fun onItemClick(item: ProductData, position: Int)
    }
}
