/*
 * Supplies a ViewPager with one page per image path in alImages, built from
 * item_company_more_image with the image loaded through loadCompanyImage. ViewPager reads getCount
 * for the page total, calls instantiateItem to build and attach a page, matches pages to keys with
 * isViewFromObject, and calls destroyItem to detach them. The visit-now row, title and visit-now
 * button are always hidden, and only the cross icon depends on isShowCross.
 */
package com.solletor.advert.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager

import com.solletor.advert.R
import com.solletor.advert.utils.loadCompanyImage

import java.util.ArrayList

class AdapterCompanyRegisterImages(
    internal var context: Context,
    var alImages: ArrayList<String>,
    var isShowCross:Boolean
) : PagerAdapter() {

    override fun getCount(): Int {
        return alImages.size
    }

    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        // The cast expects every key to be the ConstraintLayout root returned by instantiateItem,
        // and any other object throws ClassCastException.
        return view == `object` as ConstraintLayout
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {

        val layoutInflater = LayoutInflater.from(context)

        // attachToRoot is false, so the page is attached only once, by the addView call below.
        val imageLayout = layoutInflater.inflate(R.layout.item_company_more_image, container, false)

        val ivImage = imageLayout.findViewById<ImageView>(R.id.ivImage)
        context.loadCompanyImage(alImages[position], ivImage)

        val llVisitNow = imageLayout.findViewById<LinearLayout>(R.id.llVisitNow)
        llVisitNow.visibility = View.GONE

        val tvTitle = imageLayout.findViewById<TextView>(R.id.tvTitle)
        tvTitle.visibility = View.GONE

        val btnVisitNow = imageLayout.findViewById<AppCompatButton>(R.id.btnVisitNow)
        btnVisitNow.visibility = View.GONE

        val ivCross = imageLayout.findViewById<ImageView>(R.id.ivCross)
        ivCross.visibility = if(isShowCross) View.VISIBLE else View.GONE

        (container as ViewPager).addView(imageLayout)

        return imageLayout

    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        (container as ViewPager).removeView(`object` as ConstraintLayout)
    }
}
