/*
 * Shows the network-error screen with a try-again button and a button leading to downloads.
 * onCreate inflates the view binding, applies the theme, and, if a network is available at that
 * moment, hides the offline message and the downloads button. Both buttons share this activity as
 * their click listener, and onClick picks the action by view id.
 */
package com.veltevia.ottandroidbuildvariant.ui.offline.no_internet

import android.os.Bundle
import android.view.View

import com.veltevia.bioscope.R
import com.veltevia.ottandroidbuildvariant.databinding.ActivityNoInternetBinding
import com.veltevia.ottandroidbuildvariant.dynamictheme.NoInternetActivityThemeGenerator
import com.veltevia.ottandroidbuildvariant.ui.login_modal.LoginUtils

import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class NoInternetActivity : Hilt_NoInternetActivity() , NoInternetContract.View,
    View.OnClickListener {

    var binding: ActivityNoInternetBinding? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding is assigned before setContentView, so the non-null assertions on the next
        // lines refer to this inflated instance.
        binding = ActivityNoInternetBinding.inflate(layoutInflater)
        setContentView(binding!!.root)

        NoInternetActivityThemeGenerator(binding!!).applyTheme()

        // With a network, the offline text and the download button are hidden.
        if (LoginUtils.isNetworkAvailable()) {
            binding?.viewNetworkError?.noInternet?.tvOfflineMsg?.setVisibility(View.GONE)
            binding?.viewNetworkError?.noInternet?.btGoToMyDownload?.setVisibility(View.GONE)
        }
        // The listener is attached even when the button was hidden above, but a GONE view receives
        // no clicks.
        binding?.viewNetworkError?.noInternet?.btGoToMyDownload?.setOnClickListener(this)
        binding?.viewNetworkError?.btTryAgain?.setOnClickListener(this)

    }

    override fun onClick(v: View) {
        // View ids not listed here are ignored.
        when(v.id) {
            R.id.btGoToMyDownload -> navigateToMyDownloads()
            R.id.btTryAgain -> restartAppTask()
        }
    }


}
