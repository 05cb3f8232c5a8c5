/*
 * Callback pair through which the dialog's click handlers report button presses.
 */
package com.veltevia.ottandroidbuildvariant.utils;

public class CustomAlertDialog {

    public interface Listener {
        void onConfirm();

        void onCancel();
    }
}
