/*
 * Connects a FeaturedContentsViewHolder to its row with Butter Knife. Required views are looked up
 * by id and cast, and the see-all button's debounced clicks go to onClickSeeAll. The optional
 * viewBelow is fetched without a presence check. unbind clears every field and the button listener
 * once, and throws on a repeat call.
 */
package com.veltevia.bioscope.home.view.viewholders;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veltevia.bioscope.R;

public class FeaturedContentsViewHolder_ViewBinding implements Unbinder {
  private FeaturedContentsViewHolder target;

  /**
   * Held so unbind can still reach the button to remove its listener after the holder's field is
   * nulled.
   */
  private View ibContentMoreView;

  @UiThread
  public FeaturedContentsViewHolder_ViewBinding(final FeaturedContentsViewHolder target,
      View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rvContent, "field 'recyclerView'", RecyclerView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvContentTitle, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ibContentMore, "field 'ibContentMore'");
    target.ibContentMore = Utils.castView(view, R.id.ibContentMore, "field 'ibContentMore'", AppCompatImageButton.class);
    ibContentMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickSeeAll(v);
      }
    });
    // Uses plain findViewById, unlike the required lookups, so a layout without this id leaves the
    // field null instead of failing.
    target.viewBelow = source.findViewById(R.id.viewBelow);
  }

  @Override
  @CallSuper
  public void unbind() {
    FeaturedContentsViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.tvTitle = null;
    target.ibContentMore = null;
    target.viewBelow = null;

    ibContentMoreView.setOnClickListener(null);
    ibContentMoreView = null;
  }
}
