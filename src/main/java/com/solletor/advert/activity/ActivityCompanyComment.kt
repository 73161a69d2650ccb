/*
 * Hosts FragmentSurvey in frame_layout and adds nothing else.
 */
package com.solletor.advert.activity

import android.os.Bundle

import com.solletor.advert.R
import com.solletor.advert.fragment.FragmentSurvey

class ActivityCompanyComment: ActivityBase() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_company_comment)
        initData()
        initUi()
    }

    override fun initData() {
        super.initData()
    }

    private fun initUi() {
       // The tag check stops a second survey fragment from being added when the activity is
       // recreated and the fragment manager has already restored the first.
       if (supportFragmentManager.findFragmentByTag(FragmentSurvey::class.java.simpleName) != null) return
       supportFragmentManager.beginTransaction().apply {
           add(R.id.frame_layout, FragmentSurvey(), FragmentSurvey::class.java.simpleName)
           // Commits right away and does not throw if state was already saved.
           commitNowAllowingStateLoss()
       }
    }
}
