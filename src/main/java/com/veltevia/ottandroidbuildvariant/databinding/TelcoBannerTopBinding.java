/*
 * Holds a card view as the root, and getRoot returns it as the ViewBinding root.
 */
package com.veltevia.ottandroidbuildvariant.databinding;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

public final class TelcoBannerTopBinding implements ViewBinding {
  public CardView rootView;

  @Override
  public CardView getRoot() {
    return rootView;
  }

}
