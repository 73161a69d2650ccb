/*
 * Shows companies as striped rows with a logo, name, description and address, plus an optional pay
 * button for the user's own companies. onBindViewHolder sets the stripe by position parity and
 * fills in the texts. When isMyCompanies is set, it toggles btnPayNow from the paid flag. It also
 * picks a logo base path depending on whether logoImage already contains the uploads folder.
 * SimpleViewHolder routes row taps to onItemClick and pay-button taps to onPayNowClick on the same
 * listener. filterList swaps in a new backing list and redraws every row.
 */
package com.solletor.advert.adapters

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.solletor.advert.R
import com.solletor.advert.model.response.CompanyData
import com.solletor.advert.utils.loadCompanyImage
import com.joooonho.SelectableRoundedImageView

import java.util.ArrayList

class AdapterCompanies(
    val activity: AppCompatActivity,
    var alCompanies: ArrayList<CompanyData>,
    var isMyCompanies: Boolean = false,
    val listner: OnItemClickListener
) :
    RecyclerView.Adapter<AdapterCompanies.SimpleViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SimpleViewHolder {
        val itemView = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_company, parent, false)
        return SimpleViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: SimpleViewHolder, position: Int) {
        val companyData = alCompanies[position]
        holder.bind(companyData, position, listner)

        // Even positions 0, 2 and 4 get #F5F5F5 and odd ones get white. Both branches set a
        // colour, so a recycled holder never keeps the wrong stripe.
        if (position % 2 == 0)
            holder.clMain.setBackgroundColor(Color.parseColor("#F5F5F5"))
        else
            holder.clMain.setBackgroundColor(Color.WHITE)

        holder.tvTitle.text = companyData.name
        holder.tvDesc.text = companyData.description
        holder.tvAddress.text = companyData.address

        if (isMyCompanies) {
            // Only paid equal to 0 shows the button, and any other value hides it. When
            // isMyCompanies is false this line is skipped, and the button keeps its current
            // visibility.
            holder.btnPayNow.visibility = if (companyData.paid == 0) View.VISIBLE else View.GONE
        }

        if (companyData.logoImage != null) {
            // Some logo paths already include the uploads folder
            val baseImageUrl = if (companyData.logoImage!!.contains("uploads/companies/logos/"))
                "https://cdn.example/public/products/"
            else
                "https://cdn.example/public/products/uploads/companies/logos/"

            activity.loadCompanyImage(baseImageUrl + companyData.logoImage, holder.ivLogo)
        } else {
            // Clearing the image stops a recycled holder from showing the previous company's logo.
            holder.ivLogo.setImageDrawable(null)
        }
    }

    override fun getItemCount(): Int {
        return alCompanies.size
    }

    inner class SimpleViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        var clMain: ConstraintLayout = itemView.findViewById(R.id.clMain)
        var ivLogo: SelectableRoundedImageView = itemView.findViewById(R.id.ivLogo)
        var tvTitle: TextView = itemView.findViewById(R.id.tvTitle)
        var tvDesc: TextView = itemView.findViewById(R.id.tvDesc)
        var tvAddress: TextView = itemView.findViewById(R.id.tvAddress)
        var btnPayNow: AppCompatButton = itemView.findViewById(R.id.btnPayNow)

        fun bind(dataItem: CompanyData, position: Int, listner: OnItemClickListener) {
            itemView.setOnClickListener {
                listner.onItemClick(dataItem, position)
            }

            btnPayNow.setOnClickListener {
                listner.onPayNowClick(dataItem)
            }
        }
    }

    interface OnItemClickListener {
        fun onItemClick(item: CompanyData, position: Int)
        fun onPayNowClick(item: CompanyData)
    }

    fun filterList(filterllist: ArrayList<CompanyData>) {
        // The passed list itself becomes the backing list, not a copy of it.
        alCompanies = filterllist
        notifyDataSetChanged()
    }
}
