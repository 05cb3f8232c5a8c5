/*
 * Wraps the search version of the action bar: bind casts the given view to AppBarLayout and finds
 * the etSearch, ivCross, ivMic and toolbar views beneath it, in that order. If all four are
 * present it returns a holder with final references; otherwise it stops at the first null and
 * throws a NullPointerException naming the missing resource.
 */
package com.veltevia.ottandroidbuildvariant.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veltevia.bioscope.R;
import com.google.android.material.appbar.AppBarLayout;

public final class ActionbarSearchBinding implements ViewBinding {
  @NonNull
  public final AppBarLayout rootView;

  @NonNull
  public final AppBarLayout root;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ImageView ivCross;

  @NonNull
  public final ImageView ivMic;

  @NonNull
  public final Toolbar toolbar;

  public ActionbarSearchBinding(@NonNull AppBarLayout rootView, @NonNull AppBarLayout root,
      @NonNull EditText etSearch, @NonNull ImageView ivCross, @NonNull ImageView ivMic,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.root = root;
    this.etSearch = etSearch;
    this.ivCross = ivCross;
    this.ivMic = ivMic;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public AppBarLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActionbarSearchBinding bind(@NonNull View rootView) {
    int id;
    // A missing etSearch stops the block before ivCross, ivMic or toolbar are searched, and the
    // message names etSearch's ID only.
    missingId: {
      // This same object is later passed as both rootView and root.
      AppBarLayout root = (AppBarLayout) rootView;

      id = R.id.etSearch;
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.ivCross;
      ImageView ivCross = ViewBindings.findChildViewById(rootView, id);
      if (ivCross == null) {
        break missingId;
      }

      id = R.id.ivMic;
      ImageView ivMic = ViewBindings.findChildViewById(rootView, id);
      if (ivMic == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new ActionbarSearchBinding((AppBarLayout) rootView, root, etSearch, ivCross, ivMic,
          toolbar);
    }
    // Reached only through a break, while id still holds the failed lookup's ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
