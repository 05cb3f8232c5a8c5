/*
 * Shows a themed dialog whose positive button checks the user's subscription and runs a 60-second
 * retry countdown. The nested Builder fills the fields, and onSaveInstanceState and onCreate carry
 * most of them through the instance-state bundle. onViewCreated then finds the views, themes them
 * and binds the content. A positive click calls the listener and then checkSubscription, which
 * disables the button, restarts the timer and queries SubsRepoImpl. If the user is subscribed, the
 * listener is told and the dialog closes; otherwise the message view is rewritten. Timer ticks
 * update the countdown text, and when the timer finishes the positive button is enabled again.
 */
package com.veltevia.ottandroidbuildvariant.offline.view;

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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.veltevia.bioscope.R;
import com.veltevia.mirevio.view.core.CallInfo;
import com.veltevia.ottandroidbuildvariant.dynamictheme.nobindings.BDialogNoBindingThemeGenerator;
import com.veltevia.ottandroidbuildvariant.ui.login_modal.LoginUtils;
import com.veltevia.ottandroidbuildvariant.ui.subscription2.model.Subscription;
import com.veltevia.ottandroidbuildvariant.ui.subscription2.repo.SubsRepo;
import com.veltevia.ottandroidbuildvariant.ui.subscription2.repo.SubsRepoImpl;
import com.google.android.material.button.MaterialButton;

import java.util.List;

public class BDialogTimer extends DialogFragment {

    /**
     * Kept only in memory and used only by showDialog; it is not written to the instance-state
     * bundle.
     */
    private FragmentManager fragmentManager;
    private int layoutResId;
    private int iconResId;
    private String title, message, positiveText, negativeText;
    private boolean cancelable;
    /**
     * The listener is not saved to the bundle either, and every call site checks it for null, so a
     * recreated dialog runs with no callbacks.
     */
    private DialogListener listener;

    private LinearLayout rootLayout;
    private ImageView thumbImage;
    private TextView titleView, messageView;
    private TextView timerView;
    private MaterialButton positiveButton, negativeButton;

    /**
     * Holds the number shown in the countdown text. It counts down on its own, one step per tick,
     * and does not use millisUntilFinished; restartTimer sets it back to 60.
     */
    private int timerSeconds = 60;
    /**
     * Created in bindDialogContent but not started there; only restartTimer starts it.
     */
    private CountDownTimer countDownTimer =null;

    /**
     * The dialog is configured through the Builder. A fragment the system recreates goes through
     * the no-argument constructor and gets these values back from its saved state, except the
     * manager and the listener.
     */
    public BDialogTimer() {
    }

    /**
     * Copies every Builder value, including the manager and listener that the bundle never holds.
     */
    public BDialogTimer(Builder builder) {
        this.fragmentManager = builder.fragmentManager;
        this.layoutResId = builder.layoutResId;
        this.iconResId = builder.iconResId;
        this.title = builder.title;
        this.message = builder.message;
        this.positiveText = builder.positiveText;
        this.negativeText = builder.negativeText;
        this.cancelable = builder.cancelable;
        this.listener = builder.listener;
    }

    /**
     * Needs the manager captured from the Builder; the fragment is added under the fixed tag
     * "BDialogTimer".
     */
    public void showDialog() {
        super.show(fragmentManager, "BDialogTimer");
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Each restored value falls back to the current field value if its key is missing. On
        // first creation the bundle is null, so the Builder values stay.
        if (savedInstanceState != null) {
            layoutResId = savedInstanceState.getInt("BDialogTimer.layoutResId", layoutResId);
            iconResId = savedInstanceState.getInt("BDialogTimer.iconResId", iconResId);
            title = savedInstanceState.getString("BDialogTimer.title", title);
            message = savedInstanceState.getString("BDialogTimer.message", message);
            positiveText = savedInstanceState.getString("BDialogTimer.positiveText", positiveText);
            negativeText = savedInstanceState.getString("BDialogTimer.negativeText", negativeText);
            cancelable = savedInstanceState.getBoolean("BDialogTimer.cancelable", cancelable);
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // These keys must match the ones read in onCreate, or the restore silently keeps its
        // defaults.
        outState.putInt("BDialogTimer.layoutResId", layoutResId);
        outState.putInt("BDialogTimer.iconResId", iconResId);
        outState.putString("BDialogTimer.title", title);
        outState.putString("BDialogTimer.message", message);
        outState.putString("BDialogTimer.positiveText", positiveText);
        outState.putString("BDialogTimer.negativeText", negativeText);
        outState.putBoolean("BDialogTimer.cancelable", cancelable);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The view is inflated without attaching it to the container; the dialog window hosts it
        // instead.
        View v = inflater.inflate(layoutResId, container, false);
        v.setMinimumHeight(dpToPx(150));
        v.setMinimumWidth(dpToPx(200));
        return v;
    }

    @Override
    public void onDestroyView() {
        // Cancelling here stops ticks from writing to timerView after the view is gone.
        if (countDownTimer != null)
            countDownTimer.cancel();
        super.onDestroyView();

    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A transparent window background lets the inflated layout's own background show instead
        // of the default dialog frame.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        rootLayout =  view.findViewById(R.id.layoutRoot);
        thumbImage = view.findViewById(R.id.ivDialogThumb);
        titleView = view.findViewById(R.id.tvDialogTitle);
        messageView = view.findViewById(R.id.tvDialogMessage);
        timerView = view.findViewById(R.id.tvDialogTimer);
        positiveButton = view.findViewById(R.id.btDialogPositiveButton);
        negativeButton = view.findViewById(R.id.btDialogNegativeButton);

        // Theming runs before bindDialogContent, so the visibility and text set there land on
        // views that are already themed.
        BDialogNoBindingThemeGenerator.applyDialogTheme(rootLayout, titleView, messageView, positiveButton, negativeButton);
        BDialogNoBindingThemeGenerator.applyTitleTheme(timerView);
        bindDialogContent();
    }

    // Counts down "seconds" ticks of "tick" milliseconds each
    private CountDownTimer createTimer(int seconds, long tick){
       // The total duration is seconds times tick; for example, 60 * 1000 gives 60,000 ms with a
       // callback every 1,000 ms. The int count is widened to long because tick is a long.
       return new CountDownTimer(seconds*tick, tick) {

            @Override
            public void onTick(long millisUntilFinished) {
                // isAdded stops callbacks that arrive after the fragment is detached, where
                // getString would throw for lack of a context.
                if (isAdded())
                    tickRetryCountdown();
            }

            @Override
            public void onFinish() {
                if (isAdded())
                    onTimerFinished();
            }
        };
    }

    /**
     * Adding 0.5 before truncating rounds to the nearest pixel; for example, 150 dp at density
     * 2.75 gives 412.5 + 0.5 = 413. It needs an attached context.
     */
    private int dpToPx(int dp) {
        float density = getContext().getResources()
                .getDisplayMetrics()
                .density;
        return (int) ((float) dp * density + 0.5f);
    }

    private void bindDialogContent() {
        setCancelable(this.cancelable);
        // -1 is the Builder's "no icon" default. The null check on thumbImage lets a layout leave
        // that view out, but the other views are used without checks, so a custom layout must
        // contain them.
        if (iconResId==-1 && thumbImage!=null) thumbImage.setVisibility(View.GONE);
        if (title==null) titleView.setVisibility(View.GONE);
        if (message==null) messageView.setVisibility(View.GONE);
        if (positiveText==null) positiveButton.setVisibility(View.GONE);
        if (negativeText==null) negativeButton.setVisibility(View.GONE);

        if (iconResId!=-1 && thumbImage!=null) thumbImage.setImageResource(iconResId);
        if (title!=null) titleView.setText(title);
        if (message!=null) messageView.setText(message);
        if (positiveText!=null) positiveButton.setText(positiveText);
        if (negativeText!=null) negativeButton.setText(negativeText);

        // Built for the full timerSeconds, which is 60 at this point, at one tick per second.
        countDownTimer = createTimer(timerSeconds,1000);

        // The listener runs before the check starts, so the caller sees the click even if the
        // check later closes the dialog.
        positiveButton.setOnClickListener(v -> {

            if (listener!=null) listener.onPositiveClick();
            checkSubscription();
        });

        negativeButton.setOnClickListener(v -> {
            if (listener!=null) listener.onNegativeClick();
            dismiss();
        });

    }
    /**
     * Because the counter is decremented before display, the first tick after a restart shows 59.
     */
    public void tickRetryCountdown() {
        timerSeconds--;
        timerView.setVisibility(View.VISIBLE);
        timerView.setText(getString(R.string.retry_in__seconds, timerSeconds));
    }

    /**
     * Loading only disables the positive button and reveals the countdown text.
     */
    public void showLoading() {
        setPositiveEnabled(false);
        timerView.setVisibility(View.VISIBLE);
    }
    /**
     * Resets the counter and runs the existing timer again from its full 60 seconds; cancelling
     * first drops any pending callbacks. If the timer has not been created yet, only the counter
     * and views change.
     */
    public void restartTimer(){
        showLoading();
        timerView.setVisibility(View.VISIBLE);
        timerSeconds = 60;
        if (countDownTimer!=null){
            countDownTimer.cancel();
            countDownTimer.start();
        }
    }

    /**
     * Fills the no-sync string with the device id from LoginUtils and replaces the message text
     * with it. Nothing happens while the fragment has no activity.
     */
    public void showNoSubscription(String msg) {
        if (getActivity()!=null){
            messageView.setText(getActivity().getString(R.string.msg_subs_no_sync__, LoginUtils.INSTANCE.getDeviceId()));
        }
    }

    /**
     * Hides the countdown and enables the positive button so the user can start another check.
     */
    public void onTimerFinished() {
        showRetry();
        timerView.setVisibility(View.GONE);
        if (countDownTimer!=null)
            countDownTimer.cancel();
    }

    public void showRetry() {
        setPositiveEnabled(true);
        timerView.setVisibility(View.GONE);
    }
    private void setPositiveEnabled(boolean enable) {
        positiveButton.setEnabled(enable);
    }

    /**
     * dismissAllowingStateLoss lets this close the dialog from the repository callback even after
     * the state has been saved.
     */
    public void notifySubscribed(Subscription subscription) {
        if (listener!=null) listener.onSubscribed2(subscription);
        dismissAllowingStateLoss();
    }

   /**
    * restartTimer calls showLoading again, so the button is already disabled and the countdown is
    * running before the request goes out; each click creates a new SubsRepoImpl.
    */
   public void checkSubscription() {
        showLoading();
        restartTimer();
        SubsRepoImpl repo = new SubsRepoImpl();
        // A not-subscribed answer and an error both lead to showNoSubscription; only a subscribed
        // answer closes the dialog.
        repo.checkSubscription(new SubsRepo.SubsCheckListener() {
            @Override
            public void onNotSubscribed(String msg, List ips, boolean hasAccepted) {
                showNoSubscription(msg);
            }
            @Override
            public void onSubscribed(Subscription subscription, List ips, boolean hasAccepted) {
                notifySubscribed(subscription);
            }
            @Override
            public void onError(String error, CallInfo ci) {
                showNoSubscription(error);
            }
        });
    }

    /**
     * Defaults are the timer layout, no icon, no texts and cancelable; any text left null hides
     * its view when the content is bound.
     */
    public static class Builder {
        private FragmentManager fragmentManager;
        private int layoutResId = R.layout.custom_dialog_pr_nl_timer;
        private int iconResId = -1;
        private String title = null;
        private String message = null;
        private String positiveText = null;
        private String negativeText = null;
        private boolean cancelable = true;
        private DialogListener listener;

        public Builder(FragmentManager fragmentManager) {
            this.fragmentManager = fragmentManager;
        }

        public Builder setLayoutResId(int layoutResId) {
            this.layoutResId = layoutResId;
            return this;
        }

        public BDialogTimer.Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        public BDialogTimer.Builder setNegativeText(String negativeText) {
            this.negativeText = negativeText;
            return this;
        }

        public BDialogTimer.Builder setPositiveText(String positiveText) {
            this.positiveText = positiveText;
            return this;
        }

        /**
         * This flag reaches setCancelable in bindDialogContent and also survives recreation
         * through the bundle.
         */
        public BDialogTimer.Builder setCancelable3(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public BDialogTimer.Builder setListener(DialogListener listener) {
            this.listener = listener;
            return this;
        }

        public BDialogTimer build() {
            return new BDialogTimer(this);
        }
    }

    /**
     * onSubscribed2 is called only from notifySubscribed, after the repository reports a
     * subscription.
     */
    public interface DialogListener {
        void onPositiveClick();
        void onNegativeClick();
        void onSubscribed2(Subscription subscription);
    }
}
