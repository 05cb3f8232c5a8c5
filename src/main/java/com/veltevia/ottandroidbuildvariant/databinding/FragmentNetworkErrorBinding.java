/*
 * Maps the network-error layout onto a retry button, an icon, an error container, an error text, a
 * home text and a nested no-internet view. The one-argument inflate delegates to the
 * three-argument form with no parent, which inflates the tree and then calls bind. bind looks up
 * each child by id, casts the root itself to act as container, and wraps the no-internet view in
 * its own binding. The first child it cannot find ends binding with a NullPointerException naming
 * that id.
 */
package com.veltevia.ottandroidbuildvariant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veltevia.bioscope.R;
import com.google.android.material.button.MaterialButton;

public final class FragmentNetworkErrorBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final MaterialButton btTryAgain;

  @NonNull
  public final ImageView ivIconError;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final LinearLayout llError;

  /**
   * Holds the nested binding built from the view found under the llNoInternet id.
   */
  @NonNull
  public final ViewNoInternetBinding noInternet;

  @NonNull
  public final TextView tvErrorMsg;

  @NonNull
  public final TextView tvHome;

  public FragmentNetworkErrorBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btTryAgain, @NonNull ImageView ivIconError,
      @NonNull LinearLayout container, @NonNull LinearLayout llError,
      @NonNull ViewNoInternetBinding noInternet, @NonNull TextView tvErrorMsg,
      @NonNull TextView tvHome) {
    this.rootView = rootView;
    this.btTryAgain = btTryAgain;
    this.ivIconError = ivIconError;
    this.container = container;
    this.llError = llError;
    this.noInternet = noInternet;
    this.tvErrorMsg = tvErrorMsg;
    this.tvHome = tvHome;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNetworkErrorBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflated root gets no layout params from a parent. Passing false also
    // keeps addView from being reached with null.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNetworkErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is inflated detached. When attachToParent is true, parent must be non-null or
    // addView throws.
    View root = inflater.inflate(R.layout.fragment_network_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNetworkErrorBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error below.
    int id;
    // Every lookup first stores its id, so a break leaves id naming the view that was not found.
    // For example, a missing tvHome is reported only once the five earlier checks have passed.
    missingId: {
      id = R.id.btTryAgain;
      MaterialButton btTryAgain = ViewBindings.findChildViewById(rootView, id);
      if (btTryAgain == null) {
        break missingId;
      }

      id = R.id.ivIconError;
      ImageView ivIconError = ViewBindings.findChildViewById(rootView, id);
      if (ivIconError == null) {
        break missingId;
      }

      // The lookup below only searches descendants, so the root is cast rather than looked up. A
      // root that is not a LinearLayout throws ClassCastException once the two earlier lookups
      // succeed.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.llError;
      LinearLayout llError = ViewBindings.findChildViewById(rootView, id);
      if (llError == null) {
        break missingId;
      }

      id = R.id.llNoInternet;
      View llNoInternet = ViewBindings.findChildViewById(rootView, id);
      if (llNoInternet == null) {
        break missingId;
      }
      // The nested bind performs its own lookups on the no-internet subtree, so a failure there
      // surfaces from this call.
      ViewNoInternetBinding binding_noInternet = ViewNoInternetBinding.bind(llNoInternet);

      id = R.id.tvErrorMsg;
      TextView tvErrorMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorMsg == null) {
        break missingId;
      }

      id = R.id.tvHome;
      TextView tvHome = ViewBindings.findChildViewById(rootView, id);
      if (tvHome == null) {
        break missingId;
      }

      // container fills both the root and the container arguments, so rootView and container are
      // the same view.
      return new FragmentNetworkErrorBinding(container, btTryAgain, ivIconError,
          container, llError, binding_noInternet, tvErrorMsg, tvHome);
    }
    // id is the last one tried, and its resource name becomes part of the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
