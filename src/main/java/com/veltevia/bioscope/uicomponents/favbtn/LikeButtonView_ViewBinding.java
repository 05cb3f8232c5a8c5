/*
 * Assigns the star image, dots view and circle view of a LikeButtonView from source by id, and
 * unbind releases them. A lookup fails with an exception naming the field if an id is missing or
 * its view has the wrong type. A second unbind throws, because the first call clears target.
 */
package com.veltevia.bioscope.uicomponents.favbtn;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.veltevia.bioscope.R;

public class LikeButtonView_ViewBinding implements Unbinder {
  private LikeButtonView target;

  @UiThread
  public LikeButtonView_ViewBinding(LikeButtonView target, View source) {
    this.target = target;

    target.ivStar = Utils.findRequiredViewAsType(source, R.id.ivStar, "field 'ivStar'", ImageView.class);
    target.vDotsView = Utils.findRequiredViewAsType(source, R.id.vDotsView, "field 'vDotsView'", DotsView.class);
    target.vCircle = Utils.findRequiredViewAsType(source, R.id.vCircle, "field 'vCircle'", CircleView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LikeButtonView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivStar = null;
    target.vDotsView = null;
    target.vCircle = null;
  }
}
