/*
 * Turns a list of PromotionData into item_promotion rows. Each row shows a name, a description and
 * an image loaded from a fixed server prefix plus imageUrl. Taps are forwarded to
 * OnItemClickListener with the item and its position. The adapter keeps a reference to the list it
 * receives, not a copy, so the owner must notify it after changing that list.
 */
package com.solletor.advert.promotions.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.solletor.advert.R
import com.solletor.advert.databinding.ItemPromotionBinding
import com.solletor.advert.promotions.model.PromotionData
import com.solletor.advert.utils.loadProductImage

class AdapterPromotions(
    private val activity: Context,
    private val alPromotion: List<PromotionData>,
    val listner: OnItemClickListener

) : RecyclerView.Adapter<AdapterPromotions.ViewHolder>() {
    interface OnItemClickListener {
        fun onItemClick(item: PromotionData, position: Int)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val rootView = LayoutInflater.from(activity)
            .inflate(R.layout.item_promotion, parent, false)
        return ViewHolder(rootView)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val promotionData = alPromotion[position]
        // The click listener is replaced on every bind, so a recycled view reports the item it
        // currently shows.
        holder.bind(promotionData,position,listner)
        holder.binding.tvName.text = promotionData.name
        holder.binding.tvDescription.text = promotionData.description
        activity.loadProductImage("https://media-server.example/" +promotionData.imageUrl,holder.binding.ivPromotion)
    }

    override fun getItemCount(): Int {
        return alPromotion.size
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * The binding is created once per holder and reused on every later bind.
         */
        val binding = ItemPromotionBinding.bind(itemView)

        /**
         * The position captured here is the one from this bind. It stays accurate only until the
         * list changes and the row is bound again.
         */
        fun bind(dataItem: PromotionData, position: Int, listner: OnItemClickListener) {
            itemView.setOnClickListener {
                listner.onItemClick(dataItem, position)
            }
        }
    }
}
