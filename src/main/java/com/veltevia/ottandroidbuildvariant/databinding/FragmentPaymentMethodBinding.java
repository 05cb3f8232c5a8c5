/*
 * Holds a LinearLayout root, five radio buttons with their RadioGroup, a header text and two
 * included-layout bindings, all as public mutable fields. getRoot returns rootView, and every
 * field stays null until a caller assigns it.
 */
package com.veltevia.ottandroidbuildvariant.databinding;

import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

public final class FragmentPaymentMethodBinding implements ViewBinding {
  public LinearLayout rootView;

  public RadioButton radioButton1;

  public RadioButton radioButton2;

  public RadioButton radioButton3;

  public RadioButton radioButton4;

  public RadioButton radioButton5;

  public RadioGroup radioGroup;

  public TextView headerText;

  public ViewPackagePriceBinding viewPackagePrice;

  public ViewPackageTitleBinding viewPackageTitle;

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }
}
