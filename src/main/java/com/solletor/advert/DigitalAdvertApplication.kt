/*
 * Process-wide handles live in companion fields that stay null until onCreate runs, which is why
 * every one is nullable. The lifecycle callback keeps lastVisibleActivity pointing at the most
 * recently resumed activity.
 */
package com.solletor.advert

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import com.solletor.advert.database.DigitalAdvertDatabase
import com.solletor.advert.utils.BrandingPreference
import com.solletor.advert.utils.LibFile
import timber.log.Timber

/**
 * Creates the app-wide singletons once, in onCreate: preferences, the Room database and the
 * branding colours. It also tracks the activity shown last, which the media picker reads.
 */
class DigitalAdvertApplication : Application() {

    companion object {
        @JvmField var libFile: LibFile? = null
        var appDatabase: DigitalAdvertDatabase? = null
        var appContext: Context? = null
        var brandingPreference: BrandingPreference? = null
        var lastVisibleActivity: Activity? = null

        fun getLibFile() = libFile
    }

    override fun onCreate() {
        super.onCreate()
        appContext = applicationContext
        libFile = LibFile.getInstance(this)
        appDatabase = DigitalAdvertDatabase.getDatabase(this)
        brandingPreference = BrandingPreference.getInstance(this)
        // Planting only when no tree exists avoids a second DebugTree, which would print each log
        // line twice.
        if (Timber.treeCount() == 0) Timber.plant(Timber.DebugTree())

        registerActivityLifecycleCallbacks(object : ActivityLifecycleCallbacks {
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
            override fun onActivityStarted(activity: Activity) {}
            override fun onActivityResumed(activity: Activity) {
                lastVisibleActivity = activity
            }
            override fun onActivityPaused(activity: Activity) {}
            override fun onActivityStopped(activity: Activity) {}
            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
            override fun onActivityDestroyed(activity: Activity) {
                // Cleared only when the destroyed activity is the one held, so destroying an older
                // activity never wipes a newer resumed one.
                if (lastVisibleActivity === activity) lastVisibleActivity = null
            }
        })
    }
}
