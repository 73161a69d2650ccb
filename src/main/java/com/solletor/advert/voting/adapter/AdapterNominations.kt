/*
 * Shows a list of nominations as rows with a name and a logo, using the item_category_nomination
 * layout that AdapterVotingCategory also inflates. RecyclerView creates rows through
 * onCreateViewHolder and fills them in onBindViewHolder from the nomination at that position.
 * Unlike the category adapters, this one passes logoImage to loadProductImage without adding a
 * base address. Taps go to the OnItemClickListener supplied at construction, together with the
 * nomination and the position it had when bound.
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
import com.solletor.advert.voting.model.NominationData

class AdapterNominations(
    private val activity: Context,
    private val alNomination: List<NominationData>,
    val listner: OnItemClickListener
) : RecyclerView.Adapter<AdapterNominations.ViewHolder>() {

    // ===============================================================================================================
    // CALLBACK INTERFACES
    // ===============================================================================================================
    interface OnItemClickListener {
        fun onItemClick(item: NominationData, position: Int)
    }

    // ===============================================================================================================
    // ADAPTER OVERRIDE FUNCTIONS
    // ===============================================================================================================
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {

        val rootView =
            LayoutInflater.from(activity).inflate(R.layout.item_category_nomination, parent, false)

        return ViewHolder(rootView)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        // Positions come from RecyclerView and stay below getItemCount(), so this lookup is in
        // range as long as the list is not changed behind the adapter.
        val nomination = alNomination[position]
        holder.bind(nomination, position, listner)

        holder.binding.tvName.setText(nomination.name)
        // logoImage is used as the complete image location here, with no prefix added.
        activity.loadProductImage(
            nomination.logoImage,
            holder.binding.ivProduct
        )
    }

    override fun getItemCount(): Int {
        return alNomination.size
    }

    // ===============================================================================================================
    // VIEW HODLER
    // ===============================================================================================================
    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        /**
         * Each holder makes its binding once, so bind calls reuse the views it already found.
         */
        val binding = ItemCategoryNominationBinding.bind(itemView)

        fun bind(
            dataItem: NominationData,
            position: Int,
            listner: OnItemClickListener
        ) {
            // Setting the listener on every bind keeps a recycled row from reporting the item it
            // showed before.
            itemView.setOnClickListener {
                listner.onItemClick(dataItem, position)
            }
        }
    }
}
