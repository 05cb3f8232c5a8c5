/*
 * Gives typed, non-null access to the views of the telco payment number layout. inflate builds the
 * layout and hands its root to bind. bind finds each required child by id, wraps both included
 * sub-layouts in their own bindings and builds the instance. A missing child ends in a
 * NullPointerException naming its resource. getRoot returns the ScrollView that bind received.
 */
package com.veltevia.ottandroidbuildvariant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veltevia.bioscope.R;
import com.google.android.material.button.MaterialButton;

public final class FragmentTelcoPaymentNumBinding implements ViewBinding {
  @NonNull
  public final ScrollView rootView;

  @NonNull
  public final MaterialButton continueButton;

  @NonNull
  public final ViewInputNumBinding inputNumBinding;

  @NonNull
  public final LinearLayout viewRootLayout;

  @NonNull
  public final ViewTelcoBannerTopBinding telcoBannerTopBinding;

  public FragmentTelcoPaymentNumBinding(@NonNull ScrollView rootView,
      @NonNull MaterialButton continueButton, @NonNull ViewInputNumBinding inputNumBinding,
      @NonNull LinearLayout viewRootLayout, @NonNull ViewTelcoBannerTopBinding telcoBannerTopBinding) {
    this.rootView = rootView;
    this.continueButton = continueButton;
    this.inputNumBinding = inputNumBinding;
    this.viewRootLayout = viewRootLayout;
    this.telcoBannerTopBinding = telcoBannerTopBinding;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTelcoPaymentNumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false gives the root its layout params, yet returns the
    // inflated root rather than the parent, which is the view bind needs.
    View root = inflater.inflate(R.layout.fragment_telco_payment_num, parent, false);
    // A true attachToParent needs a non-null parent, as the parent is used here without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTelcoPaymentNumBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id to report it.
    int id;
    missingId: {
      id = R.id.btContinue;
      MaterialButton continueButton = ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }

      id = R.id.view_input_num;
      View viewInputNum = ViewBindings.findChildViewById(rootView, id);
      if (viewInputNum == null) {
        break missingId;
      }
      // The include's root view goes to the nested binding's bind, so callers reach its views
      // through inputNumBinding rather than a raw view.
      ViewInputNumBinding inputNumBinding = ViewInputNumBinding.bind(viewInputNum);

      id = R.id.viewRoot;
      LinearLayout viewRoot = ViewBindings.findChildViewById(rootView, id);
      if (viewRoot == null) {
        break missingId;
      }

      id = R.id.view_telco_banner_top;
      View viewTelcoBannerTop = ViewBindings.findChildViewById(rootView, id);
      if (viewTelcoBannerTop == null) {
        break missingId;
      }
      ViewTelcoBannerTopBinding telcoBannerTopBinding = ViewTelcoBannerTopBinding.bind(viewTelcoBannerTop);

      // The cast requires the layout root to be a ScrollView; any other root throws
      // ClassCastException.
      return new FragmentTelcoPaymentNumBinding((ScrollView) rootView, continueButton,
          inputNumBinding, viewRoot, telcoBannerTopBinding);
    }
    // id keeps the last id tried, so when several views are missing only the first in lookup order
    // is named, btContinue before the banner.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
