/*
 * Assigns the three views of a ContentHolder by resource id, throwing if any is missing or of the
 * wrong type, and nulls them on unbind. A second unbind throws IllegalStateException, because the
 * first one clears target.
 */
package com.veltevia.bioscope.home.view.viewholders;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.veltevia.bioscope.R;
import com.veltevia.bioscope.uicomponents.TextViewRobotoBold;

public class ContentHolder_ViewBinding implements Unbinder {
  private ContentHolder target;

  @UiThread
  public ContentHolder_ViewBinding(ContentHolder target, View source) {
    this.target = target;

    // Each view is searched for inside source, the view passed in with the holder.
    target.rvContent = Utils.findRequiredViewAsType(source, R.id.rvContent, "field 'rvContent'", RecyclerView.class);
    target.tvContentTitle = Utils.findRequiredViewAsType(source, R.id.tvContentTitle, "field 'tvContentTitle'", TextViewRobotoBold.class);
    target.ibContentMore = Utils.findRequiredViewAsType(source, R.id.ibContentMore, "field 'ibContentMore'", AppCompatImageButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ContentHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvContent = null;
    target.tvContentTitle = null;
    target.ibContentMore = null;
  }
}
