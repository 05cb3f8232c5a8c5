/*
 * Fills a ContentHolder's list, title and bottom view from its row view and clears them again in
 * unbind; a second unbind throws because target is already null.
 */
package com.veltevia.bioscope.ui.livevideo.view.adapter;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.veltevia.bioscope.R;
import com.veltevia.bioscope.uicomponents.TextViewRobotoMedium;

public class ContentHolder_ViewBinding implements Unbinder {
  private ContentHolder target;

  @UiThread
  public ContentHolder_ViewBinding(ContentHolder target, View source) {
    this.target = target;

    target.rvContent = Utils.b(source, R.id.rvContent, "field 'rvContent'", RecyclerView.class);
    target.tvContentTitle = Utils.b(source, R.id.tvContentTitle, "field 'tvContentTitle'", TextViewRobotoMedium.class);
    // viewBottom is filled from the view whose id is R.id.viewBelow; as a plain View it goes
    // through findRequiredView, with no class argument.
    target.viewBottom = Utils.findRequiredView(source, R.id.viewBelow, "field 'viewBottom'");
  }

  @Override
  @CallSuper
  public void unbind() {
    ContentHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvContent = null;
    target.tvContentTitle = null;
    target.viewBottom = null;
  }
}
