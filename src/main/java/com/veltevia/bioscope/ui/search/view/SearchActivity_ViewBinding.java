/*
 * Connects SearchActivity's twelve view fields to views in its layout and routes three views'
 * clicks to activity methods: btnToHome to btnToHome, ivCross to setCrossBtnAction and ivMic to
 * setVoiceSearch. The constructor fills each field from the given root view and keeps the three
 * clickable views, so unbind can later remove their listeners. unbind nulls all twelve fields,
 * detaches those listeners and can run only once.
 */
package com.veltevia.bioscope.ui.search.view;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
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

public class SearchActivity_ViewBinding implements Unbinder {
    private SearchActivity target;

    /**
     * The three clickable views are kept only so unbind can remove the listeners set on them.
     */
    private View btnToHomeView;
    private View ivCrossView;
    private View ivMicView;

    @UiThread
    public SearchActivity_ViewBinding(final SearchActivity target, View view) {
        this.target = target;

        target.toolbar = Utils.b(view, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.etSearch = Utils.b(view, R.id.etSearch, "field 'etSearch'", EditText.class);
        target.rlNoItem = Utils.a(view, R.id.rlNoItem, "field 'rlNoItem'", RelativeLayout.class);
        target.rlNetworkError = Utils.b(view, R.id.rlNetworkError, "field 'rlNetworkError'", RelativeLayout.class);
        target.rvSearch = Utils.b(view, R.id.rvSearchData, "field 'rvSearch'", RecyclerView.class);
        // Each clickable view is looked up once and used both for the field and as the click
        // source.
        View view2 = Utils.a(view, R.id.btnToHome, "method 'btnToHome'");
        target.btnToHome = Utils.c(view2, R.id.btnToHome, "field 'btnToHome'", Button.class);
        btnToHomeView = view2;
        // Each of these listeners forwards the click to the matching SearchActivity method.
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void a(View v) {
                target.btnToHome();
            }
        });
        View view3 = Utils.a(view, R.id.ivCross, "method 'setCrossBtnAction'");
        target.ivCross = Utils.c(view3, R.id.ivCross, "field 'ivCross'", ImageView.class);
        ivCrossView = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void a(View v) {
                target.setCrossBtnAction();
            }
        });
        View view4 = Utils.a(view, R.id.ivMic, "field 'ivMic' and method 'setVoiceSearch'");
        target.ivMic = Utils.c(view4, R.id.ivMic, "field 'ivMic'", ImageView.class);
        ivMicView = view4;
        view4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void a(View v) {
                target.setVoiceSearch();
            }
        });
        target.tvNetworkErrorMsg = Utils.b(view, R.id.tvNetworkErrorMsg, "field 'tvNetworkErrorMsg'", TextViewRobotoMedium.class);
        target.btnTryAgain = Utils.b(view, R.id.btnTryAgain, "field 'btnTryAgain'", AppCompatButton.class);
        target.tvTakeHome = Utils.b(view, R.id.tvTakeHome, "field 'tvTakeHome'", TextViewRobotoMedium.class);
        target.tvTitle = Utils.b(view, R.id.tvTitle, "field 'tvTitle'", TextViewRobotoMedium.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SearchActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes any later unbind call throw instead of clearing twice.
        this.target = null;

        target.toolbar = null;
        target.etSearch = null;
        target.rlNoItem = null;
        target.rlNetworkError = null;
        target.rvSearch = null;
        target.btnToHome = null;
        target.ivCross = null;
        target.ivMic = null;
        target.tvNetworkErrorMsg = null;
        target.btnTryAgain = null;
        target.tvTakeHome = null;
        target.tvTitle = null;

        // The anonymous listeners capture the activity, so removing them means the views no longer
        // refer back to it.
        btnToHomeView.setOnClickListener(null);
        btnToHomeView = null;
        ivCrossView.setOnClickListener(null);
        ivCrossView = null;
        ivMicView.setOnClickListener(null);
        ivMicView = null;
    }
}
