/*
 * Themes one row of the user subscriptions list. The root gets the tertiary background and the
 * unsubscribe button the primary style. The subscription type and price take the header color, the
 * title takes the link color, and the expiry date goes through applyTextViewColors.
 */
package com.veltevia.ottandroidbuildvariant.dynamictheme

import com.veltevia.ottandroidbuildvariant.databinding.RowSubscriptionBinding
import com.veltevia.ottandroidbuildvariant.ui.dynamic_theme.TgAttr
import com.veltevia.ottandroidbuildvariant.ui.dynamic_theme.applyHeaderTextColor
import com.veltevia.ottandroidbuildvariant.ui.dynamic_theme.applyLinkTextColor
import com.veltevia.ottandroidbuildvariant.ui.dynamic_theme.applyPrimaryButtonStyle
import com.veltevia.ottandroidbuildvariant.ui.dynamic_theme.applyTertiaryBackground
import com.veltevia.ottandroidbuildvariant.ui.dynamic_theme.applyTextViewColors

class UserSubsAdapterThemeGenerator(private val binding: RowSubscriptionBinding) :
    AbstractThemeGenerator() {
    override fun applyTheme() {
        if (!isEnabled()) return
        with(binding) {
            root.applyTertiaryBackground()
            unsubscribeButton.applyPrimaryButtonStyle()
            subscriptionType.applyHeaderTextColor()
            title.applyLinkTextColor()
            price.applyHeaderTextColor()
            // Argument order matters: null goes first and TgAttr.primaryColor second.
            // UserSubsFragmentThemeGenerator repeats this exact call for its embedded row.
            expireDate.applyTextViewColors(null, TgAttr.primaryColor)
        }
    }
}
