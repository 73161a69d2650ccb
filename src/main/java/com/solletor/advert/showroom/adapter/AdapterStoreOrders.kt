/*
 * Shows a list of store orders as cards, one per OrdersList entry. onCreateViewHolder inflates the
 * row layout. onBindViewHolder fills in the order code, date, amount, item count and a coloured
 * status button. Each holder's bind sets a click handler that reports the order and its position
 * to the OnItemClickListener given at construction. The adapter only reads the list and never
 * changes it.
 */
package com.solletor.advert.showroom.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.solletor.advert.R
import com.solletor.advert.databinding.ItemStoreOrdersBinding
import com.solletor.advert.model.response.OrdersList
import com.solletor.advert.utils.formatDate
import com.solletor.advert.utils.getConvertedRate

/**
 * orderProductType picks which item list is counted: 1, the default, counts alOrderItems, and any
 * other value counts alMallOrderItems.
 */
class AdapterStoreOrders(
    private val activity: Context,
    private val alOrders: List<OrdersList>,
    private val orderProductType: Int = 1,
    val listner: OnItemClickListener
) : RecyclerView.Adapter<AdapterStoreOrders.ViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            LayoutInflater.from(activity)
                .inflate(R.layout.item_store_orders, parent, false)
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val order: OrdersList = alOrders[position]
        // The click handler is set again on every bind, so a recycled row reports the order it now
        // shows.
        holder.bind(order, position, listner)
        holder.binding.tvOrderId.text = "#${order.code}"
        holder.binding.tvCreatedDate.text = formatDate(order.createdAt)
        holder.binding.tvAmount.text = getConvertedRate(order.amount)
        // For example, with orderProductType 2 and three entries in alMallOrderItems, the row
        // reads "3 item(s)" whatever alOrderItems holds.
        holder.binding.tvTotalItems.text = if(orderProductType == 1) "${order.alOrderItems.size} item(s)" else "${order.alMallOrderItems.size} item(s)"
        // Status is a string, so the branches match the texts "0" to "3", and each sets both the
        // label and the background colour; any other status sets neither.
        when(order.status){
            "0" -> {
                holder.binding.btnStatus.text = activity.getString(R.string.canceled)
                holder.binding.btnStatus.setBackgroundColor(ContextCompat.getColor(activity, R.color.red))
            }
            "1" -> {
                holder.binding.btnStatus.text = activity.getString(R.string.delivered)
                holder.binding.btnStatus.setBackgroundColor(ContextCompat.getColor(activity, R.color.green))
            }
            "2" -> {
                holder.binding.btnStatus.text = activity.getString(R.string.in_transit)
                holder.binding.btnStatus.setBackgroundColor(ContextCompat.getColor(activity, R.color.light_blue))
            }
            "3" -> {
                holder.binding.btnStatus.text = activity.getString(R.string.pending)
                holder.binding.btnStatus.setBackgroundColor(ContextCompat.getColor(activity, R.color.orange_product))
            }
        }
    }

    override fun getItemCount(): Int {
        return alOrders.size
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val binding = ItemStoreOrdersBinding.bind(itemView)
        /**
         * position is the adapter position at bind time and is passed unchanged to onItemClick.
         */
        fun bind(dataItem: OrdersList, position: Int, listner: OnItemClickListener) {
            itemView.setOnClickListener {
                listner.onItemClick(dataItem, position)
            }
        }
    }

    interface OnItemClickListener {
        fun onItemClick(item: OrdersList, position: Int)
    }
}
