/*
 * Binds a ConstraintLayout top bar with back and cancel image buttons and a progress bar. It
 * offers only bind and no inflate, so it wraps a view already inflated in another tree;
 * BsdLoginBinding.bind calls it for the included bsd_login_top_bar view.
 */
package com.veltevia.ottandroidbuildvariant.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veltevia.bioscope.R;

public final class BsdLoginTopBarBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageButton btBack;

  @NonNull
  public final ImageButton btCancel;

  /**
   * Same object as rootView; bind passes the cast root for both.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ProgressBar progressBar;

  public BsdLoginTopBarBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton btBack, @NonNull ImageButton btCancel,
      @NonNull ConstraintLayout root, @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.btBack = btBack;
    this.btCancel = btCancel;
    this.root = root;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BsdLoginTopBarBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so a missing view is reported by its resource name.
    int id;
    // Checks btBack, btCancel and then progressBar, breaking to the throw with id set to the first
    // one not found.
    missingId: {
      id = R.id.btBack;
      ImageButton btBack = ViewBindings.findChildViewById(rootView, id);
      if (btBack == null) {
        break missingId;
      }

      id = R.id.btCancel;
      ImageButton btCancel = ViewBindings.findChildViewById(rootView, id);
      if (btCancel == null) {
        break missingId;
      }

      // The included view must itself be a ConstraintLayout, or this cast throws
      // ClassCastException.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      return new BsdLoginTopBarBinding((ConstraintLayout) rootView, btBack, btCancel, root,
          progressBar);
    }
    // The message names the missing child by resource name, which propagates out through the
    // enclosing binding's bind.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
