/*
 * Shows the items of an order, one row each with a code and a quantity, taken from a list given at
 * construction. onBindViewHolder fills the two text views and calls ViewHolder.bind, which makes
 * the whole row clickable. The click is reported through OnItemClickListener with the item and its
 * position at bind time.
 */
package com.solletor.advert.showroom.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.solletor.advert.R
import com.solletor.advert.databinding.ItemOrderedProductBinding
import com.solletor.advert.model.response.OrderItems

class AdapterOrderedItems(
    private val activity: Context,
    private val alOrderItems: List<OrderItems>,
    val listner: OnItemClickListener
) : RecyclerView.Adapter<AdapterOrderedItems.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // The row is inflated with the parent but not attached to it, which RecyclerView requires.
        val itemView =
            LayoutInflater.from(activity).inflate(R.layout.item_ordered_product, parent, false)
        return ViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val itemData = alOrderItems[position]
        holder.bind(itemData, position, listner)
        // The name view shows the item's code field, not a separate name field.
        holder.binding.tvName.text = itemData.code
        // quantity is set as text directly, so it reaches the view as the model holds it.
        holder.binding.tvQuantity.text = itemData.quantity
    }

    override fun getItemCount(): Int {
        return alOrderItems.size
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        val binding: ItemOrderedProductBinding = ItemOrderedProductBinding.bind(itemView)

        fun bind(dataItem: OrderItems, position: Int, listner: OnItemClickListener) {
            // Setting the listener on each bind replaces the one left from the holder's previous
            // item.
            itemView.setOnClickListener {
                listner.onItemClick(dataItem, position)
            }
        }
    }

    interface OnItemClickListener {
        fun onItemClick(item: OrderItems, position: Int)
    }
}
