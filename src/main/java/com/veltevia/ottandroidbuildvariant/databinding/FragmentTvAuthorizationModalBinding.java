/*
 * Gives typed, non-null access to the views of the TV authorization modal: two buttons, a plain
 * top view and two text views. inflate builds the tree and passes the root to bind. bind finds
 * each child by id in order and builds the binding, or throws a NullPointerException naming the
 * first id it could not find.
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

public final class FragmentTvAuthorizationModalBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton confirmAuthButton;

  @NonNull
  public final MaterialButton notNowButton;

  /**
   * Typed as plain View, so any widget under topView satisfies the lookup.
   */
  @NonNull
  public final View topView;

  @NonNull
  public final TextView authLabel;

  @NonNull
  public final TextView searchResultText;

  public FragmentTvAuthorizationModalBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton confirmAuthButton, @NonNull MaterialButton notNowButton,
      @NonNull View topView, @NonNull TextView authLabel, @NonNull TextView searchResultText) {
    this.rootView = rootView;
    this.confirmAuthButton = confirmAuthButton;
    this.notNowButton = notNowButton;
    this.topView = topView;
    this.authLabel = authLabel;
    this.searchResultText = searchResultText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTvAuthorizationModalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflated root, not the parent, comes back for bind; the parent
    // still supplies layout params.
    View root = inflater.inflate(R.layout.fragment_tv_authorization_modal, parent, false);
    // A true attachToParent with a null parent fails here, as the parent is used unchecked.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTvAuthorizationModalBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id to report it.
    int id;
    missingId: {
      id = R.id.btnConfirmAuth;
      MaterialButton confirmAuthButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmAuthButton == null) {
        break missingId;
      }

      id = R.id.btnNotNow;
      MaterialButton notNowButton = ViewBindings.findChildViewById(rootView, id);
      if (notNowButton == null) {
        break missingId;
      }

      id = R.id.topView;
      // Because the target is View, this lookup can only miss, never mistype; the other lookups
      // can also fail with ClassCastException if their id sits on a different widget.
      View topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }

      id = R.id.tv_auth_label;
      TextView authLabel = ViewBindings.findChildViewById(rootView, id);
      if (authLabel == null) {
        break missingId;
      }

      id = R.id.tvSearchResult;
      TextView searchResultText = ViewBindings.findChildViewById(rootView, id);
      if (searchResultText == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast; only its children were checked above.
      return new FragmentTvAuthorizationModalBinding((ConstraintLayout) rootView,
          confirmAuthButton, notNowButton, topView, authLabel, searchResultText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
