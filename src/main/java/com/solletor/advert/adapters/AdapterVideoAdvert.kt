/*
 * Shows adverts as rows of item_video_adverts, using the same steps: inflate the row, find its
 * views once, then fill them on bind. Each bind fills the description and reach text from string
 * templates and sets the button label from isReWatch. It also loads a thumbnail with loadImage,
 * using a path built from the first advert URL. A tap on the row goes to onItemClick, and a tap on
 * the button goes only to onWatchClick.
 */
package com.solletor.advert.adapters

import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.cardview.widget.CardView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.solletor.advert.R
import com.solletor.advert.model.response.AdvertData
import com.solletor.advert.utils.loadImage
import com.joooonho.SelectableRoundedImageView

class AdapterVideoAdvert(
    val activity: FragmentActivity,
    val alAds: ArrayList<AdvertData>,
    val listner: OnItemClickListener,
    val isReWatch: Boolean
) : RecyclerView.Adapter<AdapterVideoAdvert.SimpleViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SimpleViewHolder {
        return SimpleViewHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.item_video_adverts,
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: SimpleViewHolder, position: Int) {
        val dataItem = alAds[position]
        holder.bind(dataItem, position, listner)

        // txt_ad_text is a format template, and the advert name is put into it.
        val adText = String.format(activity.getString(R.string.txt_ad_text), dataItem.adName)
        holder.tvDescription.text = adText
        holder.tvViewCount.text = String.format(activity.getString(R.string.txt_viewed_this), dataItem.reached)
        // isReWatch is fixed for the whole adapter, so every row shows the same label: the rewatch
        // text when it is true, otherwise the watch-now text.
        holder.btnWatchNow.text = if (isReWatch) activity.getString(R.string.txt_rewatch) else activity.getString(R.string.txt_watch_now)

        // adUrls must hold at least one entry. Only the first entry is added to a fixed base path,
        // and the result is passed to loadImage as the image source.
        val videoPath = "https://media-cdn.example/videos/public/products/" + dataItem.adUrls[0]
        activity.loadImage(videoPath, holder.ivImage)
    }

    override fun getItemCount() = alAds.size

    inner class SimpleViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        var cardMain: CardView
        var ivImage: SelectableRoundedImageView
        var tvDescription: TextView
        var tvViewCount: TextView
        var btnWatchNow: AppCompatButton


        init {
            cardMain = itemView.findViewById(R.id.cardMain)
            ivImage = itemView.findViewById(R.id.ivImage)
            tvDescription = itemView.findViewById(R.id.tvDescription)
            tvViewCount = itemView.findViewById(R.id.tvViewCount)
            btnWatchNow = itemView.findViewById(R.id.btnWatchNow)
        }

        fun bind(dataItem: AdvertData, position: Int, listner: OnItemClickListener) {
            itemView.setOnClickListener { listner.onItemClick(dataItem, position) }
            // The button has its own listener, so its taps reach onWatchClick and not the row's
            // onItemClick.
            btnWatchNow.setOnClickListener {
                Log.v("DigitalAdvert",  "Button Clicked: 000")
                listner.onWatchClick(dataItem)
            }
        }
    }

    /**
     * onItemClick gets the position saved at bind time, and onWatchClick gets only the advert.
     */
    interface OnItemClickListener {
        fun onItemClick(item: AdvertData, position: Int)
        fun onWatchClick(item: AdvertData)
    }
}
