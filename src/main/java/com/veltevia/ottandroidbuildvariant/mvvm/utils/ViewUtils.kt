package com.veltevia.ottandroidbuildvariant.mvvm.utils

import android.content.Context
import android.widget.Toast

/**
 * The toasts use the context given here, so the lifetime of that context matters.
 */
class ViewUtils(private val context: Context) {
    fun showLongToast(message: String) {
        Toast.makeText(context, message, Toast.LENGTH_LONG).show()
    }

    fun showShortToast(message: String) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
    }
}
