/*
 * Null-safe extension functions that color views from the TgAttr slots. Each one returns early on
 * a null receiver, then hands one or more slot values to the helpers in ViewExtensionsKt or calls
 * Color.parseColor itself. The helpers skip null colors, but a non-null string that
 * Color.parseColor cannot read throws IllegalArgumentException. Some functions pass the same slots
 * as others; for example, applyButtonStyle and applyPrimaryButtonStyle pass identical colors.
 */
package com.veltevia.ottandroidbuildvariant.ui.dynamic_theme

import android.content.res.ColorStateList
import android.graphics.Color
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.TextView
import com.veltevia.ottandroidbuildvariant.utils.BuildUtils
import com.veltevia.ottandroidbuildvariant.utils.ThemeColorModel
import com.google.android.material.button.MaterialButton

fun View?.applyTertiaryBackground() {
    if (this == null) return
    applyBackgroundColor(TgAttr.tertiaryColor)
}

fun View?.applyDividerBackground() {
    if (this == null) return
    applyBackgroundColor(TgAttr.dividerColor)
}

fun MaterialButton?.applyButtonTextColor() {
    if (this == null) return
    // Background and stroke are passed as null, so only the text color changes; it comes from the
    // textColor slot, which holds ThemeColorModel.hintColor.
    applyButtonColors(null, TgAttr.textColor, null)
}

fun MaterialButton?.applyButtonStyle() {
    if (this == null) return
    applyButtonColors(TgAttr.buttonBackground, TgAttr.buttonText, TgAttr.buttonStroke)
}

fun MaterialButton?.applyPrimaryButtonStyle() {
    if (this == null) return
    applyButtonColors(TgAttr.buttonBackground, TgAttr.buttonText, TgAttr.buttonStroke)
}

fun MaterialButton?.applySecondaryButtonStyle() {
    if (this == null) return
    // Uses the headerTextColor slot as the background, with the primary button's text and stroke
    // colors.
    applyButtonColors(
        TgAttr.headerTextColor,
        TgAttr.buttonText,
        TgAttr.buttonStroke
    )
}

fun MaterialButton?.applyTertiaryButtonStyle() {
    if (this == null) return
    // All three colors come from the secondaryButton slots.
    applyButtonColors(
        TgAttr.secondaryButtonBackground,
        TgAttr.secondaryButtonText,
        TgAttr.secondaryButtonStroke
    )
}

fun MaterialButton?.applyDialogButtonText() {
    if (this == null) return
    // Only the text color is set, and it comes from the dialogBackground slot; when that slot is
    // null the button is left unchanged.
    applyButtonColors(null, TgAttr.dialogBackground, null)
}

fun View?.applyIconBackground() {
    if (this == null) return
    applyBackgroundColor(TgAttr.iconColor)
}

fun TextView?.applyTextColor() {
    if (this == null) return
    applyTextViewColors(null, TgAttr.linkColor)
}

fun ImageView?.applyImageTint() {
    if (this == null) return
    applyImageColors(null, TgAttr.primaryColor)
}

fun RadioButton?.applyRadioTint() {
    if (this == null) return
    // ColorStateList.valueOf builds a single-state list, so checked and unchecked buttons get the
    // same tint.
    buttonTintList = ColorStateList.valueOf(Color.parseColor(TgAttr.primaryColor))
}

fun View?.applyHintBackground() {
    if (this == null) return

    // When BuildUtils.isSaasBuild() is true, ThemeColorModel.accentColor is read at call time,
    // bypassing TgAttr; otherwise the hintColor slot (ThemeColorModel.cardColor) is used.
    applyBackgroundColor(if (BuildUtils.isSaasBuild()) ThemeColorModel.accentColor else TgAttr.hintColor)
}

fun TextView?.applyCardTextColor() {
    if (this == null) return
    // The text is drawn in fixed white, whatever the theme.
    applyTextViewColors(null, TgAttr.whiteColor)
}

fun TextView?.applyPrimaryTextColor() {
    if (this == null) return
    applyTextViewColors(null, TgAttr.primaryColor)
}

fun TextView?.applyLinkTextColor() {
    if (this == null) return
    applyTextViewColors(null, TgAttr.cardColor)
}

fun EditText?.applyEditTextColors() {
    if (this == null) return

    // Text and hint both use the textColor slot, so hint text looks the same as typed text.
    this.setTextColor(Color.parseColor(TgAttr.textColor))
    this.setHintTextColor(Color.parseColor(TgAttr.textColor))
}

fun TextView?.applyHeaderTextColor() {
    if (this == null) return
    applyTextViewColors(null, TgAttr.textColor)
}

fun TextView?.applyTitleTextColor() {
    if (this == null) return
    applyTextViewColors(null, TgAttr.primaryColor)
}

fun EditText?.applyEditTextFieldColors() {
    if (this == null) return
    // Unlike applyEditTextColors, typed text uses the cardColor slot while the hint keeps
    // textColor.
    this.setTextColor(Color.parseColor(TgAttr.cardColor))
    this.setHintTextColor(Color.parseColor(TgAttr.textColor))
}

fun TextView?.applySubtitleTextColor() {
    if (this == null) return
    applyTextViewColors(null, TgAttr.textColor)
}

fun TextView?.applyAccentTextColor() {
    if (this == null) return
    applyTextViewColors(null, TgAttr.cardColor)
}

fun TextView?.applyBodyTextColor() {
    if (this == null) return
    applyTextViewColors(null, TgAttr.whiteColor)
}
