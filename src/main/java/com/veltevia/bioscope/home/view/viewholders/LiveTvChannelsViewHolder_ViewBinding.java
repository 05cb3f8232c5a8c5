/*
 * Looks up a LiveTvChannelsViewHolder's title and channel grid in the inflated row through Butter
 * Knife and assigns them to its fields. unbind nulls both once and throws if the bindings were
 * already cleared.
 */
package com.veltevia.bioscope.home.view.viewholders;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.veltevia.bioscope.R;

public class LiveTvChannelsViewHolder_ViewBinding implements Unbinder {
  private LiveTvChannelsViewHolder target;

  @UiThread
  public LiveTvChannelsViewHolder_ViewBinding(LiveTvChannelsViewHolder target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.rvLiveTvChannelItems = Utils.findRequiredViewAsType(source, R.id.rvLiveTvChannelItems, "field 'rvLiveTvChannelItems'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LiveTvChannelsViewHolder target = this.target;
    // The first unbind sets target to null, so this check turns a second call into an
    // IllegalStateException instead of a null dereference on the field assignments below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.rvLiveTvChannelItems = null;
  }
}
