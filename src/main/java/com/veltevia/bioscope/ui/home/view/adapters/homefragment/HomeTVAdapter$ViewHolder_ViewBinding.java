/*
 * Finds the image, title and premium tag views of a TV channel item and stores them in a
 * HomeTVAdapter.ViewHolder. unbind nulls those fields and the stored holder, and a second unbind
 * throws IllegalStateException.
 */
package com.veltevia.bioscope.ui.home.view.adapters.homefragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.veltevia.bioscope.R;
import com.veltevia.bioscope.uicomponents.TextViewRobotoMedium;

public class HomeTVAdapter$ViewHolder_ViewBinding implements Unbinder {
  private HomeTVAdapter.ViewHolder holder;

  @UiThread
  public HomeTVAdapter$ViewHolder_ViewBinding(HomeTVAdapter.ViewHolder holder, View view) {
    this.holder = holder;
    holder.ivContentItem = Utils.findRequiredViewAsType(view, R.id.ivContentItem, "field 'ivContentItem'", ImageView.class);
    holder.tvContentItemTitle = Utils.findRequiredViewAsType(view, R.id.tvContentItemTitle, "field 'tvContentItemTitle'", TextViewRobotoMedium.class);
    // A missing id, or a view of the wrong class, in the item view makes this throw, and the
    // message names the field.
    holder.dataPackGpPremiumTag = Utils.findRequiredViewAsType(view, R.id.dataPackGpPremiumTag, "field 'dataPackGpPremiumTag'", RelativeLayout.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    HomeTVAdapter.ViewHolder holder = this.holder;
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // holder is cleared before the fields so that a repeated call fails at the check above.
    this.holder = null;
    holder.ivContentItem = null;
    holder.tvContentItemTitle = null;
    holder.dataPackGpPremiumTag = null;
  }
}
