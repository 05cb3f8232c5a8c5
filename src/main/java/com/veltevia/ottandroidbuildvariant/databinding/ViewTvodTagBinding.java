/*
 * Binds a tag view with a single title TextView under a RelativeLayout root; bind throws
 * NullPointerException if tvTagTitleTvod is absent.
 */
package com.veltevia.ottandroidbuildvariant.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veltevia.bioscope.R;

public final class ViewTvodTagBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final TextView titleText;

  /**
   * Refers to the same RelativeLayout as root, because bind passes rootView for both.
   */
  @NonNull
  public final RelativeLayout tagLayout;

  public ViewTvodTagBinding(@NonNull RelativeLayout root, @NonNull TextView titleText,
      @NonNull RelativeLayout tagLayout) {
    this.root = root;
    this.titleText = titleText;
    this.tagLayout = tagLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static ViewTvodTagBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tvTagTitleTvod;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Reached only after the title lookup succeeds; a root of another type fails here with
      // ClassCastException.
      RelativeLayout tagLayout = (RelativeLayout) rootView;

      return new ViewTvodTagBinding((RelativeLayout) rootView, titleText, tagLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
