/*
 * Dialog listener whose negative and positive callbacks both do nothing when invoked.
 */
package com.veltevia.ottandroidbuildvariant.ui.settings

import com.veltevia.ottandroidbuildvariant.offline.view.BDialog

class AppSettingsFragmentShowDownloadRunWarningDialogClosure : BDialog.DialogListener {
    override fun onNegative() {
    }

    override fun onPositive() {

    }
}
