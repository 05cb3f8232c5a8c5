/*
 * Connects a GenreTagAdapter.ViewHolder to its single text view: the constructor finds tvTag under
 * source and assigns it, and unbind sets it back to null.
 */
package com.veltevia.bioscope.videodetails.view.adapter;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.veltevia.bioscope.R;
import com.veltevia.bioscope.uicomponents.TextViewRobotoMedium;

public class GenreTagAdapter$ViewHolder_ViewBinding implements Unbinder {
  private GenreTagAdapter.ViewHolder target;

  @UiThread
  public GenreTagAdapter$ViewHolder_ViewBinding(GenreTagAdapter.ViewHolder target, View source) {
    this.target = target;

    // Throws if source has no view with this ID or the view is not a TextViewRobotoMedium.
    target.tvTag = Utils.findRequiredViewAsType(source, R.id.tvTag, "field 'tvTag'", TextViewRobotoMedium.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GenreTagAdapter.ViewHolder target = this.target;
    // A repeated unbind throws here, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTag = null;
  }
}
