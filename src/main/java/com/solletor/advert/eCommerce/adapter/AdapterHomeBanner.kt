package com.solletor.advert.eCommerce.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.solletor.advert.R
import com.solletor.advert.constants.URL_IMAGE_BANNERS
import com.solletor.advert.databinding.ItemHomeBannerBinding
import com.solletor.advert.model.response.ecommerce.BannerData
import com.solletor.advert.utils.loadCompanyImage

/**
 * Banner strip built from BannerData. Each banner shows one image and has no text or click
 * handling set in this adapter.
 */
class AdapterHomeBanner(
    private val activity: FragmentActivity,
    private val alBanners: List<BannerData>,
    val listener: OnItemClickListener
) : RecyclerView.Adapter<AdapterHomeBanner.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val v = LayoutInflater.from(activity).inflate(R.layout.item_home_banner, parent, false)
        return ViewHolder(v)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = alBanners[position]
        // The path is the eCommerce banners folder plus the banner's image name.
        activity.loadCompanyImage(

                URL_IMAGE_BANNERS + item.imageUrl,
            holder.binding.ivBannerImage
        )
    }

    override fun getItemCount(): Int {
        return alBanners.size
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val binding: ItemHomeBannerBinding = ItemHomeBannerBinding.bind(itemView)
    }

    interface OnItemClickListener {
        fun onItemClick(item: BannerData, position: Int)
    }

}
