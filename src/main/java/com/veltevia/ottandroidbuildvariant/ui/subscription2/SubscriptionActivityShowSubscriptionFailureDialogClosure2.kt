/*
 * Dialog listener for a failed subscription: the positive button retries payment unless the method
 * was COUPON, and the negative button does nothing.
 */
package com.veltevia.ottandroidbuildvariant.ui.subscription2

import com.veltevia.ottandroidbuildvariant.offline.view.BDialog
import com.veltevia.ottandroidbuildvariant.ui.subscription.PayMethod

class SubscriptionActivityShowSubscriptionFailureDialogClosure2(
    private val method: PayMethod,
    private val activity: SubscriptionActivity
) :
    BDialog.DialogListener {
    override fun onPositive() {
        if (method !== PayMethod.COUPON) {
            activity.retryPayment()
        }
    }

    override fun onNegative() {}
}
