/*
 * Wraps the bottom_sheet_download layout: a ConstraintLayout root that is also the sheet
 * container, two MaterialButtons, a close ImageButton, a RecyclerView of options and a title.
 * inflate builds the tree and hands it to bind. bind resolves five child ids in order, and throws
 * with the name of the first absent one.
 */
package com.veltevia.ottandroidbuildvariant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veltevia.bioscope.R;
import com.google.android.material.button.MaterialButton;

public final class BottomSheetDownloadBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnDownloadNow;

  @NonNull
  public final MaterialButton btnDownloadUsingWifi;

  @NonNull
  public final ConstraintLayout clBottomSheet;

  @NonNull
  public final ImageButton ibClose;

  @NonNull
  public final RecyclerView rvDownloadOptions;

  @NonNull
  public final TextView tvSheetTitle;

  public BottomSheetDownloadBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnDownloadNow, @NonNull MaterialButton btnDownloadUsingWifi,
      @NonNull ConstraintLayout clBottomSheet, @NonNull ImageButton ibClose,
      @NonNull RecyclerView rvDownloadOptions, @NonNull TextView tvSheetTitle) {
    this.rootView = rootView;
    this.btnDownloadNow = btnDownloadNow;
    this.btnDownloadUsingWifi = btnDownloadUsingWifi;
    this.clBottomSheet = clBottomSheet;
    this.ibClose = ibClose;
    this.rvDownloadOptions = rvDownloadOptions;
    this.tvSheetTitle = tvSheetTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attachment happens below when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.bottom_sheet_download, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetDownloadBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // The first null lookup ends the block with id on that view. For example, with ibClose absent,
    // both download buttons are found first, then the message names ibClose and the last two ids
    // go unchecked.
    missingId: {
      id = R.id.btnDownloadNow;
      MaterialButton btnDownloadNow = ViewBindings.findChildViewById(rootView, id);
      if (btnDownloadNow == null) {
        break missingId;
      }

      id = R.id.btnDownloadUsingWifi;
      MaterialButton btnDownloadUsingWifi = ViewBindings.findChildViewById(rootView, id);
      if (btnDownloadUsingWifi == null) {
        break missingId;
      }

      // clBottomSheet is the root cast, not a looked-up child. It is reached only after both
      // buttons were found, and fails with ClassCastException if the root is not a
      // ConstraintLayout.
      ConstraintLayout clBottomSheet = (ConstraintLayout) rootView;

      id = R.id.ibClose;
      ImageButton ibClose = ViewBindings.findChildViewById(rootView, id);
      if (ibClose == null) {
        break missingId;
      }

      id = R.id.rvDownloadOptions;
      RecyclerView rvDownloadOptions = ViewBindings.findChildViewById(rootView, id);
      if (rvDownloadOptions == null) {
        break missingId;
      }

      id = R.id.tvSheetTitle;
      TextView tvSheetTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSheetTitle == null) {
        break missingId;
      }

      // The same ConstraintLayout is stored as both rootView and clBottomSheet.
      return new BottomSheetDownloadBinding((ConstraintLayout) rootView, btnDownloadNow,
          btnDownloadUsingWifi, clBottomSheet, ibClose, rvDownloadOptions, tvSheetTitle);
    }
    // The id's full resource name is built only on this failure path.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
