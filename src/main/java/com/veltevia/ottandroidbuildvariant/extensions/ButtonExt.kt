/*
 * Toggles a nullable Button between disabled at half opacity and enabled at full opacity. A null
 * button is ignored.
 */
package com.veltevia.ottandroidbuildvariant.extensions

import android.widget.Button

fun disableButton(button: Button?) {
    button ?: return
    button.isEnabled = false
    button.alpha = 0.5f
}

fun enableButton(button: Button?) {
    button ?: return
    button.isEnabled = true
    button.alpha = 1f
}
