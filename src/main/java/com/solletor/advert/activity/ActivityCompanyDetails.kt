/*
 * Shows one company's details screen, all of it read from the shared companyData. onCreate
 * inflates the layout and asks the map fragment for its map asynchronously. It then builds the
 * collapsing toolbar, the text fields and the image pager. When the map arrives, onMapReady
 * centres the camera and drops a marker drawn from a vector icon rendered to a bitmap. Taps on the
 * directions button and the email and phone fields all go through one onClick, which starts a geo
 * intent or calls SystemHelper. Every method reads the same companion value, so it must hold the
 * wanted company before onCreate runs.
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
import android.widget.TextView
import androidx.appcompat.app.ActionBar
import androidx.appcompat.widget.Toolbar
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
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator
import java.util.Locale

/**
 * Turns off deprecation warnings for every member of this class, not just one call.
 */
@Suppress("DEPRECATION")
class ActivityCompanyDetails : ActivityBase(), OnMapReadyCallback, View.OnClickListener {
    /**
     * Four fixed drawable resources feed the image pager, so the pager shows the same pictures for
     * every company and uses nothing from companyData.
     */
    private var alImages =
        arrayOf(
            R.drawable.dummy_img1,
            R.drawable.dummy_img2,
            R.drawable.dummy_img3,
            R.drawable.dummy_img4,
        )
    private lateinit var adpCompanyImages: AdapterCompanyImages

    companion object{
        /**
         * Static, so one instance is shared by every instance of this activity for as long as the
         * process lives. It starts as an empty CompanyData until something assigns it.
         */
        var companyData: CompanyData = CompanyData()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_company_details)
        initData()
        // The layout must be set before the map fragment can be found by id. getMapAsync returns
        // at once and onMapReady may run only after initUi has finished, so nothing in initUi can
        // rely on the map.
        val mapFragment =
            supportFragmentManager.findFragmentById(R.id.map) as SupportMapFragment
        mapFragment.getMapAsync(this)
        initUi()
    }

    override fun onMapReady(map: GoogleMap) {
        if (companyData.latitude != "" && companyData.longitude != "") {
            val centerLoc = LatLng(companyData.latitude!!.toDouble(), companyData.longitude!!.toDouble())
            val cameraPosition =
                CameraPosition.Builder().target(centerLoc).zoom(11f).tilt(30f).build()
            // Animates to zoom 11 with a 30 degree tilt, then places one marker at the same point
            // titled with the company name.
            map.animateCamera(CameraUpdateFactory.newCameraPosition(cameraPosition))
            map.addMarker(
                MarkerOptions().position(centerLoc)
                    .title(companyData.name)
                    .icon(bitmapDescriptorFromVector(R.drawable.icon_map_location))
            )
        }
    }

    override fun initData() {
        super.initData()
    }

    private fun initUi(){
        // Styles the collapsing toolbar with a blue scrim behind the collapsed bar and a white
        // title in the poppins_medium font.
        findViewById<CollapsingToolbarLayout>(R.id.collapsing_toolbar).setContentScrimColor(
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
        )
        findViewById<CollapsingToolbarLayout>(R.id.collapsing_toolbar).setCollapsedTitleTextColor(Color.WHITE)
        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // Clears the action bar's own title so only the collapsing toolbar's title is seen, while
        // keeping the up arrow.
        supportActionBar?.title = ""
        supportActionBar?.setDisplayOptions(ActionBar.DISPLAY_HOME_AS_UP or ActionBar.DISPLAY_SHOW_HOME)

        // Show the company name as title only while the app bar is fully collapsed
        findViewById<AppBarLayout>(R.id.appBarLayout).addOnOffsetChangedListener(object : AppBarLayout.OnOffsetChangedListener {
            // -1 marks that the total scroll range has not been read yet. It is captured on the
            // first offset callback and reused after that.
            var scrollRange = -1
            // Starts true, so the first callback that arrives while not fully collapsed blanks the
            // title.
            var isShow = true
            override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
                if (scrollRange == -1) {
                    scrollRange = appBarLayout.totalScrollRange
                }
                // verticalOffset runs from 0 when fully expanded down to minus the scroll range
                // when fully collapsed. With a range of 400, an offset of -400 sums to 0 and shows
                // the name, while -399 or 0 does not.
                if (scrollRange + verticalOffset == 0) {
                    findViewById<CollapsingToolbarLayout>(R.id.collapsing_toolbar).title = companyData.name
                    isShow = true
                } else if (isShow) {
                    findViewById<CollapsingToolbarLayout>(R.id.collapsing_toolbar).title = " "
                    isShow = false
                }
            }
        })
        // Fills the views before the click listeners below are attached.
        updateUi()

        findViewById<TextView>(R.id.btnSeeDirection).setOnClickListener(this)
        findViewById<TextView>(R.id.tvEmail).setOnClickListener(this)
        findViewById<TextView>(R.id.tvPhone).setOnClickListener(this)
    }

    private fun updateUi(){
        // The cover image URL is a fixed prefix followed directly by logoImage.
        val imagePath = "https://media.example/listings/public/products/"+companyData.logoImage
        loadCompanyImage(imagePath, findViewById(R.id.ivCoverImage))

        findViewById<TextView>(R.id.tvCompanyName).text = companyData.name
        findViewById<TextView>(R.id.tvAddress).text = companyData.address
        findViewById<TextView>(R.id.tvDescription).text = companyData.description
        findViewById<TextView>(R.id.tvEmail).text = companyData.email
        findViewById<TextView>(R.id.tvPhone).text = companyData.phone

        // The dots indicator is bound to the same pager only after the adapter has been set on it.
        adpCompanyImages = AdapterCompanyImages(this, alImages)
        findViewById<ViewPager>(R.id.vpImages).adapter = adpCompanyImages
        findViewById<DotsIndicator>(R.id.indicator).setViewPager(findViewById<ViewPager>(R.id.vpImages))
    }

    /**
     * Ignores a null view and any id not listed. A phone tap passes the raw phone text straight to
     * SystemHelper.openPhone.
     */
    override fun onClick(v: View?) {
        if (v != null) {
            when(v.id){
                R.id.btnSeeDirection -> {
                    handleSeeDirectionClick()
                }
                R.id.tvEmail -> {
                    handleEmailClick()
                }
                R.id.tvPhone -> {
                    SystemHelper.openPhone(this, companyData.phone)
                }
            }
        }
    }

    private fun handleSeeDirectionClick() {
        val latitude = companyData.latitude.toDoubleOrNull()
        val longitude = companyData.longitude.toDoubleOrNull()
        if (latitude == null || longitude == null) return
        // Locale.ENGLISH keeps a dot as the decimal separator whatever the device language. %f
        // prints six decimals, so 45.5 and -73.6 become geo:45.500000,-73.600000.
        val uri = String.format(
            Locale.ENGLISH,
            "geo:%f,%f",
            latitude,
            longitude
        )
        // ACTION_VIEW on a geo URI lets an installed map app handle it; startActivity throws if no
        // app can.
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(uri))
        startActivity(intent)
    }

    private fun handleEmailClick() {
        // Passes the company email with a fixed subject line and an empty body.
        SystemHelper.openEmailApp(this, companyData.email, "Inquiry from Example Listings user", "")
    }

    /**
     * Map markers take a bitmap, so the drawable is rasterised at its intrinsic size into an
     * ARGB_8888 bitmap that keeps transparency.
     */
    private fun bitmapDescriptorFromVector(vectorResId: Int): BitmapDescriptor {
        val vectorDrawable = ContextCompat.getDrawable(this, vectorResId)
        // Without bounds the drawable would draw nothing onto the canvas.
        vectorDrawable?.setBounds(0, 0,
            vectorDrawable.intrinsicWidth,
            vectorDrawable.intrinsicHeight)
        // A missing drawable makes the !! throw here.
        val bitmap = Bitmap.createBitmap(vectorDrawable?.intrinsicWidth!!,
            vectorDrawable.intrinsicHeight, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        vectorDrawable.draw(canvas)
        return BitmapDescriptorFactory.fromBitmap(bitmap)
    }

    /**
     * The home (up) button acts like back, and the super result is still returned in both cases.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id = item.itemId
        if (id == android.R.id.home) {
            onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }


}
