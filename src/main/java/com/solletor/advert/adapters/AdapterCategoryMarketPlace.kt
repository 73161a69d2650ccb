/*
 * Feeds a marketplace category list into a RecyclerView, using view binding for
 * item_category_marketplace rows. Rows are inflated with the activity's inflater, and each
 * ViewHolder binds its views once through ItemCategoryMarketplaceBinding. onBindViewHolder sets
 * the category name and loads the image from URL_IMAGE_BASE plus the category's imageUrl through
 * loadCompanyImage. Row taps report the ProductCategoryData and its bound position to
 * OnItemClickListener.
 */
package com.solletor.advert.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView

import com.solletor.advert.constants.URL_IMAGE_BASE
import com.solletor.advert.R
import com.solletor.advert.databinding.ItemCategoryMarketplaceBinding
import com.solletor.advert.model.response.ecommerce.ProductCategoryData
import com.solletor.advert.utils.loadCompanyImage

class AdapterCategoryMarketPlace(
    private val activity: FragmentActivity,
    private val alCategories: List<ProductCategoryData>,
    val listner: OnItemClickListener
) :
    RecyclerView.Adapter<AdapterCategoryMarketPlace.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val itemView = LayoutInflater.from(activity)
            .inflate(R.layout.item_category_marketplace, parent, false)

        return ViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val product = alCategories[position]
        // Because the handler is replaced on every bind, a recycled holder always reports its
        // current category.
        holder.bind(product, position, listner)

        holder.binding.tvCategoryName.text = product.name

        // Category images come from the mall's image base. imageUrl is appended as-is.
        val categoryIMage =
            URL_IMAGE_BASE + product.imageUrl
        activity.loadCompanyImage(categoryIMage, holder.binding.ivCategory)
    }

    override fun getItemCount(): Int {
        return alCategories.size
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        /**
         * The binding wraps the itemView that is already inflated instead of inflating again, so
         * the inflate in onCreateViewHolder stays the only inflation per row.
         */
        val binding = ItemCategoryMarketplaceBinding.bind(itemView)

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
