/*
 * Binds the bsd_merge_popup layout: a LinearLayout root with negative and positive buttons,
 * message text and a button container. inflate builds the tree and passes it to bind. bind checks
 * each child in order and throws, naming the first missing id, otherwise returning a binding with
 * every field set.
 */
package com.veltevia.ottandroidbuildvariant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veltevia.bioscope.R;
import com.google.android.material.button.MaterialButton;

public final class BsdMergePopupBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final MaterialButton btNegative;

  @NonNull
  public final MaterialButton btPositive;

  /**
   * Same instance as rootView; bind passes the cast root for both.
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TextView tvMsg;

  @NonNull
  public final ConstraintLayout viewButtonContainer;

  public BsdMergePopupBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btNegative, @NonNull MaterialButton btPositive,
      @NonNull LinearLayout root, @NonNull TextView tvMsg,
      @NonNull ConstraintLayout viewButtonContainer) {
    this.rootView = rootView;
    this.btNegative = btNegative;
    this.btPositive = btPositive;
    this.root = root;
    this.tvMsg = tvMsg;
    this.viewButtonContainer = viewButtonContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BsdMergePopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the parent only supplies layout params; when attaching, parent must
    // be non-null.
    View root = inflater.inflate(R.layout.bsd_merge_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BsdMergePopupBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so a missing view is reported by its resource name.
    int id;
    // Labeled block: a null lookup breaks to the throw with id still holding that view's id. For
    // example, if btPositive and tvMsg are both missing, only btPositive is reported.
    missingId: {
      id = R.id.btNegative;
      MaterialButton btNegative = ViewBindings.findChildViewById(rootView, id);
      if (btNegative == null) {
        break missingId;
      }

      id = R.id.btPositive;
      MaterialButton btPositive = ViewBindings.findChildViewById(rootView, id);
      if (btPositive == null) {
        break missingId;
      }

      // Taken from the root by cast rather than lookup; a non-LinearLayout root throws
      // ClassCastException.
      LinearLayout root = (LinearLayout) rootView;

      id = R.id.tvMsg;
      TextView tvMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvMsg == null) {
        break missingId;
      }

      id = R.id.viewButtonContainer;
      ConstraintLayout viewButtonContainer = ViewBindings.findChildViewById(rootView, id);
      if (viewButtonContainer == null) {
        break missingId;
      }

      return new BsdMergePopupBinding((LinearLayout) rootView, btNegative, btPositive, root, tvMsg,
          viewButtonContainer);
    }
    // Reached only after a break; getResourceName converts the int id to a readable name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
