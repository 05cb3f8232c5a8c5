/*
 * Cancel handler: dismisses the dialog, then calls onCancel on a listener that must be set
 * beforehand.
 */
package com.veltevia.ottandroidbuildvariant.utils;

import android.content.DialogInterface;

class CustomAlertDialog$2 implements DialogInterface.OnClickListener {
    public CustomAlertDialog.Listener listener;

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        listener.onCancel();
    }
}
