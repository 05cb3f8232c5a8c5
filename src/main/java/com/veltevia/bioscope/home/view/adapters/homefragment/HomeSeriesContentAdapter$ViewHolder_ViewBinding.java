/*
 * Binds a series row holder's six view fields to the views with matching ids under the source
 * view, and clears them again on unbind. Binding happens once, in the constructor. Unbinding can
 * succeed only once, because it drops the stored holder and fails when it is already gone.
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

public class HomeSeriesContentAdapter$ViewHolder_ViewBinding implements Unbinder {
  private HomeSeriesContentAdapter.ViewHolder target;

  @UiThread
  public HomeSeriesContentAdapter$ViewHolder_ViewBinding(HomeSeriesContentAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing under source or the view has a different type, so a
    // layout lacking one of these six views fails at holder creation rather than at bind time.
    target.ivContentItem = Utils.findRequiredViewAsType(source, R.id.ivContentItem, "field 'ivContentItem'", ImageView.class);
    target.tvContentItemTitle = Utils.findRequiredViewAsType(source, R.id.tvContentItemTitle, "field 'tvContentItemTitle'", TextViewRobotoRegular.class);
    target.tvRating = Utils.findRequiredViewAsType(source, R.id.tvRating, "field 'tvRating'", TextViewRobotoMedium.class);
    target.contentNewTag = Utils.findRequiredViewAsType(source, R.id.contentNewTag, "field 'contentNewTag'", RelativeLayout.class);
    target.dataPackGpPremiumTag = Utils.findRequiredViewAsType(source, R.id.dataPackGpPremiumTag, "field 'dataPackGpPremiumTag'", RelativeLayout.class);
    target.contentFreeTag = Utils.findRequiredViewAsType(source, R.id.contentFreeTag, "field 'contentFreeTag'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeSeriesContentAdapter.ViewHolder target = this.target;
    // A null target means unbind already ran, so a second call throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The holder reference is dropped first, so any later unbind call hits the check above.
    this.target = null;

    target.ivContentItem = null;
    target.tvContentItemTitle = null;
    target.tvRating = null;
    target.contentNewTag = null;
    target.dataPackGpPremiumTag = null;
    target.contentFreeTag = null;
  }
}
