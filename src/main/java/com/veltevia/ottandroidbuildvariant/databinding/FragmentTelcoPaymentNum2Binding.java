/*
 * Holds a scroll view as the root and three nested bindings for number input, package price and
 * package title; getRoot returns that root.
 */
package com.veltevia.ottandroidbuildvariant.databinding;

import android.widget.ScrollView;

import androidx.viewbinding.ViewBinding;

public final class FragmentTelcoPaymentNum2Binding implements ViewBinding {
  public ScrollView rootView;

  public ViewInputNumBinding inputNum;

  public ViewPackagePriceBinding packagePrice;

  public ViewPackageTitleBinding packageTitle;

  @Override
  public ScrollView getRoot() {
    return rootView;
  }

}
