/*
 * Builds the title and message text for subscription and payment result dialogs from string
 * resources. The wording depends on payment status, pay method and the reason text returned on
 * failure. getFailureDialogTxt starts from a generic failure message and lets the branch for the
 * pay method overwrite it; for BKASH it defers to getDialogTxtForStatus. The is helpers sort
 * reason strings by exact, case-insensitive comparison. All resource text goes through getString,
 * which uses the Context stored by setContext when one is set and the application instance
 * otherwise.
 */
package com.veltevia.ottandroidbuildvariant.ui.subscription2.utils

import android.annotation.SuppressLint
import android.content.Context
import com.veltevia.bioscope.R
import com.veltevia.ottandroidbuildvariant.MainApplication
import com.veltevia.ottandroidbuildvariant.ui.subscription.PayMethod
import com.veltevia.ottandroidbuildvariant.ui.subscription2.PayStatus
import com.veltevia.ottandroidbuildvariant.ui.subscription2.SubscriptionActivity
import com.veltevia.ottandroidbuildvariant.ui.subscription2.model.DialogTxt
import com.veltevia.ottandroidbuildvariant.utils.orFalse
import timber.log.Timber

@SuppressLint("StaticFieldLeak")
object SubsMsgUtils {
    /**
     * Held in a singleton, so the stored Context stays referenced until setContext replaces or
     * clears it.
     */
    private var context: Context? = null

    fun addSubscriptionIds(
        msg: String?,
        requestId: String?,
        referenceId: String?,
    ): String? {
        Timber.d("addSubscriptionIds() called with: msg = $msg, requestId = $requestId, referenceId = $referenceId")
        // A null message stays null even when ids are given.
        if (msg == null) return null
        var msgWithIds = msg
        // The trailing newline plus the newline before each id leaves a blank line before the ids;
        // e.g. "Done" with reference "R1" and no request id gives "Done\n\nSubscription Ref. ID:
        // R1", and with no ids the result is just "Done\n".
        msgWithIds = "$msgWithIds\n"
        if (referenceId?.isNotEmpty().orFalse()) {
            msgWithIds += "\nSubscription Ref. ID: $referenceId"
        }
        if (requestId?.isNotEmpty().orFalse()) {
            msgWithIds += "\nSubscription Request ID: $requestId"
        }
        return msgWithIds
    }

    fun getDialogTxtForStatus(
        payStatus: PayStatus,
        isSubscription: Boolean,
        reason: String?,
    ): DialogTxt {
        var title: String? = null
        var msg: String? = null
        // inprogress shares the success wording; any status not listed leaves both title and msg
        // null in the returned DialogTxt.
        when (payStatus) {
            PayStatus.inprogress,
            PayStatus.success,
            -> {
                title = getString(R.string.congratulations)
                msg = getString(R.string.you_have_successfully_purchased_bongo__)
                // For subscriptions the pending text replaces the purchase text, while the title
                // stays the same.
                if (isSubscription) msg =
                    getString(R.string.subscription_msg_pending)
            }

            PayStatus.aborted -> {
                title = getString(R.string.sorry)
                msg = getString(R.string.you_have_cancelled_the_payment)
                if (isSubscription) msg =
                    getString(R.string.you_have_cancelled_the_subscription)
            }

            // The reason is passed as the format argument to both the payment and the subscription
            // failure strings.
            PayStatus.failure -> {
                title = getString(R.string.sorry)
                msg =
                    getString(R.string.we_are_temporarily_unable_to_process_your_payment__,reason)
                if (isSubscription) msg =
                    getString(R.string.we_are_temporarily_unable_to_process_your_subscription__,reason)
            }

            else -> {}
        }
        return DialogTxt(title, msg)
    }


    fun getFailureDialogTxt(
        payMethod: PayMethod,
        gatewayName: String?,
        ccAvenuePaymentMode: String?,
        reason: String?,
    ): DialogTxt {
        Timber.d("getDialogTxtFailure() called with: payMethod = $payMethod, gatewayName = $gatewayName, msg = $ccAvenuePaymentMode, reason = $reason")
        var title: String?
        var msg: String?
        title = getString(R.string.sorry)
        msg = getString(R.string.we_are_unable_to_process_your_payment)
        // Any non-null reason, even an empty one, switches to the wording that includes it.
        if (reason != null) {
            msg = getString(R.string.we_are_unable_to_process_your_payment_due_to__, reason)
        }

        // Each branch either keeps the default message or overwrites it, and inside a branch later
        // checks win; e.g. a POL_DOB reason of "Insufficient Balance" ends on the balance text,
        // not the retry text. Methods not listed, such as STRIPE, keep the generic title and
        // message.
        when (payMethod) {
            PayMethod.POL_DOB, PayMethod.GP_POL -> {
                msg =
                    getString(R.string.we_are_unable_to_process_your_payment_please_try_again_)
                if (reason != null) {
                    msg =
                        getString(R.string.we_are_unable_to_process_your_payment_due_to__please_try_again_, reason)
                }
                if (isLowBalance2(reason)) msg =
                    getString(R.string.you_dont_have_enough_balance)
            }

            PayMethod.SSLCOMMERZ -> {
                msg =
                    getString(R.string.we_are_unable_to_process_your_payment_please_try_again_)
                if (reason != null) {
                    msg =
                        getString(R.string.we_are_unable_to_process_your_payment_due_to__please_try_again_, reason)
                }
                if (isLowBalance2(reason)) msg =
                    getString(R.string.you_dont_have_enough_balance)
            }

            PayMethod.NAGAD -> {
                if (isLowBalance2(reason)) msg =
                    getString(R.string.you_dont_have_enough_balance)
            }

            PayMethod.BKASH -> {
                // BKASH drops the message built above and takes both title and message from the
                // status texts, using SubscriptionActivity.isSubscription() to choose payment or
                // subscription wording.
                val dialogTxt =
                    getDialogTxtForStatus(
                        PayStatus.failure,
                        SubscriptionActivity.isSubscription(),
                        reason,
                    )
                title = dialogTxt.title
                msg = dialogTxt.msg
            }

            PayMethod.MOBILE_BALANCE -> {
                if (isInvalidOtp(reason)) msg =
                    getString(R.string.please_enter_correct_verification_code)
                if (isLowBalance2(reason)) msg =
                    getString(R.string.you_dont_have_enough_balance)
            }

            PayMethod.COUPON -> {
                // The coupon reasons are distinct exact values, so at most one check replaces the
                // message; other reasons keep the generic one.
                title = getString(R.string.sorry)
                if (isInvalidCoupon(reason)) msg =
                    getString(R.string.please_enter_a_valid_coupon)
                if (isCouponExpired(reason)) msg = getString(R.string.expired_coupon)
                if (isUsageLimitExceeded(reason)) msg = getString(R.string.exceed_coupon_usage_limit)
            }

            else -> {}
        }
        return DialogTxt(title, msg)
    }

    fun getString(resId: Int, vararg args: Any?): String {
        // The arguments are spread into the platform getString, which formats them into the
        // resource string.
        return if (context != null) context!!.getString(resId, *args)
        else MainApplication.getInstance().getString(resId, *args)
    }

    fun isUsageLimitExceeded(reason: String?): Boolean {
        if (reason.isNullOrEmpty()) return false
        if (reason.equals("usage limit exceed", ignoreCase = true)) return true
        return false
    }

    fun isCouponExpired(reason: String?): Boolean {
        if (reason.isNullOrEmpty()) return false
        if (reason.equals("EXPIRED", ignoreCase = true)) return true
        return false
    }

    fun isInvalidCoupon(reason: String?): Boolean {
        if (reason.isNullOrEmpty()) return false
        if (reason.equals("Invalid Coupon", ignoreCase = true)) return true
        return false
    }

    fun isInvalidOtp(reason: String?): Boolean {
        if (reason.isNullOrEmpty()) return false
        // Only the exact text with its exclamation mark matches; case is ignored, but extra spaces
        // are not.
        if (reason.equals("Invalid OTP!", ignoreCase = true)) return true
        return false
    }

    /**
     * Three exact reasons count as low balance, and the over-limit text also counts anywhere
     * inside a longer reason; e.g. "Error: E com trx failed. transaction over limit." returns
     * true.
     */
    fun isLowBalance2(reason: String?): Boolean {
        Timber.d("isLowBalance() called with: reason = $reason")
        if (reason.isNullOrEmpty()) return false
        if (reason.equals("LOW_BALANCE", ignoreCase = true)) return true
        else if (reason.equals("Insufficient Balance", ignoreCase = true)) return true
        else if (reason.equals("e com trx failed. transaction over limit.", ignoreCase = true)) return true
        else if (reason.contains("e com trx failed. transaction over limit.", ignoreCase = true)) return true
        return false
    }

    /**
     * Passing null makes getString fall back to the application instance.
     */
    fun setContext(context: Context?) {
        this.context = context
    }
}
