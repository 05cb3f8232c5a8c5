/*
 * Shows the same image, title, message and two-button dialog as BDialog, plus a checkbox whose
 * state is passed to the button callbacks. No constructor takes values, so a caller fills the
 * public attribute fields before the view is created and then shows the fragment. The view is
 * inflated from layoutRes, then bound and themed in onViewCreated and filled in setupViews. The
 * attributes and the checkbox's live checked state are saved to the Bundle under plain keys and
 * read back in onCreate.
 */
package com.veltevia.ottandroidbuildvariant.offline.view;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.veltevia.bioscope.R;
import com.veltevia.ottandroidbuildvariant.dynamictheme.nobindings.BDialogNoBindingThemeGenerator;
import com.google.android.material.button.MaterialButton;

/**
 * Variation of BDialog, the structure has an additional
 * CheckBox in comparison to BDialog, based on DialogFragment.
 */
public class BDialogCB extends DialogFragment {
    // widgets
    public LinearLayout rootLayout;
    public ImageView thumbView;
    public TextView titleView;
    public TextView messageView;
    public MaterialButton positiveButton;
    public MaterialButton negativeButton;

    /**
     * Visibility is read from the container, not the checkbox; the click handlers use it to decide
     * whether the checkbox counts.
     */
    public View checkBoxContainer;
    public CheckBox checkBox;

    // attributes
    public DialogListener listener;
    public int layoutRes;
    /**
     * Fields start at Java defaults, so this is 0, not -1. The thumbnail therefore stays visible
     * unless a caller assigns -1.
     */
    public int thumbRes;
    public String titleText;
    public String messageText;
    public String positiveText;
    public String negativeText;
    public boolean cancelable;
    public boolean showCheckBox;
    /**
     * Initial tick only; once the view exists, the checkbox widget holds the current state.
     */
    public boolean checkBoxChecked;
    public String checkBoxText;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            // Without defaults, getInt, getBoolean and getString give 0, false and null for a
            // missing key. onSaveInstanceState writes all ten keys, so a Bundle from it restores
            // every field.
            layoutRes = savedInstanceState.getInt("layoutRes");
            thumbRes = savedInstanceState.getInt("thumbRes");
            titleText = savedInstanceState.getString("titleText");
            messageText = savedInstanceState.getString("messageText");
            positiveText = savedInstanceState.getString("positiveText");
            negativeText = savedInstanceState.getString("negativeText");
            cancelable = savedInstanceState.getBoolean("cancelable");
            showCheckBox = savedInstanceState.getBoolean("showCheckBox");
            checkBoxChecked = savedInstanceState.getBoolean("checkBoxChecked");
            checkBoxText = savedInstanceState.getString("checkBoxText");
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("layoutRes", layoutRes);
        outState.putInt("thumbRes", thumbRes);
        outState.putString("titleText", titleText);
        outState.putString("messageText", messageText);
        outState.putString("positiveText", positiveText);
        outState.putString("negativeText", negativeText);
        outState.putBoolean("cancelable", cancelable);
        outState.putBoolean("showCheckBox", showCheckBox);
        // Once the view exists, saves the widget's current tick, so a box the user toggled comes
        // back toggled after recreation; before that, it saves the field.
        outState.putBoolean("checkBoxChecked", checkBox != null ? checkBox.isChecked() : checkBoxChecked);
        outState.putString("checkBoxText", checkBoxText);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // layoutRes has no default here and the class has no constructor that sets it, so it stays
        // 0 unless a caller assigns the public field before the view is created or it is restored
        // from the saved state.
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

        // setupViews uses both of these without a null check, so the layout must contain both ids
        // even when showCheckBox is false.
        checkBox = view.findViewById(R.id.cbDialogCheckBox);
        checkBoxContainer = view.findViewById(R.id.viewCheckBox);

        BDialogNoBindingThemeGenerator.applyDialogTheme(rootLayout, titleView, messageView, positiveButton, negativeButton);
        BDialogNoBindingThemeGenerator.applyCheckBoxTheme(checkBox);
        setupViews();
    }

    // adds the dialog through its own transaction; an IllegalStateException is swallowed
    @Override
    public void show(@NonNull FragmentManager fragmentManager, @Nullable String tag) {
        try {
            // commit() throws IllegalStateException once the manager has saved its state, which is
            // the case the catch covers; the dialog is then simply not added.
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.add(this, tag);
            transaction.commit();
        } catch (IllegalStateException e) {
            // The failure leaves no trace.
        }
    }

    // converts a number from dp to the corresponding pixel value
    public final int dp(int dp) {
        float density = getContext()
                .getResources()
                .getDisplayMetrics()
                .density;

        // Same rounding as BDialog: at density 1.5, dp(150) is 225 + 0.5, cut to 225.
        return (int) (((float) dp * density) + 0.5f);
    }

    public final void setupViews() {
        // cancelable defaults to false in this class, so back press and outside taps leave the
        // dialog open unless a caller sets the field to true.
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

        if (!showCheckBox) {
            checkBoxContainer.setVisibility(View.GONE);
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

        // Runs whether or not the row is shown, so with showCheckBox false and checkBoxChecked
        // true the box is ticked but hidden.
        checkBox.setChecked(checkBoxChecked);
        if (checkBoxText != null) {
            checkBox.setText(checkBoxText);
        }

        positiveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean isCheckBoxChecked = false;

                // Only a visible container counts. In the hidden, ticked case above, both
                // callbacks receive false.
                if (checkBoxContainer.getVisibility() == View.VISIBLE) {
                    isCheckBoxChecked = checkBox.isChecked();
                }

                if (listener != null) {
                    listener.onPositive(isCheckBoxChecked);
                }

                dismiss();
            }
        });
        negativeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean isCheckBoxChecked = false;

                if (checkBoxContainer.getVisibility() == View.VISIBLE) {
                    isCheckBoxChecked = checkBox.isChecked();
                }

                if (listener != null) {
                    listener.onNegative(isCheckBoxChecked);
                }

                dismiss();
            }
        });
    }

    public interface DialogListener {
        void onPositive(boolean isChecked);

        void onNegative(boolean isChecked);
    }

    public static class Builder {
    }
}
