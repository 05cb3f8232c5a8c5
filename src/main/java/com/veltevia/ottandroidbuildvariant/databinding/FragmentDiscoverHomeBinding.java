/*
 * Maps the discover-home layout onto typed fields so callers never look up its views by id.
 * inflate builds the view tree without attaching it, adds it to the parent only when asked, and
 * then hands it to bind. bind looks up two lists and a nested chip view, wrapping the chip in its
 * own binding. The first child that cannot be found stops the lookups and raises a
 * NullPointerException that names that id's resource.
 */
package com.veltevia.ottandroidbuildvariant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veltevia.bioscope.R;

public final class FragmentDiscoverHomeBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvContents;

  @NonNull
  public final RecyclerView rvSource;

  @NonNull
  public final ViewDiscoverChipBinding viewDiscoverChip;

  public FragmentDiscoverHomeBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvContents, @NonNull RecyclerView rvSource,
      @NonNull ViewDiscoverChipBinding viewDiscoverChip) {
    this.rootView = rootView;
    this.rvContents = rvContents;
    this.rvSource = rvSource;
    this.viewDiscoverChip = viewDiscoverChip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDiscoverHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here still lets parent supply layout params, and the returned view is the
    // inflated root itself rather than the parent. When attachToParent is true, parent must be
    // non-null or addView throws.
    View root = inflater.inflate(R.layout.fragment_discover_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDiscoverHomeBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error below.
    int id;
    // id is updated before each lookup, so after a break it still holds the id that failed.
    // getResourceName then turns it into the readable type/entry name used in the message.
    missingId: {
      id = R.id.rvContents;
      RecyclerView rvContents = ViewBindings.findChildViewById(rootView, id);
      if (rvContents == null) {
        break missingId;
      }

      id = R.id.rvSource;
      RecyclerView rvSource = ViewBindings.findChildViewById(rootView, id);
      if (rvSource == null) {
        break missingId;
      }

      id = R.id.view_discover_chip;
      View viewDiscoverChip = ViewBindings.findChildViewById(rootView, id);
      if (viewDiscoverChip == null) {
        break missingId;
      }
      // The chip's own bind runs only after its root is found, and it may throw for a view missing
      // inside the chip layout.
      ViewDiscoverChipBinding binding_viewDiscoverChip = ViewDiscoverChipBinding.bind(viewDiscoverChip);

      // The cast requires the layout's top view to be a LinearLayout; any other root class throws
      // ClassCastException here.
      return new FragmentDiscoverHomeBinding((LinearLayout) rootView, rvContents, rvSource,
          binding_viewDiscoverChip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
