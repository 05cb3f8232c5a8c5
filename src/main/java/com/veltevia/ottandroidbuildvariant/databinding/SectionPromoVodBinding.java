/*
 * Groups public, mutable references to a promo section's root layout, image, two buttons, subtitle
 * and title. No constructor or bind method fills them, so each field stays null until a caller
 * assigns it, and getRoot returns whatever root holds.
 */
package com.veltevia.ottandroidbuildvariant.databinding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

public final class SectionPromoVodBinding implements ViewBinding {

  @NonNull
  public ConstraintLayout root;

  @NonNull
  public ImageView image;

  @NonNull
  public MaterialButton firstButton;

  @NonNull
  public MaterialButton secondButton;

  @NonNull
  public TextView subtitle;

  @NonNull
  public TextView title;

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }
}
