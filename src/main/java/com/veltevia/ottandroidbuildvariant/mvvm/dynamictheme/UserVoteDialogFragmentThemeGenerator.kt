/*
 * Themes the vote dialog when theming is enabled. The upvote and downvote boxes get the same
 * stroked drawable: a partly transparent fill in the background color framed by a surface-colored
 * stroke. The two vote labels and their first compound drawable take the text color. The close
 * button sits in a holder with an opaque background-colored rounded drawable and the same stroke,
 * and its icon is tinted with SRC_IN. The styles depend only on ThemeColorModel, so calling
 * applyTheme again reapplies the same look.
 */
package com.veltevia.ottandroidbuildvariant.mvvm.dynamictheme

import android.graphics.PorterDuff
import androidx.core.graphics.toColorInt
import com.veltevia.ottandroidbuildvariant.databinding.DialogFragmentUserVoteBinding
import com.veltevia.ottandroidbuildvariant.dynamictheme.AbstractThemeGenerator
import com.veltevia.ottandroidbuildvariant.utils.ThemeColorModel
import com.veltevia.ottandroidbuildvariant.utils.createStrokedRoundedDrawable
import com.veltevia.ottandroidbuildvariant.utils.createStrokedSolidDrawable
import com.veltevia.ottandroidbuildvariant.utils.insertAlphaIntoHex
import com.veltevia.ottandroidbuildvariant.utils.setCompoundDrawableColor

class UserVoteDialogFragmentThemeGenerator(private val binding: DialogFragmentUserVoteBinding) : AbstractThemeGenerator() {
    override fun applyTheme() {
        if (isEnabled.not()) return

        binding.apply {
            // An alpha of 200 (c8) out of 255 leaves the base color about 78% opaque. The 20dp
            // surface-colored stroke frames the box.
            layoutIbUpvote.background = createStrokedSolidDrawable(
                solidColorHexString = insertAlphaIntoHex("c8", ThemeColorModel.backgroundColor),
                inset = 0, strokeWidth = 20,
                cornerRadius = 8,
                strokeColorHexString = ThemeColorModel.surfaceColor
            )
            ibUpvote.setTextColor(ThemeColorModel.textColor.toColorInt())
            // Index 0 here, whereas the video details screen tints index 1, so the two screens
            // recolor different compound drawable slots.
            ibUpvote.setCompoundDrawableColor(
                drawableIndex = 0,
                colorString = ThemeColorModel.textColor
            )

            // Same arguments as the upvote box; change both together or the two boxes stop
            // matching.
            layoutIbDownvote.background = createStrokedSolidDrawable(
                solidColorHexString = insertAlphaIntoHex("c8", ThemeColorModel.backgroundColor),
                inset = 0, strokeWidth = 20,
                cornerRadius = 8,
                strokeColorHexString = ThemeColorModel.surfaceColor
            )
            ibDownvote.setTextColor(ThemeColorModel.textColor.toColorInt())
            ibDownvote.setCompoundDrawableColor(
                drawableIndex = 0,
                colorString = ThemeColorModel.textColor
            )

            // Unlike the vote boxes, no alpha is inserted here, so the close holder's fill is
            // fully opaque.
            ibCloseDialogHolder.background = createStrokedRoundedDrawable(
                colorHexString = ThemeColorModel.backgroundColor,
                strokeWidth = 20,
                radius = 8,
                strokeColorHexString = ThemeColorModel.surfaceColor
            )
            ibCloseDialog.setColorFilter(ThemeColorModel.textColor.toColorInt(), PorterDuff.Mode.SRC_IN)
        }
    }
}
