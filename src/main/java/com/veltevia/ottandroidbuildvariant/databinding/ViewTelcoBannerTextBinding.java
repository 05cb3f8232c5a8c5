/*
 * Binds a banner text panel: under a LinearLayout root it finds a logo, header, package title,
 * price and VAT TextViews, plus a ConstraintLayout and a LinearLayout that group the package and
 * its price. bind checks the seven ids in order, throws NullPointerException naming the first one
 * that is missing, and only then casts the root. Besides being bound on its own, it is bound as a
 * nested part by ViewTelcoBannerTopBinding, which passes in the included view instead of a
 * top-level root.
 */
package com.veltevia.ottandroidbuildvariant.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veltevia.bioscope.R;

public final class ViewTelcoBannerTextBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final ImageView logoImage;

  @NonNull
  public final TextView headerText;

  @NonNull
  public final TextView packagePriceText;

  @NonNull
  public final TextView packageTitleText;

  @NonNull
  public final TextView vatTitleText;

  /**
   * The two container fields come last in the lookup order, so a missing container is reported
   * only after all five earlier views were found.
   */
  @NonNull
  public final ConstraintLayout packageLayout;

  @NonNull
  public final LinearLayout packagePriceLayout;

  public ViewTelcoBannerTextBinding(@NonNull LinearLayout root, @NonNull ImageView logoImage,
      @NonNull TextView headerText, @NonNull TextView packagePriceText,
      @NonNull TextView packageTitleText, @NonNull TextView vatTitleText,
      @NonNull ConstraintLayout packageLayout, @NonNull LinearLayout packagePriceLayout) {
    this.root = root;
    this.logoImage = logoImage;
    this.headerText = headerText;
    this.packagePriceText = packagePriceText;
    this.packageTitleText = packageTitleText;
    this.vatTitleText = vatTitleText;
    this.packageLayout = packageLayout;
    this.packagePriceLayout = packagePriceLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ViewTelcoBannerTextBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ivLogo;
      ImageView logoImage = ViewBindings.findChildViewById(rootView, id);
      if (logoImage == null) {
        break missingId;
      }

      id = R.id.tvHeader;
      TextView headerText = ViewBindings.findChildViewById(rootView, id);
      if (headerText == null) {
        break missingId;
      }

      id = R.id.tvPackagePrice;
      TextView packagePriceText = ViewBindings.findChildViewById(rootView, id);
      if (packagePriceText == null) {
        break missingId;
      }

      id = R.id.tvPackageTitle;
      TextView packageTitleText = ViewBindings.findChildViewById(rootView, id);
      if (packageTitleText == null) {
        break missingId;
      }

      id = R.id.tvVatTitle;
      TextView vatTitleText = ViewBindings.findChildViewById(rootView, id);
      if (vatTitleText == null) {
        break missingId;
      }

      id = R.id.viewPackage;
      ConstraintLayout packageLayout = ViewBindings.findChildViewById(rootView, id);
      if (packageLayout == null) {
        break missingId;
      }

      id = R.id.viewPackagePrice;
      LinearLayout packagePriceLayout = ViewBindings.findChildViewById(rootView, id);
      if (packagePriceLayout == null) {
        break missingId;
      }

      return new ViewTelcoBannerTextBinding((LinearLayout) rootView, logoImage, headerText,
          packagePriceText, packageTitleText, vatTitleText, packageLayout, packagePriceLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
