/*
 * Lets the user pick a download quality and passes the chosen URL to the activity-scoped
 * CommunicationViewModel. onCreate parses the DownloadOption from the "dataJson" argument.
 * setupView then builds the quality list from it and preselects a URL, and each row tap replaces
 * that URL. Both buttons end in startDownload, which checks connectivity and the Wi-Fi-only
 * preference before posting the URL and dismissing the sheet.
 */
package com.veltevia.ottandroidbuildvariant.mvvm.fragments.bottomsheets

import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.veltevia.mirevio.view.model.DownloadOption
import com.veltevia.ottandroidbuildvariant.databinding.BottomSheetDownloadBinding
import com.veltevia.ottandroidbuildvariant.dynamictheme.AbstractThemeGenerator
import com.veltevia.ottandroidbuildvariant.mvvm.adapters.DownloadQualityAdapter
import com.veltevia.ottandroidbuildvariant.mvvm.dynamictheme.DownloadBottomSheetThemeGenerator
import com.veltevia.ottandroidbuildvariant.mvvm.utils.CommonUtils
import com.veltevia.ottandroidbuildvariant.mvvm.viewmodels.CommunicationViewModel
import com.veltevia.ottandroidbuildvariant.utils.CommonUtilsOld
import com.veltevia.ottandroidbuildvariant.utils.NetworkUtils
import dagger.hilt.android.AndroidEntryPoint

/**
 * Modal bottom sheet for selecting a download quality and initiating the download.
 *
 * The [DownloadOption] object is passed via arguments as a Json string.
 */
@AndroidEntryPoint
class DownloadBottomSheet :
    Hilt_DownloadBottomSheet<BottomSheetDownloadBinding>(BottomSheetDownloadBinding::inflate) {

    private var downloadOption: DownloadOption? = null
    /**
     * Holds a URL rather than a quality label: whatever getUrlForQuality returns for the
     * preselected or last tapped format.
     */
    private var selectedQuality: String? = null
    /**
     * Scoped to the activity, so the message set here reaches other observers of the same host
     * activity.
     */
    private val viewModel: CommunicationViewModel by activityViewModels()

    override fun createThemeGenerator(): AbstractThemeGenerator = DownloadBottomSheetThemeGenerator(binding)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val args = arguments
        if (args != null) {
            try {
                downloadOption = gson.fromJson(args.getString("dataJson"), DownloadOption::class.java)
            } catch (e: Exception) {
                // Unparseable arguments leave the sheet without download options
            }
        }
    }

    override fun onResume() {
        super.onResume()
        enableDimBehind()
        applySheetHeight(arguments, binding.clBottomSheet)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        createThemeGenerator().applyTheme()
        setupView()
    }

    private fun setupView() {
        binding.ibClose.setOnClickListener { dismiss() }

        // Each entry pairs a quality key (first) with a flag (second); the flag is used only for
        // preselection.
        val formatList = CommonUtils.getAvailableFormats(downloadOption)

        val adapter = DownloadQualityAdapter(
            dataSet = formatList,
            onItemClicked = { selectedQuality = CommonUtils.getUrlForQuality(it.first, downloadOption) }
        )

        binding.rvDownloadOptions.layoutManager = LinearLayoutManager(requireContext())
        binding.rvDownloadOptions.adapter = adapter

        // Preselect the URL of the first flagged download quality
        if (formatList.isNotEmpty()){
            // Uses the first entry whose flag is set, so [(A,false),(B,true),(C,true)] preselects
            // B's URL until a row is tapped.
            selectedQuality = CommonUtils.getUrlForQuality(
                formatList.filter {
                    it.second
                }[0].first,
                downloadOption
            )


        }

        binding.btnDownloadNow.setOnClickListener {
                startDownload()
        }

        binding.btnDownloadUsingWifi.setOnClickListener {
            // On mobile data this button only shows a toast and leaves the sheet open; otherwise
            // it takes the same path as Download Now.
            if (NetworkUtils.isMobileData(requireContext())) {

               Toast.makeText(requireContext(), "You are connected to mobile data!", Toast.LENGTH_SHORT).show()

            }else{
                // not using mobile data
                startDownload()

            }

        }
    }

    /**
     * Validates connectivity and Wifi-only preference before starting the download
     * via [viewModel].
     */
    private fun startDownload() {
        // With no connection the method returns before dismiss, so the sheet stays open and
        // nothing is posted.
        if (!NetworkUtils.isConnected(requireContext())) return
        // With the Wi-Fi-only preference on, mobile data blocks the download here too, again
        // leaving the sheet open.
        if (preferencesHelper.isWifiOnly() && NetworkUtils.isMobileData(requireContext())) return
        // When canDownload is false the sheet still dismisses without posting anything;
        // selectedQuality is null when no format was offered.
        if (CommonUtilsOld.canDownload()) {
            viewModel.setMessageText(selectedQuality)
        }
        dismiss()
    }

}
