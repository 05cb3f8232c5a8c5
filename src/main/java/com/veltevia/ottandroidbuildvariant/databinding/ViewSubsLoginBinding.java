/*
 * Binds a login layout whose only looked-up child is a MaterialButton; the root LinearLayout also
 * serves as loginLayout, and bind throws NullPointerException if the btLogin id is absent.
 */
package com.veltevia.ottandroidbuildvariant.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veltevia.bioscope.R;
import com.google.android.material.button.MaterialButton;

public final class ViewSubsLoginBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final MaterialButton loginButton;

  /**
   * Holds the same object as root, because bind passes rootView for both.
   */
  @NonNull
  public final LinearLayout loginLayout;

  public ViewSubsLoginBinding(@NonNull LinearLayout root, @NonNull MaterialButton loginButton,
      @NonNull LinearLayout loginLayout) {
    this.root = root;
    this.loginButton = loginButton;
    this.loginLayout = loginLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ViewSubsLoginBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btLogin;
      MaterialButton loginButton = ViewBindings.findChildViewById(rootView, id);
      if (loginButton == null) {
        break missingId;
      }

      // No lookup happens here, so this step can fail only with ClassCastException when rootView
      // is not a LinearLayout, never with the missing-view exception.
      LinearLayout loginLayout = (LinearLayout) rootView;

      return new ViewSubsLoginBinding((LinearLayout) rootView, loginButton, loginLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
