/*
 * Binds row_most_popular_contents and keeps its ConstraintLayout root in a field named rootView.
 * Alongside it are cast, release and title TextViews, a thumbnail ImageView, and two included tags
 * wrapped in ViewPrimeTagBinding and ViewTvodTagBinding. The inflate overloads create the layout
 * and pass its root to bind. bind resolves the children in a set order and throws for the first
 * one absent.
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
 * Views of row_most_popular_contents: thumbnail, title, cast, release date and the two tags.
 */
public final class RowMostPopularContentsBinding implements ViewBinding {
  /**
   * Named rootView rather than root, and getRoot returns it. The static bind's parameter of the
   * same name is a different variable.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView castText;

  @NonNull
  public final ViewPrimeTagBinding primeTagBinding;

  @NonNull
  public final TextView releaseText;

  @NonNull
  public final ImageView thumbImage;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ViewTvodTagBinding tvodTagBinding;

  public RowMostPopularContentsBinding(@NonNull ConstraintLayout rootView, @NonNull TextView castText, @NonNull ViewPrimeTagBinding primeTagBinding, @NonNull TextView releaseText, @NonNull ImageView thumbImage, @NonNull TextView titleText, @NonNull ViewTvodTagBinding tvodTagBinding) {
    this.rootView = rootView;
    this.castText = castText;
    this.primeTagBinding = primeTagBinding;
    this.releaseText = releaseText;
    this.thumbImage = thumbImage;
    this.titleText = titleText;
    this.tvodTagBinding = tvodTagBinding;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowMostPopularContentsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is inflated with no layout params from a container and is
    // attached to nothing.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowMostPopularContentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the result is the layout root that bind casts. Attaching
    // is done afterwards by addView, only when attachToParent is true, and parent is then
    // required.
    View root = inflater.inflate(R.layout.row_most_popular_contents, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowMostPopularContentsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.tvCast;
      TextView castText = ViewBindings.findChildViewById(rootView, id);
      if (castText == null) {
        break missingId;
      }

      id = R.id.view_prime_tag;
      // The local primeTagBinding is the raw included View. The binding object is built from it on
      // the next statement, once the view is known to be non-null.
      View primeTagBinding = ViewBindings.findChildViewById(rootView, id);
      if (primeTagBinding == null) {
        break missingId;
      }
      ViewPrimeTagBinding binding_primeTagBinding = ViewPrimeTagBinding.bind(primeTagBinding);

      id = R.id.tvRelease;
      TextView releaseText = ViewBindings.findChildViewById(rootView, id);
      if (releaseText == null) {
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
      View tvodTagBinding = ViewBindings.findChildViewById(rootView, id);
      if (tvodTagBinding == null) {
        break missingId;
      }
      ViewTvodTagBinding binding_tvodTagBinding = ViewTvodTagBinding.bind(tvodTagBinding);

      // Example: a root missing only tvTitle passes the tvCast, prime tag, tvRelease and ivThumb
      // checks, then breaks with id set to R.id.tvTitle. The view_tvod_tag check never runs.
      return new RowMostPopularContentsBinding((ConstraintLayout) rootView, castText, binding_primeTagBinding, releaseText, thumbImage, titleText, binding_tvodTagBinding);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
