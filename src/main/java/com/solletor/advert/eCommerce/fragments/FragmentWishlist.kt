/*
 * Shows a screen built from a lazily created binding and, once the view's posted work runs, calls
 * initData, initUi and setUpViewModel in that order. Only initData does anything, by delegating to
 * FragmentBase.
 */
package com.solletor.advert.eCommerce.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.solletor.advert.databinding.FragmentWishlistBinding
import com.solletor.advert.fragment.FragmentBase

class FragmentWishlist : FragmentBase() {

    /**
     * Lazy caching means every onCreateView call on this instance returns the same root view.
     */
    private val binding : FragmentWishlistBinding by lazy {
        FragmentWishlistBinding.inflate(layoutInflater)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = binding.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        view.post {
            initData()
            initUi()
            setUpViewModel()
        }
    }

    override fun initData() {
        super.initData()
    }

    private fun initUi() {

    }
    private fun setUpViewModel() {

    }
}
