/*
 * Binds a phone-number entry layout under a LinearLayout root that holds a CheckBox, an EditText,
 * a RecyclerView, two TextViews and a LinearLayout container. bind resolves the six children by id
 * in order and then casts the root, which fills both rootView and rootLayout; getRoot returns it.
 * The first id that fails ends the lookups and is named in a NullPointerException, so bind never
 * hands back a partly filled binding.
 */
package com.veltevia.ottandroidbuildvariant.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veltevia.bioscope.R;

public final class ViewInputNumBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CheckBox cbAutoRenew;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvPhoneHint;

  @NonNull
  public final TextView tvYourPhoneTitle;

  @NonNull
  public final LinearLayout viewContainerRecyclerView;

  /**
   * Same object as rootView, as supplied by bind.
   */
  @NonNull
  public final LinearLayout rootLayout;

  public ViewInputNumBinding(@NonNull LinearLayout rootView, @NonNull CheckBox cbAutoRenew,
      @NonNull EditText etPhone, @NonNull RecyclerView recyclerView, @NonNull TextView tvPhoneHint,
      @NonNull TextView tvYourPhoneTitle, @NonNull LinearLayout viewContainerRecyclerView,
      @NonNull LinearLayout rootLayout) {
    this.rootView = rootView;
    this.cbAutoRenew = cbAutoRenew;
    this.etPhone = etPhone;
    this.recyclerView = recyclerView;
    this.tvPhoneHint = tvPhoneHint;
    this.tvYourPhoneTitle = tvYourPhoneTitle;
    this.viewContainerRecyclerView = viewContainerRecyclerView;
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewInputNumBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cbAutoRenew;
      CheckBox cbAutoRenew = ViewBindings.findChildViewById(rootView, id);
      if (cbAutoRenew == null) {
        break missingId;
      }

      id = R.id.etPhone;
      EditText etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tvPhoneHint;
      TextView tvPhoneHint = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneHint == null) {
        break missingId;
      }

      id = R.id.tvYourPhoneTitle;
      TextView tvYourPhoneTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvYourPhoneTitle == null) {
        break missingId;
      }

      // The resource id is view_container_recyclerView while the field is
      // viewContainerRecyclerView. The lookup uses the resource id, and an error message would
      // show that underscored form.
      id = R.id.view_container_recyclerView;
      LinearLayout viewContainerRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (viewContainerRecyclerView == null) {
        break missingId;
      }

      // The cast runs only after all six lookups succeed, so a wrong root type throws
      // ClassCastException rather than the missing-view NullPointerException.
      LinearLayout rootLayout = (LinearLayout) rootView;

      return new ViewInputNumBinding((LinearLayout) rootView, cbAutoRenew, etPhone, recyclerView,
          tvPhoneHint, tvYourPhoneTitle, viewContainerRecyclerView, rootLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
