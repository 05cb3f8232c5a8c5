/*
 * Binds the action bar layout: bind looks up the button, logo, search icon, toolbar and title by
 * ID under the given AppBarLayout and wraps them in a holder with final references. Lookups run in
 * a fixed order, and the first one that returns null ends the search and raises an exception
 * naming that ID, so later IDs are never checked.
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
import com.google.android.material.button.MaterialButton;

public final class ActionbarBinding implements ViewBinding {
  /**
   * rootView and root are the same object, both taken from the view passed to bind.
   */
  @NonNull
  public final AppBarLayout rootView;

  @NonNull
  public final AppBarLayout root;

  @NonNull
  public final MaterialButton btEdit;

  @NonNull
  public final ImageView ivActionbarLogo;

  @NonNull
  public final ImageView ivSearchBtn;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvActionbarTitle;

  public ActionbarBinding(@NonNull AppBarLayout rootView, @NonNull AppBarLayout root,
      @NonNull MaterialButton btEdit, @NonNull ImageView ivActionbarLogo,
      @NonNull ImageView ivSearchBtn, @NonNull Toolbar toolbar,
      @NonNull TextView tvActionbarTitle) {
    this.rootView = rootView;
    this.root = root;
    this.btEdit = btEdit;
    this.ivActionbarLogo = ivActionbarLogo;
    this.ivSearchBtn = ivSearchBtn;
    this.toolbar = toolbar;
    this.tvActionbarTitle = tvActionbarTitle;
  }

  @Override
  @NonNull
  public AppBarLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActionbarBinding bind(@NonNull View rootView) {
    int id;
    // Each break leaves id holding the lookup that failed; the code after the block relies on that
    // to build its message.
    missingId: {
      // Throws ClassCastException if the given view is not an AppBarLayout.
      AppBarLayout root = (AppBarLayout) rootView;

      id = R.id.btEdit;
      MaterialButton btEdit = ViewBindings.findChildViewById(rootView, id);
      if (btEdit == null) {
        break missingId;
      }

      id = R.id.ivActionbarLogo;
      ImageView ivActionbarLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivActionbarLogo == null) {
        break missingId;
      }

      id = R.id.ivSearchBtn;
      ImageView ivSearchBtn = ViewBindings.findChildViewById(rootView, id);
      if (ivSearchBtn == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvActionbarTitle;
      TextView tvActionbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvActionbarTitle == null) {
        break missingId;
      }

      return new ActionbarBinding((AppBarLayout) rootView, root, btEdit, ivActionbarLogo,
          ivSearchBtn, toolbar, tvActionbarTitle);
    }
    // For example, if the title view is missing, id is R.id.tvActionbarTitle and getResourceName
    // gives its full package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
