/*
 * Maps named theme slots to color strings taken from ThemeColorModel or fixed as white, so the
 * extension functions in this package read colors from one place. Each val is evaluated once, when
 * the object is first accessed, so later changes to ThemeColorModel fields do not reach it. A slot
 * often reads a differently named source field; for example textColor reads
 * ThemeColorModel.hintColor and hintColor reads ThemeColorModel.cardColor.
 */
package com.veltevia.ottandroidbuildvariant.ui.dynamic_theme

import com.veltevia.ottandroidbuildvariant.utils.ThemeColorModel

object TgAttr {

    //Colors

    val primaryColor = ThemeColorModel.accentColor
    /**
     * Fixed white in #RRGGBB form, the format Color.parseColor accepts; it does not follow the
     * theme.
     */
    val whiteColor = "#ffffff"
    val secondaryColor = ThemeColorModel.highlightColor
    val onSecondaryColor = "#ffffff"
    val tertiaryColor = ThemeColorModel.backgroundColor
    val accentColor = ThemeColorModel.textColor
    val dividerColor = ThemeColorModel.surfaceColor
    val surfaceTint = ThemeColorModel.hintColor
    val cardColor = ThemeColorModel.textColor
    val textColor = ThemeColorModel.hintColor
    val hintColor = ThemeColorModel.cardColor

    val iconColor = ThemeColorModel.brandColor
    val linkColor = ThemeColorModel.textColor

    //Components

    val buttonBackground = ThemeColorModel.primaryButton?.bgColor
    val buttonText = ThemeColorModel.primaryButton?.textColor
    val buttonStroke = ThemeColorModel.primaryButton?.borderColor

    val headerTextColor = ThemeColorModel.hintColor
    val secondaryButtonBackground = ThemeColorModel.secondaryButton?.bgColor
    val secondaryButtonText = ThemeColorModel.secondaryButton?.textColor
    val secondaryButtonStroke = ThemeColorModel.secondaryButton?.borderColor

    val toolbarTextColor = ThemeColorModel.hintColor

    val tertiaryButtonBackground = ThemeColorModel.tertiaryButton?.bgColor
    val tertiaryButtonText = ThemeColorModel.tertiaryButton?.textColor
    val tertiaryButtonStroke = ThemeColorModel.tertiaryButton?.borderColor

    val switchTextColor = ThemeColorModel.hintColor

    /**
     * The dialog background slot reuses the primary button background color.
     */
    val dialogBackground = ThemeColorModel.primaryButton?.bgColor
    val dialogTextColor = ThemeColorModel.hintColor
}
