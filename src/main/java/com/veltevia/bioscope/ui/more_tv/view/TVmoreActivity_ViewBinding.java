/*
 * Binds TVmoreActivity's seven view fields and wires four click targets, back, search, take-home
 * and try-again, to its handler methods. It keeps those four views so unbind can clear their
 * listeners. unbind sets the activity's fields to null, then removes the listeners, and throws if
 * called a second time.
 */
package com.veltevia.bioscope.ui.more_tv.view;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veltevia.bioscope.R;
import com.veltevia.bioscope.uicomponents.ImageViewToolbar;
import com.veltevia.bioscope.uicomponents.TextViewRobotoMedium;

public class TVmoreActivity_ViewBinding implements Unbinder {
    private TVmoreActivity target;
    private View backBtnView;
    private View searchBtnView;
    private View takeHomeView;
    private View tryAgainView;


    @UiThread
    public TVmoreActivity_ViewBinding(final TVmoreActivity target, View source) {
        this.target = target;

        View view;
        target.rvMoreTv = Utils.b(source, R.id.rvMoreTv, "field 'rvMoreTv'", RecyclerView.class);
        target.toolbar = Utils.b(source, R.id.toolbarCommon, "field 'toolbar'", Toolbar.class);
        view = Utils.findRequiredView(source, R.id.ivBackBTN, "field 'ivBackBTN' and method 'onBackBTNClick'");
        target.ivBackBTN = Utils.c(view, R.id.ivBackBTN, "field 'ivBackBTN'", ImageViewToolbar.class);
        this.backBtnView = view;
        // The listener captures the final target parameter, so it keeps calling the activity until
        // unbind detaches it from the view.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBackBTNClick();
            }
        });
        // Field names and ids cross here. The field tvAllChannel holds the container with id
        // linearLayoutForTv, while the id tvAllChannel goes to the field tvChannelInfo.
        target.tvAllChannel = Utils.b(source, R.id.linearLayoutForTv, "field 'tvAllChannel'", RelativeLayout.class);
        target.progressBar = Utils.b(source, R.id.progressBar2, "field 'progressBar'", ProgressBar.class);
        target.rlNetworkError = Utils.b(source, R.id.rlNetworkError, "field 'rlNetworkError'", RelativeLayout.class);
        target.tvChannelInfo = Utils.b(source, R.id.tvAllChannel, "field 'tvChannelInfo'", TextViewRobotoMedium.class);
        // Search, take-home and try-again are click-only with no target field, so these views are
        // referenced only by this binding.
        view = Utils.findRequiredView(source, R.id.ivSearchBtn, "method 'onSearchClick'");
        this.searchBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSearchClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.tvTakeHome, "method 'takeHomeBtn'");
        this.takeHomeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.takeHomeBtn();
            }
        });
        view = Utils.findRequiredView(source, R.id.btnTryAgain, "method 'btnTryAgain'");
        this.tryAgainView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.btnTryAgain();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        TVmoreActivity target = this.target;
        // A repeat call finds target null and throws instead of dereferencing the listener views
        // that were already set to null.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.rvMoreTv = null;
        target.toolbar = null;
        target.ivBackBTN = null;
        target.tvAllChannel = null;
        target.progressBar = null;
        target.rlNetworkError = null;
        target.tvChannelInfo = null;
        // Each listener is removed from its view before the reference is dropped, so no later
        // click reaches the unbound activity.
        this.backBtnView.setOnClickListener(null);
        this.backBtnView = null;
        this.searchBtnView.setOnClickListener(null);
        this.searchBtnView = null;
        this.takeHomeView.setOnClickListener(null);
        this.takeHomeView = null;
        this.tryAgainView.setOnClickListener(null);
        this.tryAgainView = null;
    }
}
