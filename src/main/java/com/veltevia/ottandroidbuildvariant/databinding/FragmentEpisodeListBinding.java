/*
 * Maps the episode-list layout onto a typed list and a season spinner. inflate builds the tree
 * unattached, optionally adds it to the parent, and calls bind. bind looks up the two children in
 * a fixed order and stops at the first one it cannot find.
 */
package com.veltevia.ottandroidbuildvariant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veltevia.bioscope.R;

public final class FragmentEpisodeListBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvEpisodeList;

  @NonNull
  public final AppCompatSpinner seasonsSpinner;

  public FragmentEpisodeListBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvEpisodeList, @NonNull AppCompatSpinner seasonsSpinner) {
    this.rootView = rootView;
    this.rvEpisodeList = rvEpisodeList;
    this.seasonsSpinner = seasonsSpinner;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEpisodeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is inflated detached, with parent used only for layout params. If attachToParent is
    // true, a null parent makes addView throw.
    View root = inflater.inflate(R.layout.fragment_episode_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEpisodeListBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error below.
    int id;
    // The labelled block lets any failed lookup jump to the shared error path with id still set to
    // the id that failed. For example, a found list but a missing spinner reports the
    // seasons_spinner resource name.
    missingId: {
      id = R.id.rvEpisodeList;
      RecyclerView rvEpisodeList = ViewBindings.findChildViewById(rootView, id);
      if (rvEpisodeList == null) {
        break missingId;
      }

      id = R.id.seasons_spinner;
      // findChildViewById is generic, so the declared type acts as a cast. A view of another class
      // under this id throws ClassCastException instead of reaching the null check.
      AppCompatSpinner seasonsSpinner = ViewBindings.findChildViewById(rootView, id);
      if (seasonsSpinner == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or this cast throws.
      return new FragmentEpisodeListBinding((ConstraintLayout) rootView, rvEpisodeList,
          seasonsSpinner);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
