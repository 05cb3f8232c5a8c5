/*
 * Another confirm handler, same as the first: dismisses the dialog, then calls onConfirm when a
 * listener is set.
 */
package com.veltevia.ottandroidbuildvariant.utils;

import android.content.DialogInterface;

class CustomAlertDialog$3 implements DialogInterface.OnClickListener {
    public CustomAlertDialog.Listener listener;

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        if (listener != null) {
            listener.onConfirm();
        }
    }
}
