package com.veltevia.ottandroidbuildvariant.samsungcast;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;

import com.veltevia.bioscope.R;

import java.util.concurrent.locks.ReentrantLock;

/**
 * Notify the user that the application is streaming to a different device and
 * provide a way to bring the application back to the foreground.
 */
class SamsungCastSwitchAppScreen extends View {

    public final ReentrantLock lock = new ReentrantLock();
    /**
     * One shared instance, created on first request; later calls to getInstance reuse it while
     * they pass the same activity, and replace it when the activity differs.
     */
    public static SamsungCastSwitchAppScreen instance;
    /**
     * Static so that any instance sees the same dialog; it is null whenever no dialog is showing.
     */
    public static Dialog dialog;

    public Activity activity;

    /**
     * Not synchronized, so two threads calling this at once while instance is null can each build
     * an instance.
     */
    public static SamsungCastSwitchAppScreen getInstance(Activity activity) {
        if (instance == null || instance.activity != activity)
            instance = new SamsungCastSwitchAppScreen(activity);
        return instance;
    }

    public SamsungCastSwitchAppScreen(Activity activity) {
        super(activity);
        this.activity = activity;
    }

    /**
     * Clears the reference after dismissing, so the next showDialog builds a fresh dialog.
     */
    public void dismissDialog() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
            dialog = null;
        }
    }

    /**
     * Does nothing while a dialog already exists. The null check runs before the lock is taken, so
     * it does not stop two threads that pass it at the same time.
     */
    public void showDialog() {
        if (dialog == null) {
            lock.lock();
            try {
                dialog = new Dialog(getContext());
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                LayoutInflater inflater = (LayoutInflater) this.getContext()
                        .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

                View dialogLayout = inflater.inflate(
                        R.layout.layout_cast_switch_app_screen, null, false);
                dialog.setContentView(dialogLayout);
                // Not cancelable, so the user leaves this screen only through the button, or when
                // dismissDialog is called.
                dialog.setCancelable(false);

                Button btnBringAppToForeground = (Button) dialog
                        .findViewById(R.id.btnBringAppToForeground);
                // If the layout has no such button, the dialog is created but never shown. It also
                // stays assigned, so later calls do nothing until dismissDialog runs.
                if (btnBringAppToForeground != null) {
                    btnBringAppToForeground
                            .setOnClickListener(new OnClickListener() {

                                @Override
                                public void onClick(View v) {
                                    // Tapping the button unmutes through the media launcher
                                    // singleton that belongs to this screen's activity, and closes
                                    // the prompt.
                                    SamsungCastMediaLauncherSingleton
                                            .getInstance(
                                                    getActivity(SamsungCastSwitchAppScreen.this))
                                            .unmute();
                                    dismissDialog();
                                }
                            });

                    dialog.show();

                }
            } finally {
                // Runs even when inflation or setup throws, so the lock is never left held.
                lock.unlock();
            }
        }
    }

    /**
     * Static helper so the anonymous listener can reach the activity field.
     */
    public static Activity getActivity(SamsungCastSwitchAppScreen _this) {
        return _this.activity;
    }
}
