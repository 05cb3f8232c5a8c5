/*
 * Gives typed, non-null access to the views of a test theme layout: four buttons and a console
 * text view. inflate builds the tree and delegates to bind. bind resolves each child id under the
 * root in a fixed order and constructs the binding, or throws a NullPointerException naming the
 * first id it could not find.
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
import com.google.android.material.button.MaterialButton;

public final class FragmentTestThemeBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final MaterialButton enableDisableButton;

  @NonNull
  public final MaterialButton testPrimaryButton;

  @NonNull
  public final MaterialButton testPrimaryTextButton;

  @NonNull
  public final MaterialButton testSecondaryButton;

  @NonNull
  public final TextView consoleText;

  /**
   * All four buttons share one type, so argument order, here and in bind's constructor call, is
   * the only thing tying each field to its id.
   */
  public FragmentTestThemeBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton enableDisableButton, @NonNull MaterialButton testPrimaryButton,
      @NonNull MaterialButton testPrimaryTextButton,
      @NonNull MaterialButton testSecondaryButton, @NonNull TextView consoleText) {
    this.rootView = rootView;
    this.enableDisableButton = enableDisableButton;
    this.testPrimaryButton = testPrimaryButton;
    this.testPrimaryTextButton = testPrimaryTextButton;
    this.testSecondaryButton = testSecondaryButton;
    this.consoleText = consoleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTestThemeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params, but attachToRoot stays false so the root itself, not the
    // parent, is what bind gets.
    View root = inflater.inflate(R.layout.fragment_test_theme, parent, false);
    // parent is used unchecked here, so attaching needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTestThemeBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id to report it.
    int id;
    missingId: {
      id = R.id.btEnableDisable;
      // A view under this id that is not a MaterialButton throws ClassCastException at this
      // assignment instead of being reported as missing.
      MaterialButton enableDisableButton = ViewBindings.findChildViewById(rootView, id);
      if (enableDisableButton == null) {
        break missingId;
      }

      id = R.id.btTestPrimary;
      MaterialButton testPrimaryButton = ViewBindings.findChildViewById(rootView, id);
      if (testPrimaryButton == null) {
        break missingId;
      }

      id = R.id.btTestPrimaryTxt;
      MaterialButton testPrimaryTextButton = ViewBindings.findChildViewById(rootView, id);
      if (testPrimaryTextButton == null) {
        break missingId;
      }

      id = R.id.btTestSecondary;
      MaterialButton testSecondaryButton = ViewBindings.findChildViewById(rootView, id);
      if (testSecondaryButton == null) {
        break missingId;
      }

      id = R.id.tvConsole;
      TextView consoleText = ViewBindings.findChildViewById(rootView, id);
      if (consoleText == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after every child is found, so a missing child is
      // reported before a wrong root type.
      return new FragmentTestThemeBinding((LinearLayout) rootView, enableDisableButton,
          testPrimaryButton, testPrimaryTextButton, testSecondaryButton, consoleText);
    }
    // id holds the failing lookup's id; for a missing tvConsole with all buttons present, the
    // message ends with id/tvConsole.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
