/*
 * Binds the ob layout: a ScrollView root with two MaterialButtons, a FeatureRow, an ImageView and
 * two TextViews, all plain views with no included sub-layouts. inflate expands the layout, may
 * attach it to a parent and calls bind. bind looks up the six IDs in a fixed order, stores them
 * through the constructor, and throws a NullPointerException naming the first ID it cannot find.
 */
package com.veltevia.ottandroidbuildvariant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veltevia.bioscope.R;
import com.veltevia.ottandroidbuildvariant.ui.subscription.feature.FeatureRow;
import com.google.android.material.button.MaterialButton;

/**
 * Generated class
 * **/
public final class ActivityObBinding implements ViewBinding {
  @NonNull
  public final ScrollView rootView;

  @NonNull
  public final MaterialButton btBuyPlan;

  @NonNull
  public final MaterialButton btLogin;

  /**
   * Declared as TextView, so the view with this ID may be any TextView subclass; a MaterialButton
   * also qualifies, since it extends TextView.
   */
  @NonNull
  public final TextView btSkip;

  /**
   * App-defined FeatureRow widget; the lookup fails with ClassCastException if the view with this
   * ID is of an unrelated class.
   */
  @NonNull
  public final FeatureRow featureChromeCast;

  @NonNull
  public final ImageView ivActionbarLogo;

  @NonNull
  public final TextView tvBuyPremiumTitle;

  public ActivityObBinding(@NonNull ScrollView rootView, @NonNull MaterialButton btBuyPlan,
      @NonNull MaterialButton btLogin, @NonNull TextView btSkip,
      @NonNull FeatureRow featureChromeCast, @NonNull ImageView ivActionbarLogo,
      @NonNull TextView tvBuyPremiumTitle) {
    this.rootView = rootView;
    this.btBuyPlan = btBuyPlan;
    this.btLogin = btLogin;
    this.btSkip = btSkip;
    this.featureChromeCast = featureChromeCast;
    this.ivActionbarLogo = ivActionbarLogo;
    this.tvBuyPremiumTitle = tvBuyPremiumTitle;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityObBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes take effect only once it is added to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityObBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the layout's own root; attaching is done below only when asked,
    // and then parent must be non-null.
    View root = inflater.inflate(R.layout.activity_ob, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityObBinding bind(@NonNull View rootView) {
    // Set before each lookup so that, after a break, it names the view not found.
    int id;
    missingId: {
      id = R.id.btBuyPlan;
      MaterialButton btBuyPlan = ViewBindings.findChildViewById(rootView, id);
      if (btBuyPlan == null) {
        break missingId;
      }

      id = R.id.btLogin;
      MaterialButton btLogin = ViewBindings.findChildViewById(rootView, id);
      if (btLogin == null) {
        break missingId;
      }

      id = R.id.btSkip;
      TextView btSkip = ViewBindings.findChildViewById(rootView, id);
      if (btSkip == null) {
        break missingId;
      }

      id = R.id.featureChromeCast;
      FeatureRow featureChromeCast = ViewBindings.findChildViewById(rootView, id);
      if (featureChromeCast == null) {
        break missingId;
      }

      id = R.id.ivActionbarLogo;
      ImageView ivActionbarLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivActionbarLogo == null) {
        break missingId;
      }

      id = R.id.tvBuyPremiumTitle;
      TextView tvBuyPremiumTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBuyPremiumTitle == null) {
        break missingId;
      }

      // Reached only if all six lookups found a view; the root must be a ScrollView or the cast
      // throws.
      return new ActivityObBinding((ScrollView) rootView, btBuyPlan, btLogin, btSkip,
          featureChromeCast, ivActionbarLogo, tvBuyPremiumTitle);
    }
    // For example, with tvBuyPremiumTitle absent, id stays R.id.tvBuyPremiumTitle and the message
    // ends in a resource name of the form package:id/tvBuyPremiumTitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
