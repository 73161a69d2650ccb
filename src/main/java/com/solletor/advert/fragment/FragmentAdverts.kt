/*
 * Lists adverts from an activity-scoped AdvertViewModel as inflated cards in a LinearLayout and
 * opens a video screen for the chosen advert. setUpViewModel shows the refresh spinner and a
 * progress dialog, requests all adverts, then registers observers. The error observer and the data
 * observer both stop the spinner and dismiss the dialog. Data replaces alAdvertData and rebuilds
 * the list. Pull-to-refresh or an OK result from the video screen requests the adverts again.
 */
package com.solletor.advert.fragment

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.AppCompatButton
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.solletor.advert.R
import com.solletor.advert.activity.adverts.ActivityViewVideo
import com.solletor.advert.model.response.AdvertData
import com.solletor.advert.utils.AppUtil
import com.solletor.advert.utils.loadImage
import com.solletor.advert.viewModel.AdvertViewModel

class FragmentAdverts : FragmentBase() {

    /**
     * activityViewModels shares one AdvertViewModel with the host activity, so LiveData values
     * already set there are delivered here when observation starts.
     */
    private val vmAdvert: AdvertViewModel by activityViewModels()

    /**
     * Holds the latest progress dialog, and each reload replaces it. The observers dismiss
     * whichever dialog is current.
     */
    private var mDialog: Dialog? = null

    private lateinit var alAdvertData: ArrayList<AdvertData>

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        return inflater.inflate(R.layout.fragment_adverts, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initData()
        initUi()
        setUpViewModel()
    }

    override fun initData() {
        super.initData()
        // Must run before setUpObserver, so the data observer has a list to clear and fill.
        alAdvertData = ArrayList()
    }

    private fun initUi() {

        //SwipeRefresh
        requireView().findViewById<SwipeRefreshLayout>(R.id.swipeRefresh).setOnRefreshListener {
            // A pull starts a new request, and its result reaches the observers, which stop the
            // spinner.
            vmAdvert.getAllAdverts()
        }
    }

    private fun setUpViewModel() {

        //SwipeRefresh
        requireView().findViewById<SwipeRefreshLayout>(R.id.swipeRefresh)?.isRefreshing = true
        mDialog = AppUtil.showProgressDialog(requireActivity())

        // Requesting before the observers are attached loses nothing, because LiveData hands its
        // latest value to a new observer.
        vmAdvert.getAllAdverts()

        setUpObserver()
    }

    private fun setUpObserver() {

        // Observers are bound to this fragment's view lifecycle, not to the activity's.
        activity?.let { fragmentActivity ->
            vmAdvert.errorCodeLiveData.observe(viewLifecycleOwner, Observer {

                //SwipeRefresh
                requireView().findViewById<SwipeRefreshLayout>(R.id.swipeRefresh)?.isRefreshing = false

                mDialog?.dismiss()

                activity?.let { it1 ->
                    AppUtil.showDialogAppTheme(
                        it1,
                        getString(R.string.txt_failed),
                        it?.message!!,
                        getString(R.string.txt_ok), false
                    )
                }
            })

            vmAdvert.advertisementData.observe(viewLifecycleOwner, Observer {

                //SwipeRefresh
                requireView().findViewById<SwipeRefreshLayout>(R.id.swipeRefresh)?.isRefreshing = false

                mDialog?.dismiss()

                // Clearing first means a null result leaves an empty list, and a refresh never
                // duplicates entries.
                alAdvertData.clear()
                it?.let {

                    alAdvertData.addAll(it.allAdvertData.alAdvertData)
                }

                // For example, a response with three adverts leaves three entries here and three
                // cards in llAds.
                listAdverts(fragmentActivity)
            })
        }
    }

    @SuppressLint("InflateParams")
    private fun listAdverts(activity: FragmentActivity) {

        // Old cards are removed first, so the layout matches alAdvertData after each refresh.
        requireView().findViewById<LinearLayout>(R.id.llAds).removeAllViews()

        alAdvertData.forEach { advAdvertData ->
            val advertView = LayoutInflater.from(activity).inflate(R.layout.item_video_adverts, null)

            val ivImage = advertView.findViewById<ImageView>(R.id.ivImage)

            // Only the first entry of adUrls is shown, appended to a fixed base path, so each
            // advert needs at least one entry.
            val advertImage = "https://cdn.example/public/products/" + advAdvertData.adUrls[0]
            activity.loadImage(advertImage, ivImage)

            val tvDescription = advertView.findViewById<TextView>(R.id.tvDescription)
            tvDescription.text = String.format(getString(R.string.txt_ad_text), advAdvertData.adName)

            val tvViewCount = advertView.findViewById<TextView>(R.id.tvViewCount)
            tvViewCount.text = String.format(getString(R.string.txt_viewed_this), advAdvertData.reached)

            val btnWatchNow = advertView.findViewById<AppCompatButton>(R.id.btnWatchNow)

            btnWatchNow.setOnClickListener {

                // Each card's listener captures its own advAdvertData, so this field holds the
                // advert whose button was pressed.
                ActivityViewVideo.advertData = advAdvertData
                goToViewVideoScreen(resultLauncher, false)
            }

            requireView().findViewById<LinearLayout>(R.id.llAds).addView(advertView)
        }
    }

    /**
     * Registered as a property initializer, so it exists before the fragment is created, as the
     * Activity Result API requires. Only RESULT_OK triggers a reload, with the spinner and a new
     * progress dialog.
     */
    private val resultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        if (it.resultCode == Activity.RESULT_OK) {

            requireView().findViewById<SwipeRefreshLayout>(R.id.swipeRefresh).isRefreshing = true
            mDialog = AppUtil.showProgressDialog(requireActivity())

            vmAdvert.getAllAdverts()
        }
    }
}
