package com.veltevia.ottandroidbuildvariant.ui.subscription2.package_list_new.ui

import com.veltevia.ottandroidbuildvariant.offline.view.BDialog

// Dialog listener that takes no action on either button
class PackageListFragment2OnOpenConsentPageFailureClosure : BDialog.DialogListener {
    /**
     * Both buttons only close the dialog; no follow-up runs after a failure.
     */
    override fun onPositive() {
    }

    override fun onNegative() {
    }
}
