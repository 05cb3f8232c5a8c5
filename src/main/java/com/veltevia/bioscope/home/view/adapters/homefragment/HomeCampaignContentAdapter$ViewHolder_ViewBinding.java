/*
 * Binds each view field of HomeCampaignContentAdapter.ViewHolder to the view with the matching id
 * inside the row's root view, and clears those fields again on unbind. The constructor does all
 * lookups once per holder. unbind releases the view references and may be called only once per
 * binding.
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

public class HomeCampaignContentAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields this binding fills; unbind sets it to null, which marks the binding as
   * cleared.
   */
  private HomeCampaignContentAdapter.ViewHolder target;

  @UiThread
  public HomeCampaignContentAdapter$ViewHolder_ViewBinding(HomeCampaignContentAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup finds the view by id in source and casts it to the given class; ButterKnife
    // throws IllegalStateException naming the quoted field if the id is absent or the type
    // differs, so both the portrait and landscape row layouts must contain all six ids.
    target.ivContentItem = Utils.findRequiredViewAsType(source, R.id.ivContentItem, "field 'ivContentItem'", ImageView.class);
    target.tvContentItemTitle = Utils.findRequiredViewAsType(source, R.id.tvContentItemTitle, "field 'tvContentItemTitle'", TextViewRobotoMedium.class);
    target.tvRating = Utils.findRequiredViewAsType(source, R.id.tvRating, "field 'tvRating'", TextViewRobotoRegular.class);
    target.contentNewTag = Utils.findRequiredViewAsType(source, R.id.contentNewTag, "field 'contentNewTag'", RelativeLayout.class);
    target.contentFreeTag = Utils.findRequiredViewAsType(source, R.id.contentFreeTag, "field 'contentFreeTag'", RelativeLayout.class);
    target.dataPackGpPremiumTag = Utils.findRequiredViewAsType(source, R.id.dataPackGpPremiumTag, "field 'dataPackGpPremiumTag'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeCampaignContentAdapter.ViewHolder target = this.target;
    // target is cleared before the fields, so a second unbind throws here instead of touching a
    // released holder.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivContentItem = null;
    target.tvContentItemTitle = null;
    target.tvRating = null;
    target.contentNewTag = null;
    target.contentFreeTag = null;
    target.dataPackGpPremiumTag = null;
  }
}
