/*
 * Attaches a search row's text view and icon view to a SearchAdapter.ViewHolder and releases them
 * on unbind. The constructor stores the holder and fills both fields from the row view. unbind
 * clears the holder reference first, so a second call throws, and then nulls the two fields.
 */
package com.veltevia.bioscope.ui.search.view;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.veltevia.bioscope.R;
import com.veltevia.bioscope.uicomponents.TextViewRobotoMedium;

public class SearchAdapter$ViewHolder_ViewBinding implements Unbinder {
    private SearchAdapter.ViewHolder target;

    @UiThread
    public SearchAdapter$ViewHolder_ViewBinding(SearchAdapter.ViewHolder target, View view) {
        this.target = target;

        target.tvSearchText = Utils.b(view, R.id.tvSearchText, "field 'tvSearchText'", TextViewRobotoMedium.class);
        target.ivHistoryView = Utils.b(view, R.id.ivHistoryView, "field 'ivHistoryView'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SearchAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvSearchText = null;
        target.ivHistoryView = null;
    }
}
