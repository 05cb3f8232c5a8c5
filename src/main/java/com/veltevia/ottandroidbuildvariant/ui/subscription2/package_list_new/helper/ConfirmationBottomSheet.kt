/*
 * Shows the chosen package's name and a renewal-date line in a bottom sheet, then reports the
 * auto-renew checkbox state to a listener when the positive button is pressed. onViewCreated first
 * applies the screen theme and then wires the views, so the binding must exist before either step
 * runs. The back and cancel buttons only dismiss, and the confirm button calls the listener before
 * dismissing. The package and gateway are read back from the fragment arguments each time they are
 * accessed.
 */
package com.veltevia.ottandroidbuildvariant.ui.subscription2.package_list_new.helper

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf

import com.veltevia.bioscope.R
import com.veltevia.ottandroidbuildvariant.databinding.FragmentSubsConfirmationBinding
import com.veltevia.ottandroidbuildvariant.dynamictheme.AbstractThemeGenerator
import com.veltevia.ottandroidbuildvariant.ui.subscription2.model.GatewayItem
import com.veltevia.ottandroidbuildvariant.ui.subscription2.model.PackageItem
import com.veltevia.ottandroidbuildvariant.ui.subscription2.model.formatPackDate
import com.veltevia.ottandroidbuildvariant.ui.subscription2.package_list_new.ui.PackageListThemeGenerator

import dagger.hilt.android.AndroidEntryPoint

/**
 * Takes its package and gateway through the constructor, which keeps them in the arguments, so a
 * sheet the system recreates (through the no-argument constructor) shows them again; the listener
 * is not kept, so a recreated sheet's confirm only closes it.
 */
@AndroidEntryPoint
class ConfirmationBottomSheet() : Hilt_ConfirmationBottomSheet<FragmentSubsConfirmationBinding>(FragmentSubsConfirmationBinding::inflate) {

    /**
     * The keys here must match the ones the getters below read; a mismatch makes the getters fail
     * at runtime.
     */
    constructor(packageItem: PackageItem, gatewayItem: GatewayItem) : this() {
        arguments = bundleOf("packageItem" to packageItem, "gatewayItem" to gatewayItem)
    }

    /**
     * The value is read from the arguments on every access and not cached; requireArguments throws
     * if no arguments were set, and the cast throws if the stored value is not a PackageItem.
     */
    val packageItem get() = requireArguments().getSerializable("packageItem") as PackageItem
    val gatewayItem get() = requireArguments().getSerializable("gatewayItem") as GatewayItem

    interface ConfirmationBottomSheetListener {
        fun onConfirm(isChecked: Boolean)
    }

    /**
     * Set by whoever shows the sheet; null in a sheet the system recreated.
     */
    var confirmationBottomSheetListener: ConfirmationBottomSheetListener? = null

    fun setListener(listener: ConfirmationBottomSheetListener) {
        confirmationBottomSheetListener = listener
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        createThemeGenerator().applyTheme()

        bindViews()
    }

    fun bindViews() {

        // The result of formatPackDate fills the string resource's format argument.
        val dateStr = getString(
            R.string.subscription_will_renew_on__,
            packageItem.formatPackDate()
        )

        binding.tvDialogTitle.text = packageItem.name
        binding.tvRenewTime.text = dateStr

        binding.btDialogPositiveButton.setOnClickListener(::onConfirmClicked)
        // btBack and btCancel are nullable in the binding, so the safe call leaves them unwired
        // when a layout does not include them.
        binding.bsdLoginTopBar.btBack?.setOnClickListener(::onCancelClicked)
        binding.bsdLoginTopBar.btCancel?.setOnClickListener(::onCloseClicked)
    }

    private fun onConfirmClicked(view: View) {
        // The checkbox is read at tap time, and the listener runs before dismiss; if the listener
        // is null the sheet just closes.
        confirmationBottomSheetListener?.onConfirm(binding.cbAutoRenew.isChecked)
        dismiss()
    }

    private fun onCancelClicked(view: View) = dismiss()

    private fun onCloseClicked(view: View) = dismiss()

    override fun createThemeGenerator(): AbstractThemeGenerator = PackageListThemeGenerator(binding)

}
