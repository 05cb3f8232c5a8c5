/*
 * Grace-play popup listener whose two button callbacks are both empty, so neither button runs code
 * here.
 */
package com.veltevia.ottandroidbuildvariant.mvvm.fragments

import com.veltevia.ottandroidbuildvariant.offline.view.BDialog

class VideoDetailsFragmentShowPopupGracePlayClosure : BDialog.DialogListener {
    override fun onPositive() {
    }

    override fun onNegative() {
    }
}
