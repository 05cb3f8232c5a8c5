/*
 * Wraps the views of the cell_content_portrait_cs layout. inflate builds the view tree and hands
 * it to bind, which looks up each required child by id, wraps the two tag sub-views in their own
 * bindings, and stores everything in final fields. Lookup stops at the first missing child, so a
 * layout without one of the four ids fails with a NullPointerException naming that id rather than
 * giving a partly filled binding.
 */
package com.veltevia.ottandroidbuildvariant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veltevia.bioscope.R;

public final class CellContentPortraitCsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivThumb;

  @NonNull
  public final CardView viewForeground;

  @NonNull
  public final ViewPrimeTagBinding viewPrimeTag;

  @NonNull
  public final ViewTvodTagBinding viewTvodTag;

  public CellContentPortraitCsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivThumb, @NonNull CardView viewForeground,
      @NonNull ViewPrimeTagBinding viewPrimeTag, @NonNull ViewTvodTagBinding viewTvodTag) {
    this.rootView = rootView;
    this.ivThumb = ivThumb;
    this.viewForeground = viewForeground;
    this.viewPrimeTag = viewPrimeTag;
    this.viewTvodTag = viewTvodTag;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CellContentPortraitCsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater take layout params from the parent
    // without adding the view. The add is done separately below, so bind always receives the
    // layout's own root. A true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.cell_content_portrait_cs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellContentPortraitCsBinding bind(@NonNull View rootView) {
    // A missing child view breaks out to the error below.
    int id;
    // id always holds the last id tried, so after a break it names the missing view. For example,
    // if ivThumb is found but viewForeground is not, id is R.id.viewForeground and the tag lookups
    // never run.
    missingId: {
      id = R.id.ivThumb;
      ImageView ivThumb = ViewBindings.findChildViewById(rootView, id);
      if (ivThumb == null) {
        break missingId;
      }

      id = R.id.viewForeground;
      CardView viewForeground = ViewBindings.findChildViewById(rootView, id);
      if (viewForeground == null) {
        break missingId;
      }

      id = R.id.viewPrimeTag;
      View viewPrimeTag = ViewBindings.findChildViewById(rootView, id);
      if (viewPrimeTag == null) {
        break missingId;
      }
      ViewPrimeTagBinding binding_viewPrimeTag = ViewPrimeTagBinding.bind(viewPrimeTag);

      id = R.id.viewTvodTag;
      View viewTvodTag = ViewBindings.findChildViewById(rootView, id);
      if (viewTvodTag == null) {
        break missingId;
      }
      ViewTvodTagBinding binding_viewTvodTag = ViewTvodTagBinding.bind(viewTvodTag);

      // The cast needs the layout root to be a ConstraintLayout; any other root type throws
      // ClassCastException here, after every child was found.
      return new CellContentPortraitCsBinding((ConstraintLayout) rootView, ivThumb, viewForeground,
          binding_viewPrimeTag, binding_viewTvodTag);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
