/*
 * Binds a content section layout whose root is a RelativeLayout and which holds two LinearLayout
 * containers, a RecyclerView, two TextViews and a plain View. bind looks the six children up by id
 * in the constructor's parameter order, stops at the first one missing, and throws a
 * NullPointerException carrying its resource name. Only when all six are found does it cast the
 * root and build the binding, and getRoot returns that root.
 */
package com.veltevia.ottandroidbuildvariant.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veltevia.bioscope.R;

public final class ViewContentsBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final LinearLayout contentSelectorTitleWrapper;

  @NonNull
  public final LinearLayout emptyContentView;

  @NonNull
  public final RecyclerView rvContents;

  @NonNull
  public final TextView tvSeeAll;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View viewBelow;

  public ViewContentsBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout contentSelectorTitleWrapper, @NonNull LinearLayout emptyContentView,
      @NonNull RecyclerView rvContents, @NonNull TextView tvSeeAll, @NonNull TextView tvTitle,
      @NonNull View viewBelow) {
    this.rootView = rootView;
    this.contentSelectorTitleWrapper = contentSelectorTitleWrapper;
    this.emptyContentView = emptyContentView;
    this.rvContents = rvContents;
    this.tvSeeAll = tvSeeAll;
    this.tvTitle = tvTitle;
    this.viewBelow = viewBelow;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewContentsBinding bind(@NonNull View rootView) {
    int id;
    // Each id is set before its lookup so that a break leaves it naming the failed view. With both
    // tvSeeAll and tvTitle absent, the block breaks at tvSeeAll, so only that id is reported.
    missingId: {
      id = R.id.contentSelectorTitleWrapper;
      LinearLayout contentSelectorTitleWrapper = ViewBindings.findChildViewById(rootView, id);
      if (contentSelectorTitleWrapper == null) {
        break missingId;
      }

      id = R.id.emptyContentView;
      LinearLayout emptyContentView = ViewBindings.findChildViewById(rootView, id);
      if (emptyContentView == null) {
        break missingId;
      }

      id = R.id.rvContents;
      RecyclerView rvContents = ViewBindings.findChildViewById(rootView, id);
      if (rvContents == null) {
        break missingId;
      }

      id = R.id.tvSeeAll;
      TextView tvSeeAll = ViewBindings.findChildViewById(rootView, id);
      if (tvSeeAll == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.viewBelow;
      View viewBelow = ViewBindings.findChildViewById(rootView, id);
      if (viewBelow == null) {
        break missingId;
      }

      // The RelativeLayout cast happens only here, after every lookup passes, so a missing child
      // is reported before a wrong root type.
      return new ViewContentsBinding((RelativeLayout) rootView, contentSelectorTitleWrapper,
          emptyContentView, rvContents, tvSeeAll, tvTitle, viewBelow);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
