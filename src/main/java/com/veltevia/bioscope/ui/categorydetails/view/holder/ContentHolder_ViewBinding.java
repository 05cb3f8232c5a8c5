/*
 * Fills ContentHolder's three view fields by required id lookups in the given root, and clears
 * them in unbind. A missing or mistyped view fails in the constructor, and unbind may run only
 * once.
 */
package com.veltevia.bioscope.ui.categorydetails.view.holder;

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

    // Each lookup checks both that the view exists and its class, so rvContent must be a
    // RecyclerView and tvContentMore a TextViewRobotoBold.
    target.rvContent = Utils.findRequiredViewAsType(source, R.id.rvContent, "field 'rvContent'", RecyclerView.class);
    target.tvContentTitle = Utils.findRequiredViewAsType(source, R.id.tvContentTitle, "field 'tvContentTitle'", TextViewRobotoMedium.class);
    target.tvContentMore = Utils.findRequiredViewAsType(source, R.id.tvContentMore, "field 'tvContentMore'", TextViewRobotoBold.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ContentHolder target = this.target;
    // A null target means unbind already ran, so a second call throws instead of returning.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvContent = null;
    target.tvContentTitle = null;
    target.tvContentMore = null;
  }
}
