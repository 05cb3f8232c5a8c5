/*
 * Binds a subscription card whose CardView root holds a close ImageButton, a crown ImageView, and
 * title and subtitle TextViews. bind finds the button, takes the root as container, then finds the
 * crown, subtitle and title. It throws a NullPointerException that names the first id it cannot
 * find; on success every reference is stored in a final field.
 */
package com.veltevia.ottandroidbuildvariant.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veltevia.bioscope.R;

public final class ViewSubsCardBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final ImageButton btSubsCardCross;

  /**
   * Same object as rootView when built by bind.
   */
  @NonNull
  public final CardView container;

  @NonNull
  public final ImageView ivCrown;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvTitle;

  public ViewSubsCardBinding(@NonNull CardView rootView, @NonNull ImageButton btSubsCardCross,
      @NonNull CardView container, @NonNull ImageView ivCrown, @NonNull TextView tvSubtitle,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btSubsCardCross = btSubsCardCross;
    this.container = container;
    this.ivCrown = ivCrown;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSubsCardBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the error names the first missing one.
    int id;
    // Each break leaves id on the failed lookup. For example, if the button and crown exist but
    // tvSubtitle does not, the message names R.id.tvSubtitle and tvTitle is never searched.
    missingId: {
      id = R.id.btSubsCardCross;
      ImageButton btSubsCardCross = ViewBindings.findChildViewById(rootView, id);
      if (btSubsCardCross == null) {
        break missingId;
      }

      // Taken from the root instead of by id, between the button and crown lookups; a root that is
      // not a CardView throws ClassCastException here.
      CardView container = (CardView) rootView;

      id = R.id.ivCrown;
      ImageView ivCrown = ViewBindings.findChildViewById(rootView, id);
      if (ivCrown == null) {
        break missingId;
      }

      id = R.id.tvSubtitle;
      TextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ViewSubsCardBinding((CardView) rootView, btSubsCardCross, container, ivCrown,
          tvSubtitle, tvTitle);
    }
    // Reached only after a break; turns id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
