/*
 * Extends the player's time bar so a force-disable flag overrides enable requests. The last
 * requested state is kept, and the effective state is that request and not forced.
 */
package com.solletor.advert.customview

import android.content.Context
import android.util.AttributeSet
import com.google.android.exoplayer2.ui.DefaultTimeBar

class ExtendedTimeBar @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyle: Int = 0
) : DefaultTimeBar(context, attributeSet, defStyle) {
    private var enabled = false
    private var forceDisabled = false

    // Remembers the requested state; the bar stays disabled while forceDisabled is set
    override fun setEnabled(enabled: Boolean) {
        this.enabled = enabled
        super.setEnabled(!forceDisabled && enabled)
    }

    fun setForceDisabled(forceDisabled: Boolean) {
        this.forceDisabled = forceDisabled
        // Reapplies the stored request, so lifting the force restores it.
        setEnabled(enabled)
    }
}
