/*
 * Shows one page per drawable resource id in alImages inside a ViewPager. instantiateItem inflates
 * the page layout, sets that position's drawable and attaches the view to the pager. It returns
 * the same view as the page key, which isViewFromObject compares against and destroyItem removes
 * again.
 */
package com.solletor.advert.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.solletor.advert.R

class AdapterCompanyImages(internal var context: Context, var alImages: Array<Int>) : PagerAdapter() {

    private lateinit var inflater: LayoutInflater

    override fun getCount(): Int {
        return alImages.size
    }

    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        // The page key is the inflated view itself, so plain identity decides the match; the cast
        // throws unless the page root is a ConstraintLayout.
        return view == (`object` as ConstraintLayout)
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // attachToRoot is false because the view is added to the pager explicitly below; adding it
        // twice would throw.
        val itemView = inflater.inflate(R.layout.item_company_image, container, false)

        val ivImage = itemView.findViewById<View>(R.id.ivImage) as ImageView

        ivImage.setImageDrawable(ContextCompat.getDrawable(context, alImages[position]))

        (container as ViewPager).addView(itemView)

        return itemView
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        (container as ViewPager).removeView(`object` as ConstraintLayout)
    }

}
