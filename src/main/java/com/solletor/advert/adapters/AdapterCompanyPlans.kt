/*
 * Lists a company's plans in a RecyclerView, one row per CompanyPlans entry. Each bind fills in
 * the name, a price formatted by getConvertedRate and the description. A selection marker is shown
 * only when isSelected() is true. Row taps go to the supplied OnItemClickListener with the item
 * and its position, so selection state lives in the data and the caller must rebind rows for the
 * marker to change.
 */
package com.solletor.advert.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.solletor.advert.R
import com.solletor.advert.model.response.CompanyPlans
import com.solletor.advert.utils.getConvertedRate

class AdapterCompanyPlans(val activity: Context,
                          val alPlans: ArrayList<CompanyPlans>,
                          val listner: OnItemClickListener
) : RecyclerView.Adapter<AdapterCompanyPlans.SimpleViewHolder>() {
    /**
     * Views are looked up once per holder, and the !! throws at creation if the layout lacks any
     * of these ids.
     */
    inner class SimpleViewHolder(itemView: View): RecyclerView.ViewHolder(itemView) {
        var tvTitle = itemView.findViewById<TextView>(R.id.tvTitle)!!
        var tvPrice = itemView.findViewById<TextView>(R.id.tvPrice)!!
        var tvDescription = itemView.findViewById<TextView>(R.id.tvDescription)!!
        var ivSelection = itemView.findViewById<ImageView>(R.id.ivSelection)!!

        fun bind(
            dataItem: CompanyPlans,
            position: Int,
            listner: OnItemClickListener
        ) {
            // The position is captured at bind time, so the listener receives the index from the
            // most recent bind of this row.
            itemView.setOnClickListener { listner.onItemClick(dataItem, position) }
        }
    }

    interface OnItemClickListener{
        fun onItemClick(item: CompanyPlans,position:Int)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SimpleViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_company_plans, parent, false)
        return SimpleViewHolder(view)
    }

    override fun onBindViewHolder(holder: SimpleViewHolder, position: Int) {
        val dataItem: CompanyPlans = alPlans[position]

        holder.bind(dataItem, position, listner)

        holder.tvTitle.text = dataItem.name

        holder.tvPrice.text = dataItem.price.getConvertedRate()
        holder.tvDescription.text = dataItem.description

        // Both branches set visibility because holders are reused; setting only one would let a
        // recycled row keep another plan's marker.
        if (dataItem.isSelected())
            holder.ivSelection.visibility = View.VISIBLE
        else
            holder.ivSelection.visibility = View.GONE
    }

    override fun getItemCount(): Int {
        return alPlans.size
    }
}
