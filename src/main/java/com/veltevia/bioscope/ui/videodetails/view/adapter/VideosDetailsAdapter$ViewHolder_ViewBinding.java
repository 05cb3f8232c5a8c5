/*
 * Wires the four views of a most-wanted row to the fields of VideosDetailsAdapter.ViewHolder: the
 * name, producer, image and premium tag. ButterKnife.bind in the holder's constructor creates this
 * class. Each view is looked up by id inside the row view and cast to its declared type, so the
 * producer name must be a TextViewRobotoBold. unbind nulls all four fields and drops the holder
 * reference, which lets it run just once.
 */
package com.veltevia.bioscope.ui.videodetails.view.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.veltevia.bioscope.R;
import com.veltevia.bioscope.uicomponents.TextViewRobotoBold;
import com.veltevia.bioscope.uicomponents.TextViewRobotoMedium;

public class VideosDetailsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private VideosDetailsAdapter.ViewHolder target;

  @UiThread
  public VideosDetailsAdapter$ViewHolder_ViewBinding(VideosDetailsAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tvMostWantedName = Utils.findRequiredViewAsType(source, R.id.tvMostWantedName, "field 'tvMostWantedName'", TextViewRobotoMedium.class);
    // Unlike the other bindings here, this field uses the bold text type, so the layout's view
    // with this id has to match that class.
    target.tvProducerName = Utils.findRequiredViewAsType(source, R.id.tvProducerName, "field 'tvProducerName'", TextViewRobotoBold.class);
    target.ivMostWanted = Utils.findRequiredViewAsType(source, R.id.ivMostWanted, "field 'ivMostWanted'", ImageView.class);
    target.dataPackGpPremiumTag = Utils.findRequiredViewAsType(source, R.id.dataPackGpPremiumTag, "field 'dataPackGpPremiumTag'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VideosDetailsAdapter.ViewHolder target = this.target;
    // A repeated unbind throws here, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMostWantedName = null;
    target.tvProducerName = null;
    target.ivMostWanted = null;
    target.dataPackGpPremiumTag = null;
  }
}
