/*
 * Shows a list of categories as rows with a name and an image, and reports row taps back to the
 * caller. RecyclerView inflates item_nomination rows in onCreateViewHolder and fills them in
 * onBindViewHolder from the category at that position. The image location is built by joining a
 * fixed base address with each category's imgUrl before it reaches loadProductImage. The click
 * handler set during binding passes the category and its bound position to the listener given at
 * construction.
 */
package com.solletor.advert.voting.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.solletor.advert.R
import com.solletor.advert.databinding.ItemNominationBinding
import com.solletor.advert.utils.loadProductImage
import com.solletor.advert.voting.model.CategoryData

class AdapterNominationCategory(
    private val activity: Context,
    private val alCategory: List<CategoryData>,
    val listner: OnItemClickListener
) : RecyclerView.Adapter<AdapterNominationCategory.ViewHolder>() {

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

        // The parent is passed only for layout params; RecyclerView adds the inflated row to the
        // list itself.
        val rootView =
            LayoutInflater.from(activity).inflate(R.layout.item_nomination, parent, false)

        return ViewHolder(rootView)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        val nomination = alCategory[position]
        holder.bind(nomination, position, listner)

        holder.binding.tvName.setText(nomination.name)
        // imgUrl is appended to the base string unchanged, so it should hold only the part that
        // follows the base, such as a file path.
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
         * The binding is made once per holder, so child views are looked up when the holder is
         * created rather than on every bind.
         */
        val binding = ItemNominationBinding.bind(itemView)

        fun bind(
            dataItem: CategoryData,
            position: Int,
            listner: OnItemClickListener
        ) {
            // The lambda captures dataItem and position from this bind; a later bind of the same
            // row replaces it with the new values.
            itemView.setOnClickListener {
                listner.onItemClick(dataItem, position)
            }
        }
    }
}
