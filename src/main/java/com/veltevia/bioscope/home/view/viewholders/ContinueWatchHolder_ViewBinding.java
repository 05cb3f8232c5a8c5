package com.veltevia.bioscope.home.view.viewholders;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.veltevia.bioscope.R;

/**
 * Binds the continue-watch views only. No click wiring is done here because the holder sets its
 * own listener on the more button.
 */
public class ContinueWatchHolder_ViewBinding implements Unbinder {
  private ContinueWatchHolder target;

  @UiThread
  public ContinueWatchHolder_ViewBinding(ContinueWatchHolder target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rvContent, "field 'recyclerView'", RecyclerView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvContentTitle, "field 'tvTitle'", TextView.class);
    target.ibContentMore = Utils.findRequiredViewAsType(source, R.id.ibContentMore, "field 'ibContentMore'", AppCompatImageButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ContinueWatchHolder target = this.target;
    // Unbinding twice throws; the target is cleared first so later calls fail fast.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.tvTitle = null;
    target.ibContentMore = null;
  }
}
