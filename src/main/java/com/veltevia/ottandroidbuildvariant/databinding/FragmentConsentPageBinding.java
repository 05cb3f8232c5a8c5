/*
 * Wraps the consent page layout: a ConstraintLayout root also exposed as container, a start
 * watching button, a bottom LinearLayout and a WebView. bind finds the three children by id in
 * field order, aliases the root as container, and either returns the filled holder or throws a
 * NullPointerException naming the first missing id.
 */
package com.veltevia.ottandroidbuildvariant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veltevia.bioscope.R;
import com.google.android.material.button.MaterialButton;

public final class FragmentConsentPageBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btStartWatching;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final LinearLayout viewBottom;

  @NonNull
  public final WebView webviewConsent;

  public FragmentConsentPageBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btStartWatching, @NonNull ConstraintLayout container,
      @NonNull LinearLayout viewBottom, @NonNull WebView webviewConsent) {
    this.rootView = rootView;
    this.btStartWatching = btStartWatching;
    this.container = container;
    this.viewBottom = viewBottom;
    this.webviewConsent = webviewConsent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentConsentPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached, so parent only supplies layout params; attaching happens
    // below when requested and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_consent_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentConsentPageBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btStartWatching;
      MaterialButton btStartWatching = ViewBindings.findChildViewById(rootView, id);
      if (btStartWatching == null) {
        break missingId;
      }

      // container is not looked up but taken from the root, so it always equals rootView and
      // cannot be reported as missing.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.viewBottom;
      LinearLayout viewBottom = ViewBindings.findChildViewById(rootView, id);
      if (viewBottom == null) {
        break missingId;
      }

      // The id is webview_consent, with an underscore, while the field is webviewConsent.
      id = R.id.webview_consent;
      WebView webviewConsent = ViewBindings.findChildViewById(rootView, id);
      if (webviewConsent == null) {
        break missingId;
      }

      return new FragmentConsentPageBinding((ConstraintLayout) rootView, btStartWatching, container,
          viewBottom, webviewConsent);
    }
    // Because id is reassigned before every lookup, the message here names the first child that
    // was absent, for example viewBottom when both it and the WebView are gone.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
