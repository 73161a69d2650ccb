/*
 * Pages through a company's remote slider images, taking the file names once from
 * companyData.getSliderImages() at construction. For each page, instantiateItem builds an address
 * from a fixed base URL, the company slug and that position's file name, then hands it to
 * loadCompanyImage. Each page also shows the company statement and binds a button that opens
 * companyData.url through SystemHelper.loadWebsite. The inflated view is both the page and its key
 * for isViewFromObject and destroyItem.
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
import com.solletor.advert.helper.SystemHelper
import com.solletor.advert.model.response.CompanyData
import com.solletor.advert.utils.loadCompanyImage

class AdapterCompanyMoreImages(internal var context: Context, var companyData: CompanyData) :
    PagerAdapter() {
    private var alImages: ArrayList<String>

    init {
        // The list is read once here, so getCount and the pages do not see later changes to
        // companyData unless a new adapter is built.
        alImages = companyData.getSliderImages()
    }

    private lateinit var inflater: LayoutInflater

    override fun getCount(): Int {
        return alImages.size
    }

    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        return view == (`object` as ConstraintLayout)
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val itemView = inflater.inflate(R.layout.item_company_more_image, container, false)

        val ivImage = itemView.findViewById<View>(R.id.ivImage) as ImageView
        // For slug "acme" and a file name "a.jpg", the loaded address is this base followed by
        // "acme/" and then "a.jpg".
        val baseImageUrl = "https://cdn.example/public/products/uploads/companies/sliders/" + companyData.slug + "/"

        context.loadCompanyImage(baseImageUrl + alImages[position], ivImage)
        val linearLayout = itemView.findViewById<View>(R.id.llVisitNow) as LinearLayout
        // The llVisitNow row is hidden on every page, whatever the data holds.
        linearLayout.visibility = View.GONE
        val tvTitle = itemView.findViewById<View>(R.id.tvTitle) as TextView
        tvTitle.text = companyData.statement
        val btnVisitNow = itemView.findViewById<View>(R.id.btnVisitNow) as AppCompatButton
        // The listener reads companyData.url at click time, not when the page is built.
        btnVisitNow.setOnClickListener {
            SystemHelper.loadWebsite(context, companyData.url)
        }
        (container as ViewPager).addView(itemView)

        return itemView
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        (container as ViewPager).removeView(`object` as ConstraintLayout)
    }

}
