/*
 * Binds the cell_content_portrait_grid layout, whose MaterialCardView root holds a thumbnail
 * ImageView and two tag sub-views. inflate creates the tree and passes its root to bind. bind
 * checks the three child ids in order, wraps the tag views in their own bindings, and either
 * returns a binding whose fields are all non-null or throws a NullPointerException naming the
 * first id it could not find.
 */
package com.veltevia.ottandroidbuildvariant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veltevia.bioscope.R;
import com.google.android.material.card.MaterialCardView;

public final class CellContentPortraitGridBinding implements ViewBinding {
  @NonNull
  public final MaterialCardView rootView;

  @NonNull
  public final ImageView ivThumbGridWidget;

  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final ViewPrimeTagBinding viewPrimeTag;

  @NonNull
  public final ViewTvodTagBinding viewTvodTag;

  public CellContentPortraitGridBinding(@NonNull MaterialCardView rootView,
      @NonNull ImageView ivThumbGridWidget, @NonNull MaterialCardView cardView,
      @NonNull ViewPrimeTagBinding viewPrimeTag, @NonNull ViewTvodTagBinding viewTvodTag) {
    this.rootView = rootView;
    this.ivThumbGridWidget = ivThumbGridWidget;
    this.cardView = cardView;
    this.viewPrimeTag = viewPrimeTag;
    this.viewTvodTag = viewTvodTag;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CellContentPortraitGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached, with parent used only for layout params, and is added by
    // hand when asked. parent may be null only while attachToParent is false.
    View root = inflater.inflate(R.layout.cell_content_portrait_grid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellContentPortraitGridBinding bind(@NonNull View rootView) {
    // A missing child view breaks out to the error below.
    int id;
    missingId: {
      id = R.id.ivThumbGridWidget;
      ImageView ivThumbGridWidget = ViewBindings.findChildViewById(rootView, id);
      if (ivThumbGridWidget == null) {
        break missingId;
      }

      // No lookup happens here. cardView is the root itself cast to MaterialCardView, so the
      // cardView and rootView fields reference the same object and no id can be reported missing
      // for it.
      MaterialCardView cardView = (MaterialCardView) rootView;

      id = R.id.view_prime_tag;
      View viewPrimeTag = ViewBindings.findChildViewById(rootView, id);
      if (viewPrimeTag == null) {
        break missingId;
      }
      ViewPrimeTagBinding binding_viewPrimeTag = ViewPrimeTagBinding.bind(viewPrimeTag);

      id = R.id.view_tvod_tag;
      View viewTvodTag = ViewBindings.findChildViewById(rootView, id);
      if (viewTvodTag == null) {
        break missingId;
      }
      ViewTvodTagBinding binding_viewTvodTag = ViewTvodTagBinding.bind(viewTvodTag);

      return new CellContentPortraitGridBinding((MaterialCardView) rootView, ivThumbGridWidget,
          cardView, binding_viewPrimeTag, binding_viewTvodTag);
    }
    // Reached only through a break. getResourceName turns the failing id into its full resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
