/*
 * Colors the live chat fragment when TG.isEnabled is true. It covers the header label, the message
 * list area, the status texts, the top bar card, the login button, the message input box and the
 * send icon. A companion helper lets other code tint an image button with the same palette without
 * creating this generator.
 */
package com.veltevia.ottandroidbuildvariant.dynamictheme

import android.graphics.Color
import android.graphics.PorterDuff
import android.widget.ImageButton
import com.veltevia.ottandroidbuildvariant.databinding.FragmentLiveChatBinding
import com.veltevia.ottandroidbuildvariant.utils.ThemeColorModel
import com.veltevia.ottandroidbuildvariant.utils.createDisabledColorStateList
import com.veltevia.ottandroidbuildvariant.utils.createStrokedSolidDrawable

class LiveChatFragmentThemeGenerator(val binding: FragmentLiveChatBinding) : AbstractThemeGenerator() {

    override fun applyTheme() {
        if (!TG.isEnabled) return

        binding.tvLabelLiveChat.setTextColor(Color.parseColor(ThemeColorModel.textColor))
        binding.rlListHolder.setBackgroundColor(Color.parseColor(ThemeColorModel.surfaceColor))

        binding.tvWelcomeMessage.setTextColor(Color.parseColor(ThemeColorModel.textColor))
        binding.tvProgressMessage.setTextColor(Color.parseColor(ThemeColorModel.hintColor))
        binding.tvLoginLabel.setTextColor(Color.parseColor(ThemeColorModel.hintColor))

        binding.cvTopbar.setCardBackgroundColor(Color.parseColor(ThemeColorModel.surfaceColor))
        binding.btnBongoLogin.backgroundTintList = createDisabledColorStateList(ThemeColorModel.accentColor)
        binding.btnBongoLogin.setTextColor(Color.parseColor(ThemeColorModel.textColor))

        binding.llTypeMessage.background = createStrokedSolidDrawable(ThemeColorModel.surfaceColor, 10, 10, 5, ThemeColorModel.backgroundColor)
        binding.etTypedMessage.setHintTextColor(Color.parseColor(ThemeColorModel.hintColor))
        binding.etTypedMessage.setTextColor(Color.parseColor(ThemeColorModel.textColor))
        // SRC_IN fills the send icon's opaque pixels with hintColor. This is the same result
        // applyImageButtonTint gives when useTextColor is false.
        binding.ibSendMessage.setColorFilter(Color.parseColor(ThemeColorModel.hintColor), PorterDuff.Mode.SRC_IN)
    }
    
    companion object {
        /**
         * Tints an ImageButton with textColor when useTextColor is true and with hintColor
         * otherwise, using SRC_IN. It returns without changing anything while TG.isEnabled is
         * false. For example, passing false paints the button like ibSendMessage above.
         */
        fun applyImageButtonTint(imageButton: ImageButton, useTextColor: Boolean) {
            if (!TG.isEnabled) return
            imageButton.setColorFilter(Color.parseColor(if (useTextColor) ThemeColorModel.textColor else ThemeColorModel.hintColor), PorterDuff.Mode.SRC_IN)
        }
    }

}
