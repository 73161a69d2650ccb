/*
 * Lists the user's products in a RecyclerView, each row showing the name, view and engagement
 * counts and the first product image, with four tap targets routed to OnItemClickListener.
 * onBindViewHolder calls ViewHolder.bind to attach the handlers, then writes the texts from the
 * ProductData and starts the image load with the context's loadImage helper. The row tap passes
 * the item with its position, while share, edit and advertise pass only the item.
 */
package com.solletor.advert.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.solletor.advert.constants.URL_IMAGE_BASE
import com.solletor.advert.R
import com.solletor.advert.databinding.ItemMyProductsBinding
import com.solletor.advert.model.response.ecommerce.ProductData
import com.solletor.advert.utils.loadImage

class AdapterMyProducts(
    private val activity: Context,
    private val alProducts: List<ProductData>,
    val listner: OnItemClickListener
) :
    RecyclerView.Adapter<AdapterMyProducts.ViewHolder>(){
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val rootView: View =
            LayoutInflater.from(activity).inflate(R.layout.item_my_products, parent, false)
        return ViewHolder(rootView)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val products = alProducts[position]
        holder.bind(products, position, listner)
        holder.binding.tvProductName.text = products.name
        holder.binding.tvViewCount.text = products.views
        holder.binding.tvEngageCount.text = products.engagements

        // The image path is URL_IMAGE_BASE plus the first imageUrls entry, so an empty list throws
        // IndexOutOfBoundsException.
        val productImage = URL_IMAGE_BASE + products.imageUrls[0]
        activity.loadImage(
            productImage, holder.binding.ivImage
        )

    }

    override fun getItemCount(): Int {
        return alProducts.size
    }


    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val binding = ItemMyProductsBinding.bind(itemView)
        /**
         * All four click handlers are replaced on every bind, which keeps a recycled row from
         * acting on the product it showed before.
         */
        fun bind(dataItem: ProductData, position: Int, listner: OnItemClickListener) {
            itemView.setOnClickListener { listner.onItemClick(dataItem, position) }
            binding.ivShare.setOnClickListener { listner.onShareClick(dataItem) }
            binding.ivEdit.setOnClickListener { listner.onEditClick(dataItem) }
            binding.btnAdvertise.setOnClickListener { listner.onPromoteClick(dataItem) }
        }
    }
    interface OnItemClickListener {
        fun onItemClick(item: ProductData, position: Int)
        fun onShareClick(item: ProductData)
        fun onEditClick(item: ProductData)
        fun onPromoteClick(item: ProductData)
    }
}
