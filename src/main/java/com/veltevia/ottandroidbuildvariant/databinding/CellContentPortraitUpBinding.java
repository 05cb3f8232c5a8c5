/*
 * Holds a CardView root in a public, mutable field that the caller must set before getRoot, since
 * nothing here assigns it.
 */
package com.veltevia.ottandroidbuildvariant.databinding;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

public final class CellContentPortraitUpBinding implements ViewBinding {
  @NonNull
  public CardView rootView;

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }
}
