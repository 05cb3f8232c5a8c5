@file:JvmName("ExtensionsKt")

package com.veltevia.ottandroidbuildvariant.utils

import android.content.Context
import android.util.TypedValue
import android.view.View
import androidx.annotation.AttrRes

/**
 * A null Boolean counts as false.
 */
fun Boolean?.orFalse(): Boolean {
    return this ?: false
}

fun View.setVisible() {
    visibility = View.VISIBLE
}


fun View.setInvisible() {
    visibility = View.INVISIBLE
}

fun View.setGone() {
    visibility = View.GONE
}

/**
 * The caller must read typedValue.data only if the attribute exists; when the theme lacks it the
 * result is whatever data held before, 0 for a new TypedValue.
 */
fun Context.resolveAttrData(
    @AttrRes attrId: Int,
    typedValue: TypedValue = TypedValue(),
    resolveRefs: Boolean = true
): Int {
    theme.resolveAttribute(attrId, typedValue, resolveRefs)
    return typedValue.data
}

/** A null view is left alone, so optional views need no check. */
fun View?.show() {
    this?.visibility = View.VISIBLE
}

fun View?.hide() {
    this?.visibility = View.GONE
}

/**
 * Logs the text at verbose level through Timber; nothing is written unless a tree is planted.
 */
fun String.logV() {
    timber.log.Timber.v(this)
}
