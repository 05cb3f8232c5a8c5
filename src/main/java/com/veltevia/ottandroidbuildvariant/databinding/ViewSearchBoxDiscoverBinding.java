/*
 * Binds a search box whose root is a CardView holding a search EditText, a search icon and a sort
 * icon. bind looks up the text field and both icons by id in that order and throws a
 * NullPointerException naming the first one absent. Otherwise it returns a binding in which
 * searchBox is the root itself.
 */
package com.veltevia.ottandroidbuildvariant.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veltevia.bioscope.R;

public final class ViewSearchBoxDiscoverBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ImageView ivSearchIcon;

  @NonNull
  public final ImageView ivSortIcon;

  /**
   * Same object as rootView when created by bind.
   */
  @NonNull
  public final CardView searchBox;

  public ViewSearchBoxDiscoverBinding(@NonNull CardView rootView, @NonNull EditText etSearch,
      @NonNull ImageView ivSearchIcon, @NonNull ImageView ivSortIcon,
      @NonNull CardView searchBox) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.ivSearchIcon = ivSearchIcon;
    this.ivSortIcon = ivSortIcon;
    this.searchBox = searchBox;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSearchBoxDiscoverBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the error names the first missing one.
    int id;
    // A failed lookup breaks here with id still set to it. For example, a missing sort icon
    // reports R.id.ivSortIcon after the two earlier finds succeed.
    missingId: {
      id = R.id.etSearch;
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.ivSearchIcon;
      ImageView ivSearchIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivSearchIcon == null) {
        break missingId;
      }

      id = R.id.ivSortIcon;
      ImageView ivSortIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivSortIcon == null) {
        break missingId;
      }

      // This cast runs after all lookups, so a root that is not a CardView throws
      // ClassCastException only once every child is found.
      CardView searchBox = (CardView) rootView;

      return new ViewSearchBoxDiscoverBinding((CardView) rootView, etSearch, ivSearchIcon,
          ivSortIcon, searchBox);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
