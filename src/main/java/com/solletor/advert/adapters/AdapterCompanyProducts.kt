package com.solletor.advert.adapters

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.solletor.advert.R
import com.solletor.advert.model.response.CompanyData
import com.solletor.advert.utils.loadCompanyImage
import com.joooonho.SelectableRoundedImageView
import java.util.Random

/**
 * Lists company products, one row per alProducts entry, and forwards taps with the item and
 * position to OnItemClickListener. Each bind shows the name, hiding it when empty, and the
 * description. It loads the image either from the company's product folder, built from a fixed
 * base URL, companySlug and productImage, or from productImage used as a full address, depending
 * on isAddUrlPath. Each bind also gives the row a fresh random opaque background colour.
 */
class AdapterCompanyProducts(val activity: Context,
                             var alProducts: ArrayList<CompanyData.CompanyProducts>,
                             var isAddUrlPath: Boolean = true,
                             var companySlug: String,
                             val listner: OnItemClickListener
) : RecyclerView.Adapter<AdapterCompanyProducts.SimpleViewHolder>() {
    inner class SimpleViewHolder(itemView: View): RecyclerView.ViewHolder(itemView) {
        var clMain = itemView.findViewById<ConstraintLayout>(R.id.clMain)!!
        var ivImage = itemView.findViewById<SelectableRoundedImageView>(R.id.ivImage)!!
        var tvProductName = itemView.findViewById<TextView>(R.id.tvProductName)!!
        var tvDescription = itemView.findViewById<TextView>(R.id.tvDescription)!!

        fun bind(
            dataItem: CompanyData.CompanyProducts,
            position: Int,
            listner: OnItemClickListener
        ) {
            itemView.setOnClickListener { listner.onItemClick(dataItem, position) }
        }
    }

    interface OnItemClickListener{
        fun onItemClick(item: CompanyData.CompanyProducts, position:Int)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SimpleViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_company_products, parent, false)
        return SimpleViewHolder(view)
    }

    override fun onBindViewHolder(holder: SimpleViewHolder, position: Int) {
        val dataItem: CompanyData.CompanyProducts = alProducts[position]

        holder.bind(dataItem, position, listner)

        holder.tvProductName.text = dataItem.productName
        // An empty name collapses the title so the row does not keep a blank line for it.
        holder.tvProductName.visibility = if (dataItem.productName.isEmpty()) View.GONE else View.VISIBLE

        holder.tvDescription.text = dataItem.productDescription

        // With slug "acme" and productImage "p.png", the address becomes the base URL followed by
        // "acme/p.png"; when the flag is false, productImage is used unchanged.
        if (isAddUrlPath) {
            val imageBaseUrl = "https://cdn.example/public/products/uploads/companies/products/" + companySlug + "/"
            activity.loadCompanyImage(imageBaseUrl + dataItem.productImage, holder.ivImage)
        } else {
            activity.loadCompanyImage(dataItem.productImage.toString(), holder.ivImage)
        }

        // The colour is drawn anew on every bind, so a row's colour changes each time it is
        // scrolled back into view.
        holder.clMain.setBackgroundColor(getRandomColor())

    }

    override fun getItemCount(): Int {
        return alProducts.size
    }

    private fun getRandomColor(): Int {
        val rnd = Random()
        // Alpha 255 keeps the colour opaque, and nextInt(256) gives each channel a value from 0 to
        // 255 inclusive.
        return Color.argb(255, rnd.nextInt(256), rnd.nextInt(256), rnd.nextInt(256))
    }
}
