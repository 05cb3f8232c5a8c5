/*
 * Binds the no-internet layout, a LinearLayout root that includes a single network-error
 * sub-layout. inflate expands and optionally attaches the layout, then bind finds the included
 * view by ID, wraps it in FragmentNetworkError2Binding, and throws a NullPointerException naming
 * the ID if it is absent.
 */
package com.veltevia.ottandroidbuildvariant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veltevia.bioscope.R;

/**
 * Generated class
 * **/
public final class ActivityNoInternetBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Sub-layout binding; the error views themselves are reached through its fields.
   */
  @NonNull
  public final FragmentNetworkError2Binding viewNetworkError;

  public ActivityNoInternetBinding(@NonNull LinearLayout rootView,
      @NonNull FragmentNetworkError2Binding viewNetworkError) {
    this.rootView = rootView;
    this.viewNetworkError = viewNetworkError;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNoInternetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNoInternetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_no_internet, parent, false);
    // Attached before bind runs, so a failing bind leaves the root in parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNoInternetBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.viewNetworkError;
      View viewNetworkError = ViewBindings.findChildViewById(rootView, id);
      if (viewNetworkError == null) {
        break missingId;
      }
      // The nested bind may itself throw for a view missing inside the sub-layout.
      FragmentNetworkError2Binding binding_viewNetworkError = FragmentNetworkError2Binding.bind(viewNetworkError);

      // Cast to LinearLayout; another root type throws ClassCastException.
      return new ActivityNoInternetBinding((LinearLayout) rootView, binding_viewNetworkError);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
