/*
 * Callbacks through which a countdown reports each tick's remaining time and its completion.
 */
package com.solletor.advert.customview.countdowntimer

interface CustomCountDownListener {
    fun onTimerFinish()
    fun onTimerTick(timeRemaining: Long)
}
