/*
 * Applies ThemeColorModel colours to the downloads fragment once TGenabled is true. It sets the
 * background, the two hint texts, the login button tint, the delete-videos card with its label and
 * icon, and the edit icon. Each colour string goes through Color.parseColor, so an unparseable
 * value throws at that line and the steps after it are skipped.
 */
package com.veltevia.ottandroidbuildvariant.dynamictheme

import android.graphics.Color
import android.graphics.PorterDuff
import com.veltevia.ottandroidbuildvariant.databinding.FragmentMyDownloadBinding
import com.veltevia.ottandroidbuildvariant.utils.ThemeColorModel
import com.veltevia.ottandroidbuildvariant.utils.createDisabledColorStateList

class MyDownloadFragmentThemeGenerator(val binding: FragmentMyDownloadBinding) : AbstractThemeGenerator() {
    public override fun applyTheme() {

        if (!TGenabled) return

        binding.getRoot().setBackgroundColor(Color.parseColor(ThemeColorModel.backgroundColor))

        binding.tvMyDownload.setTextColor(Color.parseColor(ThemeColorModel.hintColor))
        binding.tvMyDownloadHint.setTextColor(Color.parseColor(ThemeColorModel.hintColor))

        binding.btLogin.backgroundTintList = createDisabledColorStateList(ThemeColorModel.accentColor)

        binding.btnDeleteVideos.setCardBackgroundColor(Color.parseColor(ThemeColorModel.accentColor))
        // On the accentColor card, the label and icon both take backgroundColor. SRC_IN keeps the
        // icon's alpha shape and replaces its colours with the given one.
        binding.tvDeleteVideos.setTextColor(Color.parseColor(ThemeColorModel.backgroundColor))
        binding.ivDeleteButton.setColorFilter(Color.parseColor(ThemeColorModel.backgroundColor), PorterDuff.Mode.SRC_IN)

        binding.ivEditDownloadList.setColorFilter(
            Color.parseColor(ThemeColorModel.highlightColor),
            PorterDuff.Mode.SRC_IN
        )
    }
}
