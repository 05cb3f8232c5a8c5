/*
 * Applies three ThemeColorModel colours to a chat row, one per text view, and does nothing while
 * the switch is off.
 */
package com.veltevia.ottandroidbuildvariant.dynamictheme

import android.graphics.Color
import com.veltevia.ottandroidbuildvariant.databinding.ItemChatMessageBinding
import com.veltevia.ottandroidbuildvariant.utils.ThemeColorModel

/**
 * Themes one live-chat message row: the sender in the accent colour, the message in the text
 * colour and its time in the hint colour, as in the live chat fragment around it.
 */
class ChatMessageAdapterThemeGenerator(val binding: ItemChatMessageBinding) : AbstractThemeGenerator() {

    override fun applyTheme() {
        // Reads the same flag as isEnabled() through the companion's TG name. Nothing is reset
        // when the switch is off, so the row keeps its layout colours.
        if (!TG.isEnabled) return

        binding.tvUserName.setTextColor(Color.parseColor(ThemeColorModel.accentColor))
        binding.tvMessage.setTextColor(Color.parseColor(ThemeColorModel.textColor))
        binding.tvMessageTime.setTextColor(Color.parseColor(ThemeColorModel.hintColor))
    }
}
