/*
 * Implements the timer dialog's listener with every callback empty, so positive clicks, negative
 * clicks and subscription results all do nothing.
 */
package com.veltevia.ottandroidbuildvariant.ui.subscription2.package_list_new.ui

import com.veltevia.ottandroidbuildvariant.offline.view.BDialogTimer
import com.veltevia.ottandroidbuildvariant.ui.subscription2.model.Subscription

class PackageListFragment2OnShowSubsSyncAlertClosure : BDialogTimer.DialogListener {
    override fun onPositiveClick() {
    }

    override fun onNegativeClick() {
    }

    /**
     * The subscription may be null; nothing reads it.
     */
    override fun onSubscribed2(subscription: Subscription?) {
    }
}
