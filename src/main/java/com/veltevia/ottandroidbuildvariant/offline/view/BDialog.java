/*
 * Shows a confirmation dialog with an optional image, title, message and two buttons, built
 * through the nested Builder and shown with showDialog. Builder collects the values and hands them
 * to the BDialog constructor, which copies them into public fields. onCreateView inflates the
 * chosen layout; onViewCreated finds the widgets by id, applies the shared theme and calls
 * setupViews, which hides each part whose value is unset and wires both buttons. Text, image,
 * tint, layout and cancel flag pass through the saved-state Bundle under "BDialog."-prefixed keys,
 * and button clicks report to DialogListener before dismissing.
 */
package com.veltevia.ottandroidbuildvariant.offline.view;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.DrawableRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.ImageViewCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.veltevia.bioscope.R;
import com.veltevia.ottandroidbuildvariant.dynamictheme.nobindings.BDialogNoBindingThemeGenerator;
import com.google.android.material.button.MaterialButton;

/**
 * Default structure BDialog, based on DialogFragment.
 * Builder class can be used to construct this dialog.
 */
public class BDialog extends DialogFragment {
    // widgets
    public LinearLayout rootLayout;
    /**
     * These stay null until onViewCreated binds them. setupViews null-checks only the thumbnail,
     * so a custom layout may leave out the image but must contain every other id.
     */
    public ImageView thumbView;
    public TextView titleView;
    public TextView messageView;
    public MaterialButton positiveButton;
    public MaterialButton negativeButton;

    // attributes
    public FragmentManager fragmentManager;
    /**
     * May be null; a button click then only closes the dialog.
     */
    public DialogListener listener;
    public int layoutRes;
    /**
     * -1 means no image: the thumbnail is hidden and setImageResource is skipped.
     */
    public int thumbRes;
    /**
     * -1 means no tint. As a color int, -1 is 0xFFFFFFFF, so opaque white cannot be requested as a
     * tint through this field.
     */
    public int thumbTint;
    /**
     * A null text hides its view, while an empty string keeps the view visible with no text; for
     * the two button texts, null hides the button itself.
     */
    public String titleText;
    public String messageText;
    public String positiveText;
    public String negativeText;
    public boolean cancelable;

    /**
     * Copies every Builder value once; later changes to the Builder do not reach an already built
     * dialog. A fragment the system recreates after a configuration change or process death goes
     * through the no-argument constructor and gets these values back from its saved state, except
     * the manager and the listener.
     */
    public BDialog() {
    }

    /**
     * Reads each value through the Builder's static getters and stores it unchanged, so sentinels
     * such as a thumbRes of -1 pass through and are acted on later in setupViews.
     */
    public BDialog(Builder builder) {
        this.fragmentManager = Builder.getFragmentManager(builder);
        this.layoutRes = Builder.getLayoutRes(builder);
        this.thumbRes = Builder.getThumbRes(builder);
        this.thumbTint = Builder.getThumbTint(builder);
        this.titleText = Builder.getTitleText(builder);
        this.messageText = Builder.getMessageText(builder);
        this.positiveText = Builder.getPositiveText(builder);
        this.negativeText = Builder.getNegativeText(builder);
        this.cancelable = Builder.isCancelable(builder);
        this.listener = Builder.getListener(builder);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            // onSaveInstanceState writes every key, so the fallback to the current field is used
            // only for a Bundle that lacks it; on recreation through the no-argument constructor
            // those fields are still 0, null and false here.
            layoutRes = savedInstanceState.getInt("BDialog.layoutRes", layoutRes);
            thumbRes = savedInstanceState.getInt("BDialog.thumbRes", thumbRes);
            thumbTint = savedInstanceState.getInt("BDialog.thumbTint", thumbTint);
            titleText = savedInstanceState.getString("BDialog.titleText", titleText);
            messageText = savedInstanceState.getString("BDialog.messageText", messageText);
            positiveText = savedInstanceState.getString("BDialog.positiveText", positiveText);
            negativeText = savedInstanceState.getString("BDialog.negativeText", negativeText);
            cancelable = savedInstanceState.getBoolean("BDialog.cancelable", cancelable);
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Stores the field values rather than reading the widgets back; setupViews only copies
        // these values into the views, so the two agree.
        outState.putInt("BDialog.layoutRes", layoutRes);
        outState.putInt("BDialog.thumbRes", thumbRes);
        outState.putInt("BDialog.thumbTint", thumbTint);
        outState.putString("BDialog.titleText", titleText);
        outState.putString("BDialog.messageText", messageText);
        outState.putString("BDialog.positiveText", positiveText);
        outState.putString("BDialog.negativeText", negativeText);
        outState.putBoolean("BDialog.cancelable", cancelable);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the dialog attaches the returned view itself. onCreate
        // runs first, so after recreation this is the restored layout id.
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
        // findViewById returns null for an id the inflated layout does not contain.
        thumbView = view.findViewById(R.id.ivDialogThumb);
        titleView = view.findViewById(R.id.tvDialogTitle);
        messageView = view.findViewById(R.id.tvDialogMessage);
        positiveButton = view.findViewById(R.id.btDialogPositiveButton);
        negativeButton = view.findViewById(R.id.btDialogNegativeButton);

        // Theming runs before setupViews, so the text and visibility changes made there come after
        // it.
        BDialogNoBindingThemeGenerator.applyDialogTheme(rootLayout, titleView, messageView, positiveButton, negativeButton);
        setupViews();
    }

    // converts a number from dp to the corresponding pixel value
    public final int dp(int dp) {
        float density = getContext()
                .getResources()
                .getDisplayMetrics()
                .density;

        // Adding 0.5 before the cast rounds to the nearest pixel for non-negative input: at
        // density 2.75, dp(150) is 412.5 + 0.5 = 413, and dp(200) is 550.5, cut to 550.
        // getContext() must be non-null, so this is only called while the fragment is attached, as
        // in onCreateView.
        return (int) (((float) dp * density) + 0.5f);
    }

    public final void setupViews() {
        // With false, back press and outside taps do not close the dialog. If all texts are also
        // null, both buttons are hidden and nothing in this class can close it.
        setCancelable(cancelable);

        // Views are only ever hidden here, never made visible, so each part starts from the
        // visibility it has in the freshly inflated layout.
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

        if (thumbRes != -1) {
            if (thumbView != null) {
                thumbView.setImageResource(thumbRes);
            }
        }

        if (thumbTint != -1) {
            if (thumbView != null) {
                // A single-color list tints the image the same way in every view state.
                ImageViewCompat.setImageTintList(thumbView, ColorStateList.valueOf(thumbTint));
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

        positiveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The callback runs before dismiss(). In a recreated instance the listener is
                // null, so the click only closes the dialog.
                if (listener != null) {
                    listener.onPositive();
                }

                dismiss();
            }
        });
        negativeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onNegative();
                }

                dismiss();
            }
        });
    }

    /**
     * Needs the manager given to the Builder, so this is for freshly built instances. show()
     * commits an ordinary transaction, which the framework rejects with IllegalStateException once
     * the manager has saved its state; the isDestroyed check does not cover that case.
     */
    public void showDialog() {
        // in some situations, fragmentManager might
        // have been destroyed already, so need to check it
        if (!fragmentManager.isDestroyed()) {
            super.show(fragmentManager, "BDialog");
        }
    }

    public static class Builder {
        // Required parameters
        public FragmentManager fragmentManager;

        // Optional parameters
        public DialogListener listener;
        /**
         * With the defaults, a bare Builder yields the standard layout, no thumbnail or tint, no
         * texts and therefore no visible buttons, and a cancelable dialog.
         */
        public int layoutRes = R.layout.custom_dialog_pr_nl;
        public int thumbRes = -1;
        public int thumbTint = -1;
        public String titleText = null;
        public String messageText = null;
        public String positiveText = null;
        public String negativeText = null;
        public boolean cancelable = true;

        /**
         * The manager is the only value without a default; it is kept for showDialog.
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

        public static int getThumbTint(Builder builder) {
            return builder.thumbTint;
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

        public static DialogListener getListener(Builder builder) {
            return builder.listener;
        }

        // Setters
        @NonNull
        public BDialog build() {
            // Each call returns a new dialog holding the values at that moment, so one Builder can
            // produce several dialogs.
            return new BDialog(this);
        }

        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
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

        public Builder setThumbRes(@DrawableRes int thumbRes) {
            this.thumbRes = thumbRes;
            return this;
        }

        public Builder setThumbTint(@ColorInt int thumbTint) {
            this.thumbTint = thumbTint;
            return this;
        }

        public Builder setTitleText(String titleText) {
            this.titleText = titleText;
            return this;
        }
    }

    /**
     * Only the two button click handlers call these, so cancelling by back press or an outside tap
     * fires neither.
     */
    public interface DialogListener {
        void onPositive();

        void onNegative();
    }
}
