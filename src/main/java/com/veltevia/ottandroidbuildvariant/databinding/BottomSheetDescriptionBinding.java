/*
 * Wraps the bottom_sheet_description layout: a CoordinatorLayout root that also serves as the
 * sheet container, an included header, a LinearLayout, two RecyclerViews and five text views.
 * inflate builds the tree and passes it to bind. bind resolves nine child ids in order, wrapping
 * the header in its own binding. It returns the instance only when all are found, otherwise it
 * throws naming the first absent id.
 */
package com.veltevia.ottandroidbuildvariant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veltevia.bioscope.R;

public final class BottomSheetDescriptionBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final CoordinatorLayout clBottomSheet;

  /**
   * Holds the header's binding rather than its raw view.
   */
  @NonNull
  public final HeaderBottomSheetBinding inHeaderBottom;

  @NonNull
  public final LinearLayout llBottomSheet;

  @NonNull
  public final RecyclerView rvDirectors;

  @NonNull
  public final RecyclerView rvStarring;

  @NonNull
  public final TextView tvDirectorLabel;

  @NonNull
  public final TextView tvGenres;

  @NonNull
  public final TextView tvGenresLabel;

  @NonNull
  public final TextView tvStarringLabel;

  @NonNull
  public final TextView tvVideoDescription;

  public BottomSheetDescriptionBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CoordinatorLayout clBottomSheet, @NonNull HeaderBottomSheetBinding inHeaderBottom,
      @NonNull LinearLayout llBottomSheet, @NonNull RecyclerView rvDirectors,
      @NonNull RecyclerView rvStarring, @NonNull TextView tvDirectorLabel,
      @NonNull TextView tvGenres, @NonNull TextView tvGenresLabel,
      @NonNull TextView tvStarringLabel, @NonNull TextView tvVideoDescription) {
    this.rootView = rootView;
    this.clBottomSheet = clBottomSheet;
    this.inHeaderBottom = inHeaderBottom;
    this.llBottomSheet = llBottomSheet;
    this.rvDirectors = rvDirectors;
    this.rvStarring = rvStarring;
    this.tvDirectorLabel = tvDirectorLabel;
    this.tvGenres = tvGenres;
    this.tvGenresLabel = tvGenresLabel;
    this.tvStarringLabel = tvStarringLabel;
    this.tvVideoDescription = tvVideoDescription;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetDescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only. The tree is attached by the addView below when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.bottom_sheet_description, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetDescriptionBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // A lookup that returns null breaks out here, leaving id on that view. With tvGenres absent,
    // the lookups for rvDirectors, rvStarring and tvDirectorLabel succeed first, then the message
    // names tvGenres.
    missingId: {
      // The sheet container is the root cast to CoordinatorLayout, not a separate child. It cannot
      // hit the missing-id path, but a root of another type throws ClassCastException here.
      CoordinatorLayout clBottomSheet = (CoordinatorLayout) rootView;

      id = R.id.inHeaderBottom;
      View inHeaderBottom = ViewBindings.findChildViewById(rootView, id);
      if (inHeaderBottom == null) {
        break missingId;
      }
      // The included header view is passed to HeaderBottomSheetBinding.bind, and only that binding
      // is stored.
      HeaderBottomSheetBinding binding_inHeaderBottom = HeaderBottomSheetBinding.bind(inHeaderBottom);

      id = R.id.llBottomSheet;
      LinearLayout llBottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (llBottomSheet == null) {
        break missingId;
      }

      id = R.id.rvDirectors;
      RecyclerView rvDirectors = ViewBindings.findChildViewById(rootView, id);
      if (rvDirectors == null) {
        break missingId;
      }

      id = R.id.rvStarring;
      RecyclerView rvStarring = ViewBindings.findChildViewById(rootView, id);
      if (rvStarring == null) {
        break missingId;
      }

      id = R.id.tvDirectorLabel;
      TextView tvDirectorLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvDirectorLabel == null) {
        break missingId;
      }

      id = R.id.tvGenres;
      TextView tvGenres = ViewBindings.findChildViewById(rootView, id);
      if (tvGenres == null) {
        break missingId;
      }

      id = R.id.tvGenresLabel;
      TextView tvGenresLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvGenresLabel == null) {
        break missingId;
      }

      id = R.id.tvStarringLabel;
      TextView tvStarringLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvStarringLabel == null) {
        break missingId;
      }

      id = R.id.tvVideoDescription;
      TextView tvVideoDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoDescription == null) {
        break missingId;
      }

      // The same CoordinatorLayout instance fills both rootView and clBottomSheet.
      return new BottomSheetDescriptionBinding((CoordinatorLayout) rootView, clBottomSheet,
          binding_inHeaderBottom, llBottomSheet, rvDirectors, rvStarring, tvDirectorLabel, tvGenres,
          tvGenresLabel, tvStarringLabel, tvVideoDescription);
    }
    // The resource name of whichever id was set last goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
