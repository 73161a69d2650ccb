/*
 * Shows the static first intro page. It inflates fragment_intro1 into the layoutView inherited
 * from FragmentBase; initUi has nothing to set, and createInstance returns a new instance with no
 * arguments.
 */
package com.solletor.advert.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.solletor.advert.R

class FragmentIntro1 : FragmentBase() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        layoutView = inflater.inflate(R.layout.fragment_intro1, container, false)
        initData()
        initUi()
        return layoutView
    }

    override fun initData() {
        super.initData()
    }

    private fun initUi() {
    }

    companion object {
        fun createInstance(): FragmentIntro1 {
            return FragmentIntro1()
        }
    }

}
