/*
 * Fills the two view fields of a SearchAdapter.ViewHolder from its item view when constructed and
 * nulls them in unbind, which throws IllegalStateException on a second call because the target is
 * cleared first.
 */
package com.veltevia.bioscope.search.view;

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
  public SearchAdapter$ViewHolder_ViewBinding(SearchAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tvSearchText = Utils.b(source, R.id.tvSearchText, "field 'tvSearchText'", TextViewRobotoMedium.class);
    target.ivHistoryView = Utils.b(source, R.id.ivHistoryView, "field 'ivHistoryView'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The local copy keeps the holder reachable after this.target is cleared, so its fields can
    // still be nulled.
    SearchAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSearchText = null;
    target.ivHistoryView = null;
  }
}
