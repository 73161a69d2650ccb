/*
 * Shows the user's adverts as RecyclerView rows with a preview image and three text fields, and
 * reports row taps through OnItemClickListener. Each bind sets the click handler first, then loads
 * the first ad image through the context's loadImage helper and fills in the name, goal and type
 * texts. Each holder looks up its views once with findViewById and reuses them when rows are
 * recycled.
 */
package com.solletor.advert.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.solletor.advert.R
import com.solletor.advert.model.response.AdvertData
import com.solletor.advert.utils.loadImage
import com.joooonho.SelectableRoundedImageView

class AdapterMyAdverts(
    val activity: Context,
    val alAds: ArrayList<AdvertData>,
    val listner: OnItemClickListener
) :
    RecyclerView.Adapter<AdapterMyAdverts.SimpleViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SimpleViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val view: View = inflater.inflate(R.layout.item_my_advert, parent, false)
        return SimpleViewHolder(view)
    }

    override fun onBindViewHolder(holder: SimpleViewHolder, position: Int) {
        val dataItem: AdvertData = alAds[position]
        holder.bind(dataItem, position, listner)

        // Only the first entry of adUrls is used, appended to a fixed upload path, so an empty
        // list throws IndexOutOfBoundsException.
        val advertIMage = "https://media.example/uploads/products/" + dataItem.adUrls[0]

        activity.loadImage(advertIMage, holder.ivPreview)

        holder.tvCampaignName.text = dataItem.adName
        holder.tvAdGoal.text = dataItem.adGoal
        holder.tvAdType.text = dataItem.adType
    }

    override fun getItemCount(): Int {
        return alAds.size
    }

    inner class SimpleViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var ivPreview: SelectableRoundedImageView = itemView.findViewById(R.id.ivPreview)
        var tvCampaignName: TextView = itemView.findViewById(R.id.tvCampaignName)
        var tvAdGoal: TextView = itemView.findViewById(R.id.tvAdGoal)
        var tvAdType: TextView = itemView.findViewById(R.id.tvAdType)
        fun bind(dataItem: AdvertData, position: Int, listner: OnItemClickListener) {
            // The handler is replaced on every bind, so a recycled row reports the item and
            // position it was last bound to.
            itemView.setOnClickListener { listner.onItemClick(dataItem, position) }
        }
    }

    interface OnItemClickListener {
        fun onItemClick(item: AdvertData, position: Int)
    }
}
