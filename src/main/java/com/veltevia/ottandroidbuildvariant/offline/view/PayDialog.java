/*
 * Shows a themed payment confirmation dialog with an optional auto-renew checkbox, renew-time text
 * and two buttons. onViewCreated finds the views and applies the dialog, checkbox and message
 * themes. bindDialogContent then hides each optional view whose value is null or turned off and
 * sets the rest. A positive click passes the checkbox state to the listener, but only while the
 * auto-renew container is visible; otherwise it passes false. Either button then dismisses the
 * dialog.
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

import com.veltevia.bioscope.R;
import com.veltevia.ottandroidbuildvariant.dynamictheme.nobindings.BDialogNoBindingThemeGenerator;
import com.google.android.material.button.MaterialButton;

public class PayDialog extends DialogFragment {

    private int layoutResId;
    private int iconResId;
    private String title, message, positiveText, negativeText,renewText;
    /**
     * showAutoRenew controls whether the container is visible, and that visibility decides whether
     * autoRenewChecked can ever reach the listener.
     */
    private boolean cancelable,showAutoRenew,autoRenewChecked;
    private DialogListener listener;

    private LinearLayout rootLayout;
    private ImageView thumbImage;
    private TextView titleView,excludeLabel,packageTitleView,takaTitleView, messageView,renewTimeView;
    private CheckBox autoRenewCheckBox;
    private LinearLayout autoRenewContainer;
    private MaterialButton positiveButton, negativeButton;


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without attaching; the minimum sizes are converted from dp by dpToPx.
        View v = inflater.inflate(layoutResId, container, false);
        v.setMinimumHeight(dpToPx(150));
        v.setMinimumWidth(dpToPx(200));
        return v;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Clears the default window background so the layout's own background is what shows.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        rootLayout =  view.findViewById(R.id.layoutRoot);
        thumbImage = view.findViewById(R.id.ivDialogThumb);
        titleView = view.findViewById(R.id.tvDialogTitle);
        messageView = view.findViewById(R.id.tvDialogMessage);
        positiveButton = view.findViewById(R.id.btDialogPositiveButton);
        negativeButton = view.findViewById(R.id.btDialogNegativeButton);
        autoRenewCheckBox = view.findViewById(R.id.cbAutoRenew);
        renewTimeView = view.findViewById(R.id.tvRenewTime);
        excludeLabel = view.findViewById(R.id.exclude_label);
        autoRenewContainer = view.findViewById(R.id.ll_autorenewContainer);
        packageTitleView = view.findViewById(R.id.package_title);
        takaTitleView = view.findViewById(R.id.taka_title);

         // Theming comes before bindDialogContent, so the visibility and text set there apply to
         // views that are already themed.
         BDialogNoBindingThemeGenerator.applyDialogTheme(rootLayout, titleView, messageView, positiveButton, negativeButton);
        BDialogNoBindingThemeGenerator.applyCheckBoxTheme(autoRenewCheckBox);
        BDialogNoBindingThemeGenerator.applyMessageTheme(excludeLabel);
        BDialogNoBindingThemeGenerator.applyMessageTheme(renewTimeView);
        BDialogNoBindingThemeGenerator.applyMessageTheme(packageTitleView);
        BDialogNoBindingThemeGenerator.applyMessageTheme(takaTitleView);
        bindDialogContent();
    }

    private int dpToPx(int dp) {
        float density = getContext().getResources()
                .getDisplayMetrics()
                .density;
        // Rounds to the nearest pixel; for example, 200 dp at density 1.5 gives 300 + 0.5, which
        // truncates to 300.
        return (int) ((float) dp * density + 0.5f);
    }

    private void bindDialogContent() {
        setCancelable(this.cancelable);
        if (iconResId==-1 && thumbImage!=null) thumbImage.setVisibility(View.GONE);
        if (title==null) titleView.setVisibility(View.GONE);
        if (message==null) messageView.setVisibility(View.GONE);

        // With the container hidden, the positive click reports false no matter what
        // autoRenewChecked holds.
        if(showAutoRenew==false){
            autoRenewContainer.setVisibility(View.GONE);
        }

        if (renewText==null) renewTimeView.setVisibility(View.GONE);
        if (positiveText==null) positiveButton.setVisibility(View.GONE);
        if (negativeText==null) negativeButton.setVisibility(View.GONE);

        if (iconResId!=-1 && thumbImage!=null) thumbImage.setImageResource(iconResId);
        if (title!=null) titleView.setText(title);
        if (message!=null) messageView.setText(message);

        // The box is set even when its container is hidden, in which case its state is ignored.
        autoRenewCheckBox.setChecked(autoRenewChecked);

        if (renewText!=null) renewTimeView.setText(renewText);
        if (positiveText!=null) positiveButton.setText(positiveText);
        if (negativeText!=null) negativeButton.setText(negativeText);

        positiveButton.setOnClickListener(v -> {
            boolean choice=false;
            // Reads the visibility set above rather than showAutoRenew, so this check follows the
            // view's actual state.
            if(autoRenewContainer.getVisibility()==View.VISIBLE){
                choice = autoRenewCheckBox.isChecked();
            }
            if (listener!=null) listener.onPositiveClick(choice);
            dismiss();
        });

        negativeButton.setOnClickListener(v -> {
            if (listener!=null) listener.onNegativeClick();
            dismiss();
        });
    }


    public static class Builder {
    }


    /**
     * checkUpdated is true only when the auto-renew container is visible and the box is checked.
     */
    public interface DialogListener {
        void onPositiveClick(boolean checkUpdated);
        void onNegativeClick();
    }
}
