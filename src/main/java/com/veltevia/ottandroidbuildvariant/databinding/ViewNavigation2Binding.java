/*
 * Binds a navigation drawer layout with a LinearLayout root: a logo, a circular profile picture, a
 * divider, a header RelativeLayout, a RecyclerView list and two header titles. bind fetches these
 * children by id in declaration order and throws a NullPointerException naming the first one it
 * cannot find. navContainer is not looked up; it is the root view cast to LinearLayout, taken
 * between the profile-picture and divider lookups. On success the constructor keeps each reference
 * in a final field.
 */
package com.veltevia.ottandroidbuildvariant.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veltevia.bioscope.R;
import com.mikhaellopez.circularimageview.CircularImageView;

public final class ViewNavigation2Binding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivNavLogo;

  @NonNull
  public final CircularImageView ivProfilePic;

  /**
   * Same object as rootView when created through bind.
   */
  @NonNull
  public final LinearLayout navContainer;

  /**
   * Typed only as View, so callers get no subclass methods without their own cast.
   */
  @NonNull
  public final View navDivider;

  @NonNull
  public final RelativeLayout rlDrawerHeader;

  @NonNull
  public final RecyclerView rvNav;

  @NonNull
  public final TextView tvNavHeaderSubTitle;

  @NonNull
  public final TextView tvNavHeaderTitle;

  public ViewNavigation2Binding(@NonNull LinearLayout rootView, @NonNull ImageView ivNavLogo,
      @NonNull CircularImageView ivProfilePic, @NonNull LinearLayout navContainer,
      @NonNull View navDivider, @NonNull RelativeLayout rlDrawerHeader,
      @NonNull RecyclerView rvNav, @NonNull TextView tvNavHeaderSubTitle,
      @NonNull TextView tvNavHeaderTitle) {
    this.rootView = rootView;
    this.ivNavLogo = ivNavLogo;
    this.ivProfilePic = ivProfilePic;
    this.navContainer = navContainer;
    this.navDivider = navDivider;
    this.rlDrawerHeader = rlDrawerHeader;
    this.rvNav = rvNav;
    this.tvNavHeaderSubTitle = tvNavHeaderSubTitle;
    this.tvNavHeaderTitle = tvNavHeaderTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewNavigation2Binding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the error names the first missing one.
    int id;
    // A break from any failed lookup skips the return. For example, if rvNav is absent, id is
    // R.id.rvNav and the two title lookups after it never run.
    missingId: {
      id = R.id.ivNavLogo;
      ImageView ivNavLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivNavLogo == null) {
        break missingId;
      }

      id = R.id.ivProfilePic;
      CircularImageView ivProfilePic = ViewBindings.findChildViewById(rootView, id);
      if (ivProfilePic == null) {
        break missingId;
      }

      // Taken from the root without a lookup, so it cannot trigger the missing-id path; a root
      // that is not a LinearLayout throws ClassCastException here instead.
      LinearLayout navContainer = (LinearLayout) rootView;

      id = R.id.nav_divider;
      View navDivider = ViewBindings.findChildViewById(rootView, id);
      if (navDivider == null) {
        break missingId;
      }

      id = R.id.rl_drawerHeader;
      RelativeLayout rlDrawerHeader = ViewBindings.findChildViewById(rootView, id);
      if (rlDrawerHeader == null) {
        break missingId;
      }

      id = R.id.rvNav;
      RecyclerView rvNav = ViewBindings.findChildViewById(rootView, id);
      if (rvNav == null) {
        break missingId;
      }

      id = R.id.tvNavHeaderSubTitle;
      TextView tvNavHeaderSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNavHeaderSubTitle == null) {
        break missingId;
      }

      id = R.id.tvNavHeaderTitle;
      TextView tvNavHeaderTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNavHeaderTitle == null) {
        break missingId;
      }

      return new ViewNavigation2Binding((LinearLayout) rootView, ivNavLogo, ivProfilePic,
          navContainer, navDivider, rlDrawerHeader, rvNav, tvNavHeaderSubTitle, tvNavHeaderTitle);
    }
    // Reached only by a break; id still holds the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
