/*
 * Only a mutable AppBarLayout root; nothing here assigns it, so getRoot returns null until a
 * caller sets it.
 */
package com.veltevia.ottandroidbuildvariant.databinding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;

public final class ToolbarTransparentSubscriptionBinding implements ViewBinding {

  @NonNull
  public AppBarLayout root;

  @Override
  @NonNull
  public AppBarLayout getRoot() {
    return root;
  }
}
