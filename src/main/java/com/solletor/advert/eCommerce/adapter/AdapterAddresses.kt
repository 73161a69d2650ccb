/*
 * Shows a list of AddressData as rows, each with its address type and a one-line address, and
 * reports a tap on a row through OnItemClickListener. RecyclerView calls onCreateViewHolder to
 * inflate a row and onBindViewHolder to fill it. Each bind also sets the row's click handler
 * again, so a reused row reports the address it now shows.
 */
package com.solletor.advert.eCommerce.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.solletor.advert.R
import com.solletor.advert.databinding.ItemAddressBinding
import com.solletor.advert.model.response.ecommerce.AddressData

class AdapterAddresses(
    private val activity: AppCompatActivity,
    private val alAddress: List<AddressData>,
    val listner: OnItemClickListener
) : RecyclerView.Adapter<AdapterAddresses.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // The row is inflated against the parent so it gets layout params, but it is not attached,
        // because RecyclerView adds the row itself.
        val v = LayoutInflater.from(activity).inflate(R.layout.item_address, parent, false)
        return ViewHolder(v)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = alAddress[position]

        holder.bind(item, position, listner)
        holder.binding.tvAddressType.text = item.addressType
        // Joins four fields with a comma and a space, so unit "4", street "12", line "Main Rd" and
        // zip "1000" show as "4, 12, Main Rd, 1000".
        holder.binding.tvAddress.text =
            item.unitNumber + ", " + item.streetNumber + ", " + item.addressLine1 + ", " + item.zipcode
    }

    override fun getItemCount(): Int {
        return alAddress.size
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val binding: ItemAddressBinding = ItemAddressBinding.bind(itemView)

        fun bind(dataItem: AddressData, position: Int, listner: OnItemClickListener) {
            itemView.setOnClickListener {
                listner.onItemClick(dataItem, position)
            }

        }
    }

    interface OnItemClickListener {
        fun onItemClick(item: AddressData, position: Int)
    }
}
