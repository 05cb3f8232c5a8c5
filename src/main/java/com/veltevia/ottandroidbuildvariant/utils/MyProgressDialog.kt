/*
 * Builds, but does not show, an alert dialog whose content is the progress_dialog layout. The
 * caller must call show() and later dismiss it, and isCancelable decides whether the user can
 * cancel it.
 */
package com.veltevia.ottandroidbuildvariant.utils

import android.app.Dialog
import android.content.Context
import androidx.appcompat.app.AlertDialog
import com.veltevia.bioscope.R

class MyProgressDialog {
    companion object {
        @JvmStatic
        fun createDialog(context: Context, isCancelable: Boolean): Dialog {
            val alertDialog = AlertDialog.Builder(context)
            alertDialog.setCancelable(isCancelable)
            alertDialog.setView(R.layout.progress_dialog)
            return alertDialog.create()
        }
    }
}
