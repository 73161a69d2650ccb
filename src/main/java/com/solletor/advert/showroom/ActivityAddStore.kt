/*
 * Hosts FragmentAddShowroom in a full-screen FrameLayout built in code, adding the fragment only
 * on first creation because the fragment manager restores it after recreation.
 */
package com.solletor.advert.showroom

import android.os.Bundle
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import com.solletor.advert.activity.ActivityBase

class ActivityAddStore : ActivityBase() {

    /**
     * A fixed id lets the transaction target the container and lets restoration find the same
     * container again.
     */
    private val CONTENT_VIEW_ID = 10101010

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Add the showroom fragment to a new full-screen container.

        val frame = FrameLayout(this)
        frame.id = CONTENT_VIEW_ID
        setContentView(frame, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))

        if (savedInstanceState == null) {
            val newFragment: Fragment = FragmentAddShowroom()
            supportFragmentManager.beginTransaction().add(CONTENT_VIEW_ID, newFragment).commit()
        }
    }
}
