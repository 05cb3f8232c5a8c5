/*
 * Holds typed references to the views of the activity_profile layout, so callers reach them as
 * fields instead of repeating id lookups. A caller either uses inflate, which builds the tree and
 * hands its root to bind, or calls bind directly on a tree that already exists. bind finds each
 * required view in a fixed order and wraps the included action bar in its own ActionbarBinding
 * before building the object. getRoot returns the RelativeLayout that was passed in.
 */
package com.veltevia.ottandroidbuildvariant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.veltevia.bioscope.R;
import com.google.android.material.tabs.TabLayout;
import com.mikhaellopez.circularimageview.CircularImageView;

public final class ActivityProfileBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Binding for the included action bar, built by ActionbarBinding.bind on the view found under
   * R.id.actionbar, so that view's own children are reached through this object.
   */
  @NonNull
  public final ActionbarBinding actionbar;

  @NonNull
  public final TextView btConnect;

  @NonNull
  public final CircularImageView ivProfilePic;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tvContactNo;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final CardView viewConnectAccount;

  @NonNull
  public final ViewPager viewPager;

  public ActivityProfileBinding(@NonNull RelativeLayout rootView, @NonNull ActionbarBinding actionbar,
      @NonNull TextView btConnect, @NonNull CircularImageView ivProfilePic,
      @NonNull TabLayout tabLayout, @NonNull TextView tv1, @NonNull TextView tvContactNo,
      @NonNull TextView tvUserName, @NonNull CardView viewConnectAccount,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.actionbar = actionbar;
    this.btConnect = btConnect;
    this.ivProfilePic = ivProfilePic;
    this.tabLayout = tabLayout;
    this.tv1 = tv1;
    this.tvContactNo = tvContactNo;
    this.tvUserName = tvUserName;
    this.viewConnectAccount = viewConnectAccount;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is not attached anywhere and gets no layout params
    // from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching, so the inflater still uses parent to build layout params
    // for the root while the add happens below; with attachToParent true, parent must be non-null
    // or addView fails.
    View root = inflater.inflate(R.layout.activity_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProfileBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each step stores the id before its lookup, so when a lookup yields null the break leaves id
    // naming that view; if both btConnect and tv1 are absent, the message names btConnect because
    // it is checked first.
    missingId: {
      id = R.id.actionbar;
      View actionbar = ViewBindings.findChildViewById(rootView, id);
      if (actionbar == null) {
        break missingId;
      }
      ActionbarBinding binding_actionbar = ActionbarBinding.bind(actionbar);

      id = R.id.btConnect;
      TextView btConnect = ViewBindings.findChildViewById(rootView, id);
      if (btConnect == null) {
        break missingId;
      }

      id = R.id.ivProfilePic;
      CircularImageView ivProfilePic = ViewBindings.findChildViewById(rootView, id);
      if (ivProfilePic == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tv1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tvContactNo;
      TextView tvContactNo = ViewBindings.findChildViewById(rootView, id);
      if (tvContactNo == null) {
        break missingId;
      }

      id = R.id.tvUserName;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.viewConnectAccount;
      CardView viewConnectAccount = ViewBindings.findChildViewById(rootView, id);
      if (viewConnectAccount == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast needs rootView to be a RelativeLayout; any other root type throws
      // ClassCastException here even after every child was found.
      return new ActivityProfileBinding((RelativeLayout) rootView, binding_actionbar, btConnect,
          ivProfilePic, tabLayout, tv1, tvContactNo, tvUserName, viewConnectAccount, viewPager);
    }
    // getResourceName turns the int id into its full resource name, so the message shows a
    // readable name instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
