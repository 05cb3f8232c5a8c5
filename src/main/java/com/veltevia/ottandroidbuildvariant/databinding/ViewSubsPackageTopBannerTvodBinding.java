/*
 * Binds a rental-item banner card: under a CardView root it finds a banner image, a play button,
 * duration, description, title and starring TextViews, and an overlay view. bind resolves them in
 * field order and throws NullPointerException naming the first id it cannot find, so the object
 * exists only when every view is present. It shares the ivPkgBannerTop and viewOverlay ids with
 * the SVOD banner binding but uses its own play button id.
 */
package com.veltevia.ottandroidbuildvariant.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veltevia.bioscope.R;

public final class ViewSubsPackageTopBannerTvodBinding implements ViewBinding {
  @NonNull
  public final CardView root;

  @NonNull
  public final ImageView bannerImage;

  @NonNull
  public final ImageView playButton;

  @NonNull
  public final TextView durationText;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView starringText;

  @NonNull
  public final View overlay;

  public ViewSubsPackageTopBannerTvodBinding(@NonNull CardView root,
      @NonNull ImageView bannerImage, @NonNull ImageView playButton, @NonNull TextView durationText,
      @NonNull TextView descriptionText, @NonNull TextView titleText, @NonNull TextView starringText,
      @NonNull View overlay) {
    this.root = root;
    this.bannerImage = bannerImage;
    this.playButton = playButton;
    this.durationText = durationText;
    this.descriptionText = descriptionText;
    this.titleText = titleText;
    this.starringText = starringText;
    this.overlay = overlay;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return root;
  }

  @NonNull
  public static ViewSubsPackageTopBannerTvodBinding bind(@NonNull View rootView) {
    int id;
    // All seven lookups share one id variable, and the last assignment before the break is the one
    // reported; for example, a missing tvRentItemDesc is reported even if tvStarringInfo is also
    // missing.
    missingId: {
      id = R.id.ivPkgBannerTop;
      ImageView bannerImage = ViewBindings.findChildViewById(rootView, id);
      if (bannerImage == null) {
        break missingId;
      }

      // A layout that has only playButtonBannerTop, the SVOD banner's play button id, fails at
      // this step because this binding looks only for playButtonBannerTvod.
      id = R.id.playButtonBannerTvod;
      ImageView playButton = ViewBindings.findChildViewById(rootView, id);
      if (playButton == null) {
        break missingId;
      }

      id = R.id.tvContentDuration;
      TextView durationText = ViewBindings.findChildViewById(rootView, id);
      if (durationText == null) {
        break missingId;
      }

      id = R.id.tvRentItemDesc;
      TextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = R.id.tvRentItemTitle;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.tvStarringInfo;
      TextView starringText = ViewBindings.findChildViewById(rootView, id);
      if (starringText == null) {
        break missingId;
      }

      id = R.id.viewOverlay;
      View overlay = ViewBindings.findChildViewById(rootView, id);
      if (overlay == null) {
        break missingId;
      }

      return new ViewSubsPackageTopBannerTvodBinding((CardView) rootView, bannerImage, playButton,
          durationText, descriptionText, titleText, starringText, overlay);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
