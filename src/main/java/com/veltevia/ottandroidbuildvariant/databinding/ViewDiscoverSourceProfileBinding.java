/*
 * Binds a source profile layout rooted at a RelativeLayout. It holds a background ImageView, a
 * CircleImageView thumbnail, a RelativeLayout, a LinearLayout wrapper and three TextViews. bind
 * resolves these seven children by id in a fixed order and passes them with the cast root into the
 * constructor; callers then use the fields directly, and getRoot returns the root. A missing child
 * ends the lookups at once and becomes a NullPointerException naming its resource id.
 */
package com.veltevia.ottandroidbuildvariant.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veltevia.bioscope.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ViewDiscoverSourceProfileBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView ivSourceProfileBg;

  @NonNull
  public final CircleImageView ivThumb;

  @NonNull
  public final RelativeLayout layoutImageOverlayGradiant;

  @NonNull
  public final LinearLayout llProfileNameWrapper;

  @NonNull
  public final TextView tvDetails;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvTitle;

  public ViewDiscoverSourceProfileBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivSourceProfileBg, @NonNull CircleImageView ivThumb,
      @NonNull RelativeLayout layoutImageOverlayGradiant,
      @NonNull LinearLayout llProfileNameWrapper, @NonNull TextView tvDetails,
      @NonNull TextView tvSubtitle, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivSourceProfileBg = ivSourceProfileBg;
    this.ivThumb = ivThumb;
    this.layoutImageOverlayGradiant = layoutImageOverlayGradiant;
    this.llProfileNameWrapper = llProfileNameWrapper;
    this.tvDetails = tvDetails;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDiscoverSourceProfileBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ivSourceProfileBg;
      ImageView ivSourceProfileBg = ViewBindings.findChildViewById(rootView, id);
      if (ivSourceProfileBg == null) {
        break missingId;
      }

      id = R.id.ivThumb;
      // The result of the generic findChildViewById is cast to CircleImageView at this assignment.
      // A view with this id but of another class therefore fails here with ClassCastException
      // instead of yielding null.
      CircleImageView ivThumb = ViewBindings.findChildViewById(rootView, id);
      if (ivThumb == null) {
        break missingId;
      }

      id = R.id.layoutImageOverlayGradiant;
      RelativeLayout layoutImageOverlayGradiant = ViewBindings.findChildViewById(rootView, id);
      if (layoutImageOverlayGradiant == null) {
        break missingId;
      }

      id = R.id.llProfileNameWrapper;
      LinearLayout llProfileNameWrapper = ViewBindings.findChildViewById(rootView, id);
      if (llProfileNameWrapper == null) {
        break missingId;
      }

      id = R.id.tvDetails;
      TextView tvDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvDetails == null) {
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

      // By this point all seven children were found. If, for example, only tvSubtitle were
      // missing, the block would have ended at that step with id equal to R.id.tvSubtitle, and
      // tvTitle would never have been looked up.
      return new ViewDiscoverSourceProfileBinding((RelativeLayout) rootView, ivSourceProfileBg,
          ivThumb, layoutImageOverlayGradiant, llProfileNameWrapper, tvDetails, tvSubtitle, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
