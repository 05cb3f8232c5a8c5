/*
 * Looks up the views of a ChannelsViewHolder by id, assigns them to its fields, and routes taps on
 * the more button to onClickSeeAll, passing the tapped view. unbind nulls those fields and the
 * button's listener, and throws IllegalStateException if called a second time.
 */
package com.veltevia.bioscope.home.view.viewholders;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veltevia.bioscope.R;

public class ChannelsViewHolder_ViewBinding implements Unbinder {
  private ChannelsViewHolder target;

  /**
   * Stored so unbind can clear the listener after target.ibMore has been nulled.
   */
  private View ibMoreView;

  @UiThread
  public ChannelsViewHolder_ViewBinding(final ChannelsViewHolder target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    // The error text names both the field and the click method, since both depend on this view.
    view = Utils.findRequiredView(source, R.id.ibMore, "field 'ibMore' and method 'onClickSeeAll'");
    target.ibMore = Utils.castView(view, R.id.ibMore, "field 'ibMore'", AppCompatImageButton.class);
    ibMoreView = view;
    // Rapid repeated taps are filtered out before onClickSeeAll runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSeeAll(p0);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.recyclerViewSelctor = Utils.findRequiredViewAsType(source, R.id.recyclerViewSelctor, "field 'recyclerViewSelctor'", RecyclerView.class);
    target.parentView = Utils.findRequiredViewAsType(source, R.id.parentView, "field 'parentView'", LinearLayout.class);
    // viewDivider is typed as a plain View, so it is found without a type check.
    target.viewDivider = Utils.findRequiredView(source, R.id.viewDivider, "field 'viewDivider'");
  }

  @Override
  @CallSuper
  public void unbind() {
    ChannelsViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.ibMore = null;
    target.recyclerView = null;
    target.recyclerViewSelctor = null;
    target.parentView = null;
    target.viewDivider = null;

    ibMoreView.setOnClickListener(null);
    ibMoreView = null;
  }
}
