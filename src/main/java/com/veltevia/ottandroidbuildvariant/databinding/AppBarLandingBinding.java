/*
 * Holds the home app bar: the root AppBarLayout, its btnSearch image and its Toolbar. It offers
 * only bind, which wraps an include that is already inflated, as ContentLandingBinding does.
 * btnSearch is resolved before toolbar, and the first absent one is named in a
 * NullPointerException.
 */
package com.veltevia.ottandroidbuildvariant.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;

import com.veltevia.bioscope.R;

/**
 * Binds the home app bar: its toolbar and search button.
 */
public final class AppBarLandingBinding implements ViewBinding {
  @NonNull
  public final AppBarLayout rootView;

  @NonNull
  public final ImageView btnSearch;

  @NonNull
  public final Toolbar toolbar;

  public AppBarLandingBinding(@NonNull AppBarLayout rootView, @NonNull ImageView btnSearch, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.btnSearch = btnSearch;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public AppBarLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppBarLandingBinding bind(@NonNull View rootView) {
    int id;
    // When btnSearch is absent the toolbar is never looked up, so only btnSearch is reported.
    missingId: {
      id = R.id.btnSearch;
      ImageView btnSearch = ViewBindings.findChildViewById(rootView, id);
      if (btnSearch == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root must be an AppBarLayout, otherwise the cast throws ClassCastException.
      return new AppBarLandingBinding((AppBarLayout) rootView, btnSearch, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
