/*
 * Binds the my-library layout, whose RelativeLayout root holds an included action bar, a
 * LinearLayout, a TabLayout and a ViewPager. Instances come from inflate, which expands the layout
 * and calls bind, or from bind on an already inflated view. bind checks the four IDs in a fixed
 * order and throws a NullPointerException for the first one absent; the tab layout and pager are
 * only exposed as fields.
 */
package com.veltevia.ottandroidbuildvariant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.veltevia.bioscope.R;
import com.google.android.material.tabs.TabLayout;

/**
 * Generated class
 * **/
public final class ActivityMyLibraryBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Binding object for the included action bar sub-layout, built by ActionbarBinding.bind on the
   * found child.
   */
  @NonNull
  public final ActionbarBinding actionbar;

  @NonNull
  public final LinearLayout favLayout;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager viewPager;

  public ActivityMyLibraryBinding(@NonNull RelativeLayout rootView,
      @NonNull ActionbarBinding actionbar, @NonNull LinearLayout favLayout,
      @NonNull TabLayout tabLayout, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.actionbar = actionbar;
    this.favLayout = favLayout;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyLibraryBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout attributes take effect only once it is added to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyLibraryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the layout root; attaching is done by hand below, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_my_library, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyLibraryBinding bind(@NonNull View rootView) {
    int id;
    // If viewPager is missing, id holds R.id.viewPager after the break and the error message names
    // it.
    missingId: {
      id = R.id.actionbar;
      View actionbar = ViewBindings.findChildViewById(rootView, id);
      if (actionbar == null) {
        break missingId;
      }
      ActionbarBinding binding_actionbar = ActionbarBinding.bind(actionbar);

      id = R.id.favLayout;
      LinearLayout favLayout = ViewBindings.findChildViewById(rootView, id);
      if (favLayout == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Cast to RelativeLayout; another root type throws ClassCastException here, after every
      // lookup has passed.
      return new ActivityMyLibraryBinding((RelativeLayout) rootView, binding_actionbar, favLayout,
          tabLayout, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
