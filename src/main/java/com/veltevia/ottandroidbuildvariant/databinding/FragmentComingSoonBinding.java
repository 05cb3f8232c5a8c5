/*
 * Wraps the coming soon fragment layout: a ConstraintLayout root holding a VideoPlayerRecyclerView
 * and a ShimmerFrameLayout. inflate creates the layout detached, attaches it only when asked, and
 * passes the root to bind. bind looks up both children in order and either builds the holder or
 * throws a NullPointerException naming the first missing one.
 */
package com.veltevia.ottandroidbuildvariant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veltevia.bioscope.R;
import com.veltevia.ottandroidbuildvariant.comingsoon.VideoPlayerRecyclerView;
import com.facebook.shimmer.ShimmerFrameLayout;

public final class FragmentComingSoonBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final VideoPlayerRecyclerView rvComingSoon;

  @NonNull
  public final ShimmerFrameLayout sflComingSoonFeeds;

  public FragmentComingSoonBinding(@NonNull ConstraintLayout rootView,
      @NonNull VideoPlayerRecyclerView rvComingSoon,
      @NonNull ShimmerFrameLayout sflComingSoonFeeds) {
    this.rootView = rootView;
    this.rvComingSoon = rvComingSoon;
    this.sflComingSoonFeeds = sflComingSoonFeeds;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentComingSoonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_coming_soon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentComingSoonBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.rvComingSoon;
      // findChildViewById is generic, so the result is cast to the declared type; a view with this
      // id but of another class raises ClassCastException here instead of being reported as
      // missing.
      VideoPlayerRecyclerView rvComingSoon = ViewBindings.findChildViewById(rootView, id);
      if (rvComingSoon == null) {
        break missingId;
      }

      id = R.id.sflComingSoonFeeds;
      // This lookup runs only after rvComingSoon was found, so a layout missing both views reports
      // rvComingSoon.
      ShimmerFrameLayout sflComingSoonFeeds = ViewBindings.findChildViewById(rootView, id);
      if (sflComingSoonFeeds == null) {
        break missingId;
      }

      return new FragmentComingSoonBinding((ConstraintLayout) rootView, rvComingSoon,
          sflComingSoonFeeds);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
