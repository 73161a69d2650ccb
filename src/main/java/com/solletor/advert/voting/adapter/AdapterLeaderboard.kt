/*
 * Shows a list of nominations as leaderboard rows, each with a rank number, name, vote count and
 * logo. The caller supplies the list and a click callback when constructing the adapter.
 * RecyclerView calls onCreateViewHolder to inflate rows and onBindViewHolder to fill each one from
 * the list entry at its position. Binding also sets a click handler that passes the nomination and
 * its position back through OnItemClickListener.
 */
package com.solletor.advert.voting.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.solletor.advert.R
import com.solletor.advert.databinding.ItemLeaderboardBinding
import com.solletor.advert.utils.loadProductImage
import com.solletor.advert.voting.model.NominationData

class AdapterLeaderboard(
    private val activity: Context,
    private val alNomination: List<NominationData>,
    val listner: OnItemClickListener
) : RecyclerView.Adapter<AdapterLeaderboard.ViewHolder>() {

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

        // attachToRoot is false because RecyclerView attaches the row itself; parent is still
        // passed so the layout's params resolve against it.
        val rootView =
            LayoutInflater.from(activity).inflate(R.layout.item_leaderboard, parent, false)

        return ViewHolder(rootView)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        // RecyclerView passes only positions below getItemCount(), which is the list size, so this
        // index stays in range while the list matches what the adapter last reported.
        val nomination = alNomination[position]
        holder.bind(nomination, position, listner)

        // Rank labels are offset from the list index: position 0 shows 4 and position 2 shows 6,
        // so the first entry of alNomination is labelled fourth.
        holder.binding.tvNumber.setText((position + 4).toString())
        holder.binding.tvName.setText(nomination.name)
        holder.binding.tvVotes.setText(nomination.votesCount.toString())
        activity.loadProductImage(
            nomination.logoImage,
            holder.binding.ivLogo
        )
    }

    override fun getItemCount(): Int {
        return alNomination.size
    }

    // ===============================================================================================================
    // VIEW HODLER
    // ===============================================================================================================
    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        val binding = ItemLeaderboardBinding.bind(itemView)

        fun bind(
            dataItem: NominationData,
            position: Int,
            listner: OnItemClickListener
        ) {
            // Each bind replaces the previous listener, so a recycled row reports the nomination
            // and position from its latest bind.
            itemView.setOnClickListener {
                listner.onItemClick(dataItem, position)
            }
        }
    }
}
