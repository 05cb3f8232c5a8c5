/*
 * Binds a section under a LinearLayout root that holds two wrapper layouts, a TabLayout, a
 * RecyclerView and four TextViews. bind finds the eight children by id, casting the root partway
 * through, and builds the binding with that one root object passed for both rootView and
 * rootLayout. The first missing id stops the search and is reported by name in a
 * NullPointerException; getRoot returns the root.
 */
package com.veltevia.ottandroidbuildvariant.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veltevia.bioscope.R;
import com.google.android.material.tabs.TabLayout;

public final class ViewEpgSectionWrapperBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout linearEpgCustomTabWrapper;

  @NonNull
  public final LinearLayout linearHeaderWrapper;

  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final RecyclerView rvProgramGuide;

  @NonNull
  public final TabLayout tabLayoutEpg;

  @NonNull
  public final TextView tvNowWatching;

  @NonNull
  public final TextView tvProgram;

  @NonNull
  public final TextView tvProgramGuide;

  @NonNull
  public final TextView tvTimeWatching;

  /**
   * rootView and rootLayout are separate parameters, but bind supplies the same object to both, so
   * code may use either field for the root.
   */
  public ViewEpgSectionWrapperBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout linearEpgCustomTabWrapper,
      @NonNull LinearLayout linearHeaderWrapper,
      @NonNull LinearLayout rootLayout,
      @NonNull RecyclerView rvProgramGuide,
      @NonNull TabLayout tabLayoutEpg,
      @NonNull TextView tvNowWatching,
      @NonNull TextView tvProgram,
      @NonNull TextView tvProgramGuide,
      @NonNull TextView tvTimeWatching) {
    this.rootView = rootView;
    this.linearEpgCustomTabWrapper = linearEpgCustomTabWrapper;
    this.linearHeaderWrapper = linearHeaderWrapper;
    this.rootLayout = rootLayout;
    this.rvProgramGuide = rvProgramGuide;
    this.tabLayoutEpg = tabLayoutEpg;
    this.tvNowWatching = tvNowWatching;
    this.tvProgram = tvProgram;
    this.tvProgramGuide = tvProgramGuide;
    this.tvTimeWatching = tvTimeWatching;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewEpgSectionWrapperBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.linearEpgCustomTabWrapper;
      LinearLayout linearEpgCustomTabWrapper = ViewBindings.findChildViewById(rootView, id);
      if (linearEpgCustomTabWrapper == null) {
        break missingId;
      }

      id = R.id.linearHeaderWrapper;
      LinearLayout linearHeaderWrapper = ViewBindings.findChildViewById(rootView, id);
      if (linearHeaderWrapper == null) {
        break missingId;
      }

      // The cast sits between the wrapper lookups and the list lookup. A root that is not a
      // LinearLayout throws ClassCastException only after both wrappers are found and before
      // rvProgramGuide is checked, so moving the cast changes which error a broken layout reports.
      LinearLayout rootLayout = (LinearLayout) rootView;

      id = R.id.rvProgramGuide;
      RecyclerView rvProgramGuide = ViewBindings.findChildViewById(rootView, id);
      if (rvProgramGuide == null) {
        break missingId;
      }

      id = R.id.tabLayoutEpg;
      TabLayout tabLayoutEpg = ViewBindings.findChildViewById(rootView, id);
      if (tabLayoutEpg == null) {
        break missingId;
      }

      id = R.id.tvNowWatching;
      TextView tvNowWatching = ViewBindings.findChildViewById(rootView, id);
      if (tvNowWatching == null) {
        break missingId;
      }

      id = R.id.tvProgram;
      TextView tvProgram = ViewBindings.findChildViewById(rootView, id);
      if (tvProgram == null) {
        break missingId;
      }

      id = R.id.tvProgramGuide;
      TextView tvProgramGuide = ViewBindings.findChildViewById(rootView, id);
      if (tvProgramGuide == null) {
        break missingId;
      }

      id = R.id.tvTimeWatching;
      TextView tvTimeWatching = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeWatching == null) {
        break missingId;
      }

      // rootLayout is the cast root, passed first as rootView and again as rootLayout.
      return new ViewEpgSectionWrapperBinding(rootLayout, linearEpgCustomTabWrapper,
          linearHeaderWrapper, rootLayout, rvProgramGuide, tabLayoutEpg, tvNowWatching, tvProgram,
          tvProgramGuide, tvTimeWatching);
    }
    // Reached only through a break, where id holds the last id assigned. For example, it is
    // R.id.tabLayoutEpg when the two wrappers and the list were found but the tab layout was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
