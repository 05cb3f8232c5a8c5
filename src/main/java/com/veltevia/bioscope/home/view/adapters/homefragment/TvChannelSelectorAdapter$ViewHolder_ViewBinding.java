/*
 * Binds the genre tab holder's single button field to the view with the btnSelector id. Unbinding
 * clears it and throws if it runs a second time.
 */
package com.veltevia.bioscope.home.view.adapters.homefragment;

import android.view.View;
import android.widget.Button;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.veltevia.bioscope.R;

public class TvChannelSelectorAdapter$ViewHolder_ViewBinding implements Unbinder {
  private TvChannelSelectorAdapter.ViewHolder target;

  @UiThread
  public TvChannelSelectorAdapter$ViewHolder_ViewBinding(TvChannelSelectorAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Throws if the id is missing or is not a Button, so holder creation fails early.
    target.btnSelector = Utils.findRequiredViewAsType(source, R.id.btnSelector, "field 'btnSelector'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TvChannelSelectorAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnSelector = null;
  }
}
