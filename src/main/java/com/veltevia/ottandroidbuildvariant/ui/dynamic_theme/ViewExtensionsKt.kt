/*
 * Low-level helpers that turn color strings into Android color ints with Color.parseColor and
 * apply them to a view's background, tint, text or stroke. Arguments wrapped in let are skipped
 * when null, so the matching property keeps its current value.
 */
package com.veltevia.ottandroidbuildvariant.ui.dynamic_theme

import android.content.res.ColorStateList
import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import com.google.android.material.button.MaterialButton

fun View.applyBackgroundColor(colorStr: String?) {
    colorStr?.let { this.setBackgroundColor(Color.parseColor(it)) }
}

/**
 * Tints the card with a single-state ColorStateList instead of replacing its background.
 */
fun CardView.applyCardBackgroundTint(colorStr: String?) {
    colorStr?.let {
        this.backgroundTintList = ColorStateList.valueOf(Color.parseColor(it))
    }
}

fun ImageView.applyImageColors(backgroundColor: String?, tintColor: String?) {
    backgroundColor?.let { this.setBackgroundColor(Color.parseColor(it)) }
    setColorFilter(Color.parseColor(tintColor))
}

fun TextView.applyTextViewColors(backgroundColor: String?, textColor: String?) {
    backgroundColor?.let { this.setBackgroundColor(Color.parseColor(it)) }
    textColor?.let { this.setTextColor(Color.parseColor(it)) }
}

fun MaterialButton.applyButtonColors(bgColor: String?, textColor: String?, strokeColor: String?) {
    // The background goes through backgroundTintList rather than setBackgroundColor, so the button
    // keeps its shaped Material background and only the tint changes.
    bgColor?.let { this.backgroundTintList = ColorStateList.valueOf(Color.parseColor(it)) }
    textColor?.let { this.setTextColor(Color.parseColor(it)) }
    strokeColor?.let { this.strokeColor = ColorStateList.valueOf(Color.parseColor(it)) }
}
