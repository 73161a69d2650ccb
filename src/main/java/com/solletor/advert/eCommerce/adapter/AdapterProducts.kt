/*
 * Shows a list of products in a RecyclerView, one popular-product card per item with price, name,
 * description and first image. The list passed in is used directly, so clear empties the caller's
 * list too. Each holder sends taps to the listener with the item and its bound position. With
 * isFixedWidth set, cards hide the description and take a fixed width.
 */
package com.solletor.advert.eCommerce.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.solletor.advert.R
import com.solletor.advert.databinding.ItemPopularProductsBinding
import com.solletor.advert.model.response.ecommerce.ProductData
import com.solletor.advert.utils.getConvertedRate
import com.solletor.advert.utils.loadCompanyImage

class AdapterProducts(
    private val activity: AppCompatActivity,
    private val alProducts: ArrayList<ProductData>,
    private val isFixedWidth: Boolean = false,
    val listener: OnItemClickListener
) : RecyclerView.Adapter<AdapterProducts.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val v = LayoutInflater.from(activity)
            .inflate(R.layout.item_popular_products, parent, false)
        return ViewHolder(v)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val product = alProducts[position]
        holder.bind(product, position, listener)
        // The price goes through getConvertedRate before it is shown.
        holder.binding.tvPrice.text = product.price.getConvertedRate()
        holder.binding.tvName.text = product.name
        holder.binding.tvDescription.text = product.description
        val productImage =
            "https://cdn.example/media/public/products/" + product.imageUrls[0]
        activity.loadCompanyImage(productImage, holder.binding.ivProduct)
        // isFixedWidth never changes for an adapter, so recycled holders never need this width or
        // visibility undone.
        if (isFixedWidth) {
            holder.binding.tvDescription.visibility = View.GONE
            val lp = holder.binding.clMain.layoutParams
            // getDimension returns a float pixel size, and toInt drops the fraction.
            lp.width = activity.resources.getDimension(R.dimen._120sdp).toInt()
            holder.binding.clMain.layoutParams = lp
        }
    }

    override fun getItemCount(): Int {
        return alProducts.size
    }

    fun clear() {
        alProducts.clear()
        // Every row is gone, so a full refresh is requested rather than a per-item change.
        notifyDataSetChanged()
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * The binding is made once per holder and reused on every rebind.
         */
        val binding = ItemPopularProductsBinding.bind(itemView)
        fun bind(dataItem: ProductData, position: Int, listner: OnItemClickListener) {
            // A new listener is set on each bind, so a tap reports the item and position from the
            // latest bind.
            itemView.setOnClickListener {
                listner.onItemClick(dataItem, position)
            }
        }
    }

    interface OnItemClickListener {
        fun onItemClick(item: ProductData, position: Int)
    }
}
