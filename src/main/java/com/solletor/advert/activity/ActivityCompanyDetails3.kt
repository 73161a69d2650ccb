/*
 * Shows one company's profile from the static companyData: a collapsing header with the logo and
 * name, text fields, a paged image strip with a dot indicator, and a map pinned at the company's
 * coordinates. onCreate sets the layout, asks the map fragment for its map asynchronously, then
 * fills the views; the marker is added later in onMapReady. Taps on email, phone, directions and
 * add-review hand off to other apps or to the review screen. Callers must assign companyData
 * before starting the activity, because every view is filled from it and nothing is read from the
 * Intent.
 */
package com.solletor.advert.activity

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.app.ActionBar
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.viewpager.widget.ViewPager

import com.solletor.advert.R
import com.solletor.advert.adapters.AdapterCompanyImages
import com.solletor.advert.helper.SystemHelper
import com.solletor.advert.model.response.CompanyData
import com.solletor.advert.utils.loadCompanyImage
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.joooonho.SelectableRoundedImageView
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator

import java.util.Locale

class ActivityCompanyDetails3 : ActivityBase(), OnMapReadyCallback, View.OnClickListener {

    /**
     * Four fixed drawable resources fed to the pager in updateUi; they do not come from
     * companyData.
     */
    private var alImages: Array<Int> =
        arrayOf(
            R.drawable.dummy_img1,
            R.drawable.dummy_img2,
            R.drawable.dummy_img3,
            R.drawable.dummy_img4,
        )

    private lateinit var adpCompanyImages: AdapterCompanyImages

    companion object {
        /**
         * Held in the companion rather than passed in the Intent, so it outlives any instance and
         * keeps whatever the last caller assigned; onCreate, onMapReady and the click handlers all
         * read it.
         */
        var companyData = CompanyData()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_company_details3)
        initData()
        val mapFragment = (supportFragmentManager
            .findFragmentById(R.id.map) as SupportMapFragment)
        // Map setup is asynchronous, so onMapReady may run after initUi has already filled the
        // views.
        mapFragment.getMapAsync(this@ActivityCompanyDetails3)
        initUi()
    }

    override fun onMapReady(map: GoogleMap) {
        // Missing or empty coordinates skip both the camera move and the marker, which leaves the
        // map at its default position.
        if (companyData.latitude != null &&
            companyData.latitude != ""
            &&
            companyData.longitude != null &&
            companyData.longitude != ""
        ) {
            val centerLoc = LatLng(
                companyData.latitude!!.toDouble(), companyData.longitude!!.toDouble()
            )

            val cameraPosition = CameraPosition.Builder()
                .target(centerLoc)
                .zoom(11f)
                .tilt(30f)
                .build()
            // Animates to zoom 11 with a 30 degree tilt centred on the company, then adds a marker
            // titled with its name that uses the vector icon rasterised by
            // bitmapDescriptorFromVector.
            map.animateCamera(CameraUpdateFactory.newCameraPosition(cameraPosition))
            map.addMarker(
                MarkerOptions()
                    .position(centerLoc)
                    .title(companyData.name)
                    .icon(bitmapDescriptorFromVector(R.drawable.icon_map_location))
            )

        }
    }


    override fun initData() {
        super.initData()
    }

    private fun initUi() {
        findViewById<CollapsingToolbarLayout>(R.id.collapsing_toolbar)
            .setContentScrimColor(
                ContextCompat.getColor(
                    applicationContext,
                    R.color.blue
                )
            )
        findViewById<CollapsingToolbarLayout>(R.id.collapsing_toolbar).setCollapsedTitleTypeface(
            ResourcesCompat.getFont(
                applicationContext,
                R.font.poppins_medium
            )
        ) // Apply font family
        findViewById<CollapsingToolbarLayout>(R.id.collapsing_toolbar).setCollapsedTitleTextColor(Color.WHITE)
        // The toolbar must become the support action bar before supportActionBar is read below;
        // the empty title leaves title text to the collapsing layout.
        setSupportActionBar(findViewById(R.id.toolbar))
        if (supportActionBar != null) {
            supportActionBar?.setDisplayHomeAsUpEnabled(true)
            supportActionBar?.title = ""
            supportActionBar?.setDisplayOptions(
                ActionBar.DISPLAY_HOME_AS_UP or
                        ActionBar.DISPLAY_SHOW_HOME
            )
        }

        // Show the company name as title only while the app bar is fully collapsed
        findViewById<AppBarLayout>(R.id.appBarLayout).addOnOffsetChangedListener(
            object : AppBarLayout.OnOffsetChangedListener {
                // scrollRange is read once, on the first callback, because totalScrollRange is
                // only known after layout; -1 means it has not been read yet.
                var scrollRange = -1
                var isShow = true
                override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
                    if (scrollRange == -1) {
                        scrollRange = appBarLayout.totalScrollRange
                    }
                    // verticalOffset runs from 0 when expanded down to -totalScrollRange when
                    // collapsed, so a sum of zero means fully collapsed: with a range of 300, an
                    // offset of -300 shows the name and -120 blanks it. isShow starts true, so the
                    // first non-collapsed callback clears the title once and later ones skip the
                    // repeated setTitle.
                    if (scrollRange + verticalOffset == 0) {
                        findViewById<CollapsingToolbarLayout>(R.id.collapsing_toolbar)
                            .setTitle(companyData.name)
                        isShow = true
                    } else if (isShow) {
                        findViewById<CollapsingToolbarLayout>(R.id.collapsing_toolbar)
                            .setTitle(" ")
                        isShow = false
                    }
                }
            }
        )
        updateUi()
        findViewById<TextView>(R.id.tvEmail).setOnClickListener(this)
        findViewById<TextView>(R.id.tvPhone).setOnClickListener(this)
        findViewById<LinearLayout>(R.id.llAddReview).setOnClickListener(this)
        findViewById<View>(R.id.tvSeeDirection).setOnClickListener(this)

    }

    private fun updateUi() {

        // The logo URL is a fixed base path with logoImage appended as is, so an empty logoImage
        // yields only the base path.
        val imagePath = "https://cdn.example/public/products/" + companyData.logoImage

        val ivCoverImage = findViewById<SelectableRoundedImageView>(R.id.ivCoverImage)
        loadCompanyImage(imagePath, ivCoverImage)
        findViewById<TextView>(R.id.tvCompanyName).text = companyData.name
        findViewById<TextView>(R.id.tvAddress).text = companyData.address
        findViewById<TextView>(R.id.tvDescription).text = companyData.description
        findViewById<TextView>(R.id.tvEmail).text = companyData.email
        findViewById<TextView>(R.id.tvPhone).text = companyData.phone

        // The indicator is bound after the pager has its adapter, so the dots match the four
        // images.
        adpCompanyImages = AdapterCompanyImages(this, alImages)
        findViewById<ViewPager>(R.id.vpImages).adapter = adpCompanyImages
        findViewById<DotsIndicator>(R.id.indicator).setViewPager(findViewById<ViewPager>(R.id.vpImages))
    }

    /**
     * Unmatched ids fall through silently, and a null view is ignored.
     */
    override fun onClick(v: View?) {
        if (v != null) {
            when (v.id) {

                R.id.tvEmail -> {
                    handleEmailClick()
                }

                R.id.tvPhone -> {
                    SystemHelper.openPhone(this, companyData.phone)
                }

                R.id.tvSeeDirection -> {
                    handleSeeDirectionClick()
                }

                R.id.llAddReview -> {
                    handleAddReviewClick()
                }

            }
        }
    }

    private fun handleSeeDirectionClick() {
        // If either coordinate cannot be parsed, the tap does nothing and shows no message.
        val latitude = companyData.latitude.toDoubleOrNull()
        val longitude = companyData.longitude.toDoubleOrNull()
        if (latitude == null || longitude == null) return
        // Locale.ENGLISH keeps a dot as the decimal separator whatever the device locale; %f
        // prints six decimals, so 6.5 and 3.4 become "geo:6.500000,3.400000".
        val uri = String.format(
            Locale.ENGLISH,
            "geo:%f,%f",
            latitude,
            longitude
        )
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(uri))
        startActivity(intent)
    }

    private fun handleEmailClick() {
        // Opens an email composer addressed to the company, with a fixed subject and an empty
        // body.
        SystemHelper.openEmailApp(
            this,
            companyData.email,
            "Inquiry from Listings App user",
            ""
        )
    }

    private fun handleAddReviewClick() {
        // The review screen reads its own companion companyData, so it must be set before
        // navigating, just as for this class.
        ActivityAddReview.companyData = companyData
        goToAddReviewScreen()
    }

    /**
     * Rasterises a drawable at its intrinsic size into an ARGB_8888 bitmap because marker icons
     * take a bitmap; setBounds must come first, or draw paints nothing.
     */
    private fun bitmapDescriptorFromVector(vectorResId: Int): BitmapDescriptor {
        val vectorDrawable = ContextCompat.getDrawable(this, vectorResId)
        vectorDrawable?.setBounds(
            0,
            0,
            vectorDrawable.intrinsicWidth,
            vectorDrawable.intrinsicHeight
        )
        val bitmap = Bitmap.createBitmap(
            vectorDrawable?.intrinsicWidth!!, vectorDrawable.intrinsicHeight, Bitmap.Config.ARGB_8888
        )
        val canvas = Canvas(bitmap)
        vectorDrawable.draw(canvas)
        return BitmapDescriptorFactory.fromBitmap(bitmap)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean { // handle arrow click here
        val id = item.itemId
        if (id == android.R.id.home) {
            // The home arrow closes the screen like the back key, and super is still called
            // afterwards.
            onBackPressed() // close current activity
        }
        return super.onOptionsItemSelected(item)
    }
}
