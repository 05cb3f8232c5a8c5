/*
 * Holds a mutable RelativeLayout root that nothing here assigns; getRoot returns whatever a caller
 * last set, null before that.
 */
package com.veltevia.ottandroidbuildvariant.databinding;

import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ViewAdmobHomepageBinding implements ViewBinding {

  @NonNull
  public RelativeLayout root;

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }
}
