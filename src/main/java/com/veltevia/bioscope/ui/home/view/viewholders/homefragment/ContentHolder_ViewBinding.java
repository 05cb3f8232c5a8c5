/*
 * Links a ContentHolder's four fields to views in its row layout and clears them again. Each
 * lookup fails with an exception naming the field if its id is missing. unbind drops the target
 * first, so a second call throws.
 */
package com.veltevia.bioscope.ui.home.view.viewholders.homefragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.veltevia.bioscope.R;
import com.veltevia.bioscope.uicomponents.TextViewRobotoBold;
import com.veltevia.bioscope.uicomponents.TextViewRobotoMedium;

public class ContentHolder_ViewBinding implements Unbinder {
  private ContentHolder target;

  @UiThread
  public ContentHolder_ViewBinding(ContentHolder target, View source) {
    this.target = target;

    target.rvContent = Utils.findRequiredViewAsType(source, R.id.rvContent, "field 'rvContent'", RecyclerView.class);
    target.tvContentTitle = Utils.findRequiredViewAsType(source, R.id.tvContentTitle, "field 'tvContentTitle'", TextViewRobotoMedium.class);
    target.tvContentMore = Utils.findRequiredViewAsType(source, R.id.tvContentMore, "field 'tvContentMore'", TextViewRobotoBold.class);
    // The field is a plain View, so only presence is checked and no cast is needed; its id
    // viewBelow differs from the field name viewBottom.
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
    target.tvContentMore = null;
    target.viewBottom = null;
  }
}
