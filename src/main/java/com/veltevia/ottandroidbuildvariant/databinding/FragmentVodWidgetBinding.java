/*
 * Keeps typed references to the see-all text, loading bar and grid list of the fragment_vod_widget
 * layout. inflate builds the tree and hands its root to bind, which checks three ids in order and
 * returns a binding or throws naming the first missing one.
 */
package com.veltevia.ottandroidbuildvariant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veltevia.bioscope.R;

public final class FragmentVodWidgetBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView btnSeeAllWidget;

  @NonNull
  public final ProgressBar pbWidgetContentList;

  @NonNull
  public final RecyclerView rvGridWidget;

  /**
   * The three arguments have distinct types, so a mix-up here fails to compile rather than
   * misplacing a view.
   */
  public FragmentVodWidgetBinding(@NonNull FrameLayout rootView, @NonNull TextView btnSeeAllWidget,
      @NonNull ProgressBar pbWidgetContentList, @NonNull RecyclerView rvGridWidget) {
    this.rootView = rootView;
    this.btnSeeAllWidget = btnSeeAllWidget;
    this.pbWidgetContentList = pbWidgetContentList;
    this.rvGridWidget = rvGridWidget;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVodWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout parameters for parent. The
    // view is added only when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_vod_widget, parent, false);
    // A null parent with attachToParent true fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVodWidgetBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // A break leaves the block with id holding the failed lookup. A full pass returns from inside
    // and never reaches the code after it.
    missingId: {
      id = R.id.btnSeeAllWidget;
      TextView btnSeeAllWidget = ViewBindings.findChildViewById(rootView, id);
      if (btnSeeAllWidget == null) {
        break missingId;
      }

      id = R.id.pbWidgetContentList;
      ProgressBar pbWidgetContentList = ViewBindings.findChildViewById(rootView, id);
      if (pbWidgetContentList == null) {
        break missingId;
      }

      id = R.id.rvGridWidget;
      RecyclerView rvGridWidget = ViewBindings.findChildViewById(rootView, id);
      if (rvGridWidget == null) {
        break missingId;
      }

      // The root must be a FrameLayout. This cast runs only after all three ids are found, so a
      // wrong root type surfaces as ClassCastException.
      return new FragmentVodWidgetBinding((FrameLayout) rootView, btnSeeAllWidget,
          pbWidgetContentList, rvGridWidget);
    }
    // If only rvGridWidget is absent, id holds R.id.rvGridWidget and the message ends with its
    // resource name in the form package:id/rvGridWidget.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
