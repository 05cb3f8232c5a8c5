/*
 * Receives SMS Retriever broadcasts and hands their outcome to one listener kept in the companion
 * object. Callers register that listener through setSmsListener, and onReceive reads it later. On
 * success, onReceive takes the message text, runs it against the regex from OtpUtils, and reports
 * either the match or a missing match. On timeout it reports the timeout instead.
 */
package com.veltevia.ottandroidbuildvariant.login

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.veltevia.ottandroidbuildvariant.ui.login_otp.OtpUtils
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status

class MySMSBroadcastReceiver : BroadcastReceiver() {

    interface OtpSmsListener {
        /**
         * Called when OTP is successfully extracted from SMS.

         * @param otp The OTP string
         */
        fun onOtpReceived(otp: String)

        /**
         * Called when timeout occurs while waiting for SMS.
         */
        fun onTimeout()

        /**
         * Called when SMS is received but no OTP pattern is found.
         */
        fun onOtpNotFound()
    }

    override fun onReceive(context: Context, intent: Intent) {
        val regex = OtpUtils.getOtpRegex()
        if (SmsRetriever.SMS_RETRIEVED_ACTION == intent.action) {
            val extras = intent.extras
            val status = extras?.get(SmsRetriever.EXTRA_STATUS) as Status
            // Status codes other than SUCCESS and TIMEOUT are ignored.
            when (status.statusCode) {
                CommonStatusCodes.SUCCESS -> {
                    val smsMessage = extras.get(SmsRetriever.EXTRA_SMS_MESSAGE) as String?
                    val otpCode = OtpUtils.extractMatch(smsMessage, regex)
                    // A null extraction result goes to onOtpNotFound; when no listener is set,
                    // both calls do nothing.
                    otpCode?.let { listener?.onOtpReceived(it) } ?:listener?.onOtpNotFound()
                }
                CommonStatusCodes.TIMEOUT ->if (listener!=null){
                    listener?.onTimeout()

                }
            }
        }
    }

    companion object {
        /**
         * Shared by all receiver instances, so the last listener set receives every result; pass
         * null to detach it.
         */
        var listener: OtpSmsListener? = null

         fun setSmsListener(listener: OtpSmsListener?) {
            MySMSBroadcastReceiver.listener = listener
        }
    }
}
