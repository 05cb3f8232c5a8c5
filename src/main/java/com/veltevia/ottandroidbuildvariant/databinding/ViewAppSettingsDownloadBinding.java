/*
 * Holds typed references to the views of one settings row layout, so callers reach them as fields
 * instead of repeated id lookups. The static bind takes an already inflated root, looks up seven
 * children by resource id in a fixed order, and passes them with the root into the constructor.
 * getRoot then hands back that root. The first id that cannot be found stops the lookups and is
 * reported by name in a NullPointerException, so bind returns either a fully filled binding or
 * nothing.
 */
package com.veltevia.ottandroidbuildvariant.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veltevia.bioscope.R;

public final class ViewAppSettingsDownloadBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clDownload;

  @NonNull
  public final TextView downloadLabel;

  @NonNull
  public final ImageView ivIconDownload;

  @NonNull
  public final SwitchCompat swDownload;

  @NonNull
  public final View swDownloadFake;

  @NonNull
  public final TextView tvSubtitleDownload;

  @NonNull
  public final TextView tvTitleDownload;

  /**
   * Holds the same object as rootView, because bind casts the one root view and passes it for
   * both.
   */
  @NonNull
  public final LinearLayout rootLayout;

  public ViewAppSettingsDownloadBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clDownload, @NonNull TextView downloadLabel,
      @NonNull ImageView ivIconDownload, @NonNull SwitchCompat swDownload,
      @NonNull View swDownloadFake, @NonNull TextView tvSubtitleDownload,
      @NonNull TextView tvTitleDownload, @NonNull LinearLayout rootLayout) {
    this.rootView = rootView;
    this.clDownload = clDownload;
    this.downloadLabel = downloadLabel;
    this.ivIconDownload = ivIconDownload;
    this.swDownload = swDownload;
    this.swDownloadFake = swDownloadFake;
    this.tvSubtitleDownload = tvSubtitleDownload;
    this.tvTitleDownload = tvTitleDownload;
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * rootView must be a LinearLayout, since it is cast for both rootView and rootLayout. Any other
   * view type fails with ClassCastException, but only after all seven lookups pass.
   */
  @NonNull
  public static ViewAppSettingsDownloadBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the id before its lookup, so a break out of this labelled block leaves id
    // naming the missing view. For example, if only swDownload is absent, the four earlier lookups
    // pass and id is R.id.swDownload when the block ends.
    missingId: {
      id = R.id.clDownload;
      ConstraintLayout clDownload = ViewBindings.findChildViewById(rootView, id);
      if (clDownload == null) {
        break missingId;
      }

      id = R.id.download_label;
      TextView downloadLabel = ViewBindings.findChildViewById(rootView, id);
      if (downloadLabel == null) {
        break missingId;
      }

      id = R.id.ivIconDownload;
      ImageView ivIconDownload = ViewBindings.findChildViewById(rootView, id);
      if (ivIconDownload == null) {
        break missingId;
      }

      id = R.id.swDownload;
      SwitchCompat swDownload = ViewBindings.findChildViewById(rootView, id);
      if (swDownload == null) {
        break missingId;
      }

      id = R.id.swDownloadFake;
      View swDownloadFake = ViewBindings.findChildViewById(rootView, id);
      if (swDownloadFake == null) {
        break missingId;
      }

      id = R.id.tvSubtitleDownload;
      TextView tvSubtitleDownload = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitleDownload == null) {
        break missingId;
      }

      id = R.id.tvTitleDownload;
      TextView tvTitleDownload = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleDownload == null) {
        break missingId;
      }

      LinearLayout rootLayout = (LinearLayout) rootView;

      return new ViewAppSettingsDownloadBinding((LinearLayout) rootView, clDownload, downloadLabel,
          ivIconDownload, swDownload, swDownloadFake, tvSubtitleDownload, tvTitleDownload,
          rootLayout);
    }
    // getResourceName turns the numeric id into a package:type/entry name, so the message names
    // the view (ending in id/swDownload in the example above) rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
