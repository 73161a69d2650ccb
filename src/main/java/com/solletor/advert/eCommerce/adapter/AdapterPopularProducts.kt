/*
 * Shows popular products as rows with a converted price, name, description and image, and reports
 * a row tap through OnItemClickListener. onBindViewHolder reads the ProductData at that position
 * once. It hands that item to bind for the tap handler and uses it for the texts and image, so the
 * handler and the shown data come from the same item.
 */
package com.solletor.advert.eCommerce.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.solletor.advert.R
import com.solletor.advert.databinding.ItemPopularProductsBinding
import com.solletor.advert.model.response.ecommerce.ProductData
import com.solletor.advert.utils.getConvertedRate
import com.solletor.advert.utils.loadCompanyImage

class AdapterPopularProducts(
    private val activity: FragmentActivity,
    private val alProducts: List<ProductData>,
    val listener: OnItemClickListener
) : RecyclerView.Adapter<AdapterPopularProducts.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val v = LayoutInflater.from(activity).inflate(R.layout.item_popular_products, parent, false)
        return ViewHolder(v)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = alProducts[position]

        holder.bind(item, position, listener)
        // Unlike the cart, this shows the unit price as given. It is passed through
        // getConvertedRate without being multiplied by any quantity.
        holder.binding.tvPrice.text = item.price.getConvertedRate()
        holder.binding.tvName.text = item.name
        holder.binding.tvDescription.text = item.description
        // Every popular product loads its single imageUrl from the ecommerce products folder, the
        // same path the cart uses for product type 3.
        activity.loadCompanyImage(
            "https://media.example/store/public/products/ecommerce/products/" + item.imageUrl,
            holder.binding.ivProduct
        )
    }

    override fun getItemCount(): Int {
        return alProducts.size
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val binding: ItemPopularProductsBinding = ItemPopularProductsBinding.bind(itemView)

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
