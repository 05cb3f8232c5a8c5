/*
 * Themes the user subscriptions fragment. It sets the root background, the no-plan text and the
 * subscribe button, and the views of the included rowSubscription layout. The row part repeats
 * UserSubsAdapterThemeGenerator's calls except for the row's own root background. A change to how
 * a subscription row looks must therefore be made in both classes. Everything runs only after the
 * isEnabled() check.
 */
package com.veltevia.ottandroidbuildvariant.dynamictheme

import com.veltevia.ottandroidbuildvariant.databinding.FragmentUserSubsBinding
import com.veltevia.ottandroidbuildvariant.ui.dynamic_theme.TgAttr
import com.veltevia.ottandroidbuildvariant.ui.dynamic_theme.applyHeaderTextColor
import com.veltevia.ottandroidbuildvariant.ui.dynamic_theme.applyLinkTextColor
import com.veltevia.ottandroidbuildvariant.ui.dynamic_theme.applyPrimaryButtonStyle
import com.veltevia.ottandroidbuildvariant.ui.dynamic_theme.applyTertiaryBackground
import com.veltevia.ottandroidbuildvariant.ui.dynamic_theme.applyTextViewColors

class UserSubsFragmentThemeGenerator(
    private val binding: FragmentUserSubsBinding
) : AbstractThemeGenerator(), TGInterface {
    override fun applyTheme() {
        if (!isEnabled()) return
        themeRoot()
        themeEmpty2()
        themeEmpty()
        // themeSubscriptionRow runs last, after the root and the other steps.
        themeSubscriptionRow()
    }
    fun themeRoot() = with(binding) {
        root.applyTertiaryBackground()
    }
    fun themeEmpty2() = with(binding) {

    }
    fun themeEmpty() = with(binding) {

    }
    fun themeSubscriptionRow() = with(binding) {
        tvNoPlan.applyLinkTextColor()
        btSubscribe.applyPrimaryButtonStyle()
        // rowSubscription is a nested binding, so its views are reached through it rather than
        // directly on the fragment binding.
        rowSubscription.unsubscribeButton.applyPrimaryButtonStyle()
        rowSubscription.subscriptionType.applyHeaderTextColor()
        rowSubscription.title.applyLinkTextColor()
        rowSubscription.price.applyHeaderTextColor()
        rowSubscription.expireDate.applyTextViewColors(null, TgAttr.primaryColor)
    }
}
