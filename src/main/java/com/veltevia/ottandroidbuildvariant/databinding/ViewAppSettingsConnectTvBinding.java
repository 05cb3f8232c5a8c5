/*
 * Binds a settings section for connecting a TV: a connect button, a language label, a top view, a
 * title text and a separator inside a ConstraintLayout root. Only bind is provided. It resolves
 * the children in a fixed order, reuses the root as container, and throws a NullPointerException
 * naming the first ID it cannot find.
 */
package com.veltevia.ottandroidbuildvariant.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veltevia.bioscope.R;
import com.google.android.material.button.MaterialButton;

public final class ViewAppSettingsConnectTvBinding implements ViewBinding {

  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final MaterialButton connectButton;

  @NonNull
  public final TextView languageLabel;

  /**
   * Same object as root, taken from rootView with no lookup.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final View topView;

  @NonNull
  public final TextView connectTitle;

  /**
   * Found by the ID view3.
   */
  @NonNull
  public final View separator;

  public ViewAppSettingsConnectTvBinding(@NonNull ConstraintLayout root,
      @NonNull MaterialButton connectButton, @NonNull TextView languageLabel,
      @NonNull ConstraintLayout container, @NonNull View topView, @NonNull TextView connectTitle,
      @NonNull View separator) {
    this.root = root;
    this.connectButton = connectButton;
    this.languageLabel = languageLabel;
    this.container = container;
    this.topView = topView;
    this.connectTitle = connectTitle;
    this.separator = separator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ViewAppSettingsConnectTvBinding bind(@NonNull View rootView) {
    // Each missing child view breaks out to report its ID.
    int id;
    missingId: {
      id = R.id.btnConnectTV;
      MaterialButton connectButton = ViewBindings.findChildViewById(rootView, id);
      if (connectButton == null) {
        break missingId;
      }

      id = R.id.language_label;
      TextView languageLabel = ViewBindings.findChildViewById(rootView, id);
      if (languageLabel == null) {
        break missingId;
      }

      // Reusing rootView needs no lookup, so it never triggers the missing-ID path; it is set
      // after language_label is found and before topView is searched.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.topView;
      View topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }

      id = R.id.tvConnectTV;
      TextView connectTitle = ViewBindings.findChildViewById(rootView, id);
      if (connectTitle == null) {
        break missingId;
      }

      id = R.id.view3;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; container was already cast from the same view
      // above.
      return new ViewAppSettingsConnectTvBinding((ConstraintLayout) rootView, connectButton,
          languageLabel, container, topView, connectTitle, separator);
    }
    // Lookup order is btnConnectTV, language_label, topView, tvConnectTV, view3, so with both
    // tvConnectTV and view3 absent the message names tvConnectTV.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
