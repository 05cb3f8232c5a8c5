/*
 * Links FavouriteFragment's annotated fields and click handlers to the views of the inflated
 * layout, and can undo that link later. The constructor looks up each required id in source, casts
 * it to the field's type and stores it on the target. For the three clickable views it also
 * installs a debouncing listener that calls the matching fragment method. unbind clears the fields
 * and the listeners in one pass and may run only once.
 */
package com.veltevia.bioscope.home.view.fragments;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veltevia.bioscope.R;
import com.veltevia.bioscope.uicomponents.TextViewRobotoMedium;

public class FavouriteFragment_ViewBinding implements Unbinder {
    /**
     * The fragment whose fields are filled. unbind sets it to null, which is how a second unbind
     * is detected.
     */
    private FavouriteFragment target;

    /**
     * Views that carry click listeners, kept so unbind can remove the listeners after the
     * fragment's fields are cleared.
     */
    private View btnTryAgainView;
    private View btnToLoginView;
    private View tvTakeHomeView;


    @UiThread
    public FavouriteFragment_ViewBinding(final FavouriteFragment target, View source) {
        this.target = target;

        View view;
        target.rlNetworkError = Utils.findRequiredViewAsType(source, R.id.rlNetworkError, "field 'rlNetworkError'", RelativeLayout.class);
        target.rlNoFav = Utils.findRequiredViewAsType(source, R.id.rlNoFav, "field 'rlNoFav'", RelativeLayout.class);
        target.rvFavourite = Utils.findRequiredViewAsType(source, R.id.rvFavourite, "field 'rvFavourite'", RecyclerView.class);
        // Taken as a plain View because btnTryAgain is declared as View, so no cast is needed. The
        // description names both the field and the method for the error raised if the id is
        // missing.
        view = Utils.findRequiredView(source, R.id.btnTryAgain, "field 'btnTryAgain' and method 'onBtnTryAgain'");
        target.btnTryAgain = view;
        btnTryAgainView = view;
        // DebouncingOnClickListener ignores a click that arrives before its reset has run after
        // the previous one, so a quick double tap calls onBtnTryAgain once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onBtnTryAgain();
            }
        });
        view = Utils.findRequiredView(source, R.id.btnToLogin, "field 'btnToLogin' and method 'onBtnToLogin'");
        // The cast is a separate step because the uncast view is also saved in btnToLoginView for
        // unbind.
        target.btnToLogin = Utils.castView(view, R.id.btnToLogin, "field 'btnToLogin'", AppCompatButton.class);
        btnToLoginView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onBtnToLogin();
            }
        });
        target.rlNotFound = Utils.findRequiredViewAsType(source, R.id.rlNotFound, "field 'rlNotFound'", RelativeLayout.class);
        target.activity_main_swipe_refresh_layout = Utils.findRequiredViewAsType(source, R.id.activity_main_swipe_refresh_layout, "field 'activity_main_swipe_refresh_layout'", SwipeRefreshLayout.class);
        target.tvLoginToFavouriteMSG = Utils.findRequiredViewAsType(source, R.id.tvLoginToFavouriteMSG, "field 'tvLoginToFavouriteMSG'", TextViewRobotoMedium.class);
        target.tvNetworkErrorMsg = Utils.findRequiredViewAsType(source, R.id.tvNetworkErrorMsg, "field 'tvNetworkErrorMsg'", TextViewRobotoMedium.class);
        view = Utils.findRequiredView(source, R.id.tvTakeHome, "field 'tvTakeHome' and method 'takeMeHome'");
        target.tvTakeHome = Utils.castView(view, R.id.tvTakeHome, "field 'tvTakeHome'", TextViewRobotoMedium.class);
        tvTakeHomeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.takeMeHome();
            }
        });
        target.tvNoFavouriteItem = Utils.findRequiredViewAsType(source, R.id.tvNoFavouriteItem, "field 'tvNoFavouriteItem'", TextViewRobotoMedium.class);
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FavouriteFragment target = this.target;
        // A null target means unbind already ran, so a second call throws instead of doing
        // nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fields drops the fragment's references to the old view tree.
        target.rlNetworkError = null;
        target.rlNoFav = null;
        target.rvFavourite = null;
        target.btnTryAgain = null;
        target.btnToLogin = null;
        target.rlNotFound = null;
        target.activity_main_swipe_refresh_layout = null;
        target.tvLoginToFavouriteMSG = null;
        target.tvNetworkErrorMsg = null;
        target.tvTakeHome = null;
        target.tvNoFavouriteItem = null;
        target.progressBar = null;

        // The listeners are removed through the saved views because the fragment's fields are
        // already null at this point.
        btnTryAgainView.setOnClickListener(null);
        btnTryAgainView = null;
        btnToLoginView.setOnClickListener(null);
        btnToLoginView = null;
        tvTakeHomeView.setOnClickListener(null);
        tvTakeHomeView = null;

    }
}
