/*
 * Binds the source profile layout, a LinearLayout root, to a RecyclerView and an included profile
 * header layout. inflate builds the tree and passes it to bind. bind finds the list, then finds
 * the included view and wraps it in its own binding. A missing view at either step ends in a
 * NullPointerException naming that view's id.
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

public final class FragmentSourceProfileBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Binding object for the included header, so its inner views are reached through it rather than
   * through this class.
   */
  @NonNull
  public final ViewDiscoverSourceProfileBinding viewDiscoverSourceProfile;

  public FragmentSourceProfileBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerView,
      @NonNull ViewDiscoverSourceProfileBinding viewDiscoverSourceProfile) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.viewDiscoverSourceProfile = viewDiscoverSourceProfile;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSourceProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params during inflation, and the view is only added to it when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_source_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSourceProfileBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The resource id is view_discover_source_profile, while the field uses the camel-case
      // viewDiscoverSourceProfile.
      id = R.id.view_discover_source_profile;
      View viewDiscoverSourceProfile = ViewBindings.findChildViewById(rootView, id);
      if (viewDiscoverSourceProfile == null) {
        break missingId;
      }
      // The nested bind performs its own lookups, so a view missing inside the include throws from
      // that class with that class's id.
      ViewDiscoverSourceProfileBinding viewDiscoverSourceProfileBinding = ViewDiscoverSourceProfileBinding.bind(viewDiscoverSourceProfile);

      // The cast to LinearLayout runs only after both lookups succeed; a root of another type
      // throws ClassCastException.
      return new FragmentSourceProfileBinding((LinearLayout) rootView, recyclerView,
          viewDiscoverSourceProfileBinding);
    }
    // Builds the message from the id of whichever lookup failed first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
