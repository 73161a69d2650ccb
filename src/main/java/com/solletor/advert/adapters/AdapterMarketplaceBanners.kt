/*
 * Binds a list of product records to banner rows in a RecyclerView, where each row shows only the
 * first image of its product. onCreateViewHolder inflates the banner layout and wraps it in a
 * ViewHolder that keeps the view binding. onBindViewHolder reads the product at the given position
 * and passes the built image path to the activity's loadCompanyImage helper.
 */
package com.solletor.advert.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.solletor.advert.constants.URL_IMAGE_BASE
import com.solletor.advert.R
import com.solletor.advert.databinding.ItemHomeBannerBinding
import com.solletor.advert.model.response.ecommerce.BannerData
import com.solletor.advert.model.response.ecommerce.ProductData
import com.solletor.advert.utils.loadCompanyImage

class AdapterMarketplaceBanners(
    private val activity: FragmentActivity,
    private val alBanners: List<ProductData>,
    val listener: AdapterMarketplaceBanners.OnItemClickListener
) :
    RecyclerView.Adapter<AdapterMarketplaceBanners.ViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val rootView: View =
            LayoutInflater.from(activity).inflate(R.layout.item_home_banner, parent, false)
        return ViewHolder(rootView)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val banners = alBanners[position]

        // The path is URL_IMAGE_BASE followed by the first entry of imageUrls, so an empty list
        // throws IndexOutOfBoundsException here.
        val imagePath = URL_IMAGE_BASE + banners.imageUrls[0]

        activity.loadCompanyImage(
            imagePath, holder.binding.ivBannerImage
        )
    }

    override fun getItemCount(): Int {
        return alBanners.size
    }


    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val binding = ItemHomeBannerBinding.bind(itemView)
    }

    interface OnItemClickListener {
        fun onItemClick(item: BannerData, position: Int)
    }
}
