/*
 * Wires a ContentsViewHolder to its inflated row with Butter Knife. The constructor looks up the
 * list, title and see-all button under the root view, stores them in the holder's fields and
 * routes debounced button taps to onClickSeeAll. unbind reverses this exactly once, nulling the
 * fields and detaching the listener, and a second call throws.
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

public class ContentsViewHolder_ViewBinding implements Unbinder {
  private ContentsViewHolder target;

  /**
   * Kept so unbind can still reach the button and remove its listener after the holder's own field
   * has been nulled.
   */
  private View ibContentMoreView;

  @UiThread
  public ContentsViewHolder_ViewBinding(final ContentsViewHolder target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rvContent, "field 'recyclerView'", RecyclerView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvContentTitle, "field 'tvTitle'", TextView.class);
    // Fetched uncast first so the same object can get the typed field, the listener and the saved
    // reference.
    view = Utils.findRequiredView(source, R.id.ibContentMore, "field 'ibContentMore'");
    target.ibContentMore = Utils.castView(view, R.id.ibContentMore, "field 'ibContentMore'", AppCompatImageButton.class);
    ibContentMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickSeeAll(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ContentsViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.tvTitle = null;
    target.ibContentMore = null;

    ibContentMoreView.setOnClickListener(null);
    ibContentMoreView = null;
  }
}
