/*
 * Gives typed, non-null access to the views of the upgrade-to-premium modal: two buttons, a plain
 * top view and two text views. inflate builds the tree and passes its root to bind. bind resolves
 * each child id in order and builds the binding, or throws a NullPointerException naming the first
 * id it could not find.
 */
package com.veltevia.ottandroidbuildvariant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veltevia.bioscope.R;
import com.google.android.material.button.MaterialButton;

public final class FragmentUpgradeToPremiumModalBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton notNowButton;

  @NonNull
  public final MaterialButton upgradeToPremiumButton;

  @NonNull
  public final View topView;

  @NonNull
  public final TextView authLabel;

  @NonNull
  public final TextView upgradeToPremiumMsgText;

  /**
   * notNowButton and upgradeToPremiumButton share a type, as do the two text views, so argument
   * order must match bind's call exactly; a swap still compiles.
   */
  public FragmentUpgradeToPremiumModalBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton notNowButton, @NonNull MaterialButton upgradeToPremiumButton,
      @NonNull View topView, @NonNull TextView authLabel,
      @NonNull TextView upgradeToPremiumMsgText) {
    this.rootView = rootView;
    this.notNowButton = notNowButton;
    this.upgradeToPremiumButton = upgradeToPremiumButton;
    this.topView = topView;
    this.authLabel = authLabel;
    this.upgradeToPremiumMsgText = upgradeToPremiumMsgText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUpgradeToPremiumModalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the root itself while the parent still provides layout
    // params.
    View root = inflater.inflate(R.layout.fragment_upgrade_to_premium_modal, parent, false);
    // Attaching requires a non-null parent, which is not checked here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUpgradeToPremiumModalBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id to report it.
    int id;
    missingId: {
      id = R.id.btnNotNow;
      // Lookups start with btnNotNow, so if it and the upgrade button are both absent, only
      // btnNotNow is reported.
      MaterialButton notNowButton = ViewBindings.findChildViewById(rootView, id);
      if (notNowButton == null) {
        break missingId;
      }

      id = R.id.btnUpgradeToPremium;
      MaterialButton upgradeToPremiumButton = ViewBindings.findChildViewById(rootView, id);
      if (upgradeToPremiumButton == null) {
        break missingId;
      }

      id = R.id.topView;
      // topView is requested as View, so any widget type under that id passes.
      View topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }

      id = R.id.tv_auth_label;
      TextView authLabel = ViewBindings.findChildViewById(rootView, id);
      if (authLabel == null) {
        break missingId;
      }

      id = R.id.tvUpgradeToPremiumMsg;
      TextView upgradeToPremiumMsgText = ViewBindings.findChildViewById(rootView, id);
      if (upgradeToPremiumMsgText == null) {
        break missingId;
      }

      // A root other than ConstraintLayout throws ClassCastException here, after all children have
      // been found.
      return new FragmentUpgradeToPremiumModalBinding((ConstraintLayout) rootView, notNowButton,
          upgradeToPremiumButton, topView, authLabel, upgradeToPremiumMsgText);
    }
    // getResourceName supplies the package:type/entry name of the id left in id by the failed
    // lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
