/*
 * Lists the user's watched adverts, loaded through an AdvertViewModel shared with the host
 * activity, as rows inflated into a LinearLayout. On view creation it shows a progress dialog,
 * starts a fetch, wires swipe refresh and attaches observers. Each result or error dismisses the
 * dialog and stops the spinner. A result replaces alAdvertData and rebuilds every row. Each row's
 * rewatch button stores its advert on ActivityViewVideo and launches that screen through
 * resultLauncher. A RESULT_OK callback from that screen shows the dialog again and refetches.
 */
package com.solletor.advert.fragment

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.AppCompatButton
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.activityViewModels
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.solletor.advert.R
import com.solletor.advert.activity.adverts.ActivityViewVideo
import com.solletor.advert.model.response.AdvertData
import com.solletor.advert.utils.AppUtil
import com.solletor.advert.utils.loadImage
import com.solletor.advert.viewModel.AdvertViewModel

class FragmentWatchedAdverts : FragmentBase() {

    /**
     * Scoped to the activity, so other fragments share this view model. LiveData hands its current
     * value to each new observer.
     */
    private val vmAdvert: AdvertViewModel by activityViewModels()
    private lateinit var alAdvertData: ArrayList<AdvertData>
    /**
     * Holds the most recent progress dialog. It is replaced each time a dialog is shown and
     * dismissed by either observer.
     */
    private var mDialog: Dialog? = null
    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_adverts, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initData()
        initUi()
    }

    override fun initData() {
        super.initData()
        alAdvertData = arrayListOf()
    }

    private fun initUi() {
        mDialog = AppUtil.showProgressDialog(requireActivity())
        // The fetch starts before the observers attach. LiveData still delivers a value set in
        // between, once an observer attaches.
        vmAdvert.getWatchedAdverts()
        requireView().findViewById<SwipeRefreshLayout>(R.id.swipeRefresh).setOnRefreshListener {
            vmAdvert.getWatchedAdverts()
        }

        setUpObserver()
    }

    private fun setUpObserver() {
        vmAdvert.errorWatchedAdsData.observe(viewLifecycleOwner) { errorData ->
            mDialog?.dismiss()
            requireView().findViewById<SwipeRefreshLayout>(R.id.swipeRefresh).isRefreshing = false
            activity?.let {
                AppUtil.showDialogAppTheme(
                        it,
                        getString(R.string.txt_failed),
                        errorData?.message!!,
                        getString(R.string.txt_ok),
                        false
                )
            }
        }

        vmAdvert.watchedAdsData.observe(viewLifecycleOwner) { allAdverts ->
            activity?.let {
                mDialog?.dismiss()
                requireView().findViewById<SwipeRefreshLayout>(R.id.swipeRefresh).isRefreshing = false
                // The list is cleared first, so a null response leaves it empty.
                alAdvertData.clear()
                allAdverts?.let { allAdvert ->
                    alAdvertData.addAll(allAdvert.allAdvertData.alAdvertData)
                }

                listAdverts(it)
            }
        }
    }

    private fun listAdverts(activity: FragmentActivity) {
        // All old rows are removed so that each result rebuilds the list rather than adding to it.
        requireView().findViewById<LinearLayout>(R.id.llAds).removeAllViews()
        for (advertData in alAdvertData) {
            // The row is inflated with a null parent, so the layout params of its root XML are not
            // applied.
            val advertView = LayoutInflater
                    .from(activity)
                    .inflate(
                            R.layout.item_video_adverts,
                            null
                    )


            // Only the first entry of adUrls is used, and index 0 needs at least one entry.
            activity.loadImage(
                    "https://assets.example/public/products/${advertData.adUrls[0]}",
                    advertView.findViewById(R.id.ivImage)
            )

            advertView.findViewById<TextView>(R.id.tvDescription).text =
                    String.format(getString(R.string.txt_ad_text), advertData.adName)
            advertView.findViewById<TextView>(R.id.tvViewCount).text =
                    String.format(getString(R.string.txt_viewed_this), advertData.reached)

            val btnWatchNow = advertView.findViewById<AppCompatButton>(R.id.btnWatchNow)
            btnWatchNow.text = getString(R.string.txt_rewatch)
            btnWatchNow.setOnClickListener {
                // The chosen advert is stored on ActivityViewVideo's property before the launch,
                // rather than being put in the intent here.
                ActivityViewVideo.advertData = advertData
                goToViewVideoScreen(resultLauncher, true)
            }

            requireView().findViewById<LinearLayout>(R.id.llAds).addView(advertView)
        }
    }

    /**
     * The launcher is registered as a property initializer, which runs while the fragment is
     * constructed. That is before it starts, which registerForActivityResult requires.
     */
    private val resultLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            // Only RESULT_OK triggers a refetch. Any other result leaves the list as it was.
            mDialog = AppUtil.showProgressDialog(requireActivity())
            vmAdvert.getWatchedAdverts()
        }
    }
}
