/*
 * Connects the activity's view fields and click handlers to the views of its layout, and undoes
 * that connection. The constructor looks up each view by id in source and throws if one is missing
 * or has the wrong type. It stores each view in the matching activity field. For four clickable
 * views it also keeps the view and attaches a debouncing listener that calls the matching activity
 * method. unbind works once: it clears the target, nulls the activity's fields, then detaches each
 * listener.
 */
package com.veltevia.bioscope.content_selector.view;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veltevia.bioscope.R;
import com.veltevia.bioscope.uicomponents.TextViewRobotoBold;

public class ContentSelectorActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, so a second unbind sees null and throws.
     */
    private ContentSelectorActivity target;

    /**
     * Clickable views kept only so that unbind can detach their listeners.
     */
    private View viewBackBtn;
    private View viewSearchBtn;
    private View viewTryAgain;
    private View viewTakeHome;

    @UiThread
    public ContentSelectorActivity_ViewBinding(final ContentSelectorActivity target, View source) {
        this.target = target;

        View view;
        target.rvContentSelector = Utils.findRequiredViewAsType(source, R.id.rvContentSelector, "field 'rvContentSelector'", RecyclerView.class);
        target.fragment_container = Utils.findRequiredViewAsType(source, R.id.fragment_container, "field 'fragment_container'", FrameLayout.class);
        target.progressBar2 = Utils.findRequiredViewAsType(source, R.id.progressBar2, "field 'progressBar2'", ProgressBar.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbarCommon, "field 'toolbar'", Toolbar.class);
        // The back button is both a field and a click target, so it is looked up once and then
        // cast; the message names both uses for the error text.
        view = Utils.findRequiredView(source, R.id.ivBackBTN, "field 'ivBackBTN' and method 'onBackBTNClick'");
        target.ivBackBTN = Utils.castView(view, R.id.ivBackBTN, "field 'ivBackBTN'", AppCompatImageView.class);
        viewBackBtn = view;
        // DebouncingOnClickListener ignores rapid repeat clicks, so a double tap does not run the
        // handler twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onBackBTNClick();
            }
        });
        target.rlNetworkError = Utils.findRequiredViewAsType(source, R.id.rlNetworkError, "field 'rlNetworkError'", RelativeLayout.class);
        target.tvSelectorItem = Utils.findRequiredViewAsType(source, R.id.tvSelectorItem, "field 'tvSelectorItem'", TextViewRobotoBold.class);
        // Search, try-again and take-home are click targets only, so just their listeners are set
        // and no field is filled.
        view = Utils.findRequiredView(source, R.id.ivSearchBtn, "method 'onSearchClick'");
        viewSearchBtn = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onSearchClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.btnTryAgain, "method 'btnTryAgain'");
        viewTryAgain = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.btnTryAgain();
            }
        });
        view = Utils.findRequiredView(source, R.id.tvTakeHome, "method 'takeHomeBtn'");
        viewTakeHome = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.takeHomeBtn();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ContentSelectorActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before the fields makes a repeated call fail at once instead of touching
        // an activity that is already cleared.
        this.target = null;

        target.rvContentSelector = null;
        target.fragment_container = null;
        target.progressBar2 = null;
        target.toolbar = null;
        target.ivBackBTN = null;
        target.rlNetworkError = null;
        target.tvSelectorItem = null;

        // Detaching drops the listeners, which hold the activity through the captured target.
        viewBackBtn.setOnClickListener(null);
        viewBackBtn = null;
        viewSearchBtn.setOnClickListener(null);
        viewSearchBtn = null;
        viewTryAgain.setOnClickListener(null);
        viewTryAgain = null;
        viewTakeHome.setOnClickListener(null);
        viewTakeHome = null;
    }
}
