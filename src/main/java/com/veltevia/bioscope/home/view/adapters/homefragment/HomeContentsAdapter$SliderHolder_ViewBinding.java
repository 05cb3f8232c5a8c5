/*
 * Binds the six view fields of HomeContentsAdapter.SliderHolder to views in the row's root view
 * and clears them on unbind. The field onlyGpDataTag is filled from the view with id
 * gpDataPackTag, so that field's name differs from its id. unbind may run only once per binding.
 */
package com.veltevia.bioscope.home.view.adapters.homefragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.veltevia.bioscope.R;
import com.veltevia.bioscope.uicomponents.TextViewRobotoMedium;
import com.veltevia.bioscope.uicomponents.TextViewRobotoRegular;

public class HomeContentsAdapter$SliderHolder_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind sets it to null.
   */
  private HomeContentsAdapter.SliderHolder target;

  @UiThread
  public HomeContentsAdapter$SliderHolder_ViewBinding(HomeContentsAdapter.SliderHolder target,
      View source) {
    this.target = target;

    // Each lookup finds the view by id in source and casts it; ButterKnife throws
    // IllegalStateException naming the quoted field if item_content_landscape lacks the id or the
    // view has another type.
    target.ivContentItem = Utils.findRequiredViewAsType(source, R.id.ivContentItem, "field 'ivContentItem'", ImageView.class);
    target.tvContentItemTitle = Utils.findRequiredViewAsType(source, R.id.tvContentItemTitle, "field 'tvContentItemTitle'", TextViewRobotoMedium.class);
    target.dataPackGpPremiumTag = Utils.findRequiredViewAsType(source, R.id.dataPackGpPremiumTag, "field 'dataPackGpPremiumTag'", RelativeLayout.class);
    target.onlyGpDataTag = Utils.findRequiredViewAsType(source, R.id.gpDataPackTag, "field 'onlyGpDataTag'", RelativeLayout.class);
    target.contentFreeTag = Utils.findRequiredViewAsType(source, R.id.contentFreeTag, "field 'contentFreeTag'", RelativeLayout.class);
    target.tvRating = Utils.findRequiredViewAsType(source, R.id.tvRating, "field 'tvRating'", TextViewRobotoRegular.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeContentsAdapter.SliderHolder target = this.target;
    // Nulling target before the fields makes a repeated unbind throw here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivContentItem = null;
    target.tvContentItemTitle = null;
    target.dataPackGpPremiumTag = null;
    target.onlyGpDataTag = null;
    target.contentFreeTag = null;
    target.tvRating = null;
  }
}
