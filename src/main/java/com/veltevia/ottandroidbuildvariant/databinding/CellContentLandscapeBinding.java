/*
 * Minimal binding over a CardView: getRoot returns whatever view has been assigned to the public
 * rootView field.
 */
package com.veltevia.ottandroidbuildvariant.databinding;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

public final class CellContentLandscapeBinding implements ViewBinding {
  public CardView rootView;

  @Override
  public CardView getRoot() {
    return rootView;
  }
}
