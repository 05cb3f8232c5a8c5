/*
 * Connects the sixteen BannerHolder fields to views found by id in the row's root view, and later
 * releases them. The constructor makes one required lookup per field, so a layout that lacks an
 * id, or holds a view of another class, fails at once with an exception naming the field. unbind
 * clears the same sixteen fields and drops the holder, and its null check on target makes a
 * repeated call throw.
 */
package com.veltevia.bioscope.ui.categorydetails.view.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.veltevia.bioscope.R;
import com.veltevia.bioscope.uicomponents.TextViewRobotoBold;
import com.veltevia.bioscope.uicomponents.TextViewRobotoMedium;

public class BannerHolder_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, and unbind also uses it as the flag that it has
   * already run.
   */
  private BannerHolder target;

  @UiThread
  public BannerHolder_ViewBinding(BannerHolder target, View source) {
    this.target = target;

    // Each lookup checks both that the view exists and its class, so rvBanner must be a
    // RecyclerView.
    target.rvBanner = Utils.findRequiredViewAsType(source, R.id.rvBanner, "field 'rvBanner'", RecyclerView.class);
    target.btnMovies = Utils.findRequiredViewAsType(source, R.id.btnMovies, "field 'btnMovies'", RelativeLayout.class);
    target.btnDrama = Utils.findRequiredViewAsType(source, R.id.btnDrama, "field 'btnDrama'", RelativeLayout.class);
    target.btnSports = Utils.findRequiredViewAsType(source, R.id.btnSports, "field 'btnSports'", RelativeLayout.class);
    target.btnTvSHow = Utils.findRequiredViewAsType(source, R.id.btnTvSHow, "field 'btnTvSHow'", RelativeLayout.class);
    target.ivCatDrama = Utils.findRequiredViewAsType(source, R.id.ivCatDrama, "field 'ivCatDrama'", ImageView.class);
    target.ivCatMovies = Utils.findRequiredViewAsType(source, R.id.ivCatMovies, "field 'ivCatMovies'", ImageView.class);
    target.ivCatSports = Utils.findRequiredViewAsType(source, R.id.ivCatSports, "field 'ivCatSports'", ImageView.class);
    target.ivCatTvShow = Utils.findRequiredViewAsType(source, R.id.ivCatTvShow, "field 'ivCatTvShow'", ImageView.class);
    target.tvExploreCategory = Utils.findRequiredViewAsType(source, R.id.tvExploreCategory, "field 'tvExploreCategory'", TextViewRobotoMedium.class);
    target.tvSports = Utils.findRequiredViewAsType(source, R.id.tvSports, "field 'tvSports'", TextViewRobotoMedium.class);
    target.tvMovies = Utils.findRequiredViewAsType(source, R.id.tvMovies, "field 'tvMovies'", TextViewRobotoMedium.class);
    target.tvDrama = Utils.findRequiredViewAsType(source, R.id.tvDrama, "field 'tvDrama'", TextViewRobotoMedium.class);
    target.tvTVShow = Utils.findRequiredViewAsType(source, R.id.tvTVShow, "field 'tvTVShow'", TextViewRobotoMedium.class);
    // The field name and the id differ in case: rvTvHome is filled from R.id.rvTVHome.
    target.rvTvHome = Utils.findRequiredViewAsType(source, R.id.rvTVHome, "field 'rvTvHome'", RecyclerView.class);
    target.tvMoreTvHome = Utils.findRequiredViewAsType(source, R.id.tvMoreTvHome, "field 'tvMoreTvHome'", TextViewRobotoBold.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BannerHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing it before the fields means any later call hits the check above.
    this.target = null;

    // Nulling each field stops the holder from referencing the row's views after unbind.
    target.rvBanner = null;
    target.btnMovies = null;
    target.btnDrama = null;
    target.btnSports = null;
    target.btnTvSHow = null;
    target.ivCatDrama = null;
    target.ivCatMovies = null;
    target.ivCatSports = null;
    target.ivCatTvShow = null;
    target.tvExploreCategory = null;
    target.tvSports = null;
    target.tvMovies = null;
    target.tvDrama = null;
    target.tvTVShow = null;
    target.rvTvHome = null;
    target.tvMoreTvHome = null;
  }
}
