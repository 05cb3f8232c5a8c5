/*
 * Wraps an already-inflated floating subscription card, whose root is a FrameLayout, in typed view
 * references. It offers only bind(), so callers inflate or include the layout themselves. bind()
 * finds the close button, the two CardViews and the four text views by ID in declaration order. It
 * throws NullPointerException naming the first ID it cannot find. The root field here is called
 * rootView, and getRoot() returns it.
 */
package com.veltevia.ottandroidbuildvariant.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veltevia.bioscope.R;

/**
 * Binds the floating subscription card of the home screen.
 */
public final class ViewFscCardBinding implements ViewBinding {
  /**
   * The same object passed to bind(), cast to FrameLayout.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView btnClose;

  /**
   * Two distinct CardViews are required, found under different IDs, and bind() fails if either one
   * is absent.
   */
  @NonNull
  public final CardView cardFsc;

  @NonNull
  public final CardView cvFloatingSubscription;

  @NonNull
  public final TextView tvHeader;

  @NonNull
  public final TextView tvSubsDescription;

  @NonNull
  public final TextView tvSubsTitle;

  @NonNull
  public final TextView tvSubtitle;

  public ViewFscCardBinding(@NonNull FrameLayout rootView, @NonNull ImageView btnClose, @NonNull CardView cardFsc, @NonNull CardView cvFloatingSubscription, @NonNull TextView tvHeader, @NonNull TextView tvSubsDescription, @NonNull TextView tvSubsTitle, @NonNull TextView tvSubtitle) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.cardFsc = cardFsc;
    this.cvFloatingSubscription = cvFloatingSubscription;
    this.tvHeader = tvHeader;
    this.tvSubsDescription = tvSubsDescription;
    this.tvSubsTitle = tvSubsTitle;
    this.tvSubtitle = tvSubtitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFscCardBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup so the exit path can name the failing view. For
    // example, if only tvSubsTitle is missing, the five earlier lookups pass and the error names
    // tvSubsTitle.
    missingId: {
      id = R.id.btnClose;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.cardFsc;
      CardView cardFsc = ViewBindings.findChildViewById(rootView, id);
      if (cardFsc == null) {
        break missingId;
      }

      id = R.id.cvFloatingSubscription;
      CardView cvFloatingSubscription = ViewBindings.findChildViewById(rootView, id);
      if (cvFloatingSubscription == null) {
        break missingId;
      }

      id = R.id.tvHeader;
      TextView tvHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvHeader == null) {
        break missingId;
      }

      id = R.id.tvSubsDescription;
      TextView tvSubsDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvSubsDescription == null) {
        break missingId;
      }

      id = R.id.tvSubsTitle;
      TextView tvSubsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubsTitle == null) {
        break missingId;
      }

      id = R.id.tvSubtitle;
      TextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      // Reached only when all seven children were found. The FrameLayout cast fails if the card
      // layout's root is of another type.
      return new ViewFscCardBinding((FrameLayout) rootView, btnClose, cardFsc, cvFloatingSubscription, tvHeader, tvSubsDescription, tvSubsTitle, tvSubtitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
