/*
 * Binds the bsd_login_option layout. The LinearLayout root holds Facebook and phone login buttons,
 * a signup button, header, footer, title and subtitle text. inflate creates the tree and passes it
 * to bind. bind verifies each required child in declaration order and throws, naming the first
 * missing id, or else returns a binding with all fields set.
 */
package com.veltevia.ottandroidbuildvariant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veltevia.bioscope.R;
import com.google.android.material.button.MaterialButton;

public final class BsdLoginOptionBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final MaterialButton btFb;

  @NonNull
  public final MaterialButton btPhone;

  /**
   * Same object as rootView; bind passes the cast root for both.
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TextView tvFooter;

  @NonNull
  public final TextView tvHeader;

  /**
   * Typed as MaterialButton although the other tv-prefixed fields are TextViews; bind looks it up
   * with that type.
   */
  @NonNull
  public final MaterialButton tvSignup;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvTitle;

  public BsdLoginOptionBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton btFb,
      @NonNull MaterialButton btPhone, @NonNull LinearLayout root, @NonNull TextView tvFooter,
      @NonNull TextView tvHeader, @NonNull MaterialButton tvSignup, @NonNull TextView tvSubtitle,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btFb = btFb;
    this.btPhone = btPhone;
    this.root = root;
    this.tvFooter = tvFooter;
    this.tvHeader = tvHeader;
    this.tvSignup = tvSignup;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BsdLoginOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching; attaching below requires a non-null parent.
    View root = inflater.inflate(R.layout.bsd_login_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BsdLoginOptionBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so a missing view is reported by its resource name.
    int id;
    // A failed lookup breaks here with id naming the view just searched. For example, a missing
    // tvHeader is reported even if tvSignup is also absent, because tvHeader is checked first.
    missingId: {
      id = R.id.btFb;
      MaterialButton btFb = ViewBindings.findChildViewById(rootView, id);
      if (btFb == null) {
        break missingId;
      }

      id = R.id.btPhone;
      MaterialButton btPhone = ViewBindings.findChildViewById(rootView, id);
      if (btPhone == null) {
        break missingId;
      }

      // Obtained by casting the root view, so no lookup can fail here; a wrong root type throws
      // ClassCastException instead.
      LinearLayout root = (LinearLayout) rootView;

      id = R.id.tvFooter;
      TextView tvFooter = ViewBindings.findChildViewById(rootView, id);
      if (tvFooter == null) {
        break missingId;
      }

      id = R.id.tvHeader;
      TextView tvHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvHeader == null) {
        break missingId;
      }

      id = R.id.tvSignup;
      // findChildViewById is generic, so the assignment fixes the expected type; a view of another
      // class under this id would fail with a ClassCastException.
      MaterialButton tvSignup = ViewBindings.findChildViewById(rootView, id);
      if (tvSignup == null) {
        break missingId;
      }

      id = R.id.tvSubtitle;
      TextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new BsdLoginOptionBinding((LinearLayout) rootView, btFb, btPhone, root, tvFooter,
          tvHeader, tvSignup, tvSubtitle, tvTitle);
    }
    // Only reachable through a break; the resource name identifies which required view was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
