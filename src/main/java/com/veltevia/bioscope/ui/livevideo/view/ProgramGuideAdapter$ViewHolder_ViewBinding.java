/*
 * Fills the title, time and state-icon fields of a ProgramGuideAdapter.ViewHolder from its row
 * view, and unbind sets them back to null so the holder no longer refers to those views.
 */
package com.veltevia.bioscope.ui.livevideo.view;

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
  public ProgramGuideAdapter$ViewHolder_ViewBinding(ProgramGuideAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each field is assigned from source by its R.id, with the field name as the label and the
    // expected view class as the last argument.
    target.tvProgTitle = Utils.b(source, R.id.tvProgTitle, "field 'tvProgTitle'", TextViewRobotoMedium.class);
    target.tvProgTime = Utils.b(source, R.id.tvProgTime, "field 'tvProgTime'", TextViewRobotoMedium.class);
    target.ivProgramStateIcon = Utils.b(source, R.id.ivProgramStateIcon, "field 'ivProgramStateIcon'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProgramGuideAdapter.ViewHolder target = this.target;
    // A second unbind finds target already null and throws, so the fields are never cleared twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvProgTitle = null;
    target.tvProgTime = null;
    target.ivProgramStateIcon = null;
  }
}
