/*
 * Shows nominations as voting rows with a name, a slogan and a logo, and hands taps back to the
 * caller. RecyclerView inflates item_voting rows in onCreateViewHolder and fills them in
 * onBindViewHolder from the nomination at that position. The slogan goes into tvDescription and
 * logoImage is passed unchanged to loadProductImage. The click handler set during binding reports
 * the nomination and its bound position to the OnItemClickListener given at construction, and
 * getItemCount follows the list size, so an empty list shows no rows.
 */
package com.solletor.advert.voting.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.solletor.advert.R
import com.solletor.advert.databinding.ItemVotingBinding
import com.solletor.advert.utils.loadProductImage
import com.solletor.advert.voting.model.NominationData

class AdapterVoting(
    private val activity: Context,
    private val alNominations: List<NominationData>,
    val listner: OnItemClickListener
) : RecyclerView.Adapter<AdapterVoting.ViewHolder>() {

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
            LayoutInflater.from(activity).inflate(R.layout.item_voting, parent, false)

        return ViewHolder(rootView)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        // RecyclerView passes only positions below getItemCount(), so this index is valid while
        // the list matches what the adapter last reported.
        val nomination = alNominations[position]
        holder.bind(nomination, position, listner)

        holder.binding.tvName.setText(nomination.name)
        // The slogan, not a separate description field, fills tvDescription.
        holder.binding.tvDescription.setText(nomination.slogan)
        activity.loadProductImage(
            nomination.logoImage,
            holder.binding.ivLogo
        )
    }

    override fun getItemCount(): Int {
        return alNominations.size
    }

    // ===============================================================================================================
    // VIEW HODLER
    // ===============================================================================================================
    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        /**
         * The binding is made once when the holder is created, so each bind reuses the views it
         * already found.
         */
        val binding = ItemVotingBinding.bind(itemView)

        fun bind(
            dataItem: NominationData,
            position: Int,
            listner: OnItemClickListener
        ) {
            // Each bind replaces this listener, so a recycled row reports the nomination and
            // position from its most recent bind.
            itemView.setOnClickListener {
                listner.onItemClick(dataItem, position)
            }
        }
    }
}
