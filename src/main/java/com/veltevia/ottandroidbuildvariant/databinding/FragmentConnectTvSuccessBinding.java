/*
 * Wraps the layout shown after a TV connection succeeds: a ConstraintLayout root with a home
 * button, a Guideline, a success icon and two text views. bind looks up the five children in field
 * order, and the first one not found stops the search and is reported by resource name in a
 * NullPointerException. inflate only creates the view tree and delegates to bind.
 */
package com.veltevia.ottandroidbuildvariant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veltevia.bioscope.R;
import com.google.android.material.button.MaterialButton;

public final class FragmentConnectTvSuccessBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnGoHome;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageView ivSuccessIcon;

  @NonNull
  public final TextView tvAuthLabel;

  @NonNull
  public final TextView tvNameConnectSuccess;

  public FragmentConnectTvSuccessBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnGoHome, @NonNull Guideline guideline,
      @NonNull ImageView ivSuccessIcon, @NonNull TextView tvAuthLabel,
      @NonNull TextView tvNameConnectSuccess) {
    this.rootView = rootView;
    this.btnGoHome = btnGoHome;
    this.guideline = guideline;
    this.ivSuccessIcon = ivSuccessIcon;
    this.tvAuthLabel = tvAuthLabel;
    this.tvNameConnectSuccess = tvNameConnectSuccess;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentConnectTvSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached even when attachToParent is true, then added with addView,
    // which throws NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.fragment_connect_tv_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentConnectTvSuccessBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btnGoHome;
      MaterialButton btnGoHome = ViewBindings.findChildViewById(rootView, id);
      if (btnGoHome == null) {
        break missingId;
      }

      // The Guideline is looked up like any other child, so a layout without it fails to bind even
      // though a Guideline draws nothing.
      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.ivSuccessIcon;
      ImageView ivSuccessIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivSuccessIcon == null) {
        break missingId;
      }

      // The layout id uses underscores while the field drops them; a renamed id must also be
      // changed on this line.
      id = R.id.tv_auth_label;
      TextView tvAuthLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvAuthLabel == null) {
        break missingId;
      }

      id = R.id.tvNameConnectSuccess;
      TextView tvNameConnectSuccess = ViewBindings.findChildViewById(rootView, id);
      if (tvNameConnectSuccess == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout root is not a ConstraintLayout.
      return new FragmentConnectTvSuccessBinding((ConstraintLayout) rootView, btnGoHome, guideline,
          ivSuccessIcon, tvAuthLabel, tvNameConnectSuccess);
    }
    // getResourceName turns the failing id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
