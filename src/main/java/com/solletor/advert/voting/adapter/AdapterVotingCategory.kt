/*
 * Shows a list of categories as rows with a name and an image, using the item_category_nomination
 * layout, so rows match those of AdapterNominations. RecyclerView inflates rows in
 * onCreateViewHolder and fills them in onBindViewHolder from the category at that position. The
 * image location joins a fixed base address with the category's imgUrl before it goes to
 * loadProductImage. The click handler set during binding passes the category and its bound
 * position to the OnItemClickListener supplied at construction.
 */
package com.solletor.advert.voting.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.solletor.advert.R
import com.solletor.advert.databinding.ItemCategoryNominationBinding
import com.solletor.advert.utils.loadProductImage
import com.solletor.advert.voting.model.CategoryData

class AdapterVotingCategory(
    private val activity: Context,
    private val alCategory: List<CategoryData>,
    val listner: OnItemClickListener
) : RecyclerView.Adapter<AdapterVotingCategory.ViewHolder>() {

    // ===============================================================================================================
    // CALLBACK INTERFACES
    // ===============================================================================================================
    interface OnItemClickListener {
        fun onItemClick(item: CategoryData, position: Int)
    }

    // ===============================================================================================================
    // ADAPTER OVERRIDE FUNCTIONS
    // ===============================================================================================================
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {

        // attachToRoot is false because RecyclerView adds the row itself; parent only supplies
        // layout params.
        val rootView =
            LayoutInflater.from(activity).inflate(R.layout.item_category_nomination, parent, false)

        return ViewHolder(rootView)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        val nomination = alCategory[position]
        holder.bind(nomination, position, listner)

        holder.binding.tvName.setText(nomination.name)
        // imgUrl is appended to the base string unchanged, so it should hold only the part that
        // follows the base.
        activity.loadProductImage(
            "https://media.example/" + nomination.imgUrl,
            holder.binding.ivProduct
        )
    }

    override fun getItemCount(): Int {
        return alCategory.size
    }

    // ===============================================================================================================
    // VIEW HODLER
    // ===============================================================================================================
    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        /**
         * Binding once per holder avoids looking up child views again on every bind.
         */
        val binding = ItemCategoryNominationBinding.bind(itemView)

        fun bind(
            dataItem: CategoryData,
            position: Int,
            listner: OnItemClickListener
        ) {
            // The lambda captures the category and position from this bind, and a later bind of
            // the same row replaces it.
            itemView.setOnClickListener {
                listner.onItemClick(dataItem, position)
            }
        }
    }
}
