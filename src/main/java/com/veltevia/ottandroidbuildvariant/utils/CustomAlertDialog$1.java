/*
 * Confirm handler for CustomAlertDialog: dismisses the dialog first, then calls onConfirm if a
 * listener has been set.
 */
package com.veltevia.ottandroidbuildvariant.utils;

import android.content.DialogInterface;

class CustomAlertDialog$1 implements DialogInterface.OnClickListener {
    public CustomAlertDialog.Listener listener;

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        if (listener != null) {
            listener.onConfirm();
        }
    }
}
