/*
 * Looks up the five child views of one content row and stores them in a
 * ContentSelectorAdapter.ViewHolder. unbind nulls those fields and clears its own target, so a
 * second unbind throws.
 */
package com.veltevia.bioscope.ui.content_selector.view;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.veltevia.bioscope.R;
import com.veltevia.bioscope.uicomponents.TextViewRobotoBold;
import com.veltevia.bioscope.uicomponents.TextViewRobotoMedium;
import com.makeramen.roundedimageview.RoundedImageView;

public class ContentSelectorAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ContentSelectorAdapter.ViewHolder target;

  @UiThread
  public ContentSelectorAdapter$ViewHolder_ViewBinding(ContentSelectorAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the row layout lacks the id, naming the field in the message.
    target.ivMoreImage = Utils.findRequiredViewAsType(source, R.id.ivMoreImage, "field 'ivMoreImage'", RoundedImageView.class);
    target.tvVideoTitle = Utils.findRequiredViewAsType(source, R.id.tvVideoTitle, "field 'tvVideoTitle'", TextViewRobotoBold.class);
    target.tvCastName = Utils.findRequiredViewAsType(source, R.id.tvCastName, "field 'tvCastName'", TextViewRobotoMedium.class);
    target.dataPackGpPremiumTag = Utils.findRequiredViewAsType(source, R.id.dataPackGpPremiumTag, "field 'dataPackGpPremiumTag'", RelativeLayout.class);
    // divider is bound as a plain View with no cast.
    target.divider = Utils.findRequiredView(source, R.id.divider, "field 'divider'");
  }

  @Override
  @CallSuper
  public void unbind() {
    ContentSelectorAdapter.ViewHolder target = this.target;
    // A null target means the bindings were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivMoreImage = null;
    target.tvVideoTitle = null;
    target.tvCastName = null;
    target.dataPackGpPremiumTag = null;
    target.divider = null;
  }
}
