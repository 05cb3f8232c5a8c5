/*
 * Maps a network-error layout onto a retry button, an icon, an error container, a text and a
 * nested no-internet view. bind is the only way in; it looks up children by id and wraps the
 * no-internet view in its own binding. The LinearLayout root is exposed both as rootView and as
 * container, and both fields point at one view. The first missing child stops binding with a
 * NullPointerException naming its id.
 */
package com.veltevia.ottandroidbuildvariant.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veltevia.bioscope.R;
import com.google.android.material.button.MaterialButton;

public final class FragmentNetworkError2Binding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final MaterialButton btTryAgain;

  @NonNull
  public final ImageView ivIconError;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final LinearLayout llError;

  /**
   * Holds the nested binding whose root is the view found under the llNoInternet id.
   */
  @NonNull
  public final ViewNoInternetBinding noInternet;

  @NonNull
  public final TextView tvErrorMsg;

  public FragmentNetworkError2Binding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btTryAgain, @NonNull ImageView ivIconError,
      @NonNull LinearLayout container, @NonNull LinearLayout llError,
      @NonNull ViewNoInternetBinding noInternet, @NonNull TextView tvErrorMsg) {
    this.rootView = rootView;
    this.btTryAgain = btTryAgain;
    this.ivIconError = ivIconError;
    this.container = container;
    this.llError = llError;
    this.noInternet = noInternet;
    this.tvErrorMsg = tvErrorMsg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNetworkError2Binding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error below.
    int id;
    // id is refreshed before each lookup so the shared error path can report which one failed.
    missingId: {
      id = R.id.btTryAgain;
      MaterialButton btTryAgain = ViewBindings.findChildViewById(rootView, id);
      if (btTryAgain == null) {
        break missingId;
      }

      id = R.id.ivIconError;
      ImageView ivIconError = ViewBindings.findChildViewById(rootView, id);
      if (ivIconError == null) {
        break missingId;
      }

      // The root is cast rather than looked up, because the lookup only searches descendants. This
      // cast runs only after the first two children have been found.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.llError;
      LinearLayout llError = ViewBindings.findChildViewById(rootView, id);
      if (llError == null) {
        break missingId;
      }

      id = R.id.llNoInternet;
      View llNoInternet = ViewBindings.findChildViewById(rootView, id);
      if (llNoInternet == null) {
        break missingId;
      }
      // The nested bind runs its own lookups inside this view and may throw for a view missing
      // from the no-internet layout.
      ViewNoInternetBinding binding_noInternet = ViewNoInternetBinding.bind(llNoInternet);

      id = R.id.tvErrorMsg;
      TextView tvErrorMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorMsg == null) {
        break missingId;
      }

      // container appears twice, as root and as container, so both fields alias the same
      // LinearLayout.
      return new FragmentNetworkError2Binding(container, btTryAgain, ivIconError,
          container, llError, binding_noInternet, tvErrorMsg);
    }
    // getResourceName gives the type/entry name for the id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
