/*
 * Gets the device's current location for an Activity: it checks runtime permission, verifies the
 * location settings, then asks fused location for a single fix and publishes it. checkPermission
 * either starts at once or shows the system permission dialog. The activity must then call
 * onRequestPermissionsResult, which starts or shows a snackbar leading to app settings. start runs
 * the settings check, and fetchLocation runs whether that check passes or fails. Each new fix goes
 * to both the LiveData and the application's libFile, and stop cancels any pending request.
 */
package com.solletor.advert.helper

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.location.Location
import android.net.Uri
import android.provider.Settings
import android.util.Log
import androidx.core.app.ActivityCompat
import androidx.lifecycle.MutableLiveData
import com.solletor.advert.DigitalAdvertApplication
import com.solletor.advert.R
import com.solletor.advert.utils.generateSnackBar
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.location.LocationSettingsResponse
import com.google.android.gms.location.Priority
import com.google.android.gms.location.SettingsClient
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.tasks.CancellationTokenSource
import com.google.android.gms.tasks.Task
import com.google.android.material.snackbar.Snackbar

class LocationHelper (private val activity: Activity) {

    /**
     * Created on first use, so building the helper does not touch Play services.
     */
    private val fusedLocationClient: FusedLocationProviderClient by
    lazy {
        LocationServices.getFusedLocationProviderClient(activity)
    }

    private var checkLocation = true

    /**
     * A cancelled source stays cancelled, so stop() swaps in a new one; each fetchLocation uses
     * whichever token is current when it runs.
     */
    private var cancellationTokenSource: CancellationTokenSource = CancellationTokenSource()

     /**
      * Built once and reused; its action button calls openSetting so the user can grant location
      * there.
      */
     private val locationDeniedAlert : Snackbar by lazy {
        activity.generateSnackBar(activity.getString(R.string.location_denied),activity.getString(R.string.settings),action = {
            openSetting()
        })
    }

    /**
     * Written with value, so updates must happen on the main thread, where default Task listeners
     * run.
     */
    val currentLocationData : MutableLiveData<LatLng> = MutableLiveData()

    /**
     * Reads the LiveData first, then the location saved on libFile, then 0,0; e.g. with no fix yet
     * and nothing saved it returns LatLng(0.0, 0.0). The setter writes both, skipping the save
     * when libFile is null.
     */
    var currentLocation : LatLng
        get() = currentLocationData.value ?: DigitalAdvertApplication.libFile?.userLocation ?: LatLng(0.0,0.0)
        set(value) {
            DigitalAdvertApplication.libFile?.userLocation = value
            currentLocationData.value = value
        }


    @SuppressLint("MissingPermission")
    private fun fetchLocation(){
        // One-shot request, not periodic updates; the result may be null when no fix is available.
        val currentLocationTask: Task<Location> = fusedLocationClient.getCurrentLocation(Priority.PRIORITY_BALANCED_POWER_ACCURACY,
            cancellationTokenSource.token
        )
        currentLocationTask.addOnSuccessListener { location: Location? ->
            if (location != null){
                // Emits only on change: if the saved location is 10.0,20.0 and the fix is
                // 10.0,20.0, observers are not notified.
                if (this.currentLocation.latitude != location.latitude || this.currentLocation.longitude != location.longitude){
                    this.currentLocation = LatLng(location.latitude,location.longitude)
                    Log.v(TAG, "Current Location fetch : $location")
                }
            }
        }

        // on failure
        currentLocationTask.addOnFailureListener {
            // Failures, including cancellation by stop(), are only logged; currentLocation keeps
            // its last value.
            Log.v(TAG, "Current Location fetch : " + it.localizedMessage)
        }
    }

    @SuppressLint("MissingPermission")
    private fun enableLocation(){
        // Used only to describe what the settings check should verify; the fix itself comes from
        // fetchLocation.
        val locationRequest: LocationRequest = LocationRequest.create()
            .setInterval(10000)
            .setFastestInterval(2000)
            .setPriority(Priority.PRIORITY_BALANCED_POWER_ACCURACY)

            val builder: LocationSettingsRequest.Builder =
            LocationSettingsRequest.Builder().addLocationRequest(
                locationRequest
            )
        val client: SettingsClient = LocationServices.getSettingsClient(activity)
        val task: Task<LocationSettingsResponse> = client.checkLocationSettings(builder.build())

        // Activity-scoped listeners are dropped when the activity stops, so neither callback runs
        // after that.
        task.addOnSuccessListener(
            activity) {
            this.checkLocation=false
            fetchLocation()
        }
        // A failed settings check still tries a fetch, which may then return null or fail.
        task.addOnFailureListener(
            activity) { e ->
            fetchLocation()
            if (e is ResolvableApiException) {
                if (this.checkLocation) {
                }
            }
            this.checkLocation=false
        }
    }

    /**
     * Does nothing unless both permissions are granted.
     */
    fun start() {
        if (hasPermission){
            enableLocation()
        }
    }

    fun stop() {
        // Cancels an in-flight fetch before replacing the token; otherwise the pending request
        // could no longer be cancelled.
        cancellationTokenSource.cancel()
        cancellationTokenSource = CancellationTokenSource()
    }


    companion object {
        const val TAG = "LocationHelper"
    }

    /**
     * hasPermission needs both granted, not either one.
     */
    private val permissions = arrayOf(
        Manifest.permission.ACCESS_FINE_LOCATION,
        Manifest.permission.ACCESS_COARSE_LOCATION
    )

    @SuppressLint("QueryPermissionsNeeded")
    internal fun openSetting() {
        // Errors such as no activity handling the intent are logged and swallowed.
        try {
            val intent = Intent()
            intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
            val uri = Uri.fromParts("package", "com.solletor.advert", null)
            intent.data = uri
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            activity.startActivity(intent)
        } catch (e: Exception) {
            Log.v(TAG,e.localizedMessage.toString())
        }
    }


    /**
     * Re-evaluated on each read, so grants changed in system settings are seen.
     */
    val hasPermission : Boolean get() =  permissions.all {
        ActivityCompat.checkSelfPermission(activity,it) == PackageManager.PERMISSION_GRANTED
    }

    fun checkPermission() {
        if (hasPermission){
            start()
        } else {
            ActivityCompat.requestPermissions(activity,permissions,105)
        }
    }

    /**
     * Ignores the dialog's result arrays and re-reads the current grant state instead.
     */
    fun onRequestPermissionsResult() {
        if (hasPermission){
            start()
        } else {
            locationDeniedAlert.show()
        }
    }

}
