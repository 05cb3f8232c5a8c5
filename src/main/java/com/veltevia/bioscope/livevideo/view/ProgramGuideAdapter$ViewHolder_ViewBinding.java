/*
 * Fills the three view fields of a program guide row holder from its item view and clears them
 * again on unbind. A missing or wrongly typed view makes construction throw, and a second unbind
 * throws IllegalStateException.
 */
package com.veltevia.bioscope.livevideo.view;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.veltevia.bioscope.R;
import com.veltevia.bioscope.uicomponents.TextViewRobotoMedium;

public class ProgramGuideAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ProgramGuideAdapter.ViewHolder target;

  @UiThread
  public ProgramGuideAdapter$ViewHolder_ViewBinding(ProgramGuideAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tvProgTitle = Utils.findRequiredViewAsType(source, R.id.tvProgTitle, "field 'tvProgTitle'", TextViewRobotoMedium.class);
    target.tvProgTime = Utils.findRequiredViewAsType(source, R.id.tvProgTime, "field 'tvProgTime'", TextViewRobotoMedium.class);
    target.ivProgramStateIcon = Utils.findRequiredViewAsType(source, R.id.ivProgramStateIcon, "field 'ivProgramStateIcon'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProgramGuideAdapter.ViewHolder target = this.target;
    // The null target works as the cleared flag, so a holder's bindings can be released only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvProgTitle = null;
    target.tvProgTime = null;
    target.ivProgramStateIcon = null;
  }
}
