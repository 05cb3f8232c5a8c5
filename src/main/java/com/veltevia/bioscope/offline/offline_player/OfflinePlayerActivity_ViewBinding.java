/*
 * Connects the activity's ivBack view, when the layout has one, to onBackButtonClick through a
 * debouncing click listener. unbind detaches that listener and drops both references. unbind works
 * once: a second call finds target null and throws IllegalStateException.
 */
package com.veltevia.bioscope.offline.offline_player;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;

import com.veltevia.bioscope.R;

public class OfflinePlayerActivity_ViewBinding implements Unbinder {
  private OfflinePlayerActivity target;

  private View backButtonView;

  @UiThread
  public OfflinePlayerActivity_ViewBinding(final OfflinePlayerActivity target, View source) {
    this.target = target;

    View view;
    view = source.findViewById(R.id.ivBack);
    // Without ivBack in the layout, backButtonView stays null and unbind has nothing to detach.
    if (view != null) {
      backButtonView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View clickedView) {
          target.onBackButtonClick(clickedView);
        }
      });
    }
  }

  @Override
  @CallSuper
  public void unbind() {
    OfflinePlayerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    if (backButtonView != null) {
      backButtonView.setOnClickListener(null);
      backButtonView = null;
    }
  }
}
