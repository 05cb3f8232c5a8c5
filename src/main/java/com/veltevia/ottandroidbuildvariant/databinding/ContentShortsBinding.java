/*
 * Binds the content_shorts layout, a ConstraintLayout root with the ivCross ImageView and a
 * RecyclerView. The one-argument inflate delegates with no parent, while the three-argument one
 * inflates and optionally attaches. Both end in bind, which requires both children and throws a
 * NullPointerException naming the first absent id.
 */
package com.veltevia.ottandroidbuildvariant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veltevia.bioscope.R;

public final class ContentShortsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivCross;

  @NonNull
  public final RecyclerView rvShortsPlayer;

  public ContentShortsBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivCross,
      @NonNull RecyclerView rvShortsPlayer) {
    this.rootView = rootView;
    this.ivCross = ivCross;
    this.rvShortsPlayer = rvShortsPlayer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentShortsBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root gets no layout params from a container. Passing false keeps
    // addView from being called on the null parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentShortsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.content_shorts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentShortsBinding bind(@NonNull View rootView) {
    // A missing child view breaks out to the error below.
    int id;
    missingId: {
      id = R.id.ivCross;
      ImageView ivCross = ViewBindings.findChildViewById(rootView, id);
      if (ivCross == null) {
        break missingId;
      }

      // This id uses an underscored name while the field is camel-case, so the lookup depends on
      // the layout declaring rv_shorts_player exactly.
      id = R.id.rv_shorts_player;
      RecyclerView rvShortsPlayer = ViewBindings.findChildViewById(rootView, id);
      if (rvShortsPlayer == null) {
        break missingId;
      }

      return new ContentShortsBinding((ConstraintLayout) rootView, ivCross, rvShortsPlayer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
