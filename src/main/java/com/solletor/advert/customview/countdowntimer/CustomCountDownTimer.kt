package com.solletor.advert.customview.countdowntimer

import android.os.CountDownTimer

/**
 * A countdown that can be started and stopped; subclasses get each tick and the end through
 * CustomCountDownListener.
 */
abstract class CustomCountDownTimer(
    private val millisInFuture: Long,
    private val countDownInterval: Long
) : CustomCountDownListener {

    private var countDownTimer: CountDownTimer? = null

    fun startTimer() {
        countDownTimer?.cancel()
        countDownTimer = object : CountDownTimer(millisInFuture, countDownInterval) {
            override fun onTick(millisUntilFinished: Long) {
                onTimerTick(millisUntilFinished)
            }

            override fun onFinish() {
                onTimerFinish()
            }
        }.start()
    }

    fun stopTimer() {
        countDownTimer?.cancel()
        countDownTimer = null
    }
}
