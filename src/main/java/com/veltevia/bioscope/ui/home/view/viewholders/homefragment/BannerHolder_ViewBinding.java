/*
 * Connects a BannerHolder's fields to the views of its item layout and later releases them. The
 * constructor looks up each id under the source view and casts it to the field's declared type. It
 * fails fast, naming the field in the message, when an id is absent or of another class. It must
 * run before the holder uses any field, which is why the holder calls ButterKnife.bind first.
 * unbind clears the stored target and then nulls every field. No click listeners are attached
 * here; BannerHolder wires its own.
 */
package com.veltevia.bioscope.ui.home.view.viewholders.homefragment;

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
   * Non-null while bound; unbind sets it to null, which is how a repeated unbind is detected.
   */
  private BannerHolder target;

  @UiThread
  public BannerHolder_ViewBinding(BannerHolder target, View source) {
    this.target = target;

    // Looks up the id under source and casts it to the given class; the quoted text names the
    // field in the exception thrown when the view is missing or of another type.
    target.rvBanner = Utils.findRequiredViewAsType(source, R.id.rvBanner, "field 'rvBanner'", RecyclerView.class);
    target.tvExploreCategory = Utils.findRequiredViewAsType(source, R.id.tvExploreCategory, "field 'tvExploreCategory'", TextViewRobotoMedium.class);
    target.btnMovies = Utils.findRequiredViewAsType(source, R.id.btnMovies, "field 'btnMovies'", RelativeLayout.class);
    target.btnDrama = Utils.findRequiredViewAsType(source, R.id.btnDrama, "field 'btnDrama'", RelativeLayout.class);
    target.btnSports = Utils.findRequiredViewAsType(source, R.id.btnSports, "field 'btnSports'", RelativeLayout.class);
    target.btnTvSHow = Utils.findRequiredViewAsType(source, R.id.btnTvSHow, "field 'btnTvSHow'", RelativeLayout.class);
    target.ivCatDrama = Utils.findRequiredViewAsType(source, R.id.ivCatDrama, "field 'ivCatDrama'", ImageView.class);
    target.ivCatMovies = Utils.findRequiredViewAsType(source, R.id.ivCatMovies, "field 'ivCatMovies'", ImageView.class);
    target.ivCatSports = Utils.findRequiredViewAsType(source, R.id.ivCatSports, "field 'ivCatSports'", ImageView.class);
    target.ivCatTvShow = Utils.findRequiredViewAsType(source, R.id.ivCatTvShow, "field 'ivCatTvShow'", ImageView.class);
    target.tvSports = Utils.findRequiredViewAsType(source, R.id.tvSports, "field 'tvSports'", TextViewRobotoMedium.class);
    target.tvMovies = Utils.findRequiredViewAsType(source, R.id.tvMovies, "field 'tvMovies'", TextViewRobotoMedium.class);
    target.tvDrama = Utils.findRequiredViewAsType(source, R.id.tvDrama, "field 'tvDrama'", TextViewRobotoMedium.class);
    target.tvTVShow = Utils.findRequiredViewAsType(source, R.id.tvTVShow, "field 'tvTVShow'", TextViewRobotoMedium.class);
    // Field and id differ in case here (rvTvHome and rvTVHome); the lookup goes only by the id.
    target.rvTvHome = Utils.findRequiredViewAsType(source, R.id.rvTVHome, "field 'rvTvHome'", RecyclerView.class);
    target.tvMoreTvHome = Utils.findRequiredViewAsType(source, R.id.tvMoreTvHome, "field 'tvMoreTvHome'", TextViewRobotoBold.class);
    target.tvLiveTVTitle = Utils.findRequiredViewAsType(source, R.id.tvLiveTVTitle, "field 'tvLiveTVTitle'", TextViewRobotoMedium.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BannerHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so any later unbind hits the check above and throws instead of
    // running again.
    this.target = null;

    target.rvBanner = null;
    target.tvExploreCategory = null;
    target.btnMovies = null;
    target.btnDrama = null;
    target.btnSports = null;
    target.btnTvSHow = null;
    target.ivCatDrama = null;
    target.ivCatMovies = null;
    target.ivCatSports = null;
    target.ivCatTvShow = null;
    target.tvSports = null;
    target.tvMovies = null;
    target.tvDrama = null;
    target.tvTVShow = null;
    target.rvTvHome = null;
    target.tvMoreTvHome = null;
    target.tvLiveTVTitle = null;
  }
}
