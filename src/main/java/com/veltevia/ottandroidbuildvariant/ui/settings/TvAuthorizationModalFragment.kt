/*
 * Shows a modal that asks the user to approve or decline a TV sign-in identified by a user code.
 * onCreate reads the arguments and attaches the view model observers. onViewCreated applies the
 * theme and wires the two buttons. Either button sends the stored code to AppSettingsViewModel,
 * and the verify result decides whether the modal goes to the success screen or home.
 */
package com.veltevia.ottandroidbuildvariant.ui.settings

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.veltevia.bioscope.R
import com.veltevia.ottandroidbuildvariant.databinding.FragmentTvAuthorizationModalBinding
import com.veltevia.ottandroidbuildvariant.dynamictheme.AbstractThemeGenerator
import com.veltevia.ottandroidbuildvariant.mvvm.dynamictheme.TvAuthorizationModalFragmentThemeGenerator
import com.veltevia.ottandroidbuildvariant.ui.settings.viewmodel.AppSettingsViewModel
import com.veltevia.ottandroidbuildvariant.utils.showLongToast
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class TvAuthorizationModalFragment :
    Hilt_TvAuthorizationModalFragment<FragmentTvAuthorizationModalBinding>(FragmentTvAuthorizationModalBinding::inflate) {
    private val viewModel: AppSettingsViewModel by viewModels()
    private var userCode: String? = null
    private var deviceName: String? = null

    override fun createThemeGenerator(): AbstractThemeGenerator {
        return TvAuthorizationModalFragmentThemeGenerator(binding)
    }

    private fun observeViewModel() {
        // Observed with the fragment as owner because this runs in onCreate, before any view
        // exists. The result's message is toasted and the modal dismissed whether or not access
        // was granted.
        viewModel.getVerifyLiveData()?.observe(this) {
            showLongToast(requireContext(), it.message.toString())
            dismiss()
            if (it.isGranted) {
                findNavController().navigate(
                    TvAuthorizationModalFragmentDirections.actionToConnectTvSuccessFragment(
                        deviceName
                    )
                )
            } else {
                openHome()
            }
        }
        // An error only toasts and does not dismiss, so the modal stays open and either button can
        // be pressed again.
        viewModel.getErrorLiveData()?.observe(this) {
            showLongToast(requireContext(), it.message.toString())
        }
    }

    private fun bindViews() {
        binding.apply {
            searchResultText.text = deviceName
            confirmAuthButton.setOnClickListener(::onApproveClick)
            notNowButton.setOnClickListener(::onCancelClick)
        }
    }

    private fun onApproveClick(view: View) {
        verifyUserCode(true)
    }

    private fun onCancelClick(view: View) {
        verifyUserCode(false)
    }

    /**
     * launchWhenStarted holds the view model call until the fragment is at least STARTED. The flag
     * is true from the approve button and false from not now.
     */
    private fun verifyUserCode(archive: Boolean) = lifecycleScope.launchWhenStarted {
        viewModel.callForUserCodeVerify(userCode, archive)
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.apply {
            userCode = getString("user_code")
            // With no device_name argument, the label shows the localized no-device message, and
            // that same text is passed to the success screen.
            deviceName = getString("device_name", getString(R.string.error_no_device_found))
        }
        observeViewModel()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs before bindViews; the generator is built from the binding, so it needs the inflated
        // view.
        createThemeGenerator().applyTheme()
        bindViews()
    }

    companion object

}
