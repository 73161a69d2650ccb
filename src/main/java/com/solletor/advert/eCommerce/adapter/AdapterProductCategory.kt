/*
 * Shows product categories as tiles with a name and an image, and reports a tile tap through
 * OnItemClickListener with the ProductCategoryData and its position. Each bind fills the tile from
 * the category at that position and sets the tap handler again, so a recycled tile reports the
 * category it now shows.
 */
package com.solletor.advert.eCommerce.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.solletor.advert.R
import com.solletor.advert.databinding.ItemHomeCategoriesBinding
import com.solletor.advert.model.response.ecommerce.ProductCategoryData
import com.solletor.advert.utils.loadCompanyImage

class AdapterProductCategory(
    private val activity: FragmentActivity,
    private val alCategories: List<ProductCategoryData>,
    val listner: OnItemClickListener
) : RecyclerView.Adapter<AdapterProductCategory.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val v = LayoutInflater.from(activity).inflate(R.layout.item_home_categories, parent, false)
        return ViewHolder(v)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = alCategories[position]

        holder.bind(item, position, listner)
        holder.binding.tvCategoryName.text = item.name
        // The name in imageUrl is appended to the productcategories folder, which is a different
        // folder from the one used for product images.
        activity.loadCompanyImage(
            "https://media.example/store/public/products/ecommerce/productcategories/" + item.imageUrl,
            holder.binding.ivCategory
        )
    }

    override fun getItemCount(): Int {
        // The count is read from the list passed in. If the caller changes that list, the rows
        // follow it only once the adapter is notified.
        return alCategories.size
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val binding: ItemHomeCategoriesBinding = ItemHomeCategoriesBinding.bind(itemView)

        fun bind(dataItem: ProductCategoryData, position: Int, listner: OnItemClickListener) {

            itemView.setOnClickListener {
                listner.onItemClick(dataItem, position)
            }

        }
    }

    interface OnItemClickListener {
        fun onItemClick(item: ProductCategoryData, position: Int)
    }
}
