/*
 * Wraps the bottom_sheet_dialog_sort layout: a LinearLayout root that also serves as the sheet, a
 * cancel ImageButton, a title and a RadioGroup with three RadioButtons. Either inflate overload
 * builds the tree and hands it to bind. bind checks six child ids in order. It throws naming the
 * first one absent, or returns the filled instance.
 */
package com.veltevia.ottandroidbuildvariant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veltevia.bioscope.R;

public final class BottomSheetDialogSortBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageButton btCancel;

  @NonNull
  public final LinearLayout llBottomSheet;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final RadioButton rbNameAZ;

  @NonNull
  public final RadioButton rbNameZA;

  @NonNull
  public final RadioButton rbPopularity;

  @NonNull
  public final TextView tvDialogTitle;

  public BottomSheetDialogSortBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton btCancel, @NonNull LinearLayout llBottomSheet,
      @NonNull RadioGroup radioGroup, @NonNull RadioButton rbNameAZ, @NonNull RadioButton rbNameZA,
      @NonNull RadioButton rbPopularity, @NonNull TextView tvDialogTitle) {
    this.rootView = rootView;
    this.btCancel = btCancel;
    this.llBottomSheet = llBottomSheet;
    this.radioGroup = radioGroup;
    this.rbNameAZ = rbNameAZ;
    this.rbNameZA = rbNameZA;
    this.rbPopularity = rbPopularity;
    this.tvDialogTitle = tvDialogTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetDialogSortBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with no attach returns a detached root for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetDialogSortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is inflated unattached; the addView below attaches it when requested.
    View root = inflater.inflate(R.layout.bottom_sheet_dialog_sort, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetDialogSortBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // Lookup order decides which absent view is reported. If rbNameZA and tvDialogTitle are both
    // absent, the message names rbNameZA, because the block is left there.
    missingId: {
      id = R.id.btCancel;
      ImageButton btCancel = ViewBindings.findChildViewById(rootView, id);
      if (btCancel == null) {
        break missingId;
      }

      // llBottomSheet is the root itself cast to LinearLayout. Since btCancel is looked up first,
      // an absent btCancel is reported before this cast can fail on a root of the wrong type.
      LinearLayout llBottomSheet = (LinearLayout) rootView;

      id = R.id.radioGroup;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.rbNameAZ;
      RadioButton rbNameAZ = ViewBindings.findChildViewById(rootView, id);
      if (rbNameAZ == null) {
        break missingId;
      }

      id = R.id.rbNameZA;
      RadioButton rbNameZA = ViewBindings.findChildViewById(rootView, id);
      if (rbNameZA == null) {
        break missingId;
      }

      id = R.id.rbPopularity;
      RadioButton rbPopularity = ViewBindings.findChildViewById(rootView, id);
      if (rbPopularity == null) {
        break missingId;
      }

      id = R.id.tvDialogTitle;
      TextView tvDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogTitle == null) {
        break missingId;
      }

      // rootView and llBottomSheet end up as the same LinearLayout object.
      return new BottomSheetDialogSortBinding((LinearLayout) rootView, btCancel, llBottomSheet,
          radioGroup, rbNameAZ, rbNameZA, rbPopularity, tvDialogTitle);
    }
    // id holds the last id tried, the one that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
