/*
 * Binds the subscription confirmation layout, whose root is a ConstraintLayout, to its top bar,
 * dialog title and message, two buttons, auto-renew checkbox and label texts. inflate creates the
 * tree and calls bind. bind looks up the children one by one in a fixed order; only the top bar is
 * an included layout, and it is wrapped in its own binding. bind throws at the first missing view,
 * so a returned binding has every field set.
 */
package com.veltevia.ottandroidbuildvariant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veltevia.bioscope.R;
import com.google.android.material.button.MaterialButton;

public final class FragmentSubsConfirmationBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Binding for the included top bar layout; its inner views are reached through this object.
   */
  @NonNull
  public final BsdLoginTopBarBinding bsdLoginTopBar;

  @NonNull
  public final MaterialButton btDialogNegativeButton;

  @NonNull
  public final MaterialButton btDialogPositiveButton;

  @NonNull
  public final CheckBox cbAutoRenew;

  @NonNull
  public final TextView excludeLabel;

  /**
   * A child LinearLayout found by its own id, not the root view; rootView is the ConstraintLayout.
   */
  @NonNull
  public final LinearLayout layoutRoot;

  /**
   * The container around the auto-renew controls, looked up separately from cbAutoRenew so the two
   * can be handled on their own.
   */
  @NonNull
  public final LinearLayout llAutorenewContainer;

  @NonNull
  public final TextView takaTitle;

  @NonNull
  public final TextView tvDialogMessage;

  @NonNull
  public final TextView tvDialogTitle;

  @NonNull
  public final TextView tvRenewTime;

  /**
   * Stores the references as given; bind is what checks that each one was found.
   */
  public FragmentSubsConfirmationBinding(@NonNull ConstraintLayout rootView,
      @NonNull BsdLoginTopBarBinding bsdLoginTopBar,
      @NonNull MaterialButton btDialogNegativeButton,
      @NonNull MaterialButton btDialogPositiveButton, @NonNull CheckBox cbAutoRenew,
      @NonNull TextView excludeLabel, @NonNull LinearLayout layoutRoot,
      @NonNull LinearLayout llAutorenewContainer,
      @NonNull TextView takaTitle, @NonNull TextView tvDialogMessage,
      @NonNull TextView tvDialogTitle, @NonNull TextView tvRenewTime) {
    this.rootView = rootView;
    this.bsdLoginTopBar = bsdLoginTopBar;
    this.btDialogNegativeButton = btDialogNegativeButton;
    this.btDialogPositiveButton = btDialogPositiveButton;
    this.cbAutoRenew = cbAutoRenew;
    this.excludeLabel = excludeLabel;
    this.layoutRoot = layoutRoot;
    this.llAutorenewContainer = llAutorenewContainer;
    this.takaTitle = takaTitle;
    this.tvDialogMessage = tvDialogMessage;
    this.tvDialogTitle = tvDialogTitle;
    this.tvRenewTime = tvRenewTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates detached, and only adds the view to the parent when attachToParent is true, so the
   * view is added at most once.
   */
  @NonNull
  public static FragmentSubsConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_subs_confirmation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each step assigns id and then looks up the view, so a break leaves id pointing at the first
   * view that was not found.
   */
  @NonNull
  public static FragmentSubsConfirmationBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bsd_login_top_bar;
      View bsdLoginTopBar = ViewBindings.findChildViewById(rootView, id);
      if (bsdLoginTopBar == null) {
        break missingId;
      }
      // Binds the top bar first, so a view missing inside it throws from that class before any
      // button or text here is looked up.
      BsdLoginTopBarBinding bsdLoginTopBarBinding = BsdLoginTopBarBinding.bind(bsdLoginTopBar);

      id = R.id.btDialogNegativeButton;
      MaterialButton btDialogNegativeButton = ViewBindings.findChildViewById(rootView, id);
      if (btDialogNegativeButton == null) {
        break missingId;
      }

      id = R.id.btDialogPositiveButton;
      MaterialButton btDialogPositiveButton = ViewBindings.findChildViewById(rootView, id);
      if (btDialogPositiveButton == null) {
        break missingId;
      }

      id = R.id.cbAutoRenew;
      CheckBox cbAutoRenew = ViewBindings.findChildViewById(rootView, id);
      if (cbAutoRenew == null) {
        break missingId;
      }

      // Resource ids here mix naming styles, exclude_label, ll_autorenewContainer and taka_title,
      // and the fields turn each into camel case.
      id = R.id.exclude_label;
      TextView excludeLabel = ViewBindings.findChildViewById(rootView, id);
      if (excludeLabel == null) {
        break missingId;
      }

      id = R.id.layoutRoot;
      LinearLayout layoutRoot = ViewBindings.findChildViewById(rootView, id);
      if (layoutRoot == null) {
        break missingId;
      }

      // The id keeps its exact mixed form ll_autorenewContainer; renaming it in the layout
      // requires changing this reference too.
      id = R.id.ll_autorenewContainer;
      LinearLayout llAutorenewContainer = ViewBindings.findChildViewById(rootView, id);
      if (llAutorenewContainer == null) {
        break missingId;
      }

      id = R.id.taka_title;
      TextView takaTitle = ViewBindings.findChildViewById(rootView, id);
      if (takaTitle == null) {
        break missingId;
      }

      id = R.id.tvDialogMessage;
      TextView tvDialogMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogMessage == null) {
        break missingId;
      }

      id = R.id.tvDialogTitle;
      TextView tvDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogTitle == null) {
        break missingId;
      }

      id = R.id.tvRenewTime;
      TextView tvRenewTime = ViewBindings.findChildViewById(rootView, id);
      if (tvRenewTime == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or the cast throws ClassCastException after every
      // lookup has already succeeded.
      return new FragmentSubsConfirmationBinding((ConstraintLayout) rootView, bsdLoginTopBarBinding,
          btDialogNegativeButton, btDialogPositiveButton, cbAutoRenew, excludeLabel, layoutRoot,
          llAutorenewContainer, takaTitle, tvDialogMessage, tvDialogTitle, tvRenewTime);
    }
    // Reached only through a break; getResourceName turns the numeric id into its readable
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
