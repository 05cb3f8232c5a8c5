/*
 * Small helpers for activities, text views and prices. The number formats use Locale.US, so the
 * decimal sign is a dot whatever the device language. formatPrice chooses between its two formats
 * by the remainder of division by 1.0.
 */
package com.veltevia.ottandroidbuildvariant.ui

import android.app.Activity
import android.content.Intent
import android.graphics.Paint
import android.widget.TextView
import java.util.Locale

/** Starts the given activity from this one, with no extras. */
fun Activity.openActivity(activityClass: Class<out Activity>) {
    startActivity(Intent(this, activityClass))
}

/** Turns the strike-through line of the text on or off, keeping the other paint flags. */
fun TextView.setStrikeThrough(strike: Boolean) {
    // OR sets the one strike-through flag, and AND with its inverse clears it; underline and the
    // other flags are left as they were.
    paintFlags = if (strike) paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
    else paintFlags and Paint.STRIKE_THRU_TEXT_FLAG.inv()
}

/** Two decimals with a dot: 115.5 gives "115.50". */
fun Double.formatDecimal(): String = String.format(Locale.US, "%.2f", this)

/** A whole amount without decimals ("115"), any other with two ("115.50"). */
fun Double.formatPrice(): String =
    if (this % 1.0 == 0.0) String.format(Locale.US, "%.0f", this) else formatDecimal()
