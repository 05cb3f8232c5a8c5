/*
 * Gives typed access to an already-inflated drawer panel with a LinearLayout root, through bind()
 * only. bind() checks four child IDs in turn and throws NullPointerException naming the first one
 * absent. navContainer is not looked up, because it is the root itself. rootView and navContainer
 * therefore always refer to the same LinearLayout.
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

/**
 * Binds the home drawer panel: its header and the list of menu items.
 */
public final class ViewNavigationLandingBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivProfilePic;

  /**
   * The same object as rootView, so a change made through either field affects the one root view.
   */
  @NonNull
  public final LinearLayout navContainer;

  @NonNull
  public final RelativeLayout navHeader;

  @NonNull
  public final RecyclerView rvNav;

  @NonNull
  public final TextView tvNavHeaderSubTitle;

  public ViewNavigationLandingBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivProfilePic, @NonNull LinearLayout navContainer, @NonNull RelativeLayout navHeader, @NonNull RecyclerView rvNav, @NonNull TextView tvNavHeaderSubTitle) {
    this.rootView = rootView;
    this.ivProfilePic = ivProfilePic;
    this.navContainer = navContainer;
    this.navHeader = navHeader;
    this.rvNav = rvNav;
    this.tvNavHeaderSubTitle = tvNavHeaderSubTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewNavigationLandingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ivProfilePic;
      ImageView ivProfilePic = ViewBindings.findChildViewById(rootView, id);
      if (ivProfilePic == null) {
        break missingId;
      }

      // The container is the root, so no ID lookup is needed and this step cannot fail. It sits
      // between lookups without changing id.
      LinearLayout navContainer = (LinearLayout) rootView;

      id = R.id.navHeader;
      RelativeLayout navHeader = ViewBindings.findChildViewById(rootView, id);
      if (navHeader == null) {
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

      return new ViewNavigationLandingBinding((LinearLayout) rootView, ivProfilePic, navContainer, navHeader, rvNav, tvNavHeaderSubTitle);
    }
    // id still holds the last attempted ID, for example R.id.rvNav when the list is missing, and
    // its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
