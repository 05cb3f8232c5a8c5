/*
 * Themes the comments bottom sheet from ThemeColorModel: the sheet and list backgrounds, the
 * header, the progress text and the comment input row. applyTheme works on the binding given at
 * construction and does nothing while isEnabled is false. The companion helper tints any
 * ImageButton without an instance, reading the same shared isEnabled flag, so buttons outside this
 * binding can follow the theme too.
 */
package com.veltevia.ottandroidbuildvariant.mvvm.dynamictheme

import android.graphics.Color
import android.graphics.PorterDuff
import android.widget.ImageButton
import com.veltevia.ottandroidbuildvariant.databinding.BottomSheetCommentsBinding
import com.veltevia.ottandroidbuildvariant.dynamictheme.AbstractThemeGenerator
import com.veltevia.ottandroidbuildvariant.utils.ThemeColorModel
import com.veltevia.ottandroidbuildvariant.utils.createSolidCornerRadiiDrawable
import com.veltevia.ottandroidbuildvariant.utils.createStrokedSolidDrawable

class CommentsBottomSheetThemeGenerator(
    private val binding: BottomSheetCommentsBinding
) : AbstractThemeGenerator() {

    override fun applyTheme() {
        if (!isEnabled) return

        with(binding) {
            llBottomSheet.setBackgroundColor(Color.parseColor(ThemeColorModel.backgroundColor))

            rlListHolder.setBackgroundColor(Color.parseColor(ThemeColorModel.backgroundColor))

            inHeaderBottom.rootLayoutCopy.background = createSolidCornerRadiiDrawable(
                ThemeColorModel.surfaceColor, 30, 30, 0, 0
            )

            inHeaderBottom.tvSheetTitle.setTextColor(Color.parseColor(ThemeColorModel.textColor))

            tvProgressMessage.setTextColor(Color.parseColor(ThemeColorModel.hintColor))

            layoutCommentInput.llTypeMessage.background = createStrokedSolidDrawable(
                ThemeColorModel.backgroundColor, 10, 10, 5, ThemeColorModel.surfaceColor
            )
            layoutCommentInput.etTypedMessage.setHintTextColor(Color.parseColor(ThemeColorModel.hintColor))
            layoutCommentInput.etTypedMessage.setTextColor(Color.parseColor(ThemeColorModel.textColor))
            // SRC_IN keeps the icon's shape and transparency and replaces its visible pixels with
            // hintColor.
            layoutCommentInput.ibSendMessage.setColorFilter(
                Color.parseColor(ThemeColorModel.hintColor),
                PorterDuff.Mode.SRC_IN
            )
        }
    }

    companion object {

        /**
         * A textTint of true picks textColor and false picks hintColor, so tintImageButton(button,
         * false) gives the same tint that applyTheme sets on the send button.
         */
        fun tintImageButton(imageButton: ImageButton, textTint: Boolean) {
            if (!AbstractThemeGenerator.isEnabled) return
            imageButton.setColorFilter(
                if (textTint)
                    Color.parseColor(ThemeColorModel.textColor)
                else
                    Color.parseColor(ThemeColorModel.hintColor),
                PorterDuff.Mode.SRC_IN
            )
        }
    }
}
