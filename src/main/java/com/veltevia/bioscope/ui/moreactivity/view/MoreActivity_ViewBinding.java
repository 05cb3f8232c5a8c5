/*
 * Connects MoreActivity's fields and click handlers to views in its layout, and undoes that in
 * unbind. The constructor assigns the toolbar, heading, list, back button and "showing all" fields
 * from the source view. It also sets listeners on the back and search buttons that call
 * onBackBTNClick and onSearchClick. The two button views are kept so unbind can detach their
 * listeners after nulling the fields.
 */
package com.veltevia.bioscope.ui.moreactivity.view;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.a.a_2;
import butterknife.a.b_2;

import com.veltevia.bioscope.R;
import com.veltevia.bioscope.uicomponents.ImageViewToolbar;
import com.veltevia.bioscope.uicomponents.TextViewRobotoMedium;

public class MoreActivity_ViewBinding implements Unbinder {
    private MoreActivity target;

    /**
     * Kept only so unbind can detach the back button's listener.
     */
    private View backButtonView;

    private View searchButtonView;

    @UiThread
    public MoreActivity_ViewBinding(final MoreActivity target, View source) {
        this.target = target;

        View view;
        target.toolbar = b_2.b(source, R.id.toolbarCommon, "field 'toolbar'", Toolbar.class);
        target.tvFavourited = b_2.b(source, R.id.tvFavourited, "field 'tvFavourited'", TextViewRobotoMedium.class);
        target.rvMoreVideos = b_2.b(source, R.id.rvFavouritedVideos, "field 'rvMoreVideos'", RecyclerView.class);
        // The back button is both a field and a click target, so one lookup of the view serves
        // both uses.
        view = b_2.a(source, R.id.ivBackBTN, "field 'ivBackBTN' and method 'onBackBTNClick'");
        target.ivBackBTN = b_2.c(view, R.id.ivBackBTN, "field 'ivBackBTN'", ImageViewToolbar.class);
        backButtonView = view;
        view.setOnClickListener(new a_2() {
            @Override
            public void a(View clickedView) {
                target.onBackBTNClick();
            }
        });
        target.showingAll = b_2.b(source, R.id.showingAll, "field 'showingAll'", TextViewRobotoMedium.class);
        // The search button is bound only for its click, so MoreActivity has no field for it.
        view = b_2.a(source, R.id.ivSearchBtn, "method 'onSearchClick'");
        searchButtonView = view;
        view.setOnClickListener(new a_2() {
            @Override
            public void a(View clickedView) {
                target.onSearchClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        MoreActivity target = this.target;
        // unbind works once; a second call finds target null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.tvFavourited = null;
        target.rvMoreVideos = null;
        target.ivBackBTN = null;
        target.showingAll = null;

        // Detaching the listeners drops the references they hold to the activity through target.
        backButtonView.setOnClickListener(null);
        backButtonView = null;
        searchButtonView.setOnClickListener(null);
        searchButtonView = null;
    }
}
