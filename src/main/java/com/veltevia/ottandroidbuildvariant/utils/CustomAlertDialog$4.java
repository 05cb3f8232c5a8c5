/*
 * Another cancel handler: dismisses the dialog, then calls onCancel; the listener must already be
 * set.
 */
package com.veltevia.ottandroidbuildvariant.utils;

import android.content.DialogInterface;

class CustomAlertDialog$4 implements DialogInterface.OnClickListener {
    public CustomAlertDialog.Listener listener;

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        listener.onCancel();
    }
}
