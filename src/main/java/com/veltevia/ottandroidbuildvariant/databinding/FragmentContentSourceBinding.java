/*
 * Wraps the content source fragment layout: a LinearLayout root with a RecyclerView, a no results
 * text view and an included search box that gets its own nested binding. bind looks up the three
 * children in order, wraps the include by calling its bind, and either builds the holder or throws
 * a NullPointerException naming the first missing id.
 */
package com.veltevia.ottandroidbuildvariant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veltevia.bioscope.R;

public final class FragmentContentSourceBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvNoResults;

  @NonNull
  public final ViewSearchBoxDiscoverBinding viewSearchBoxDiscover;

  public FragmentContentSourceBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull TextView tvNoResults,
      @NonNull ViewSearchBoxDiscoverBinding viewSearchBoxDiscover) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.tvNoResults = tvNoResults;
    this.viewSearchBoxDiscover = viewSearchBoxDiscover;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentContentSourceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The new tree is inflated unattached and added to parent only when attachToParent is true,
    // which then needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_content_source, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentContentSourceBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tvNoResults;
      TextView tvNoResults = ViewBindings.findChildViewById(rootView, id);
      if (tvNoResults == null) {
        break missingId;
      }

      id = R.id.viewSearchBoxDiscover;
      // The include is located by its id on the outer layout and only its root is taken here; its
      // inner views are resolved by the nested bind.
      View viewSearchBoxDiscover = ViewBindings.findChildViewById(rootView, id);
      if (viewSearchBoxDiscover == null) {
        break missingId;
      }
      // Errors thrown by the nested bind leave this method directly and skip the missing-id
      // message below.
      ViewSearchBoxDiscoverBinding binding_viewSearchBoxDiscover = ViewSearchBoxDiscoverBinding.bind(viewSearchBoxDiscover);

      // The root cast throws ClassCastException if the layout root is not a LinearLayout.
      return new FragmentContentSourceBinding((LinearLayout) rootView, recyclerView, tvNoResults,
          binding_viewSearchBoxDiscover);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
