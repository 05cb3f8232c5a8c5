/*
 * Binds an app bar whose root AppBarLayout contains a logo, search button, toolbar and title. Only
 * bind is offered, so callers supply an already inflated root. bind casts it, looks up the four
 * children in order and throws a NullPointerException naming the first missing ID.
 */
package com.veltevia.ottandroidbuildvariant.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veltevia.bioscope.R;
import com.google.android.material.appbar.AppBarLayout;

public final class ToolbarABinding implements ViewBinding {

  @NonNull
  public final AppBarLayout root;

  /**
   * Same object as root; bind sets both from rootView.
   */
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final ImageView searchButton;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView title;

  public ToolbarABinding(@NonNull AppBarLayout root, @NonNull AppBarLayout appBar,
      @NonNull ImageView logo, @NonNull ImageView searchButton, @NonNull Toolbar toolbar,
      @NonNull TextView title) {
    this.root = root;
    this.appBar = appBar;
    this.logo = logo;
    this.searchButton = searchButton;
    this.toolbar = toolbar;
    this.title = title;
  }

  @Override
  @NonNull
  public AppBarLayout getRoot() {
    return root;
  }

  @NonNull
  public static ToolbarABinding bind(@NonNull View rootView) {
    // Each missing child view breaks out to report its ID.
    int id;
    missingId: {
      // This cast happens before any lookup, so a root that is not an AppBarLayout fails with
      // ClassCastException rather than the missing-ID error. No break can precede the first
      // assignment of id.
      AppBarLayout appBar = (AppBarLayout) rootView;

      id = R.id.ivActionbarLogo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.ivSearchBtn;
      ImageView searchButton = ViewBindings.findChildViewById(rootView, id);
      if (searchButton == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvActionbarTitle;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ToolbarABinding((AppBarLayout) rootView, appBar, logo, searchButton, toolbar,
          title);
    }
    // For example, a root with logo and search button but no toolbar reports the toolbar ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
