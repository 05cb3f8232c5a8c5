/*
 * Assigns ContentHotReleaseHolder's two view fields from required id lookups in the root view, and
 * clears them again in unbind, which may run only once.
 */
package com.veltevia.bioscope.ui.categorydetails.view.holder;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.veltevia.bioscope.R;
import com.veltevia.bioscope.uicomponents.TextViewRobotoMedium;

public class ContentHotReleaseHolder_ViewBinding implements Unbinder {
  private ContentHotReleaseHolder target;

  @UiThread
  public ContentHotReleaseHolder_ViewBinding(ContentHotReleaseHolder target, View source) {
    this.target = target;

    // Throws if rvHotReleaseContent is missing from the inflated layout or is not a RecyclerView.
    target.rvHotReleaseContent = Utils.findRequiredViewAsType(source, R.id.rvHotReleaseContent, "field 'rvHotReleaseContent'", RecyclerView.class);
    target.tvContentHotReleaseTitle = Utils.findRequiredViewAsType(source, R.id.tvContentHotReleaseTitle, "field 'tvContentHotReleaseTitle'", TextViewRobotoMedium.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ContentHotReleaseHolder target = this.target;
    // Throws on a second unbind, because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvHotReleaseContent = null;
    target.tvContentHotReleaseTitle = null;
  }
}
