/*
 * getRoot returns the public root field as is, so it yields null until some caller assigns an
 * AppBarLayout to it.
 */
package com.veltevia.ottandroidbuildvariant.databinding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;

public final class ActionbarTransparentBinding implements ViewBinding {
  @NonNull
  public AppBarLayout root;

  @Override
  @NonNull
  public AppBarLayout getRoot() {
    return this.root;
  }
}
