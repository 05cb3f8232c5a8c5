/*
 * Connects an EpisodeAdapter.ViewHolder to the fifteen views of an episode row: title, duration
 * and rating text, layout containers, thumbnail, download icons, progress bar, download status
 * text and two tag views. The constructor finds each view by ID under source, casts it to the
 * field's type and assigns it. unbind reverses this once by setting every field to null.
 */
package com.veltevia.bioscope.videodetails.view.adapter;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.veltevia.bioscope.R;
import com.veltevia.bioscope.uicomponents.TextViewRobotoMedium;
import com.veltevia.bioscope.uicomponents.TextViewRobotoRegular;

public class EpisodeAdapter$ViewHolder_ViewBinding implements Unbinder {
  private EpisodeAdapter.ViewHolder target;

  @UiThread
  public EpisodeAdapter$ViewHolder_ViewBinding(EpisodeAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tvEpisodeName = Utils.findRequiredViewAsType(source, R.id.tvEpisodeName, "field 'tvEpisodeName'", TextViewRobotoMedium.class);
    target.tvEpisodeDuration = Utils.findRequiredViewAsType(source, R.id.tvEpisodeDuration, "field 'tvEpisodeDuration'", TextViewRobotoMedium.class);
    // The field mainLinearLayout is filled from the ID mainLayout and holds a ConstraintLayout.
    // The description string names the field, not the ID, for the exception message.
    target.mainLinearLayout = Utils.findRequiredViewAsType(source, R.id.mainLayout, "field 'mainLinearLayout'", ConstraintLayout.class);
    target.rlIcons = Utils.findRequiredViewAsType(source, R.id.rlIcons, "field 'rlIcons'", ConstraintLayout.class);
    target.clItemView = Utils.findRequiredViewAsType(source, R.id.clItemView, "field 'clItemView'", ConstraintLayout.class);
    // progressBar, rlDownloading, tvDownloadState, ivDownloaded and ivDownloadNow are the views
    // that EpisodeAdapter's download-state switch shows, hides and relabels.
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.rlDownloading = Utils.findRequiredViewAsType(source, R.id.rlDownloading, "field 'rlDownloading'", RelativeLayout.class);
    target.tvDownloadState = Utils.findRequiredViewAsType(source, R.id.tvDownloadState, "field 'tvDownloadState'", TextViewRobotoRegular.class);
    target.tvRating = Utils.findRequiredViewAsType(source, R.id.tvRating, "field 'tvRating'", TextViewRobotoMedium.class);
    target.ivDownloaded = Utils.findRequiredViewAsType(source, R.id.ivDownloaded, "field 'ivDownloaded'", AppCompatImageView.class);
    target.ivDownloadNow = Utils.findRequiredViewAsType(source, R.id.ivDownloadNow, "field 'ivDownloadNow'", AppCompatImageView.class);
    target.ivEpisodeThumbs = Utils.findRequiredViewAsType(source, R.id.ivEpisodeThumbs, "field 'ivEpisodeThumbs'", AppCompatImageView.class);
    target.ivCancelDownload = Utils.findRequiredViewAsType(source, R.id.ivCancelDownload, "field 'ivCancelDownload'", AppCompatImageView.class);
    target.dataPackGpPremiumTag = Utils.findRequiredViewAsType(source, R.id.dataPackGpPremiumTag, "field 'dataPackGpPremiumTag'", RelativeLayout.class);
    target.contentFreeTag = Utils.findRequiredViewAsType(source, R.id.contentFreeTag, "field 'contentFreeTag'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EpisodeAdapter.ViewHolder target = this.target;
    // target is the only state. Clearing it first makes any later unbind throw instead of clearing
    // the fields a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these lines the holder keeps no reference to its row's views, and any later use of
    // these fields meets null.
    target.tvEpisodeName = null;
    target.tvEpisodeDuration = null;
    target.mainLinearLayout = null;
    target.rlIcons = null;
    target.clItemView = null;
    target.progressBar = null;
    target.rlDownloading = null;
    target.tvDownloadState = null;
    target.tvRating = null;
    target.ivDownloaded = null;
    target.ivDownloadNow = null;
    target.ivEpisodeThumbs = null;
    target.ivCancelDownload = null;
    target.dataPackGpPremiumTag = null;
    target.contentFreeTag = null;
  }
}
