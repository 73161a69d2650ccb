/*
 * Shows promotional banners as image-only rows from a fixed list. onBindViewHolder builds each
 * image address, loads it into the holder's binding and sets a click handler. The handler reports
 * the banner and its position through OnItemClickListener. The holder has no bind method, so all
 * per-item setup happens in onBindViewHolder.
 */
package com.solletor.advert.showroom.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.solletor.advert.R
import com.solletor.advert.databinding.ItemHomeBannerBinding
import com.solletor.advert.model.response.ecommerce.BannerData
import com.solletor.advert.utils.loadCompanyImage

class AdapterShowroomBanners(
    private val activity: FragmentActivity,
    private val alBanners: List<BannerData>,
    val listener: OnItemClickListener
) : RecyclerView.Adapter<AdapterShowroomBanners.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val itemView =
            LayoutInflater.from(activity).inflate(R.layout.item_home_banner, parent, false)
        return ViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val banners = alBanners[position]
        // The banner's imageUrl is appended to a fixed base address, so it must be a relative file
        // name.
        val imageUrl = "https://assets.example/public/products/banners/${banners.imageUrl}"
        loadCompanyImage(activity, imageUrl, holder.binding.ivBannerImage)
        // Setting the handler on every bind replaces the previous one, so a recycled row always
        // reports the banner it now shows.
        holder.itemView.setOnClickListener { listener.onItemClick(banners, position) }
    }

    override fun getItemCount(): Int {
        return alBanners.size
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        /**
         * The binding is created once per holder, so each bind only sets the image and click handler.
         */
        val binding: ItemHomeBannerBinding = ItemHomeBannerBinding.bind(itemView)
    }

    /**
     * The position is the one captured when the row was last bound.
     */
    interface OnItemClickListener {
        fun onItemClick(item: BannerData, position: Int)
    }
}
