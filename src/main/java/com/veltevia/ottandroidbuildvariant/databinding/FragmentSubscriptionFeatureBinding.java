/*
 * Binds the subscription feature layout, whose root is a ScrollView, to a buy button, a
 * FeatureRow, two images, a top container and an included header. inflate creates the tree and
 * calls bind. bind looks up each child in a fixed order and wraps the header in its own binding.
 * The first missing view stops bind and raises a NullPointerException naming its id.
 */
package com.veltevia.ottandroidbuildvariant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veltevia.bioscope.R;
import com.veltevia.ottandroidbuildvariant.ui.subscription.feature.FeatureRow;
import com.google.android.material.button.MaterialButton;

public final class FragmentSubscriptionFeatureBinding implements ViewBinding {
  @NonNull
  public final ScrollView rootView;

  @NonNull
  public final MaterialButton btBuyPlan;

  /**
   * A FeatureRow view from the app's own feature package, looked up like any platform widget.
   */
  @NonNull
  public final FeatureRow featureChromeCast;

  @NonNull
  public final ImageView ivBackNotNow;

  @NonNull
  public final ImageView ivBongoLogo;

  @NonNull
  public final LinearLayout llModalTop;

  @NonNull
  public final ViewSubsHeader1Binding viewSubsHeader1;

  /**
   * Takes each reference as given; bind is the method that checks they exist before calling this.
   */
  public FragmentSubscriptionFeatureBinding(@NonNull ScrollView rootView,
      @NonNull MaterialButton btBuyPlan, @NonNull FeatureRow featureChromeCast,
      @NonNull ImageView ivBackNotNow, @NonNull ImageView ivBongoLogo,
      @NonNull LinearLayout llModalTop,
      @NonNull ViewSubsHeader1Binding viewSubsHeader1) {
    this.rootView = rootView;
    this.btBuyPlan = btBuyPlan;
    this.featureChromeCast = featureChromeCast;
    this.ivBackNotNow = ivBackNotNow;
    this.ivBongoLogo = ivBongoLogo;
    this.llModalTop = llModalTop;
    this.viewSubsHeader1 = viewSubsHeader1;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * The parent is used only for layout params during inflation; the view is added to it
   * afterwards, and only when attachToParent is true.
   */
  @NonNull
  public static FragmentSubscriptionFeatureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_subscription_feature, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSubscriptionFeatureBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btBuyPlan;
      MaterialButton btBuyPlan = ViewBindings.findChildViewById(rootView, id);
      if (btBuyPlan == null) {
        break missingId;
      }

      id = R.id.featureChromeCast;
      // The generic lookup returns the FeatureRow type assigned here, so a view of another class
      // under this id fails the cast at this line.
      FeatureRow featureChromeCast = ViewBindings.findChildViewById(rootView, id);
      if (featureChromeCast == null) {
        break missingId;
      }

      id = R.id.ivBackNotNow;
      ImageView ivBackNotNow = ViewBindings.findChildViewById(rootView, id);
      if (ivBackNotNow == null) {
        break missingId;
      }

      id = R.id.ivBongoLogo;
      ImageView ivBongoLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivBongoLogo == null) {
        break missingId;
      }

      // The resource id is ll_modal_top while the field is llModalTop.
      id = R.id.ll_modal_top;
      LinearLayout llModalTop = ViewBindings.findChildViewById(rootView, id);
      if (llModalTop == null) {
        break missingId;
      }

      // The id view_subs_header_1 becomes the field viewSubsHeader1, and the underscore before the
      // digit is dropped.
      id = R.id.view_subs_header_1;
      View viewSubsHeader1 = ViewBindings.findChildViewById(rootView, id);
      if (viewSubsHeader1 == null) {
        break missingId;
      }
      // The nested bind does its own lookups, so a view missing inside the header throws from that
      // class before this binding is built.
      ViewSubsHeader1Binding viewSubsHeader1Binding = ViewSubsHeader1Binding.bind(viewSubsHeader1);

      // The root is cast to ScrollView, and a top view of any other type throws ClassCastException
      // instead of the missing-view exception.
      return new FragmentSubscriptionFeatureBinding((ScrollView) rootView, btBuyPlan,
          featureChromeCast, ivBackNotNow, ivBongoLogo, llModalTop, viewSubsHeader1Binding);
    }
    // id holds the last lookup that ran, which after a break is the missing view, so the message
    // names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
