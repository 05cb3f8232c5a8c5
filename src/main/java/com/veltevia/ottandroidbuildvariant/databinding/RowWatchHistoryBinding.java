/*
 * Binds a watch-history row: a divider, thumbnail image, title, a CardView foreground, and two
 * nested tag bindings for included sub-layouts. inflate creates the tree from
 * R.layout.row_watch_history and passes its root to bind. bind finds each child in order, wraps
 * the two tag views by calling the nested binding classes' own bind methods, and builds the
 * binding. A missing child aborts with a NullPointerException naming its ID.
 */
package com.veltevia.ottandroidbuildvariant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veltevia.bioscope.R;

/**
 * The Binding of the View "row_watch_history.xml"
 */
public final class RowWatchHistoryBinding implements ViewBinding {

  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView thumbnail;

  /**
   * Same object as root: bind sets both from the one rootView.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView title;

  @NonNull
  public final CardView foreground;

  /**
   * Nested binding built from the view with ID view_prime_tag; its own children are resolved by
   * ViewPrimeTagBinding.bind.
   */
  @NonNull
  public final ViewPrimeTagBinding primeTag;

  @NonNull
  public final ViewTvodTagBinding tvodTag;

  public RowWatchHistoryBinding(@NonNull ConstraintLayout root, @NonNull View divider,
      @NonNull ImageView thumbnail, @NonNull ConstraintLayout container, @NonNull TextView title,
      @NonNull CardView foreground, @NonNull ViewPrimeTagBinding primeTag,
      @NonNull ViewTvodTagBinding tvodTag) {
    this.root = root;
    this.divider = divider;
    this.thumbnail = thumbnail;
    this.container = container;
    this.title = title;
    this.foreground = foreground;
    this.primeTag = primeTag;
    this.tvodTag = tvodTag;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static RowWatchHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the row root as the returned view; attaching happens below only when
    // requested, which needs a non-null parent.
    View root = inflater.inflate(R.layout.row_watch_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowWatchHistoryBinding bind(@NonNull View rootView) {
    // Each missing child view breaks out to report its ID.
    int id;
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.ivThumb;
      ImageView thumbnail = ViewBindings.findChildViewById(rootView, id);
      if (thumbnail == null) {
        break missingId;
      }

      // No lookup here: the container is the root itself, so this step cannot break and leaves id
      // unchanged.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.tvTitle;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.viewForeground;
      CardView foreground = ViewBindings.findChildViewById(rootView, id);
      if (foreground == null) {
        break missingId;
      }

      id = R.id.view_prime_tag;
      View primeTag = ViewBindings.findChildViewById(rootView, id);
      if (primeTag == null) {
        break missingId;
      }
      // The nested bind runs as soon as the tag view is found; anything it throws leaves this
      // method before view_tvod_tag is checked.
      ViewPrimeTagBinding binding_primeTag = ViewPrimeTagBinding.bind(primeTag);

      id = R.id.view_tvod_tag;
      View tvodTag = ViewBindings.findChildViewById(rootView, id);
      if (tvodTag == null) {
        break missingId;
      }
      ViewTvodTagBinding binding_tvodTag = ViewTvodTagBinding.bind(tvodTag);

      return new RowWatchHistoryBinding((ConstraintLayout) rootView, divider, thumbnail, container,
          title, foreground, binding_primeTag, binding_tvodTag);
    }
    // id still names the lookup that returned null, for example viewForeground when the card is
    // absent even though divider, ivThumb and tvTitle were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
