/*
 * Login-prompt listener: accepting opens the login modal, and declining resumes playback.
 */
package com.veltevia.ottandroidbuildvariant.mvvm.fragments

import com.veltevia.ottandroidbuildvariant.offline.view.BDialog

class VideoDetailsFragmentShowLoginAlertDialogueClosure : BDialog.DialogListener {
    /**
     * Must be assigned before either button fires, or the lateinit access throws.
     */
    lateinit var fragment: VideoDetailsFragment

    override fun onPositive() {
        fragment.showLoginModal("content", false)
    }

    override fun onNegative() {
        fragment.bongoPlayer.play()
    }
}
