/*
 * Holds a LinearLayout root and three price TextViews in public, mutable fields. Nothing in the
 * class assigns them, so getRoot returns whatever a caller stored in rootView.
 */
package com.veltevia.ottandroidbuildvariant.databinding;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ViewPackagePriceBinding implements ViewBinding {
  @NonNull
  public LinearLayout rootView;

  @NonNull
  public TextView tvChargeText;

  @NonNull
  public TextView tvPackagePrice;

  @NonNull
  public TextView tvPackagePriceCat;

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
