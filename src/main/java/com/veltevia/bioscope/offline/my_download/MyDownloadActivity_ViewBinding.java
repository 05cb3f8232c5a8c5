/*
 * Connects MyDownloadActivity to its layout: the constructor fills five view fields from source
 * and makes the back button call onBackButtonPressed, and unbind undoes both. A second unbind
 * finds target already cleared and throws, so unbind must be called at most once.
 */
package com.veltevia.bioscope.offline.my_download;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veltevia.bioscope.R;
import com.veltevia.bioscope.uicomponents.TextViewRobotoBold;

public class MyDownloadActivity_ViewBinding implements Unbinder {
  private MyDownloadActivity target;

  private View backButtonView;

  @UiThread
  public MyDownloadActivity_ViewBinding(final MyDownloadActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing from the layout or the view has another
    // type, so a mismatched layout fails here at bind time.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvMyDownloads = Utils.findRequiredViewAsType(source, R.id.tvMyDownloads, "field 'tvMyDownloads'", TextViewRobotoBold.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.rlEmptyContentsUI = Utils.findRequiredViewAsType(source, R.id.rlEmptyContentsUI, "field 'rlEmptyContentsUI'", RelativeLayout.class);
    target.ivSearchBtn = Utils.findRequiredViewAsType(source, R.id.ivSearchBtn, "field 'ivSearchBtn'", AppCompatImageView.class);
    view = Utils.findRequiredView(source, R.id.ivBackBTN, "method 'onBackButtonPressed'");
    backButtonView = view;
    // The debouncing listener drops further taps until the main thread has handled the first, so a
    // quick double tap goes back only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBackButtonPressed();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyDownloadActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.tvMyDownloads = null;
    target.recyclerView = null;
    target.rlEmptyContentsUI = null;
    target.ivSearchBtn = null;

    // Removing the listener stops the back button from calling into the activity after the
    // bindings are cleared.
    backButtonView.setOnClickListener(null);
    backButtonView = null;
  }
}
