/*
 * Hosts the curved bottom navigation bar bound to the navigation host, and runs an immediate
 * in-app update through the Play Core AppUpdateManager. onCreate builds the menu, then creates the
 * update manager and asks whether an update exists. If one is available or already in progress,
 * startUpdateFlow launches the full-screen update flow, and its outcome comes back to
 * onActivityResult under RC_APP_UPDATE. The install-state listener is registered in onStart and
 * removed in onStop. It shows a snackbar once a download finishes and detaches itself when the
 * install completes. The manager field is shared by all these steps and stays null until
 * setUpBottomMenu runs.
 */
package com.solletor.advert.activity

import android.app.Activity
import android.content.Intent
import android.content.IntentSender
import android.os.Bundle
import android.util.Log
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.navigation.findNavController
import androidx.navigation.ui.AppBarConfiguration
import com.solletor.advert.R
import com.google.android.material.snackbar.Snackbar
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.install.InstallState
import com.google.android.play.core.install.InstallStateUpdatedListener
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.InstallStatus
import com.google.android.play.core.install.model.UpdateAvailability
import np.com.susanthapa.curved_bottom_navigation.CbnMenuItem
import np.com.susanthapa.curved_bottom_navigation.CurvedBottomNavigationView

class ActivityHome : ActivityBase() {

    /**
     * Created in setUpBottomMenu. The safe calls in onStart, the snackbar action and the listener
     * skip their work while it is still null.
     */
    private var mAppUpdateManager: AppUpdateManager? = null

    companion object {
        /**
         * Request code passed to startUpdateFlowForResult. onActivityResult reacts only to results
         * that carry this value and ignores every other request code.
         */
        private const val RC_APP_UPDATE = 1991
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_home)
        initData()
        initUi()
    }
    override fun initData() {
        super.initData()
    }

    private fun initUi() {
        setUpBottomMenu()
    }

    private fun setUpBottomMenu() {
        // The controller comes from the fragment hosted in nav_host_fragment, so the layout set in
        // onCreate must already be in place before this call.
        val navController = findNavController(R.id.nav_host_fragment)

        val appBarConfiguration = AppBarConfiguration(
            setOf(R.id.navigation_home,
                R.id.navigation_settings, R.id.navigation_profile)
        )

        // Each item pairs a bar icon, the animated drawable shown in the floating button when that
        // item is selected, and the destination id it opens. The order of the array is the order
        // on the bar.
        val menuItems = arrayOf(
            CbnMenuItem(
                R.drawable.ic_home, // the icon
                R.drawable.avd_home, // the AVD that will be shown in FAB
                R.id.navigation_home,
            ),
            CbnMenuItem(
                R.drawable.ic_settings,
                R.drawable.avd_settings,
                R.id.navigation_settings
            ),
            CbnMenuItem(
                R.drawable.ic_profile,
                R.drawable.avd_profile,
                R.id.navigation_profile
            )
        )

        // Index 0 selects the home item at start.
        findViewById<CurvedBottomNavigationView>(R.id.navView).setMenuItems(menuItems, 0)
        // Binding the bar to the controller makes taps navigate, and keeps the selected item in
        // step with the current destination.
        findViewById<CurvedBottomNavigationView>(R.id.navView).setupWithNavController(navController)
        // The manager must exist before checkUpdate dereferences it, and before onStart registers
        // the listener.
        mAppUpdateManager = AppUpdateManagerFactory.create( this)
        checkUpdate()
    }

    override fun onStart() {
        super.onStart()
        // Registered for each visible period, so a finished download can raise the install
        // snackbar while this screen is shown.
        mAppUpdateManager?.registerListener(installStateUpdatedListener)
    }

    override fun onStop() {
        super.onStop()
        if (mAppUpdateManager != null && mAppUpdateManager != null) mAppUpdateManager!!.unregisterListener(
            installStateUpdatedListener
        )
    }

    /**
     * Receives the outcome of the immediate update flow. Any result code other than OK or CANCELED
     * counts as a failure: it starts a fresh update check, which may launch the flow again.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == RC_APP_UPDATE) {
            when (resultCode) {
                Activity.RESULT_OK -> {
                    Toast.makeText(this, "App updated successfully!", Toast.LENGTH_LONG).show()
                }
                Activity.RESULT_CANCELED -> {
                    Toast.makeText(this, "Update canceled by user!", Toast.LENGTH_LONG).show()
                }
                else -> {
                    Toast.makeText(this, "Update Failed!", Toast.LENGTH_LONG).show()
                    checkUpdate() //if you want to request the update again...
                }
            }
        }
    }

    /**
     * Reacts to the progress of an update download. DOWNLOADED offers the install snackbar and
     * INSTALLED detaches the listener. Every other status is shown as a toast and logged with its
     * status value.
     */
    private val installStateUpdatedListener: InstallStateUpdatedListener =
        object : InstallStateUpdatedListener {
            override fun onStateUpdate(state: InstallState) {
                if (state.installStatus() == InstallStatus.DOWNLOADED) {
                    popupSnackbarForCompleteUpdate()
                } else if (state.installStatus() == InstallStatus.INSTALLED) {
                    if (mAppUpdateManager != null) {
                        mAppUpdateManager!!.unregisterListener(this)
                    }
                } else {
                    Toast.makeText(
                        this@ActivityHome,
                        "InstallStateUpdatedListener: state: " + state.installStatus(),
                        Toast.LENGTH_LONG
                    )
                        .show()
                    Log.i(
                        "DigitalAdvert",
                        "APP UPDATE: InstallStateUpdatedListener: state: " + state.installStatus()
                    )
                }
            }
        }

    /**
     * The snackbar stays on screen until it is dismissed. Its Install action calls completeUpdate
     * to install the update that has already been downloaded.
     */
    private fun popupSnackbarForCompleteUpdate() {
        val snackbar = Snackbar.make(
            findViewById<ConstraintLayout>(R.id.container),
            "New app is ready!",
            Snackbar.LENGTH_INDEFINITE
        )
        snackbar.setAction("Install") {
            mAppUpdateManager?.completeUpdate()
        }
        snackbar.setActionTextColor(ContextCompat.getColor(this, R.color.green))
        snackbar.show()
    }

    /**
     * Queries update info asynchronously, and only the success path is handled, so a failed query
     * starts nothing. The flow is started in two cases: an update is available and the immediate
     * type is allowed, or a developer-triggered update is already in progress and should resume.
     */
    private fun checkUpdate() {
        val appUpdateInfoTask = mAppUpdateManager?.appUpdateInfo
        appUpdateInfoTask!!.addOnSuccessListener { appUpdateInfo: AppUpdateInfo ->
            if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE
                && appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)
            ) {
                startUpdateFlow(appUpdateInfo)
            } else if (appUpdateInfo.updateAvailability() ==
                UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS
            ) {
                //If an in-app update is already running, resume the update.
                startUpdateFlow(appUpdateInfo)
            }
        }
    }

    /**
     * Launches the full-screen immediate update, whose result arrives in onActivityResult with
     * RC_APP_UPDATE. A SendIntentException is only printed, and the screen is left as it was.
     */
    private fun startUpdateFlow(appUpdateInfo: AppUpdateInfo) {
        try {
            mAppUpdateManager?.startUpdateFlowForResult(appUpdateInfo, AppUpdateType.IMMEDIATE, this, RC_APP_UPDATE
            )
        } catch (e: IntentSender.SendIntentException) {
            e.printStackTrace()
        }
    }
}
