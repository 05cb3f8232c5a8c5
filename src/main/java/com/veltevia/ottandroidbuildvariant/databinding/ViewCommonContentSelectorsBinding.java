/*
 * Binds a layout holding one RecyclerView under a LinearLayout root. bind finds the list by id and
 * returns a binding whose rootView and rootLayout are the same root object, or throws a
 * NullPointerException naming the id if the list is absent.
 */
package com.veltevia.ottandroidbuildvariant.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veltevia.bioscope.R;

public final class ViewCommonContentSelectorsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Same object as rootView, as supplied by bind.
   */
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final RecyclerView rvCommonContentSelectors;

  public ViewCommonContentSelectorsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout rootLayout,
      @NonNull RecyclerView rvCommonContentSelectors) {
    this.rootView = rootView;
    this.rootLayout = rootLayout;
    this.rvCommonContentSelectors = rvCommonContentSelectors;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCommonContentSelectorsBinding bind(@NonNull View rootView) {
    // Casting first means a root that is not a LinearLayout throws ClassCastException before the
    // list lookup is tried.
    LinearLayout rootLayout = (LinearLayout) rootView;

    int id;
    missingId: {
      id = R.id.rvCommonContentSelectors;
      RecyclerView rvCommonContentSelectors = ViewBindings.findChildViewById(rootView, id);
      if (rvCommonContentSelectors == null) {
        break missingId;
      }

      return new ViewCommonContentSelectorsBinding((LinearLayout) rootView, rootLayout,
          rvCommonContentSelectors);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
