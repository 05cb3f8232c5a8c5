/*
 * Shows a dialog like BDialog with an extra switch row, built through the nested Builder and shown
 * with showDialog. The constructor copies the Builder's values into public fields. onCreateView
 * inflates layoutRes, and onViewCreated binds the widgets, applies the shared dialog and switch
 * themes and calls setupViews. setupViews hides unset parts, fills the rest, wires the buttons and
 * then restyles both buttons through the switch-specific theme. Only the positive callback
 * receives the switch state. Text, layout, image, cancel flag and switch settings pass through the
 * saved-state Bundle under plain keys.
 */
package com.veltevia.ottandroidbuildvariant.offline.view;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.veltevia.bioscope.R;
import com.veltevia.ottandroidbuildvariant.dynamictheme.nobindings.BDialogNoBindingThemeGenerator;
import com.veltevia.ottandroidbuildvariant.dynamictheme.nobindings.BDialogSwitchNoBindingThemeGenerator;
import com.google.android.material.button.MaterialButton;

/**
 * Variation of BDialog, the structure has an additional
 * Switch in comparison to BDialog, based on DialogFragment.
 * Builder class can be used to construct this dialog.
 */
public class BDialogSwitch extends DialogFragment {
    // widgets
    public LinearLayout rootLayout;
    public ImageView thumbView;
    public TextView titleView;
    public TextView messageView;
    public MaterialButton positiveButton;
    public MaterialButton negativeButton;

    /**
     * The container decides whether the switch counts in a positive click; the title view is
     * hidden separately, by switchText alone.
     */
    public View switchContainer;
    public Switch switchView;
    public TextView switchTitleView;

    // attributes
    public FragmentManager fragmentManager;
    public DialogListener listener;
    public int layoutRes;
    public int thumbRes;
    public String titleText;
    public String messageText;
    public String positiveText;
    public String negativeText;
    public boolean cancelable;
    public boolean showSwitch;
    public boolean switchChecked;
    public String switchText;

    /**
     * Used when the system recreates the fragment. The fields stay at Java defaults until onCreate
     * reads the Bundle, and fragmentManager stays null.
     */
    public BDialogSwitch() {
    }

    /**
     * Copies the Builder values once; the listener and fragment manager are not restored if the
     * system recreates the fragment.
     */
    public BDialogSwitch(Builder builder) {
        this.fragmentManager = Builder.getFragmentManager(builder);
        this.layoutRes = Builder.getLayoutRes(builder);
        this.thumbRes = Builder.getThumbRes(builder);
        this.titleText = Builder.getTitleText(builder);
        this.messageText = Builder.getMessageText(builder);
        this.positiveText = Builder.getPositiveText(builder);
        this.negativeText = Builder.getNegativeText(builder);
        this.cancelable = Builder.isCancelable(builder);
        this.showSwitch = Builder.isShowSwitch(builder);
        this.switchChecked = Builder.isSwitchChecked(builder);
        this.switchText = Builder.getSwitchText(builder);
        this.listener = Builder.getListener(builder);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            // The fallbacks match the Builder's defaults, for example -1 for no thumbnail and true
            // for cancelable, so a missing key yields the same dialog as an unset Builder value.
            layoutRes = savedInstanceState.getInt("layoutRes", R.layout.custom_dialog_pr_nl_sw);
            thumbRes = savedInstanceState.getInt("thumbRes", -1);
            titleText = savedInstanceState.getString("titleText");
            messageText = savedInstanceState.getString("messageText");
            positiveText = savedInstanceState.getString("positiveText");
            negativeText = savedInstanceState.getString("negativeText");
            cancelable = savedInstanceState.getBoolean("cancelable", true);
            showSwitch = savedInstanceState.getBoolean("showSwitch", false);
            switchChecked = savedInstanceState.getBoolean("switchChecked", false);
            switchText = savedInstanceState.getString("switchText");
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // These ten keys must match the ones onCreate reads; a key renamed on only one side
        // silently falls back to the default on restore.
        outState.putInt("layoutRes", layoutRes);
        outState.putInt("thumbRes", thumbRes);
        outState.putString("titleText", titleText);
        outState.putString("messageText", messageText);
        outState.putString("positiveText", positiveText);
        outState.putString("negativeText", negativeText);
        outState.putBoolean("cancelable", cancelable);
        outState.putBoolean("showSwitch", showSwitch);
        outState.putBoolean("switchChecked", switchChecked);
        outState.putString("switchText", switchText);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // onCreate has already run, so after recreation this is the restored layout id. A custom
        // layout must still contain every id that setupViews uses without a check, which is all of
        // them except the thumbnail.
        View view = inflater.inflate(layoutRes, container, false);

        // root view
        view.setMinimumHeight(dp(150));
        view.setMinimumWidth(dp(200));

        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // make the basic dialog background transparent
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        // binding widgets
        rootLayout = view.findViewById(R.id.layoutRoot);
        thumbView = view.findViewById(R.id.ivDialogThumb);
        titleView = view.findViewById(R.id.tvDialogTitle);
        messageView = view.findViewById(R.id.tvDialogMessage);
        positiveButton = view.findViewById(R.id.btDialogPositiveButton);
        negativeButton = view.findViewById(R.id.btDialogNegativeButton);

        // setupViews uses all three without null checks, so they must exist in the layout even
        // when showSwitch is false.
        switchView = view.findViewById(R.id.swDialogSwitch);
        switchTitleView = view.findViewById(R.id.tvDialogSwitchTitle);
        switchContainer = view.findViewById(R.id.viewSwitch);

        BDialogNoBindingThemeGenerator.applyDialogTheme(rootLayout, titleView, messageView, positiveButton, negativeButton);
        BDialogNoBindingThemeGenerator.applySwitchTheme(switchView);

        setupViews();
    }

    // converts a number from dp to the corresponding pixel value
    public final int dp(int dp) {
        float density = getContext()
                .getResources()
                .getDisplayMetrics()
                .density;

        // Example at density 3: dp(200) is 600 + 0.5, cut to 600, and dp(150) gives 450.
        return (int) (((float) dp * density) + 0.5f);
    }

    public final void setupViews() {
        // cancelable defaults to true here, through both the Builder and the Bundle fallback.
        setCancelable(cancelable);

        if (thumbRes == -1) {
            if (thumbView != null) {
                thumbView.setVisibility(View.GONE);
            }
        }

        if (titleText == null) {
            titleView.setVisibility(View.GONE);
        }
        if (messageText == null) {
            messageView.setVisibility(View.GONE);
        }
        if (positiveText == null) {
            positiveButton.setVisibility(View.GONE);
        }
        if (negativeText == null) {
            negativeButton.setVisibility(View.GONE);
        }

        // A hidden container also makes the positive callback report false whatever switchChecked
        // is, because the click handler reads the container's visibility.
        if (!showSwitch) {
            switchContainer.setVisibility(View.GONE);
        }
        // The switch label depends only on switchText, so a shown switch with null text appears
        // without a label.
        if (switchText == null) {
            switchTitleView.setVisibility(View.GONE);
        }

        if (thumbRes != -1) {
            if (thumbView != null) {
                thumbView.setImageResource(thumbRes);
            }
        }

        if (titleText != null) {
            titleView.setText(titleText);
        }
        if (messageText != null) {
            messageView.setText(messageText);
        }
        if (positiveText != null) {
            positiveButton.setText(positiveText);
        }
        if (negativeText != null) {
            negativeButton.setText(negativeText);
        }

        // Sets the starting state even when the row is hidden.
        switchView.setChecked(switchChecked);
        if (switchText != null) {
            switchTitleView.setText(switchText);
        }

        positiveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean isSwitchChecked = false;

                // Example: with showSwitch true and switchChecked false, the user turns the switch
                // on and taps positive; onPositive(true) runs, then the dialog closes.
                if (switchContainer.getVisibility() == View.VISIBLE) {
                    isSwitchChecked = switchView.isChecked();
                }

                if (listener != null) {
                    listener.onPositive(isSwitchChecked);
                }

                dismiss();
            }
        });
        negativeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The negative callback takes no switch state, so the switch's value is not
                // reported when the user declines.
                if (listener != null) {
                    listener.onNegative();
                }

                dismiss();
            }
        });

        // These run after applyDialogTheme in onViewCreated, so their styling of the two buttons
        // is applied last.
        BDialogSwitchNoBindingThemeGenerator.applyTextTheme(negativeButton);
        BDialogSwitchNoBindingThemeGenerator.applyBackgroundTheme(positiveButton);
    }

    public void showDialog() {
        // Unlike BDialog, this does not check whether the manager is destroyed; it skips showing
        // once the manager has saved its state.
        if (fragmentManager.isStateSaved()) {
            return;
        }
        // Needs the Builder's manager; an instance made by the no-argument constructor has none.
        // The tag "BDialogSwitch" differs from BDialog's, so a manager can look up each kind of
        // dialog separately.
        super.show(fragmentManager, "BDialogSwitch");
    }

    /**
     * Only the button handlers call these, so cancelling by back press or an outside tap fires
     * neither.
     */
    public interface DialogListener {
        void onPositive(boolean isChecked);

        void onNegative();
    }

    public static class Builder {
        // Required parameters
        public FragmentManager fragmentManager;

        // Optional parameters
        public DialogListener listener;
        /**
         * With these defaults, a bare Builder gives the switch layout, no thumbnail, no texts and
         * therefore no visible buttons, a hidden switch that is off, and a cancelable dialog.
         */
        public int layoutRes = R.layout.custom_dialog_pr_nl_sw;
        /**
         * The Builder has no setter for thumbRes or cancelable; they change only when these public
         * fields are written before build().
         */
        public int thumbRes = -1;
        public String titleText = null;
        public String messageText = null;
        public String positiveText = null;
        public String negativeText = null;
        public boolean cancelable = true;

        public boolean showSwitch = false;
        public boolean switchChecked = false;
        public String switchText = null;

        /**
         * The manager is stored for showDialog; every other value has a default.
         */
        public Builder(@NonNull FragmentManager fm) {
            this.fragmentManager = fm;
        }

        // Getters
        public static FragmentManager getFragmentManager(Builder builder) {
            return builder.fragmentManager;
        }

        public static int getLayoutRes(Builder builder) {
            return builder.layoutRes;
        }

        public static int getThumbRes(Builder builder) {
            return builder.thumbRes;
        }

        public static String getTitleText(Builder builder) {
            return builder.titleText;
        }

        public static String getMessageText(Builder builder) {
            return builder.messageText;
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

        public static boolean isShowSwitch(Builder builder) {
            return builder.showSwitch;
        }

        public static boolean isSwitchChecked(Builder builder) {
            return builder.switchChecked;
        }

        public static String getSwitchText(Builder builder) {
            return builder.switchText;
        }

        public static DialogListener getListener(Builder builder) {
            return builder.listener;
        }

        // Setters
        @NonNull
        public BDialogSwitch build() {
            // Copies the current values into a new dialog, so later changes to this Builder do not
            // reach it.
            return new BDialogSwitch(this);
        }

        public Builder setLayoutRes(@LayoutRes int layoutRes) {
            this.layoutRes = layoutRes;
            return this;
        }

        public Builder setListener(@Nullable DialogListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder setMessageText(String messageText) {
            this.messageText = messageText;
            return this;
        }

        public Builder setNegativeText(String negativeText) {
            this.negativeText = negativeText;
            return this;
        }

        public Builder setPositiveText(String positiveText) {
            this.positiveText = positiveText;
            return this;
        }

        public Builder setShowSwitch(boolean showSwitch) {
            this.showSwitch = showSwitch;
            return this;
        }

        public Builder setSwitchChecked(boolean switchChecked) {
            this.switchChecked = switchChecked;
            return this;
        }

        public Builder setSwitchText(String switchText) {
            this.switchText = switchText;
            return this;
        }

        public Builder setTitleText(String titleText) {
            this.titleText = titleText;
            return this;
        }
    }
}
