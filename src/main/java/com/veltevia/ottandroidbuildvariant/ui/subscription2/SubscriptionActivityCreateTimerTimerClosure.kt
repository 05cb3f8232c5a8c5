/*
 * CountDownTimer bound to SubscriptionActivity: each tick lowers the activity's timerCountdown by
 * one whatever the interval, and finishing calls openHome.
 */
package com.veltevia.ottandroidbuildvariant.ui.subscription2

import android.os.CountDownTimer

class SubscriptionActivityCreateTimerTimerClosure(
    countDownInterval: Long,
    private val activity: SubscriptionActivity,
    millisInFuture: Long
) :
    CountDownTimer(millisInFuture, countDownInterval) {
    override fun onTick(millisUntilFinished: Long) {
        activity.timerCountdown = activity.timerCountdown - 1
    }

    override fun onFinish() {
        activity.openHome()
    }
}
