/*
 * Connects SeeAllActivity's annotated view fields and click handlers to its inflated layout, and
 * undoes that on unbind. The constructor looks up each id in source, casting it to the field's
 * type. It gives the back and search views click listeners that call onBackBTNClick and
 * onSearchClick. unbind clears the activity's fields and those two listeners, and can run only
 * once.
 */
package com.veltevia.bioscope.ui.see_all_history.view;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veltevia.bioscope.R;
import com.veltevia.bioscope.uicomponents.ImageViewToolbar;
import com.veltevia.bioscope.uicomponents.TextViewRobotoMedium;

public class SeeAllActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which then marks the bindings as already cleared.
     */
    private SeeAllActivity target;

    /**
     * The back and search views are kept only so that unbind can remove their click listeners.
     */
    private View backButtonView;

    private View searchButtonView;

    @UiThread
    public SeeAllActivity_ViewBinding(final SeeAllActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws when the id is missing or the view has another type, and
        // the description string names the field in the error.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbarCommon, "field 'toolbar'", Toolbar.class);
        // One lookup serves both the ivBackBTN field and the click target, so the description
        // names both.
        view = Utils.findRequiredView(source, R.id.ivBackBTN, "field 'ivBackBTN' and method 'onBackBTNClick'");
        target.ivBackBTN = Utils.castView(view, R.id.ivBackBTN, "field 'ivBackBTN'", ImageViewToolbar.class);
        backButtonView = view;
        // DebouncingOnClickListener ignores further clicks until its reset has been posted on the
        // main thread, so a fast double tap calls finish only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onBackBTNClick();
            }
        });
        target.tvAllChannel = Utils.findRequiredViewAsType(source, R.id.tvAllChannel, "field 'tvAllChannel'", TextViewRobotoMedium.class);
        target.tvNetworkErrorMsg = Utils.findRequiredViewAsType(source, R.id.tvNetworkErrorMsg, "field 'tvNetworkErrorMsg'", TextViewRobotoMedium.class);
        target.linearLayoutForTv = Utils.findRequiredViewAsType(source, R.id.linearLayoutForTv, "field 'linearLayoutForTv'", LinearLayout.class);
        target.rvSeeAllHistory = Utils.findRequiredViewAsType(source, R.id.rvSeeAllHistory, "field 'rvSeeAllHistory'", RecyclerView.class);
        target.rlNetworkError = Utils.findRequiredViewAsType(source, R.id.rlNetworkError, "field 'rlNetworkError'", RelativeLayout.class);
        target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progressBar2, "field 'mProgressBar'", ProgressBar.class);
        target.btnTryAgain = Utils.findRequiredViewAsType(source, R.id.btnTryAgain, "field 'btnTryAgain'", AppCompatButton.class);
        target.tvTakeHome = Utils.findRequiredViewAsType(source, R.id.tvTakeHome, "field 'tvTakeHome'", TextViewRobotoMedium.class);
        // The search button has no field; only its click handler is bound.
        view = Utils.findRequiredView(source, R.id.ivSearchBtn, "method 'onSearchClick'");
        searchButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onSearchClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        SeeAllActivity target = this.target;
        // A second call to unbind throws instead of clearing the fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.ivBackBTN = null;
        target.tvAllChannel = null;
        target.tvNetworkErrorMsg = null;
        target.linearLayoutForTv = null;
        target.rvSeeAllHistory = null;
        target.rlNetworkError = null;
        target.mProgressBar = null;
        target.btnTryAgain = null;
        target.tvTakeHome = null;

        // Detaching the listeners stops the views from holding the activity through the click
        // callbacks.
        backButtonView.setOnClickListener(null);
        backButtonView = null;
        searchButtonView.setOnClickListener(null);
        searchButtonView = null;
    }
}
