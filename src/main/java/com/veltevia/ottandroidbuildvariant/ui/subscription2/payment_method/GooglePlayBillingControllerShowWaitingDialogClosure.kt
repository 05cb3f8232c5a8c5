/*
 * A dialog listener that takes no action on either the positive or the negative button.
 */
package com.veltevia.ottandroidbuildvariant.ui.subscription2.payment_method

import com.veltevia.ottandroidbuildvariant.offline.view.BDialog

class GooglePlayBillingControllerShowWaitingDialogClosure : BDialog.DialogListener {
    override fun onPositive() {

    }

    override fun onNegative() {

    }
}
