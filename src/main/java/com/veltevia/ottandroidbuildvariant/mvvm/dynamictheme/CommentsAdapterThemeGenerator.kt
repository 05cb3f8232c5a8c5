/*
 * Colors the text of one comment row from ThemeColorModel when isEnabled is true: the user name
 * gets textColor, and the message body and time get hintColor.
 */
package com.veltevia.ottandroidbuildvariant.mvvm.dynamictheme

import android.graphics.Color
import com.veltevia.ottandroidbuildvariant.databinding.RowCommentsListBinding
import com.veltevia.ottandroidbuildvariant.dynamictheme.AbstractThemeGenerator
import com.veltevia.ottandroidbuildvariant.utils.ThemeColorModel

/**
 * The binding is fixed at construction, so each row is themed by its own instance.
 */
class CommentsAdapterThemeGenerator(private val binding: RowCommentsListBinding) : AbstractThemeGenerator() {

    override fun applyTheme() {
        if (!isEnabled) return

        with(binding) {
            userNameText.setTextColor(Color.parseColor(ThemeColorModel.textColor))
            messageText.setTextColor(Color.parseColor(ThemeColorModel.hintColor))
            messageTimeText.setTextColor(Color.parseColor(ThemeColorModel.hintColor))
        }
    }
}
