/*
 * Collects the views of the activity_search layout into fields: the included search action bar,
 * three LinearLayout sections, a NestedScrollView, three RecyclerViews and three TextViews.
 * inflate builds the tree from the layout and hands it to bind, which resolves the action bar
 * first, wraps it in ActionbarSearchBinding, then finds the rest in field order and throws on the
 * first absent one. The result holds no state beyond these references, and getRoot returns the
 * RelativeLayout root.
 */
package com.veltevia.ottandroidbuildvariant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veltevia.bioscope.R;

public final class ActivitySearchBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Built by ActionbarSearchBinding.bind on the view under R.id.actionbar; ActivityProfileBinding
   * uses the same id but binds it with ActionbarBinding instead.
   */
  @NonNull
  public final ActionbarSearchBinding actionbar;

  @NonNull
  public final LinearLayout llEmptySearch;

  @NonNull
  public final LinearLayout llMostPopularContents;

  @NonNull
  public final LinearLayout llMostPopularKeywords;

  @NonNull
  public final NestedScrollView nsvSearchResultsContainer;

  @NonNull
  public final RecyclerView rvMostPopularContents;

  @NonNull
  public final RecyclerView rvMostPopularKeywords;

  @NonNull
  public final RecyclerView rvSearchResults;

  @NonNull
  public final TextView tvNoSearchResults;

  @NonNull
  public final TextView tvTitleMostPopularContents;

  @NonNull
  public final TextView tvTitleMostPopularKeywords;

  /**
   * Stores the twelve references unchecked; the three RecyclerView parameters share a type and sit
   * side by side, so their argument order must match the fields.
   */
  public ActivitySearchBinding(@NonNull RelativeLayout rootView,
      @NonNull ActionbarSearchBinding actionbar, @NonNull LinearLayout llEmptySearch,
      @NonNull LinearLayout llMostPopularContents, @NonNull LinearLayout llMostPopularKeywords,
      @NonNull NestedScrollView nsvSearchResultsContainer,
      @NonNull RecyclerView rvMostPopularContents, @NonNull RecyclerView rvMostPopularKeywords,
      @NonNull RecyclerView rvSearchResults, @NonNull TextView tvNoSearchResults,
      @NonNull TextView tvTitleMostPopularContents, @NonNull TextView tvTitleMostPopularKeywords) {
    this.rootView = rootView;
    this.actionbar = actionbar;
    this.llEmptySearch = llEmptySearch;
    this.llMostPopularContents = llMostPopularContents;
    this.llMostPopularKeywords = llMostPopularKeywords;
    this.nsvSearchResultsContainer = nsvSearchResultsContainer;
    this.rvMostPopularContents = rvMostPopularContents;
    this.rvMostPopularKeywords = rvMostPopularKeywords;
    this.rvSearchResults = rvSearchResults;
    this.tvNoSearchResults = tvNoSearchResults;
    this.tvTitleMostPopularContents = tvTitleMostPopularContents;
    this.tvTitleMostPopularKeywords = tvTitleMostPopularKeywords;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root stays detached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; parent, when present, only lends layout params, and the addView
    // below needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view tree; if rootView is not a ViewGroup, findChildViewById finds nothing, so the
   * first check fails and the message names the actionbar id.
   */
  @NonNull
  public static ActivitySearchBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Setting id before each lookup keeps it pointing at the view that failed; with
    // tvNoSearchResults and llEmptySearch both absent, llEmptySearch is reported since it is
    // checked earlier.
    missingId: {
      id = R.id.actionbar;
      View actionbar = ViewBindings.findChildViewById(rootView, id);
      if (actionbar == null) {
        break missingId;
      }
      // The nested bind runs before the remaining lookups, so a fault inside the search action bar
      // layout throws here even when later views are also absent.
      ActionbarSearchBinding binding_actionbar = ActionbarSearchBinding.bind(actionbar);

      id = R.id.llEmptySearch;
      LinearLayout llEmptySearch = ViewBindings.findChildViewById(rootView, id);
      if (llEmptySearch == null) {
        break missingId;
      }

      id = R.id.llMostPopularContents;
      LinearLayout llMostPopularContents = ViewBindings.findChildViewById(rootView, id);
      if (llMostPopularContents == null) {
        break missingId;
      }

      id = R.id.llMostPopularKeywords;
      LinearLayout llMostPopularKeywords = ViewBindings.findChildViewById(rootView, id);
      if (llMostPopularKeywords == null) {
        break missingId;
      }

      id = R.id.nsvSearchResultsContainer;
      NestedScrollView nsvSearchResultsContainer = ViewBindings.findChildViewById(rootView, id);
      if (nsvSearchResultsContainer == null) {
        break missingId;
      }

      id = R.id.rvMostPopularContents;
      RecyclerView rvMostPopularContents = ViewBindings.findChildViewById(rootView, id);
      if (rvMostPopularContents == null) {
        break missingId;
      }

      id = R.id.rvMostPopularKeywords;
      RecyclerView rvMostPopularKeywords = ViewBindings.findChildViewById(rootView, id);
      if (rvMostPopularKeywords == null) {
        break missingId;
      }

      id = R.id.rvSearchResults;
      RecyclerView rvSearchResults = ViewBindings.findChildViewById(rootView, id);
      if (rvSearchResults == null) {
        break missingId;
      }

      id = R.id.tvNoSearchResults;
      TextView tvNoSearchResults = ViewBindings.findChildViewById(rootView, id);
      if (tvNoSearchResults == null) {
        break missingId;
      }

      id = R.id.tvTitleMostPopularContents;
      TextView tvTitleMostPopularContents = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleMostPopularContents == null) {
        break missingId;
      }

      id = R.id.tvTitleMostPopularKeywords;
      TextView tvTitleMostPopularKeywords = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleMostPopularKeywords == null) {
        break missingId;
      }

      // Only reached when all eleven lookups succeeded; the cast still throws ClassCastException
      // if the root is not a RelativeLayout.
      return new ActivitySearchBinding((RelativeLayout) rootView, binding_actionbar,
          llEmptySearch, llMostPopularContents, llMostPopularKeywords, nsvSearchResultsContainer,
          rvMostPopularContents, rvMostPopularKeywords, rvSearchResults, tvNoSearchResults,
          tvTitleMostPopularContents, tvTitleMostPopularKeywords);
    }
    // getResourceName turns the failing id into its full resource name so the NullPointerException
    // message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
