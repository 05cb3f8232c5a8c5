/*
 * Builds the app settings screen: it applies the theme, wires the connect-TV, Wi-Fi-only download
 * and help controls, then shows or hides the data-saver and download sections from dynamic config
 * flags. Settings are read and written through preferencesHelper and MyDownloadUtils, and the
 * title goes to a view model shared at activity scope. A connect-TV tap is always tracked first,
 * then navigates when logged in or opens the login modal otherwise. A successful result for
 * request code 1122 navigates back to this screen once the user is logged in.
 */
package com.veltevia.ottandroidbuildvariant.ui.settings

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import com.veltevia.bioscope.R
import com.veltevia.ottandroidbuildvariant.analytics.EventsTracker
import com.veltevia.ottandroidbuildvariant.analytics.model.ExtraInfo
import com.veltevia.ottandroidbuildvariant.analytics.model.PageInfo
import com.veltevia.ottandroidbuildvariant.databinding.FragmentAppSettingsBinding
import com.veltevia.ottandroidbuildvariant.dynamictheme.AbstractThemeGenerator
import com.veltevia.ottandroidbuildvariant.dynamictheme.AppSettingsFragmentThemeGenerator
import com.veltevia.ottandroidbuildvariant.offline.my_download.MyDownloadUtils
import com.veltevia.ottandroidbuildvariant.ui.helpandsupport.HelpAndSupportActivity
import com.veltevia.ottandroidbuildvariant.ui.openActivity
import com.veltevia.ottandroidbuildvariant.ui.settings.viewmodel.AppSettingsViewModel
import com.veltevia.ottandroidbuildvariant.ui.subscription2.utils.SubsUtils
import com.veltevia.ottandroidbuildvariant.utils.CommonUtilsOld
import com.veltevia.ottandroidbuildvariant.utils.DynamicConfigUtils
import com.veltevia.ottandroidbuildvariant.utils.hide
import com.veltevia.ottandroidbuildvariant.utils.show
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class AppSettingsFragment :
    Hilt_AppSettingsFragment<FragmentAppSettingsBinding>(FragmentAppSettingsBinding::inflate) {

    /**
     * Scoped to the host activity, so this is the same instance other fragments of that activity
     * get through activityViewModels.
     */
    private val viewModel by activityViewModels<AppSettingsViewModel>()

    /**
     * isPaid is whether the subscription flow is needed, sent with the main_settings page info and
     * the connect_tv screen name.
     */
    private fun trackConnectTvClick() {
        val extraInfo = ExtraInfo().also {
            it.isPaid = SubsUtils.needsSubscriptionFlow()
        }
        EventsTracker.trackEvent(
            pageInfo = PageInfo("main_settings", "main_settings"),
            CommonUtilsOld.getUserInfo(requireContext()),
            screenName = "connect_tv",
            extraInfo = extraInfo,
            url = "Connect TV"
        )
    }

    override fun createThemeGenerator(): AbstractThemeGenerator {
        return AppSettingsFragmentThemeGenerator(binding)
    }

    /**
     * The data-saver switch only gets its state and listener when the dynamic config flag is on;
     * otherwise its section and the download section are hidden.
     */
    private fun updateSettingsVisibility() {
        val context = activity
        val dataSaverEnabled = preferencesHelper.isDataSaverMode()
        if (DynamicConfigUtils.dataSaverEnabled) {
            binding.layoutSettingsSaver.switchControl.isChecked = dataSaverEnabled
            binding.layoutSettingsSaver.switchControl.setOnCheckedChangeListener { _, isChecked ->
                if (context != null) {
                    preferencesHelper.setDataSaverMode(isChecked)

                    // Marks the mode as set on the first toggle only; later toggles just update
                    // the mode itself.
                    if (!preferencesHelper.isDataSaverModeSet()) {
                        preferencesHelper.setDataSaverModeSet()
                    }
                }
            }
            binding.layoutSettingsSaver.dataSaverLayout.show()
            binding.layoutSettingsSaver.heading.show()
        } else {
            binding.layoutSettingsSaver.dataSaverLayout.hide()
            binding.layoutSettingsSaver.heading.hide()
            binding.layoutSettingsDownload.rootLayout.hide()
        }

        // Checked separately, so the download section can be hidden even when data saver is shown.
        if (CommonUtilsOld.isDownloadFeatureDisabled()) {
            binding.layoutSettingsDownload.rootLayout.hide()
        }
    }


    private fun setupViews() {
        viewModel.setTitle(getString(R.string.title_app_settings))

        // Only the container is hidden; the click listener below is still attached.
        if (!DynamicConfigUtils.connectTvEnabled) {
            binding.layoutSettingsConnectTv.container.hide()
        }

        binding.layoutSettingsConnectTv.connectButton.setOnClickListener {
            trackConnectTvClick()

            if (CommonUtilsOld.isLoggedIn(requireContext())) {
                findNavController().navigate(AppSettingsFragmentDirections.actionToConnectTvFragment())
            } else {
                showLoginModal("page_settings", false)
            }
        }

        // When MyDownloadUtils.isDownloadEnabled() is true the switch is locked and the subtitle
        // explains why; otherwise it stays editable.
        if (this.isDownloadWifiOnly) {
            binding.layoutSettingsDownload.swDownload.isEnabled = false
            binding.layoutSettingsDownload.tvSubtitleDownload.text = getString(R.string.you_cant_turn_on_off_wifi_)
        } else {
            binding.layoutSettingsDownload.swDownload.isEnabled = true
            binding.layoutSettingsDownload.tvSubtitleDownload.text = getString(R.string.wifi_only_subtitle)
        }

        // The listener is set before the stored value on the next line, so if that value differs
        // from the switch's current state it fires and writes the same value back.
        binding.layoutSettingsDownload.swDownload.setOnCheckedChangeListener { _, isChecked ->
            setDownloadWifiOnly(isChecked)
        }

        binding.layoutSettingsDownload.swDownload.isChecked = preferencesHelper.isWifiOnly()

        binding.btnHelpAndSupport.setOnClickListener {
            requireActivity().openActivity(HelpAndSupportActivity::class.java)
        }
    }

    private val isDownloadWifiOnly: Boolean
        get() = MyDownloadUtils.isDownloadEnabled()

    /**
     * The same flag goes to both the preferences and MyDownloadUtils.
     */
    private fun setDownloadWifiOnly(isWifiOnly: Boolean) {
        preferencesHelper.setWifiOnly(isWifiOnly)
        MyDownloadUtils.setDownloadOverMobileData(isWifiOnly)
    }

    @Suppress("DEPRECATION")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Other request codes and cancelled results are ignored, and a logged-out user stays here.
        if (resultCode == Activity.RESULT_OK && requestCode == 1122) {
            if (CommonUtilsOld.isLoggedIn(context)) {
                findNavController().navigate(AppSettingsFragmentDirections.actionToSelf())
            }
        }
    }

    /**
     * The theme is applied before the views are set up, and visibility is settled last so its hide
     * calls take effect after setup.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        createThemeGenerator().applyTheme()
        setupViews()
        updateSettingsVisibility()
    }

    companion object
}
