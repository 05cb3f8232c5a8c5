/*
 * Inflates and binds the app settings screen, pairing its ConstraintLayout root with a nested
 * action bar binding and the navigation host container. The one-argument inflate passes a null
 * parent and no attach; the three-argument form inflates without attaching, optionally adds the
 * view itself, then hands it to bind. bind resolves the included bar first and the container
 * second, throwing on the first missing ID.
 */
package com.veltevia.ottandroidbuildvariant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veltevia.bioscope.R;

public final class ActivityAppSettingsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ActionbarBinding actionbar;

  @NonNull
  public final FragmentContainerView navHostFragment;

  public ActivityAppSettingsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ActionbarBinding actionbar,
      @NonNull FragmentContainerView navHostFragment) {
    this.rootView = rootView;
    this.actionbar = actionbar;
    this.navHostFragment = navHostFragment;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAppSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the view detached, so callers add it themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAppSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the layout root itself; attaching then happens through
    // addView, so parent must not be null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_app_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAppSettingsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The included bar's ID is include6 while the field is named actionbar;
      // ActionbarBinding.bind then checks that bar's own children and can throw for them too.
      id = R.id.include6;
      View include6 = ViewBindings.findChildViewById(rootView, id);
      if (include6 == null) {
        break missingId;
      }
      ActionbarBinding binding_actionbar = ActionbarBinding.bind(include6);

      id = R.id.nav_host_fragment;
      FragmentContainerView navHostFragment = ViewBindings.findChildViewById(rootView, id);
      if (navHostFragment == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new ActivityAppSettingsBinding((ConstraintLayout) rootView, binding_actionbar,
          navHostFragment);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
