/*
 * getRoot returns whatever LinearLayout was last assigned to the public rootView field, null
 * before any assignment.
 */
package com.veltevia.ottandroidbuildvariant.databinding;

import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

public final class LayoutCastTvlistItemBinding implements ViewBinding {
  public LinearLayout rootView;

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }
}
