/*
 * Binds a chip filter layout under a LinearLayout root that holds a ChipGroup and four Chip
 * children. bind finds each by id in the order chipAll, chipArtist, chipGroup, chipLabel, then
 * chipTVChannel, and builds the binding from them. The first absent id ends the search and comes
 * back by name in a NullPointerException, so bind never returns a binding with a null chip.
 */
package com.veltevia.ottandroidbuildvariant.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veltevia.bioscope.R;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;

public final class ViewDiscoverChipBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Chip chipAll;

  @NonNull
  public final Chip chipArtist;

  @NonNull
  public final ChipGroup chipGroup;

  @NonNull
  public final Chip chipLabel;

  @NonNull
  public final Chip chipTVChannel;

  /**
   * Assigns the views as given, with no checks; bind is the path that first confirms each one
   * exists.
   */
  public ViewDiscoverChipBinding(@NonNull LinearLayout rootView, @NonNull Chip chipAll,
      @NonNull Chip chipArtist, @NonNull ChipGroup chipGroup, @NonNull Chip chipLabel,
      @NonNull Chip chipTVChannel) {
    this.rootView = rootView;
    this.chipAll = chipAll;
    this.chipArtist = chipArtist;
    this.chipGroup = chipGroup;
    this.chipLabel = chipLabel;
    this.chipTVChannel = chipTVChannel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDiscoverChipBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups search under rootView, so they find the chips whether or not they sit inside
      // chipGroup. Each id is set before its lookup, so the message after the block names the one
      // that failed.
      id = R.id.chipAll;
      Chip chipAll = ViewBindings.findChildViewById(rootView, id);
      if (chipAll == null) {
        break missingId;
      }

      id = R.id.chipArtist;
      Chip chipArtist = ViewBindings.findChildViewById(rootView, id);
      if (chipArtist == null) {
        break missingId;
      }

      id = R.id.chipGroup;
      ChipGroup chipGroup = ViewBindings.findChildViewById(rootView, id);
      if (chipGroup == null) {
        break missingId;
      }

      id = R.id.chipLabel;
      Chip chipLabel = ViewBindings.findChildViewById(rootView, id);
      if (chipLabel == null) {
        break missingId;
      }

      id = R.id.chipTVChannel;
      Chip chipTVChannel = ViewBindings.findChildViewById(rootView, id);
      if (chipTVChannel == null) {
        break missingId;
      }

      return new ViewDiscoverChipBinding((LinearLayout) rootView, chipAll, chipArtist, chipGroup,
          chipLabel, chipTVChannel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
