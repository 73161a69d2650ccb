/*
 * Feeds a ViewPager with one item_company_image page per relative image path in alImages,
 * prefixing each path with URL_IMAGE_BASE before loading it. Tapping a page's image passes the
 * full URL and the page position to the OnItemClickListener. Pages follow the PagerAdapter cycle:
 * instantiateItem builds, attaches and returns the ConstraintLayout root as the key,
 * isViewFromObject matches that key, and destroyItem removes it.
 */
package com.solletor.advert.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager

import com.solletor.advert.constants.URL_IMAGE_BASE
import com.solletor.advert.R
import com.solletor.advert.utils.loadImage

import java.util.ArrayList

class AdapterMarketProductImages(internal var context: Context, var alImages: ArrayList<String>,
                                 val listner: OnItemClickListener ) : PagerAdapter() {

    private lateinit var inflater: LayoutInflater

    override fun getCount(): Int {
        return alImages.size
    }

    override fun isViewFromObject(view: View, myObject: Any): Boolean {
        return view == myObject as ConstraintLayout
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        // The inflater is fetched again on each call, so the lateinit field is always set before
        // it is used just below.
        inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

        val layoutInflater = inflater.inflate(
            R.layout.item_company_image,
            container,
            false
        )
        val image = layoutInflater.findViewById<ImageView>(R.id.ivImage)
        val itemImagePath = "$URL_IMAGE_BASE${alImages[position].toString()}"
        loadImage(context,itemImagePath,image)
        image.setOnClickListener {
            // The lambda reads alImages at tap time, so the URL reflects the list contents at that
            // moment. For position 2 it sends URL_IMAGE_BASE followed by alImages[2].
            listner.onItemClick("$URL_IMAGE_BASE${alImages.get(position)}", position)
        }
        (container as ViewPager).addView(layoutInflater)
        return layoutInflater
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        (container as ViewPager).removeView(`object` as ConstraintLayout)
    }

    interface OnItemClickListener {
        fun onItemClick(imageUrl: String, position: Int)
    }
}
