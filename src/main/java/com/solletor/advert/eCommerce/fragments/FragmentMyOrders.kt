/*
 * Shows a screen whose view comes from a lazily inflated binding and, once the view's queued work
 * runs, requests the user's orders through an activity-scoped MyOrdersViewModel. onViewCreated
 * posts initData, initUi and setUpViewModel in that order. The orders request and setUpObserver
 * run only while an activity is attached.
 */
package com.solletor.advert.eCommerce.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.solletor.advert.databinding.FragmentMyOrdersBinding
import com.solletor.advert.fragment.FragmentBase
import com.solletor.advert.viewModel.MyOrdersViewModel

class FragmentMyOrders : FragmentBase() {

    private val binding: FragmentMyOrdersBinding by lazy {
        FragmentMyOrdersBinding.inflate(layoutInflater)
    }

    /**
     * Assigned only in setUpViewModel, so reading it before that runs, or while no activity is
     * attached, throws.
     */
    private lateinit var myOrdersVM : MyOrdersViewModel

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = binding.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Posting defers setup until the view's message queue runs it, after onViewCreated has
        // returned.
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

        if (activity != null) {

            // Scoping to the activity lets every fragment of that activity share this one
            // MyOrdersViewModel, which outlives this fragment's view.
            myOrdersVM = ViewModelProvider(
                activity!!,
                ViewModelProvider.AndroidViewModelFactory.getInstance(activity!!.application)
            ).get(MyOrdersViewModel::class.java)

            myOrdersVM.getMyOrders()

            setUpObserver()
        }

    }
    private fun setUpObserver() {

    }
}
