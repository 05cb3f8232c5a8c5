/*
 * Binds row_favorite, whose ConstraintLayout root is exposed twice, as root and as contentLayout.
 * It also holds favourite, share and thumbnail ImageViews, a title TextView, and two included tag
 * views wrapped in ViewPrimeTagBinding and ViewTvodTagBinding. Both inflate overloads end in bind,
 * which walks the required ids in order. bind either returns a complete binding or throws for the
 * first missing one.
 */
package com.veltevia.ottandroidbuildvariant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veltevia.bioscope.R;

/**
 * Views of row_favorite; contentLayout is the root under a second name.
 */
public final class RowFavoriteBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  /**
   * This is the same object as root and has no lookup of its own, so changes made through either
   * field affect the one root layout.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ImageView favoriteImage;

  @NonNull
  public final ViewPrimeTagBinding primeTag;

  @NonNull
  public final ImageView shareImage;

  @NonNull
  public final ImageView thumbImage;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ViewTvodTagBinding tvodTag;

  public RowFavoriteBinding(@NonNull ConstraintLayout root, @NonNull ConstraintLayout contentLayout, @NonNull ImageView favoriteImage, @NonNull ViewPrimeTagBinding primeTag, @NonNull ImageView shareImage, @NonNull ImageView thumbImage, @NonNull TextView titleText, @NonNull ViewTvodTagBinding tvodTag) {
    this.root = root;
    this.contentLayout = contentLayout;
    this.favoriteImage = favoriteImage;
    this.primeTag = primeTag;
    this.shareImage = shareImage;
    this.thumbImage = thumbImage;
    this.titleText = titleText;
    this.tvodTag = tvodTag;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static RowFavoriteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowFavoriteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the parent shape the root's layout params while
    // the returned View stays the row root, which bind needs. Setting attachToParent with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.row_favorite, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowFavoriteBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // This cast runs before any child lookup, so a root of another type throws a
      // ClassCastException before any missing-id check is made.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = R.id.ivFavorite;
      ImageView favoriteImage = ViewBindings.findChildViewById(rootView, id);
      if (favoriteImage == null) {
        break missingId;
      }

      // The include's id is view_prime_tag while the field is primeTag, so renaming the id in the
      // layout means changing this line.
      id = R.id.view_prime_tag;
      View primeTag = ViewBindings.findChildViewById(rootView, id);
      if (primeTag == null) {
        break missingId;
      }
      ViewPrimeTagBinding binding_primeTag = ViewPrimeTagBinding.bind(primeTag);

      id = R.id.ivShare;
      ImageView shareImage = ViewBindings.findChildViewById(rootView, id);
      if (shareImage == null) {
        break missingId;
      }

      id = R.id.ivThumb;
      ImageView thumbImage = ViewBindings.findChildViewById(rootView, id);
      if (thumbImage == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.view_tvod_tag;
      View tvodTag = ViewBindings.findChildViewById(rootView, id);
      if (tvodTag == null) {
        break missingId;
      }
      // The tag views are wrapped only after their null checks, so neither nested bind is given a
      // null view.
      ViewTvodTagBinding binding_tvodTag = ViewTvodTagBinding.bind(tvodTag);

      return new RowFavoriteBinding((ConstraintLayout) rootView, contentLayout, favoriteImage, binding_primeTag, shareImage, thumbImage, titleText, binding_tvodTag);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
