/*
 * Shows the name of the connected TV, taken from the fragment arguments, with a button that starts
 * the home activity. onCreate reads the name into deviceName before onViewCreated applies the
 * theme and binds it, so the name is set before showDeviceName reads it.
 */
package com.veltevia.ottandroidbuildvariant.ui.settings

import android.os.Bundle
import android.view.View
import com.veltevia.bioscope.R
import com.veltevia.ottandroidbuildvariant.databinding.FragmentConnectTvSuccessBinding
import com.veltevia.ottandroidbuildvariant.dynamictheme.AbstractThemeGenerator
import com.veltevia.ottandroidbuildvariant.home.view.HomeActivity
import com.veltevia.ottandroidbuildvariant.mvvm.base.BaseViewFragment
import com.veltevia.ottandroidbuildvariant.mvvm.dynamictheme.ConnectTvSuccessFragmentThemeGenerator

class ConnectTvSuccessFragment :
    BaseViewFragment<FragmentConnectTvSuccessBinding>(FragmentConnectTvSuccessBinding::inflate) {

    /**
     * Set only in onCreate from the arguments.
     */
    private lateinit var deviceName: String

    override fun createThemeGenerator(): AbstractThemeGenerator {
        return ConnectTvSuccessFragmentThemeGenerator(binding)
    }

    private fun showDeviceName() {
        binding.tvNameConnectSuccess.text = deviceName

        binding.btnGoHome.setOnClickListener { HomeActivity.start(requireContext())}
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A missing tv_device_name key falls back to the error_no_device_found string.
        arguments?.getString(
            "tv_device_name",
            getString(R.string.error_no_device_found)
        )?.also {
            deviceName = it
        }

    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        createThemeGenerator().applyTheme()

        showDeviceName()
    }
}
