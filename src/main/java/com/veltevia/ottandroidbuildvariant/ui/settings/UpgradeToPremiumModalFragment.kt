/*
 * Shows a modal offering an upgrade to premium, with one button for the subscription flow and one
 * that closes it and goes home. onViewCreated applies the theme and then binds both listeners. The
 * upgrade path runs only when the network check passes; otherwise a no-internet toast appears and
 * the modal stays open.
 */
package com.veltevia.ottandroidbuildvariant.ui.settings

import android.os.Bundle
import android.view.View
import com.veltevia.bioscope.R
import com.veltevia.ottandroidbuildvariant.analytics.EventsTracker
import com.veltevia.ottandroidbuildvariant.analytics.model.PageInfo
import com.veltevia.ottandroidbuildvariant.base.BaseSingleton
import com.veltevia.ottandroidbuildvariant.data.RMemory
import com.veltevia.ottandroidbuildvariant.databinding.FragmentUpgradeToPremiumModalBinding
import com.veltevia.ottandroidbuildvariant.dynamictheme.AbstractThemeGenerator
import com.veltevia.ottandroidbuildvariant.mvvm.dynamictheme.UpgradeToPremiumModalFragmentThemeGenerator
import com.veltevia.ottandroidbuildvariant.ui.subscription2.SubscriptionActivity
import com.veltevia.ottandroidbuildvariant.utils.CommonUtilsOld
import com.veltevia.ottandroidbuildvariant.utils.NetworkUtils
import com.veltevia.ottandroidbuildvariant.utils.showLongToast
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class UpgradeToPremiumModalFragment :
    Hilt_UpgradeToPremiumModalFragment<FragmentUpgradeToPremiumModalBinding>(FragmentUpgradeToPremiumModalBinding::inflate) {


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        createThemeGenerator().applyTheme()
        bindClickListeners()
    }

    override fun createThemeGenerator(): AbstractThemeGenerator {
        return UpgradeToPremiumModalFragmentThemeGenerator(binding)
    }

    private fun openSubscription() {

        // Logs the page view under the main settings page, tagged as coming from the connect TV
        // premium sheet, before any state is reset or the subscription screen starts.
        EventsTracker.trackPageView(
            PageInfo("main_settings", "main_settings"),
            CommonUtilsOld.getUserInfo(requireContext()),
            "connect_tv_premium_sheet",
            "Upgrade to Premium"
        )
        // Resets debug mode and the remembered selected content, so SubscriptionActivity is
        // started with a null argument and no selected item from earlier screens.
        BaseSingleton.debugMode = false
        RMemory.setSelectedContent(null)
        SubscriptionActivity.start(requireContext(), null)
        dismiss()
    }

    private fun bindClickListeners() {
        binding.apply {
            upgradeToPremiumButton.setOnClickListener {
                if (NetworkUtils.isConnected(requireContext())) {
                    openSubscription()
                } else {
                    showLongToast(requireContext(), getString(R.string.msg_no_internet))
                }
            }
            // Not now dismisses first and then calls openHome from the base class, matching the
            // decline path of the TV authorization modal.
            notNowButton.setOnClickListener {
                dismiss()
                openHome()
            }
        }
    }
}
