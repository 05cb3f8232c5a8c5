/*
 * Binds a teaser card: under a CardView root it looks up a close image and then a BongoPlayerView
 * by id. bind throws NullPointerException naming the first one that is missing; otherwise it
 * returns a binding that holds both.
 */
package com.veltevia.ottandroidbuildvariant.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veltevia.bioscope.R;
import com.mirevio.bongoplayerlib.BongoPlayerView;

public final class ViewSubsPackageTopTeaserPlayerBinding implements ViewBinding {
  @NonNull
  public final CardView root;

  @NonNull
  public final ImageView crossTeaserImage;

  @NonNull
  public final BongoPlayerView teaserPlayerView;

  public ViewSubsPackageTopTeaserPlayerBinding(@NonNull CardView root,
      @NonNull ImageView crossTeaserImage, @NonNull BongoPlayerView teaserPlayerView) {
    this.root = root;
    this.crossTeaserImage = crossTeaserImage;
    this.teaserPlayerView = teaserPlayerView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return root;
  }

  @NonNull
  public static ViewSubsPackageTopTeaserPlayerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.crossTeaserPlayerView;
      ImageView crossTeaserImage = ViewBindings.findChildViewById(rootView, id);
      if (crossTeaserImage == null) {
        break missingId;
      }

      id = R.id.teaserPlayerView;
      // The generic lookup is cast to the declared type when assigned, so a view of another type
      // under R.id.teaserPlayerView fails with ClassCastException rather than the missing-view
      // error.
      BongoPlayerView teaserPlayerView = ViewBindings.findChildViewById(rootView, id);
      if (teaserPlayerView == null) {
        break missingId;
      }

      return new ViewSubsPackageTopTeaserPlayerBinding((CardView) rootView, crossTeaserImage,
          teaserPlayerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
