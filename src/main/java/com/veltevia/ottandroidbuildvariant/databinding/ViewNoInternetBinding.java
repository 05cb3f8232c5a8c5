/*
 * Binds a no-connection layout: a LinearLayout root holding a MaterialButton and two message
 * TextViews. bind resolves the button, then uses the root itself as container, then finds the
 * network-error and offline texts. It throws a NullPointerException that names the first id not
 * found; otherwise every reference goes into a final field.
 */
package com.veltevia.ottandroidbuildvariant.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veltevia.bioscope.R;
import com.google.android.material.button.MaterialButton;

public final class ViewNoInternetBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final MaterialButton btGoToMyDownload;

  /**
   * Same object as rootView when built by bind.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView tvNetworkErrorMsg;

  @NonNull
  public final TextView tvOfflineMsg;

  public ViewNoInternetBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btGoToMyDownload, @NonNull LinearLayout container,
      @NonNull TextView tvNetworkErrorMsg, @NonNull TextView tvOfflineMsg) {
    this.rootView = rootView;
    this.btGoToMyDownload = btGoToMyDownload;
    this.container = container;
    this.tvNetworkErrorMsg = tvNetworkErrorMsg;
    this.tvOfflineMsg = tvOfflineMsg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewNoInternetBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the error names the first missing one.
    int id;
    // On a break, id still holds the failed lookup. For example, if tvNetworkErrorMsg is found and
    // tvOfflineMsg is not, the message gives R.id.tvOfflineMsg.
    missingId: {
      id = R.id.btGoToMyDownload;
      MaterialButton btGoToMyDownload = ViewBindings.findChildViewById(rootView, id);
      if (btGoToMyDownload == null) {
        break missingId;
      }

      // Cast from the root rather than found by id, so it never causes the missing-id failure; a
      // root that is not a LinearLayout throws ClassCastException here.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.tvNetworkErrorMsg;
      TextView tvNetworkErrorMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvNetworkErrorMsg == null) {
        break missingId;
      }

      id = R.id.tvOfflineMsg;
      TextView tvOfflineMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvOfflineMsg == null) {
        break missingId;
      }

      return new ViewNoInternetBinding((LinearLayout) rootView, btGoToMyDownload, container,
          tvNetworkErrorMsg, tvOfflineMsg);
    }
    // Reached only after a break; converts id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
