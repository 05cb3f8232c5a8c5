/*
 * Binds a bottom sheet whose RelativeLayout root holds yes and no MaterialButtons, a cancel
 * ImageButton and two message TextViews. The one-argument inflate delegates with no parent and no
 * attaching, the three-argument form inflates the layout resource, and bind resolves the five
 * children by id before constructing the binding. Callers therefore receive either a fully
 * populated object or an exception naming the first child that could not be found.
 */
package com.veltevia.ottandroidbuildvariant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veltevia.bioscope.R;
import com.google.android.material.button.MaterialButton;

public final class LayoutBottomsheetDataSaverBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final MaterialButton btnNo;

  @NonNull
  public final MaterialButton btnYes;

  @NonNull
  public final ImageButton ibCancel;

  @NonNull
  public final TextView subTxtMessage;

  @NonNull
  public final TextView txtMessage;

  public LayoutBottomsheetDataSaverBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialButton btnNo, @NonNull MaterialButton btnYes, @NonNull ImageButton ibCancel,
      @NonNull TextView subTxtMessage, @NonNull TextView txtMessage) {
    this.rootView = rootView;
    this.btnNo = btnNo;
    this.btnYes = btnYes;
    this.ibCancel = ibCancel;
    this.subTxtMessage = subTxtMessage;
    this.txtMessage = txtMessage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBottomsheetDataSaverBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent no layout params are generated for the root, and false for attachToParent
    // keeps the addView branch from ever running on that null parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBottomsheetDataSaverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the explicit addView below so that the root, not the parent, is what
    // bind receives.
    View root = inflater.inflate(R.layout.layout_bottomsheet_data_saver, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBottomsheetDataSaverBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be reported by name.
    int id;
    // Lookup order is btnNo, btnYes, ibCancel, subTxtMessage, txtMessage; if ibCancel is absent,
    // both buttons have already been found, the break leaves id at R.id.ibCancel and the two
    // TextViews are never searched.
    missingId: {
      id = R.id.btnNo;
      MaterialButton btnNo = ViewBindings.findChildViewById(rootView, id);
      if (btnNo == null) {
        break missingId;
      }

      id = R.id.btnYes;
      MaterialButton btnYes = ViewBindings.findChildViewById(rootView, id);
      if (btnYes == null) {
        break missingId;
      }

      id = R.id.ibCancel;
      ImageButton ibCancel = ViewBindings.findChildViewById(rootView, id);
      if (ibCancel == null) {
        break missingId;
      }

      id = R.id.subTxtMessage;
      TextView subTxtMessage = ViewBindings.findChildViewById(rootView, id);
      if (subTxtMessage == null) {
        break missingId;
      }

      id = R.id.txtMessage;
      TextView txtMessage = ViewBindings.findChildViewById(rootView, id);
      if (txtMessage == null) {
        break missingId;
      }

      // The root is cast only here, after all five children exist, so a root that is not a
      // RelativeLayout surfaces as a ClassCastException rather than a missing-view error.
      return new LayoutBottomsheetDataSaverBinding((RelativeLayout) rootView, btnNo, btnYes,
          ibCancel, subTxtMessage, txtMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
