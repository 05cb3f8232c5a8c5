/*
 * Shows and hides a single non-cancellable loading dialog with a 30-second timeout. The dialog and
 * its showing flag are static, so every instance shares one spinner whatever context it was built
 * with. show creates the dialog only when none exists and starts the timer; dismiss closes it and
 * clears the state; when the timer ends with the same dialog still up, it shows a toast and
 * dismisses.
 */
package com.veltevia.ottandroidbuildvariant.samsungcast;

import android.app.Dialog;
import android.content.Context;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Toast;

import com.veltevia.bioscope.R;

public class SamsungCastLoader extends View {

    public static SamsungCastLoader instance = null;
    /**
     * Null whenever no spinner is up; show relies on that to avoid stacking a second dialog.
     */
    public static Dialog dialog;
    public static boolean showing = false;

    public SamsungCastLoader(Context context) {
        super(context);
    }

    public static boolean isShowing() {
        return showing;
    }


    /**
     * The instance is replaced when a caller passes a different context; otherwise later calls
     * get the same instance.
     */
    public static SamsungCastLoader getInstance(Context context) {
        if (instance == null || instance.getContext() != context) {
            instance = new SamsungCastLoader(context);
        }

        return instance;
    }


    public void dismiss() {
        // All three conditions must hold; otherwise the call does nothing and the state is kept.
        if (dialog != null && dialog.isShowing() && showing) {
            dialog.dismiss();
            dialog = null;
            showing = false;
        }
    }

    public final void startTimeout(long sec) {
        // Captured so the timer can tell its own dialog apart: if it is dismissed and a new one
        // shown within the delay, the old timer finds a different dialog and leaves the new one
        // alone.
        final Dialog shown = dialog;

        // sec is in seconds: 30 gives 30000 ms, ticking each second with nothing done per tick.
        new CountDownTimer(sec * 1000, 1000) {

            @Override
            public void onTick(long millisUntilFinished) {

            }

            @Override
            public void onFinish() {
                // The timer is never cancelled, so on finish it checks the flag and acts only if
                // the spinner it was started for is still up.
                if (isShowing() && dialog == shown) {
                    String message = "TV is taking too long to process your request.\nExit TV Application & start again.";
                    Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
                    dismiss();
                }
            }
        }.start();

    }

    public void show() {
        if (dialog == null) {
            showing = true;
            dialog = new Dialog(getContext());
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

            LayoutInflater inflater = (LayoutInflater) (getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE));
            View mlpView = inflater.inflate(R.layout.layout_cast_loader, null, false);

            dialog.setContentView(mlpView);
            // Not cancellable, so a back press does not close it; only dismiss or the timeout do.
            dialog.setCancelable(false);

            dialog.show();

            // Each new dialog gets its own timer; a show while one is up starts none.
            startTimeout(30);
        }

    }


}
