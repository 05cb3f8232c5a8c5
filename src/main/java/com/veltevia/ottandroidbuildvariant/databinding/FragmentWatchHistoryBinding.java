/*
 * Keeps typed references to the fragment_watch_history layout: its LinearLayout root, exposed
 * twice, and its list. inflate builds the tree and passes the root to bind. bind casts the root,
 * checks the one required id, and returns a binding or throws naming that id.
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

public final class FragmentWatchHistoryBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * The same object as rootView, set from the identical cast of the root in bind.
   */
  @NonNull
  public final LinearLayout rootLayoutCopy;

  @NonNull
  public final RecyclerView recyclerView;

  public FragmentWatchHistoryBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout rootLayoutCopy, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.rootLayoutCopy = rootLayoutCopy;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWatchHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent for layout parameters, but attached only when attachToParent is
    // true. In that case parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_watch_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWatchHistoryBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      // The root is cast before any lookup. A root of another type fails here with
      // ClassCastException even when recyclerView is absent.
      LinearLayout rootLayoutCopy = (LinearLayout) rootView;

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      return new FragmentWatchHistoryBinding((LinearLayout) rootView, rootLayoutCopy, recyclerView);
    }
    // Reached only when recyclerView is absent; id holds R.id.recyclerView, so the message names
    // that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
