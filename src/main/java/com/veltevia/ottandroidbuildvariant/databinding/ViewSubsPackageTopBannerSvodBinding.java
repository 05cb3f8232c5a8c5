/*
 * Binds a package banner card: under a CardView root it finds a FlexboxLayout, a banner image, a
 * play button, title and subtitle text, four feature TextViews and an overlay view. bind looks up
 * the ten children in a fixed order, stops at the first one that is missing and throws
 * NullPointerException with its resource name. Only when all ten are present does it cast the root
 * to CardView and build the object. Callers then fill in or toggle the views through the final
 * fields; this class sets no content.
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
import com.google.android.flexbox.FlexboxLayout;

public final class ViewSubsPackageTopBannerSvodBinding implements ViewBinding {
  @NonNull
  public final CardView root;

  /**
   * Found by R.id.flexboxLayout2; the four feature TextViews are separate fields, and bind does
   * not check whether they sit inside this layout.
   */
  @NonNull
  public final FlexboxLayout featuresLayout;

  @NonNull
  public final ImageView bannerImage;

  @NonNull
  public final ImageView playButton;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView titleText;

  /**
   * The four feature fields map one to one to tvFeature01 through tvFeature04; removing or
   * renaming one of those ids in the layout makes bind throw at that step.
   */
  @NonNull
  public final TextView feature01Text;

  @NonNull
  public final TextView feature02Text;

  @NonNull
  public final TextView feature03Text;

  @NonNull
  public final TextView feature04Text;

  /**
   * Typed as a plain View because bind needs only its presence, so any widget carrying
   * R.id.viewOverlay satisfies the lookup.
   */
  @NonNull
  public final View overlay;

  public ViewSubsPackageTopBannerSvodBinding(@NonNull CardView root,
      @NonNull FlexboxLayout featuresLayout, @NonNull ImageView bannerImage,
      @NonNull ImageView playButton, @NonNull TextView subtitleText, @NonNull TextView titleText,
      @NonNull TextView feature01Text, @NonNull TextView feature02Text,
      @NonNull TextView feature03Text, @NonNull TextView feature04Text, @NonNull View overlay) {
    this.root = root;
    this.featuresLayout = featuresLayout;
    this.bannerImage = bannerImage;
    this.playButton = playButton;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
    this.feature01Text = feature01Text;
    this.feature02Text = feature02Text;
    this.feature03Text = feature03Text;
    this.feature04Text = feature04Text;
    this.overlay = overlay;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return root;
  }

  @NonNull
  public static ViewSubsPackageTopBannerSvodBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The lookup order decides which id the error reports: if tvFeature02 and viewOverlay are
      // both absent, bind stops at tvFeature02 and never reaches viewOverlay.
      id = R.id.flexboxLayout2;
      FlexboxLayout featuresLayout = ViewBindings.findChildViewById(rootView, id);
      if (featuresLayout == null) {
        break missingId;
      }

      id = R.id.ivPkgBannerTop;
      ImageView bannerImage = ViewBindings.findChildViewById(rootView, id);
      if (bannerImage == null) {
        break missingId;
      }

      id = R.id.playButtonBannerTop;
      ImageView playButton = ViewBindings.findChildViewById(rootView, id);
      if (playButton == null) {
        break missingId;
      }

      id = R.id.tvBannerTopSubtitle;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.tvBannerTopTitle;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.tvFeature01;
      TextView feature01Text = ViewBindings.findChildViewById(rootView, id);
      if (feature01Text == null) {
        break missingId;
      }

      id = R.id.tvFeature02;
      TextView feature02Text = ViewBindings.findChildViewById(rootView, id);
      if (feature02Text == null) {
        break missingId;
      }

      id = R.id.tvFeature03;
      TextView feature03Text = ViewBindings.findChildViewById(rootView, id);
      if (feature03Text == null) {
        break missingId;
      }

      id = R.id.tvFeature04;
      TextView feature04Text = ViewBindings.findChildViewById(rootView, id);
      if (feature04Text == null) {
        break missingId;
      }

      id = R.id.viewOverlay;
      View overlay = ViewBindings.findChildViewById(rootView, id);
      if (overlay == null) {
        break missingId;
      }

      return new ViewSubsPackageTopBannerSvodBinding((CardView) rootView, featuresLayout,
          bannerImage, playButton, subtitleText, titleText, feature01Text, feature02Text,
          feature03Text, feature04Text, overlay);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
