/*
 * Turns the package list layout, whose root is a NestedScrollView, into one object of typed view
 * references. inflate builds the view tree and passes it to bind, which looks up each child view
 * by id in a fixed order. Five of the children are included layouts, and bind wraps each of them
 * in its own binding class. If any required view is absent, bind stops at the first one missing
 * and throws, so a caller gets either a complete binding or an exception.
 */
package com.veltevia.ottandroidbuildvariant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veltevia.bioscope.R;

/**
 * Every field is final and non-null, and the only path shown that fills them is bind, so an
 * instance never holds a partial set of views.
 */
public final class FragmentPackageListBinding implements ViewBinding {
  @NonNull
  public final NestedScrollView rootView;

  /**
   * Binding for the included top banner layout, not a raw view; its own child views are reached
   * through this object.
   */
  @NonNull
  public final ViewSubsPackageTopBannerSvodBinding bannerTop;

  @NonNull
  public final ViewSubsPackageTopBannerTvodBinding bannerTopTvod;

  @NonNull
  public final ViewSubsRedeemCouponBinding includeRedeemCode;

  @NonNull
  public final ImageView ivSslBanner;

  @NonNull
  public final LinearLayout llRentPackages;

  @NonNull
  public final LinearLayout llSubscriptionPackages;

  /**
   * Same object as rootView, because bind passes the cast root for both constructor parameters.
   */
  @NonNull
  public final NestedScrollView root;

  @NonNull
  public final RecyclerView rvRentPackages;

  @NonNull
  public final RecyclerView rvSubscriptionPackages;

  @NonNull
  public final ViewSubsPackageTopTeaserPlayerBinding teaserPlayerWrapper;

  @NonNull
  public final TextView tvRentPackage;

  @NonNull
  public final TextView tvSelectPackage;

  @NonNull
  public final ViewSubsLoginBinding viewSubsLogin;

  /**
   * Stores the references without checking them; bind is what guarantees they are present and of
   * the declared types.
   */
  public FragmentPackageListBinding(@NonNull NestedScrollView rootView,
      @NonNull ViewSubsPackageTopBannerSvodBinding bannerTop,
      @NonNull ViewSubsPackageTopBannerTvodBinding bannerTopTvod,
      @NonNull ViewSubsRedeemCouponBinding includeRedeemCode, @NonNull ImageView ivSslBanner,
      @NonNull LinearLayout llRentPackages, @NonNull LinearLayout llSubscriptionPackages,
      @NonNull NestedScrollView root, @NonNull RecyclerView rvRentPackages,
      @NonNull RecyclerView rvSubscriptionPackages,
      @NonNull ViewSubsPackageTopTeaserPlayerBinding teaserPlayerWrapper,
      @NonNull TextView tvRentPackage, @NonNull TextView tvSelectPackage,
      @NonNull ViewSubsLoginBinding viewSubsLogin) {
    this.rootView = rootView;
    this.bannerTop = bannerTop;
    this.bannerTopTvod = bannerTopTvod;
    this.includeRedeemCode = includeRedeemCode;
    this.ivSslBanner = ivSslBanner;
    this.llRentPackages = llRentPackages;
    this.llSubscriptionPackages = llSubscriptionPackages;
    this.root = root;
    this.rvRentPackages = rvRentPackages;
    this.rvSubscriptionPackages = rvSubscriptionPackages;
    this.teaserPlayerWrapper = teaserPlayerWrapper;
    this.tvRentPackage = tvRentPackage;
    this.tvSelectPackage = tvSelectPackage;
    this.viewSubsLogin = viewSubsLogin;
  }

  /**
   * Returns the scroll view at the top of the inflated tree, which is the view a host should
   * display or return.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with attach set to false, so the parent is used only to build layout params, then
   * adds the view itself when asked, and binds in both cases.
   */
  @NonNull
  public static FragmentPackageListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_package_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The labelled block runs the lookups in order, and any break skips straight to the exception
   * code below it, so the code after the block runs only on failure.
   */
  @NonNull
  public static FragmentPackageListBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it names the first view that was
    // not found.
    int id;
    missingId: {
      id = R.id.bannerTop;
      View bannerTop = ViewBindings.findChildViewById(rootView, id);
      if (bannerTop == null) {
        break missingId;
      }
      // Binding the included layout right away means a view missing inside the banner throws from
      // that class before any later lookup here runs.
      ViewSubsPackageTopBannerSvodBinding bannerTopBinding = ViewSubsPackageTopBannerSvodBinding.bind(bannerTop);

      id = R.id.bannerTopTvod;
      View bannerTopTvod = ViewBindings.findChildViewById(rootView, id);
      if (bannerTopTvod == null) {
        break missingId;
      }
      ViewSubsPackageTopBannerTvodBinding bannerTopTvodBinding = ViewSubsPackageTopBannerTvodBinding.bind(bannerTopTvod);

      id = R.id.includeRedeemCode;
      View includeRedeemCode = ViewBindings.findChildViewById(rootView, id);
      if (includeRedeemCode == null) {
        break missingId;
      }
      ViewSubsRedeemCouponBinding includeRedeemCodeBinding = ViewSubsRedeemCouponBinding.bind(includeRedeemCode);

      id = R.id.ivSslBanner;
      ImageView ivSslBanner = ViewBindings.findChildViewById(rootView, id);
      if (ivSslBanner == null) {
        break missingId;
      }

      id = R.id.llRentPackages;
      LinearLayout llRentPackages = ViewBindings.findChildViewById(rootView, id);
      if (llRentPackages == null) {
        break missingId;
      }

      id = R.id.llSubscriptionPackages;
      LinearLayout llSubscriptionPackages = ViewBindings.findChildViewById(rootView, id);
      if (llSubscriptionPackages == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a NestedScrollView, but only after
      // the earlier lookups have all succeeded.
      NestedScrollView root = (NestedScrollView) rootView;

      id = R.id.rvRentPackages;
      RecyclerView rvRentPackages = ViewBindings.findChildViewById(rootView, id);
      if (rvRentPackages == null) {
        break missingId;
      }

      id = R.id.rvSubscriptionPackages;
      RecyclerView rvSubscriptionPackages = ViewBindings.findChildViewById(rootView, id);
      if (rvSubscriptionPackages == null) {
        break missingId;
      }

      id = R.id.teaserPlayerWrapper;
      View teaserPlayerWrapper = ViewBindings.findChildViewById(rootView, id);
      if (teaserPlayerWrapper == null) {
        break missingId;
      }
      ViewSubsPackageTopTeaserPlayerBinding teaserPlayerWrapperBinding = ViewSubsPackageTopTeaserPlayerBinding.bind(teaserPlayerWrapper);

      id = R.id.tvRentPackage;
      TextView tvRentPackage = ViewBindings.findChildViewById(rootView, id);
      if (tvRentPackage == null) {
        break missingId;
      }

      id = R.id.tvSelectPackage;
      TextView tvSelectPackage = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectPackage == null) {
        break missingId;
      }

      // The resource id is the snake-case view_subs_login, while the field and local variable use
      // the camel-case viewSubsLogin.
      id = R.id.view_subs_login;
      View viewSubsLogin = ViewBindings.findChildViewById(rootView, id);
      if (viewSubsLogin == null) {
        break missingId;
      }
      ViewSubsLoginBinding viewSubsLoginBinding = ViewSubsLoginBinding.bind(viewSubsLogin);

      // root is passed twice, filling both rootView and root with the same scroll view.
      return new FragmentPackageListBinding(root, bannerTopBinding,
          bannerTopTvodBinding, includeRedeemCodeBinding, ivSslBanner, llRentPackages,
          llSubscriptionPackages, root, rvRentPackages, rvSubscriptionPackages,
          teaserPlayerWrapperBinding, tvRentPackage, tvSelectPackage, viewSubsLoginBinding);
    }
    // getResourceName returns the full package:type/entry name, so a missing tvSelectPackage gives
    // a message ending in id/tvSelectPackage.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is unchecked, so callers of bind and inflate are not forced to catch
    // it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
