/*
 * Lists payment packages with a title and a converted price, and marks the chosen one with a
 * selection icon. Selection is read from each PackageList's isSelected flag, so the adapter only
 * shows state held in the shared alPlans list. A row tap reports the package and its position
 * through OnItemClickListener. The list is public, so whatever changes isSelected there is shown
 * once the rows are bound again.
 */
package com.solletor.advert.showroom.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.solletor.advert.R
import com.solletor.advert.model.response.PackageList
import com.solletor.advert.utils.getConvertedRate
import java.util.ArrayList

class AdapterPaymentPackages(
    val activity: Context,
    val alPlans: ArrayList<PackageList>,
    val listner: OnItemClickListener
): RecyclerView.Adapter<AdapterPaymentPackages.SimpleViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SimpleViewHolder {
        // Inflates from the parent's context rather than the stored activity, so the row takes the
        // RecyclerView's theme.
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.item_company_plans, parent, false)
        return SimpleViewHolder(view)
    }

    override fun onBindViewHolder(holder: SimpleViewHolder, position: Int) {
        val companyPlan = alPlans[position]
        holder.bind(companyPlan, position, listner)
        holder.tvTitle.text = companyPlan.name
        holder.tvPrice.text = companyPlan.amount.getConvertedRate()
        // The description view is always hidden, so only the title and price show.
        holder.tvDescription.visibility = View.GONE
        // Both states are set explicitly, because a recycled holder would otherwise keep the icon
        // from a previously selected package.
        holder.ivSelection.visibility = if (companyPlan.isSelected)
            View.VISIBLE
        else
            View.GONE
    }

    override fun getItemCount(): Int = alPlans.size

    /**
     * Views are looked up once in init and kept in fields, so binding a row does not search the
     * view tree again.
     */
    inner class SimpleViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var tvTitle: TextView
        var tvPrice: TextView
        var tvDescription: TextView
        var ivSelection: ImageView

        init {
            tvTitle = itemView.findViewById(R.id.tvTitle)
            tvPrice = itemView.findViewById(R.id.tvPrice)
            tvDescription = itemView.findViewById(R.id.tvDescription)
            ivSelection = itemView.findViewById(R.id.ivSelection)
        }

        fun bind(dataItem: PackageList, position: Int, listner: OnItemClickListener) {
            itemView.setOnClickListener {
                listner.onItemClick(dataItem, position)
            }
        }
    }

    interface OnItemClickListener {
        fun onItemClick(item: PackageList, position: Int)
    }
}
