/*
 * Binds the cell_rent_item layout: a CardView cell with a thumbnail, three text views and two
 * nested tag layouts. bind looks up six ids in a fixed order, turns the two tag views into their
 * own bindings as it goes, and builds the binding only when all six are present. The first missing
 * id ends the lookup with a NullPointerException. inflate only inflates the layout and calls bind.
 */
package com.veltevia.ottandroidbuildvariant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veltevia.bioscope.R;

public final class CellRentItemBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final ImageView ivThumb;

  @NonNull
  public final TextView tvExpire;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvWatchNow;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ViewPrimeTagBinding viewPrimeTag;

  @NonNull
  public final ViewTvodTagBinding viewTvodTag;

  public CellRentItemBinding(@NonNull CardView rootView, @NonNull ImageView ivThumb,
      @NonNull TextView tvExpire, @NonNull TextView tvTitle, @NonNull TextView tvWatchNow,
      @NonNull CardView cardView, @NonNull ViewPrimeTagBinding viewPrimeTag,
      @NonNull ViewTvodTagBinding viewTvodTag) {
    this.rootView = rootView;
    this.ivThumb = ivThumb;
    this.tvExpire = tvExpire;
    this.tvTitle = tvTitle;
    this.tvWatchNow = tvWatchNow;
    this.cardView = cardView;
    this.viewPrimeTag = viewPrimeTag;
    this.viewTvodTag = viewTvodTag;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CellRentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false gives the root the parent's layout params without adding
    // it. The explicit addView below then attaches it only on request, which requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.cell_rent_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellRentItemBinding bind(@NonNull View rootView) {
    // A missing child view breaks out to the error below.
    int id;
    // Lookup order decides which id the error reports. With ivThumb and tvExpire present but
    // tvTitle absent, id is R.id.tvTitle at the break, and tvWatchNow and both tags are never
    // looked up.
    missingId: {
      id = R.id.ivThumb;
      ImageView ivThumb = ViewBindings.findChildViewById(rootView, id);
      if (ivThumb == null) {
        break missingId;
      }

      id = R.id.tvExpire;
      TextView tvExpire = ViewBindings.findChildViewById(rootView, id);
      if (tvExpire == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvWatchNow;
      TextView tvWatchNow = ViewBindings.findChildViewById(rootView, id);
      if (tvWatchNow == null) {
        break missingId;
      }

      // No lookup happens here. cardView is the CardView root itself, so the cardView and rootView
      // fields reference the same object.
      CardView cardView = (CardView) rootView;

      id = R.id.viewPrimeTag;
      View viewPrimeTag = ViewBindings.findChildViewById(rootView, id);
      if (viewPrimeTag == null) {
        break missingId;
      }
      ViewPrimeTagBinding binding_viewPrimeTag = ViewPrimeTagBinding.bind(viewPrimeTag);

      id = R.id.viewTvodTag;
      View viewTvodTag = ViewBindings.findChildViewById(rootView, id);
      if (viewTvodTag == null) {
        break missingId;
      }
      ViewTvodTagBinding binding_viewTvodTag = ViewTvodTagBinding.bind(viewTvodTag);

      // Both CardView casts apply to the same root and throw ClassCastException if the layout root
      // is some other type.
      return new CellRentItemBinding((CardView) rootView, ivThumb, tvExpire, tvTitle, tvWatchNow,
          cardView, binding_viewPrimeTag, binding_viewTvodTag);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
