/*
 * Shows one intro page whose icon, title and description come from fragment arguments.
 * createInstance stores the three values in a Bundle; onCreateView inflates the layout, initData
 * reads the arguments back into fields, and initUi binds them to the views.
 */
package com.solletor.advert.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.annotation.DrawableRes

import com.solletor.advert.R

import com.solletor.advert.databinding.FragmentIntro2Binding

class FragmentIntro2 : FragmentBase() {

    private var iconPath: Int = 0
    private var title: String = ""
    private var description: String = ""

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        layoutView = inflater.inflate(R.layout.fragment_intro2, container, false)
        initData()
        initUi()
        return layoutView
    }

    override fun initData() {
        super.initData()
        // arguments!! throws unless arguments were set, for example through createInstance. The
        // keys must match those written there; a missing key falls back to 0 or an empty string.
        iconPath = arguments!!.getInt("icon", 0)
        title = arguments!!.getString("title", "")
        description = arguments!!.getString("description", "")
    }

    private fun initUi() {
        // Binds the already inflated layoutView, so initUi must run after onCreateView has set it.
        val layoutView = FragmentIntro2Binding.bind(layoutView)
        layoutView.ivIcon.setImageResource(iconPath)
        layoutView.tvTitle.text = title
        layoutView.tvDescription.text = description
    }

    companion object {
        fun createInstance(@DrawableRes icon: Int, title: String, description: String): FragmentIntro2 {
            val fragment = FragmentIntro2()
            val bundle = Bundle()
            bundle.putSerializable("icon", icon)
            bundle.putSerializable("title", title)
            bundle.putSerializable("description", description)
            fragment.arguments = bundle
            return fragment
        }
    }

}
