/*
 * Minimal binding over a CardView; getRoot returns whatever view callers store in the public
 * rootView field.
 */
package com.veltevia.ottandroidbuildvariant.databinding;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

public final class CellContentLandscapeCsLargeItemBinding implements ViewBinding {
  public CardView rootView;

  @Override
  public CardView getRoot() {
    return rootView;
  }
}
