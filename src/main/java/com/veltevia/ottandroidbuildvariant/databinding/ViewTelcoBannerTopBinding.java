/*
 * Binds a banner card that nests the text panel: it finds the banner image and overlay inside a
 * CardView root, then finds the included panel by id. It binds the panel with
 * ViewTelcoBannerTextBinding.bind and keeps that binding as a field. A failure inside the nested
 * bind surfaces with the panel's own missing id rather than one of this class's.
 */
package com.veltevia.ottandroidbuildvariant.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veltevia.bioscope.R;

public final class ViewTelcoBannerTopBinding implements ViewBinding {
  @NonNull
  public final CardView root;

  @NonNull
  public final ImageView bannerImage;

  @NonNull
  public final View overlay;

  /**
   * Callers reach the panel's views through this nested binding, not through fields of this class.
   */
  @NonNull
  public final ViewTelcoBannerTextBinding bannerTextBinding;

  public ViewTelcoBannerTopBinding(@NonNull CardView root, @NonNull ImageView bannerImage,
      @NonNull View overlay, @NonNull ViewTelcoBannerTextBinding bannerTextBinding) {
    this.root = root;
    this.bannerImage = bannerImage;
    this.overlay = overlay;
    this.bannerTextBinding = bannerTextBinding;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return root;
  }

  @NonNull
  public static ViewTelcoBannerTopBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ivBanner;
      ImageView bannerImage = ViewBindings.findChildViewById(rootView, id);
      if (bannerImage == null) {
        break missingId;
      }

      id = R.id.viewOverlay;
      View overlay = ViewBindings.findChildViewById(rootView, id);
      if (overlay == null) {
        break missingId;
      }

      id = R.id.view_telco_banner_text;
      View bannerTextView = ViewBindings.findChildViewById(rootView, id);
      if (bannerTextView == null) {
        break missingId;
      }
      // Exceptions from the nested bind are not caught here: if the panel lacks one of its seven
      // ids, that NullPointerException propagates unchanged and this method's own error path is
      // skipped.
      ViewTelcoBannerTextBinding bannerTextBinding = ViewTelcoBannerTextBinding.bind(bannerTextView);

      return new ViewTelcoBannerTopBinding((CardView) rootView, bannerImage, overlay,
          bannerTextBinding);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
