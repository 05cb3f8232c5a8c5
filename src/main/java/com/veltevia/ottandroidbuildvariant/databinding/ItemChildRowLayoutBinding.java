/*
 * Holds public, reassignable view references that callers set directly. getRoot returns only the
 * ConstraintLayout in rootView, which is null until assigned.
 */
package com.veltevia.ottandroidbuildvariant.databinding;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ItemChildRowLayoutBinding implements ViewBinding {
  @NonNull
  public ConstraintLayout rootView;

  @NonNull
  public CardView cardView;

  @NonNull
  public TextView titleText;

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
