/*
 * Keeps typed references to a header made of a close button and a title text under a
 * RelativeLayout root. Only bind is offered, so the caller supplies an already built view. bind
 * checks ibClose, casts the root, then checks tvSheetTitle, and returns a binding or throws naming
 * the first missing id.
 */
package com.veltevia.ottandroidbuildvariant.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veltevia.bioscope.R;

public final class HeaderBottomSheetBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageButton ibClose;

  @NonNull
  public final RelativeLayout rootLayoutCopy;

  @NonNull
  public final TextView tvSheetTitle;

  public HeaderBottomSheetBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton ibClose, @NonNull RelativeLayout rootLayoutCopy,
      @NonNull TextView tvSheetTitle) {
    this.rootView = rootView;
    this.ibClose = ibClose;
    // Holds the same object as rootView.
    this.rootLayoutCopy = rootLayoutCopy;
    this.tvSheetTitle = tvSheetTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderBottomSheetBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.ibClose;
      ImageButton ibClose = ViewBindings.findChildViewById(rootView, id);
      if (ibClose == null) {
        break missingId;
      }

      // This cast sits between the two lookups. A missing ibClose is reported first, but with
      // ibClose present a root of another type throws ClassCastException before tvSheetTitle is
      // checked.
      RelativeLayout rootLayoutCopy = (RelativeLayout) rootView;

      id = R.id.tvSheetTitle;
      TextView tvSheetTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSheetTitle == null) {
        break missingId;
      }

      return new HeaderBottomSheetBinding((RelativeLayout) rootView, ibClose, rootLayoutCopy,
          tvSheetTitle);
    }
    // id names whichever of the two lookups failed first, for example R.id.tvSheetTitle when only
    // the title is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
