/*
 * Wraps one inflated option row so callers reach its link ImageView, divider View and label
 * TextView through typed fields instead of repeated id lookups. inflate builds the tree from the
 * layout resource and hands its root to bind, which resolves each child by id in a fixed order and
 * constructs the binding only after all are found. The root is stored twice, as rootView and as
 * optionParentView, so both fields refer to one ConstraintLayout.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veltevia.bioscope.R;

public final class ItemHelpSupportOptionBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivOpenLink;

  @NonNull
  public final ConstraintLayout optionParentView;

  @NonNull
  public final View optionDivider;

  @NonNull
  public final TextView tvOptionName;

  public ItemHelpSupportOptionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivOpenLink, @NonNull ConstraintLayout optionParentView,
      @NonNull View optionDivider, @NonNull TextView tvOptionName) {
    this.rootView = rootView;
    this.ivOpenLink = ivOpenLink;
    this.optionParentView = optionParentView;
    this.optionDivider = optionDivider;
    this.tvOptionName = tvOptionName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHelpSupportOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching while a non-null parent still supplies
    // layout params, and attaching is then done with addView so the returned view is the row root
    // rather than the parent.
    View root = inflater.inflate(R.layout.item_help_support_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHelpSupportOptionBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be reported by name.
    int id;
    // A null lookup breaks out with id still holding the failed resource, so the code after the
    // block names exactly the first absent child; a complete set returns from inside and never
    // reaches the throw.
    missingId: {
      id = R.id.ivOpenLink;
      ImageView ivOpenLink = ViewBindings.findChildViewById(rootView, id);
      if (ivOpenLink == null) {
        break missingId;
      }

      // The root is cast rather than searched for, so a root that is not a ConstraintLayout fails
      // here with a ClassCastException instead of the missing-view exception.
      ConstraintLayout optionParentView = (ConstraintLayout) rootView;

      id = R.id.optionDivider;
      View optionDivider = ViewBindings.findChildViewById(rootView, id);
      if (optionDivider == null) {
        break missingId;
      }

      id = R.id.tvOptionName;
      TextView tvOptionName = ViewBindings.findChildViewById(rootView, id);
      if (tvOptionName == null) {
        break missingId;
      }

      return new ItemHelpSupportOptionBinding((ConstraintLayout) rootView, ivOpenLink,
          optionParentView, optionDivider, tvOptionName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
