/*
 * Shows a dialog with an optional image, title, message and two buttons, plus a countdown label
 * that starts at three minutes and ticks once a second. A Builder collects the settings and a
 * fragment manager, build copies them into the dialog, and show adds it under the tag
 * "BDialogTimer". Once the view exists, onViewCreated looks up the child views, themes them and
 * calls applyDialogContent, which hides each part whose setting is unset, creates and starts the
 * timer and wires the buttons. Each tick stores the remaining milliseconds in timerCountdown and
 * redraws the label, and reaching zero hides the label and reports to the listener as a positive
 * click. The text settings survive recreation through the saved state bundle, but the remaining
 * time does not.
 */
package com.veltevia.ottandroidbuildvariant.ui.subscription2.view;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.veltevia.bioscope.R;
import com.veltevia.ottandroidbuildvariant.dynamictheme.nobindings.BDialogNoBindingThemeGenerator;
import com.google.android.material.button.MaterialButton;

public class BDialogTimerSubInProgress extends DialogFragment {

    /**
     * Read only by show(); it comes from the builder and is not written to the saved state.
     */
    public FragmentManager fragmentManager;
    public int layoutResId;
    public int imageResId;
    public String title;
    public String message;
    public String positiveText;
    public String negativeText;
    public boolean cancelable;
    public DialogListener listener;

    public LinearLayout layoutRoot;
    public ImageView thumbView;
    public TextView titleView, messageView;

    public TextView timerView;
    public MaterialButton positiveButton, negativeButton;

    /**
     * Remaining time in milliseconds, 180000 at start. Each tick overwrites it and a new timer
     * reads it, so a rebuilt view resumes from the last tick. It goes back to three minutes when a
     * countdown ends.
     */
    public long timerCountdown = 3 * 60 * 1000; // 3 min
    /**
     * Keeps the running timer so onDestroyView and startTimer can cancel it; it stays null until
     * applyDialogContent first runs.
     */
    public CountDownTimer countDownTimer = null;

    /**
     * A dialog the system recreates goes through this constructor and gets its settings back from
     * its saved state, except the manager and the listener.
     */
    public BDialogTimerSubInProgress() {
    }

    /**
     * Copies each builder setting into this dialog; the builder itself is not kept, so later
     * changes to it have no effect here.
     */
    public BDialogTimerSubInProgress(@NonNull Builder builder) {
        this.fragmentManager = Builder.getFragmentManager(builder);
        this.layoutResId = Builder.getLayoutResId(builder);
        this.imageResId = Builder.getImageResId(builder);
        this.title = Builder.getTitle(builder);
        this.message = Builder.getMessage(builder);
        this.positiveText = Builder.getPositiveText(builder);
        this.negativeText = Builder.getNegativeText(builder);
        this.cancelable = Builder.isCancelable(builder);
        this.listener = Builder.getListener(builder);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A null bundle means a first creation, so the builder values stay; otherwise each saved
        // value wins, and the current field is only the fallback for a missing key.
        if (savedInstanceState != null) {
            layoutResId = savedInstanceState.getInt("BDialogTimerSubInProgress.layoutResId", layoutResId);
            imageResId = savedInstanceState.getInt("BDialogTimerSubInProgress.imageResId", imageResId);
            title = savedInstanceState.getString("BDialogTimerSubInProgress.title", title);
            message = savedInstanceState.getString("BDialogTimerSubInProgress.message", message);
            positiveText = savedInstanceState.getString("BDialogTimerSubInProgress.positiveText", positiveText);
            negativeText = savedInstanceState.getString("BDialogTimerSubInProgress.negativeText", negativeText);
            cancelable = savedInstanceState.getBoolean("BDialogTimerSubInProgress.cancelable", cancelable);
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // These keys must match the ones read in onCreate exactly, or a restored dialog falls back
        // to the values it already holds.
        outState.putInt("BDialogTimerSubInProgress.layoutResId", layoutResId);
        outState.putInt("BDialogTimerSubInProgress.imageResId", imageResId);
        outState.putString("BDialogTimerSubInProgress.title", title);
        outState.putString("BDialogTimerSubInProgress.message", message);
        outState.putString("BDialogTimerSubInProgress.positiveText", positiveText);
        outState.putString("BDialogTimerSubInProgress.negativeText", negativeText);
        outState.putBoolean("BDialogTimerSubInProgress.cancelable", cancelable);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The view is inflated with attachToRoot false because the dialog fragment attaches the
        // returned view itself.
        View dialogView = inflater.inflate(layoutResId, container, false);
        dialogView.setMinimumHeight(dpToPx(150));
        dialogView.setMinimumWidth(dpToPx(200));
        return dialogView;
    }

    /**
     * Rounds to the nearest pixel: at density 2.625, 150 dp gives 393.75 + 0.5 = 394.25, which the
     * cast turns into 394. It needs an attached context, since getContext() is dereferenced
     * directly.
     */
    public final int dpToPx(int dp) {
        float density = getContext().getResources().getDisplayMetrics().density;
        return (int) (dp * density + 0.5f);
    }

    @Override
    public void onDestroyView() {
        // Stops the ticks before the views go away, while timerCountdown keeps the last remaining
        // value for the next view.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // With a transparent window background, only the inflated layout draws a visible
        // background.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        layoutRoot = view.findViewById(R.id.layoutRoot);
        thumbView = view.findViewById(R.id.ivDialogThumb);
        titleView = view.findViewById(R.id.tvDialogTitle);
        messageView = view.findViewById(R.id.tvDialogMessage);
        timerView = view.findViewById(R.id.tvDialogTimer);
        positiveButton = view.findViewById(R.id.btDialogPositiveButton);
        negativeButton = view.findViewById(R.id.btDialogNegativeButton);

        BDialogNoBindingThemeGenerator.applyDialogTheme(layoutRoot, titleView, messageView, positiveButton, negativeButton);
        BDialogNoBindingThemeGenerator.applyTitleTheme(timerView);

        applyDialogContent();
    }

    /**
     * Builds the timer but does not start it. Both callbacks check isAdded because the timer can
     * still fire after the fragment has left its activity, when getString and the views can no
     * longer be used.
     */
    public final CountDownTimer createTimer(long timerCountdown, long countDownInterval) {
        return new CountDownTimer(timerCountdown, countDownInterval) {
            @Override
            public void onTick(long millisUntilFinished) {
                if (isAdded()) {
                    BDialogTimerSubInProgress.this.timerCountdown = millisUntilFinished;

                    updateTimerText();
                }
            }

            @Override
            public void onFinish() {
                if (isAdded()) {
                    onTimerFinished();

                    // The reset comes after the callback so that any later timer runs the full
                    // three minutes again.
                    BDialogTimerSubInProgress.this.timerCountdown = 3 * 60 * 1000;
                }
            }
        };
    }

    /**
     * Fires the same positive callback as the positive button, but leaves the dialog showing.
     */
    public void onTimerFinished() {
        timerView.setVisibility(View.GONE);

        if (listener != null) listener.onPositiveClick();
    }



    /**
     * Cancelling before starting makes a repeat call restart the countdown instead of leaving two
     * schedules running. When no timer exists, only the label is made visible.
     */
    public void startTimer() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer.start();
        }
        timerView.setVisibility(View.VISIBLE);
    }

    public void updateTimerText() {
        // Takes minutes within the hour and seconds within the minute: 125000 ms gives 125000 /
        // 60000 = 2 minutes and 5000 / 1000 = 5 seconds, and anything at or above one hour is
        // dropped by the modulo.
        long minutes = (timerCountdown % (1000 * 60 * 60)) / (1000 * 60);
        long seconds = (timerCountdown % (1000 * 60 * 60)) % (1000 * 60) / 1000;

        String minutesString = "";
        String secondsString = "";

        // Set the format conditionally
        if (minutes < 10) minutesString += "0";
        minutesString += minutes;

        if (seconds < 10) secondsString += "0";
        secondsString += seconds;

        timerView.setText(getString(R.string.text_timer_subscription_success_in_progress,
                Integer.parseInt(minutesString),
                Integer.parseInt(secondsString)));
    }



    /**
     * Expects the layout to hold the title, message, timer and both button views; only the image
     * view may be missing.
     */
    public final void applyDialogContent() {
        setCancelable(cancelable);

        // An image id of -1 (the builder default) or a null string means that part is hidden
        // rather than shown empty.
        if (imageResId == -1 && thumbView != null) thumbView.setVisibility(View.GONE);
        if (title == null) titleView.setVisibility(View.GONE);
        if (message == null) messageView.setVisibility(View.GONE);
        if (positiveText == null) positiveButton.setVisibility(View.GONE);
        if (negativeText == null) negativeButton.setVisibility(View.GONE);

        if (imageResId != -1 && thumbView != null) thumbView.setImageResource(imageResId);
        if (title != null) titleView.setText(title);
        if (message != null) messageView.setText(message);
        if (positiveText != null) positiveButton.setText(positiveText);
        if (negativeText != null) negativeButton.setText(negativeText);

        // Ticks every 1000 ms, starting from whatever timerCountdown holds when the view is
        // created.
        countDownTimer = createTimer(timerCountdown, 1000);
        startTimer();

        // Each button reports to the listener first and then dismisses, so the callback runs while
        // the dialog is still showing; with a null listener a click only dismisses.
        positiveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) listener.onPositiveClick();
                dismiss();
            }
        });
        negativeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) listener.onNegativeClick();
                dismiss();
            }
        });
    }

    public void show() {
        super.show(fragmentManager, "BDialogTimer");
    }

    /**
     * Collects settings with defaults of the timer layout, no image, no texts and cancelable, and
     * hands them to the dialog through build; each setter returns the builder so calls can be
     * chained.
     */
    public static class Builder {

        public FragmentManager fragmentManager;
        public int layoutResId;
        public int imageResId;
        public String title;
        public String message;
        public String positiveText;
        public String negativeText;
        public boolean cancelable;
        public DialogListener listener;

        public Builder(FragmentManager fragmentManager) {
            this.layoutResId = R.layout.custom_dialog_pr_nl_timer;
            this.imageResId = -1;
            this.title = null;
            this.message = null;
            this.positiveText = null;
            this.negativeText = null;
            this.cancelable = true; // default true
            this.fragmentManager = fragmentManager;
        }

        /**
         * These static readers are what the dialog's constructor uses to copy each field out of a
         * builder.
         */
        public static FragmentManager getFragmentManager(Builder builder) {
            return builder.fragmentManager;
        }

        public static int getLayoutResId(Builder builder) {
            return builder.layoutResId;
        }

        public static int getImageResId(Builder builder) {
            return builder.imageResId;
        }

        public static String getTitle(Builder builder) {
            return builder.title;
        }

        public static String getMessage(Builder builder) {
            return builder.message;
        }

        public static String getPositiveText(Builder builder) {
            return builder.positiveText;
        }

        public static String getNegativeText(Builder builder) {
            return builder.negativeText;
        }

        public static boolean isCancelable(Builder builder) {
            return builder.cancelable;
        }

        public static DialogListener getListener(Builder builder) {
            return builder.listener;
        }

        @MainThread
        public BDialogTimerSubInProgress build() {
            return new BDialogTimerSubInProgress(this);
        }

        @MainThread
        public Builder setCancelable4(boolean isCancelable) {
            this.cancelable = isCancelable;
            return this;
        }

        @MainThread
        public Builder setLayoutResId(int layoutResId) {
            this.layoutResId = layoutResId;
            return this;
        }

        @MainThread
        public Builder setListener(DialogListener listener) {
            this.listener = listener;
            return this;
        }

        @MainThread
        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        @MainThread
        public Builder setNegativeText(String negativeText) {
            this.negativeText = negativeText;
            return this;
        }

        @MainThread
        public Builder setPositiveText(String positiveText) {
            this.positiveText = positiveText;
            return this;
        }

        @MainThread
        public Builder setImageResId(int imageResId) {
            this.imageResId = imageResId;
            return this;
        }

        @MainThread
        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }
    }

    /**
     * Receives the button clicks; onPositiveClick is also called when the countdown reaches zero.
     */
    public interface DialogListener {

        void onPositiveClick();

        void onNegativeClick();
    }
}
