/*
 * Lets the user pick a place by moving the map under a fixed pin, and shows the address at the
 * map's centre. The map loads asynchronously. onMapReady keeps it and, only when a location
 * permission is held, enables location controls, looks up the stored user location, attaches
 * camera listeners and animates to that spot. A drag gesture starts the pin bouncing. When the
 * camera comes to rest, the bounce stops and the centre is sent to the view model, whose address
 * stream fills the text view. Without permission the map shows with no listeners, so the address
 * never updates.
 */
package com.solletor.advert.eCommerce.activity.address

import android.Manifest
import android.content.pm.PackageManager
import android.os.Bundle
import android.util.Log
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.core.app.ActivityCompat
import androidx.lifecycle.ViewModelProvider
import com.solletor.advert.DigitalAdvertApplication
import com.solletor.advert.R
import com.solletor.advert.activity.ActivityBase
import com.solletor.advert.databinding.ActivitySelectMapLocationBinding
import com.solletor.advert.viewModel.SelectLocationViewModel
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.CameraPosition

class ActivitySelectMapLocation : ActivityBase(), OnMapReadyCallback {

    /*****...Variable Declaration....*****/
    //Other
    private val binding: ActivitySelectMapLocationBinding by lazy {
        ActivitySelectMapLocationBinding.inflate(
            layoutInflater
        )
    }
    /**
     * Null until onMapReady, so every use goes through safe calls.
     */
    private var googleMap: GoogleMap? = null

    //Animation
    private var pinAnimation: Animation? = null

    // VM
    private lateinit var selectLocationVM: SelectLocationViewModel


    /*****...Override method...*****/

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // The view model is created before getMapAsync, so selectLocationVM is set by the time
        // onMapReady uses it.
        setUpViewModel()

        // Initialize Map fragment
        (supportFragmentManager
            .findFragmentById(R.id.mapView) as SupportMapFragment).also {
            // The map is delivered later through onMapReady on this activity.
            it.getMapAsync(this)
        }

        initData()
        initUI()
    }

    /*
    callback invoked when map is ready to user.
    we are getting our map with this callback.
     */
    override fun onMapReady(gMap: GoogleMap) {
        googleMap = gMap

        // Check for LOCATION Permission
        if (ActivityCompat.checkSelfPermission(this ,Manifest.permission.ACCESS_FINE_LOCATION ) != PackageManager.PERMISSION_GRANTED &&
            ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            // No location permission granted
            return
        }
        // Reached only with fine or coarse permission, which enabling the my-location layer
        // requires.
        googleMap?.isMyLocationEnabled = true
        googleMap?.uiSettings?.isZoomControlsEnabled = true
        googleMap?.uiSettings?.isMyLocationButtonEnabled = true

        // get user current Location
        val latLngCurrentLocation = DigitalAdvertApplication.getLibFile()?.getUserLocation()!!
        // The first address comes from the stored user location, and the later camera idle looks
        // up the centre again.
        selectLocationVM.getUserCurrentAddress(latLngCurrentLocation)

        // Google Map Listener
        addMapListener()

        // Set Camera Zoom to current Location
        setCurrentLocation()
    }

    /**
     * Adds nothing to the base initialisation.
     */
    override fun initData() {
        super.initData()
    }

    /*****...Private method...*****/

    private fun initUI() {
        // Set Up Toolbar
        setUpToolBar(getString(R.string.select_location), binding.toolBar.toolbarTitle, binding.toolBar.toolbar)

        // Pin Animation
        pinAnimation = AnimationUtils.loadAnimation(this, R.anim.bounce)
        // The bounce repeats until clearAnimation runs on camera idle.
        pinAnimation?.repeatCount = Animation.INFINITE
    }

    /**
     * Called from onMapReady only after the permission check passes.
     */
    private fun addMapListener() {
        // Camera Idle Listener
        googleMap?.setOnCameraIdleListener {
            // Get Current Camera Center position (LatLng)
            val currentLatLng = googleMap?.cameraPosition?.target!!
            // Logs each resting centre position.
            Log.v("MapActivity", "MAP : Position: $currentLatLng")
            // Stop animation
            binding.ivLocationPin.clearAnimation()
            // Get Address from Current Latlng
            selectLocationVM.getUserCurrentAddress(currentLatLng)
        }

        // Camera Start Move Listener
        googleMap?.setOnCameraMoveStartedListener { reason: Int ->
            when (reason) {
                // Only user drags start the bounce; camera moves caused by animateCamera report
                // other reasons but still clear it on idle.
                GoogleMap.OnCameraMoveStartedListener.REASON_GESTURE -> {
                    // User was touching the screen.
                    binding.ivLocationPin.startAnimation(pinAnimation)
                }
            }
        }
    }

    private fun setCurrentLocation() {
        // Centres on the stored user location at zoom level 15.
        val cameraPosition = CameraPosition.Builder()
            .target(DigitalAdvertApplication.getLibFile()?.getUserLocation()!!)
            .zoom(15f)
            .build()
        // When the animation ends the camera goes idle, which triggers an address lookup for the
        // new centre.
        googleMap?.animateCamera(
            CameraUpdateFactory.newCameraPosition(cameraPosition)
        )
    }

    /*****...ViewModel method...*****/

    private fun setUpViewModel() {
        selectLocationVM =
            ViewModelProvider(
                this,
                ViewModelProvider.AndroidViewModelFactory.getInstance(application)
            )[SelectLocationViewModel::class.java]
        // The observer is attached before any lookup can be requested from onMapReady.
        setUpObserver()
    }

    private fun setUpObserver() {

        selectLocationVM.addressFromLatLng.observe(
            this
        ) {
            // Each emitted address replaces the previous text.
            binding.tvAddress.text = it
        }

    }

}
