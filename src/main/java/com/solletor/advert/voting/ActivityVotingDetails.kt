/*
 * Shows the voting details screen by inflating its view binding as the content view before running
 * the base class initData step and the local UI setup.
 */
package com.solletor.advert.voting

import android.os.Bundle
import com.solletor.advert.activity.ActivityBase
import com.solletor.advert.databinding.ActivityVotingDetailsBinding

class ActivityVotingDetails : ActivityBase() {

    private val binding by lazy { ActivityVotingDetailsBinding.inflate(layoutInflater) }



    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        initData()
        initUi()
    }

    override fun initData() {
        super.initData()

    }

    private fun initUi() {

    }


}
