/*
 * Connects the view fields of SearchResultsActivity to views found inside a source view and
 * attaches click listeners that call the activity's handlers, and unbind undoes both. Required
 * lookups throw if an id is missing or has the wrong type, while rlNoItem is looked up optionally
 * and may stay null. Clicks route as follows: ivCrossSearch to crossBtnAction, btnToHome to
 * btnToHome, btnTryAgain to btnTryAgain and tvTakeHome to takeToHome. unbind can succeed only once
 * for each binding.
 */
package com.veltevia.bioscope.ui.search_results.view;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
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
import com.veltevia.bioscope.uicomponents.TextViewRobotoMedium;

public class SearchResultsActivity_ViewBinding implements Unbinder {
    private SearchResultsActivity target;

    /**
     * The four clickable views are kept here so unbind can detach their listeners after the
     * target's fields are cleared.
     */
    private View ivCrossSearchView;
    private View btnToHomeView;
    private View btnTryAgainView;
    private View tvTakeHomeView;

    @UiThread
    public SearchResultsActivity_ViewBinding(SearchResultsActivity target, View source) {
        this.target = target;

        View view;
        target.rvSearchResults = Utils.findRequiredViewAsType(source, R.id.rvSearchResults, "field 'rvSearchResults'", RecyclerView.class);
        target.tvHeaderText = Utils.findRequiredViewAsType(source, R.id.tvHeaderText, "field 'tvHeaderText'", TextViewRobotoMedium.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.tvSearchText = Utils.findRequiredViewAsType(source, R.id.tvToolbarText, "field 'tvSearchText'", TextViewRobotoMedium.class);
        // A single lookup supplies both the field and the click target, and the cast step then
        // checks the view's type.
        view = Utils.findRequiredView(source, R.id.ivCrossSearch, "field 'ivCrossSearch' and method 'crossBtnAction'");
        target.ivCrossSearch = Utils.castView(view, R.id.ivCrossSearch, "field 'ivCrossSearch'", ImageView.class);
        ivCrossSearchView = view;
        // DebouncingOnClickListener drops a click that arrives before the previous one has been
        // handled.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.crossBtnAction();
            }
        });
        // The optional lookup returns null when the layout lacks this id, which matches the
        // @Nullable field.
        target.rlNoItem = Utils.findOptionalViewAsType(source, R.id.rlNoItem, "field 'rlNoItem'", RelativeLayout.class);
        target.rlNetworkError = Utils.findRequiredViewAsType(source, R.id.rlNetworkError, "field 'rlNetworkError'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.btnToHome, "method 'btnToHome'");
        target.btnToHome = Utils.castView(view, R.id.btnToHome, "field 'btnToHome'", Button.class);
        btnToHomeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.btnToHome();
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextViewRobotoMedium.class);
        target.tvNetworkErrorMsg = Utils.findRequiredViewAsType(source, R.id.tvNetworkErrorMsg, "field 'tvNetworkErrorMsg'", TextViewRobotoMedium.class);
        view = Utils.findRequiredView(source, R.id.btnTryAgain, "field 'btnTryAgain' and method 'btnTryAgain'");
        target.btnTryAgain = Utils.castView(view, R.id.btnTryAgain, "field 'btnTryAgain'", AppCompatButton.class);
        btnTryAgainView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.btnTryAgain();
            }
        });
        view = Utils.findRequiredView(source, R.id.tvTakeHome, "field 'tvTakeHome' and method 'takeToHome'");
        target.tvTakeHome = Utils.castView(view, R.id.tvTakeHome, "field 'tvTakeHome'", TextViewRobotoMedium.class);
        tvTakeHomeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.takeToHome();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        SearchResultsActivity target = this.target;
        // Guards against a second unbind, because the first one sets this.target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvSearchResults = null;
        target.tvHeaderText = null;
        target.toolbar = null;
        target.tvSearchText = null;
        target.ivCrossSearch = null;
        target.rlNoItem = null;
        target.rlNetworkError = null;
        target.btnToHome = null;
        target.tvTitle = null;
        target.tvNetworkErrorMsg = null;
        target.btnTryAgain = null;
        target.tvTakeHome = null;

        // Removing the listeners keeps the views from calling back into an activity whose fields
        // are now null.
        ivCrossSearchView.setOnClickListener(null);
        ivCrossSearchView = null;
        btnToHomeView.setOnClickListener(null);
        btnToHomeView = null;
        btnTryAgainView.setOnClickListener(null);
        btnTryAgainView = null;
        tvTakeHomeView.setOnClickListener(null);
        tvTakeHomeView = null;
    }
}
