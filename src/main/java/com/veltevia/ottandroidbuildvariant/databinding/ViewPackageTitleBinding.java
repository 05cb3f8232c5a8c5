/*
 * Holds a LinearLayout root and two title TextViews in public, mutable fields that this class
 * never assigns; getRoot returns the root a caller stored.
 */
package com.veltevia.ottandroidbuildvariant.databinding;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ViewPackageTitleBinding implements ViewBinding {
  @NonNull
  public LinearLayout rootView;

  @NonNull
  public TextView tvPackageTitle;

  @NonNull
  public TextView tvPackageTitleCat;

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
