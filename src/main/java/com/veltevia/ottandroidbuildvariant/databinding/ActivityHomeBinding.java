/*
 * Holds the home screen's views. The root DrawerLayout is the drawer itself, alongside the bottom
 * app bar, the bottom navigation and the live TV button. Three includes are wrapped as nested
 * bindings: contentHome, viewNavigation and viewSubsCard. inflate builds activity_home and hands
 * it to bind. bind resolves each child in a fixed order, binding each include as soon as it is
 * found, and throws NullPointerException naming the first absent view. A nested bind can fail
 * first, naming a view inside that include.
 */
package com.veltevia.ottandroidbuildvariant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.bottomappbar.BottomAppBar;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.veltevia.ottandroidbuildvariant.ui.home.CustomBottomNavigationView;

import com.veltevia.bioscope.R;

/**
 * Binds the home shell: the drawer with its navigation panel, the content frame, the bottom bar with its navigation and live TV button, and the floating subscription card.
 */
public final class ActivityHomeBinding implements ViewBinding {
  @NonNull
  public final DrawerLayout rootView;

  @NonNull
  public final BottomAppBar bottomAppBar;

  @NonNull
  public final CustomBottomNavigationView bottomNavigation;

  @NonNull
  public final ContentLandingBinding contentHome;

  /**
   * The same object as rootView; it is exposed under both names.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final FloatingActionButton fabLiveTv;

  @NonNull
  public final ViewNavigationLandingBinding viewNavigation;

  @NonNull
  public final ViewFscCardBinding viewSubsCard;

  public ActivityHomeBinding(@NonNull DrawerLayout rootView, @NonNull BottomAppBar bottomAppBar, @NonNull CustomBottomNavigationView bottomNavigation, @NonNull ContentLandingBinding contentHome, @NonNull DrawerLayout drawerLayout, @NonNull FloatingActionButton fabLiveTv, @NonNull ViewNavigationLandingBinding viewNavigation, @NonNull ViewFscCardBinding viewSubsCard) {
    this.rootView = rootView;
    this.bottomAppBar = bottomAppBar;
    this.bottomNavigation = bottomNavigation;
    this.contentHome = contentHome;
    this.drawerLayout = drawerLayout;
    this.fabLiveTv = fabLiveTv;
    this.viewNavigation = viewNavigation;
    this.viewSubsCard = viewSubsCard;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and adds to parent only when asked, so bind always receives the
    // DrawerLayout root. attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHomeBinding bind(@NonNull View rootView) {
    // The lookup order is bottomAppBar, bottomNavigation, contentHome, fabLiveTv, viewNavigation,
    // viewSubsCard. Example: if both fabLiveTv and viewSubsCard are absent, the message names
    // fabLiveTv.
    int id;
    missingId: {
      id = R.id.bottomAppBar;
      BottomAppBar bottomAppBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomAppBar == null) {
        break missingId;
      }

      id = R.id.bottomNavigation;
      CustomBottomNavigationView bottomNavigation = ViewBindings.findChildViewById(rootView, id);
      if (bottomNavigation == null) {
        break missingId;
      }

      id = R.id.contentHome;
      View contentHome = ViewBindings.findChildViewById(rootView, id);
      if (contentHome == null) {
        break missingId;
      }
      // ContentLandingBinding.bind in turn binds ActionbarLandingBinding and AppBarLandingBinding.
      // A view absent two levels down throws from there, before fabLiveTv is checked.
      ContentLandingBinding binding_contentHome = ContentLandingBinding.bind(contentHome);

      // Needs no lookup because the drawer is the root; a root that is not a DrawerLayout throws
      // ClassCastException here.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.fabLiveTv;
      FloatingActionButton fabLiveTv = ViewBindings.findChildViewById(rootView, id);
      if (fabLiveTv == null) {
        break missingId;
      }

      id = R.id.viewNavigation;
      View viewNavigation = ViewBindings.findChildViewById(rootView, id);
      if (viewNavigation == null) {
        break missingId;
      }
      // Wrapped as soon as it is found, so the include's own absent children surface before
      // viewSubsCard is looked up.
      ViewNavigationLandingBinding binding_viewNavigation = ViewNavigationLandingBinding.bind(viewNavigation);

      id = R.id.viewSubsCard;
      View viewSubsCard = ViewBindings.findChildViewById(rootView, id);
      if (viewSubsCard == null) {
        break missingId;
      }
      ViewFscCardBinding binding_viewSubsCard = ViewFscCardBinding.bind(viewSubsCard);

      // rootView is passed both as the root and as drawerLayout.
      return new ActivityHomeBinding((DrawerLayout) rootView, bottomAppBar, bottomNavigation, binding_contentHome, drawerLayout, fabLiveTv, binding_viewNavigation, binding_viewSubsCard);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
