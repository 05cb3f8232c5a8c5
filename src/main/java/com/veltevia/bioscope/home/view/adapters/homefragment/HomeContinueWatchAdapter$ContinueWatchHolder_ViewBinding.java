/*
 * Binds the seven view fields of HomeContinueWatchAdapter.ContinueWatchHolder to views in an
 * item_continue_watching row and clears them in unbind. onlyGpDataTag is looked up under the id
 * gpDataPackTag. The lookups run once in the constructor, and unbind may be called only once.
 */
package com.veltevia.bioscope.home.view.adapters.homefragment;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.veltevia.bioscope.R;
import com.veltevia.bioscope.uicomponents.TextViewRobotoMedium;
import com.veltevia.bioscope.uicomponents.TextViewRobotoRegular;

public class HomeContinueWatchAdapter$ContinueWatchHolder_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; null means the binding is already cleared.
   */
  private HomeContinueWatchAdapter.ContinueWatchHolder target;

  @UiThread
  public HomeContinueWatchAdapter$ContinueWatchHolder_ViewBinding(
      HomeContinueWatchAdapter.ContinueWatchHolder target, View source) {
    this.target = target;

    // Each lookup finds the view by id in source and casts it to the given class; a missing id or
    // a wrong view type makes ButterKnife throw IllegalStateException naming the quoted field.
    target.ivContentItem = Utils.findRequiredViewAsType(source, R.id.ivContentItem, "field 'ivContentItem'", ImageView.class);
    target.tvContentItemTitle = Utils.findRequiredViewAsType(source, R.id.tvContentItemTitle, "field 'tvContentItemTitle'", TextViewRobotoMedium.class);
    target.tvRating = Utils.findRequiredViewAsType(source, R.id.tvRating, "field 'tvRating'", TextViewRobotoRegular.class);
    target.dataPackGpPremiumTag = Utils.findRequiredViewAsType(source, R.id.dataPackGpPremiumTag, "field 'dataPackGpPremiumTag'", RelativeLayout.class);
    target.contentFreeTag = Utils.findRequiredViewAsType(source, R.id.contentFreeTag, "field 'contentFreeTag'", RelativeLayout.class);
    target.onlyGpDataTag = Utils.findRequiredViewAsType(source, R.id.gpDataPackTag, "field 'onlyGpDataTag'", RelativeLayout.class);
    // The delete button is bound like the other views; this binding attaches no click handling to
    // it.
    target.ibDeleteContinueWatchContent = Utils.findRequiredViewAsType(source, R.id.ibDeleteContinueWatchContent, "field 'ibDeleteContinueWatchContent'", ImageButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeContinueWatchAdapter.ContinueWatchHolder target = this.target;
    // target is cleared before the fields, so a second unbind throws instead of repeating the
    // work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivContentItem = null;
    target.tvContentItemTitle = null;
    target.tvRating = null;
    target.dataPackGpPremiumTag = null;
    target.contentFreeTag = null;
    target.onlyGpDataTag = null;
    target.ibDeleteContinueWatchContent = null;
  }
}
