/*
 * Binds a spinner row made of a LinearLayout root and one TextView. inflate creates the tree from
 * R.layout.spinner_list_item and passes the root to bind. bind requires the child tvSpinner and
 * throws a NullPointerException naming it if absent.
 */
package com.veltevia.ottandroidbuildvariant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veltevia.bioscope.R;

/**
 * The Binding of the View "spinner_list_item.xml"
 */
public final class SpinnerListItemBinding implements ViewBinding {

  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TextView text;

  public SpinnerListItemBinding(@NonNull LinearLayout root, @NonNull TextView text) {
    this.root = root;
    this.text = text;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static SpinnerListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the row root, not parent; parent must be
    // non-null when attachToParent is true, since addView is called on it.
    View root = inflater.inflate(R.layout.spinner_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpinnerListItemBinding bind(@NonNull View rootView) {
    // A missing child view breaks out to report its ID.
    int id;
    missingId: {
      id = R.id.tvSpinner;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout.
      return new SpinnerListItemBinding((LinearLayout) rootView, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
