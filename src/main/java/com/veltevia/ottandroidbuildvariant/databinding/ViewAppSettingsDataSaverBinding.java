/*
 * Binds a data-saver settings block: a LinearLayout root wrapping a ConstraintLayout with an icon,
 * heading, switch, subtitle and title. bind finds six children by ID in a fixed order, reuses the
 * root itself as container, and builds the binding. The first child that cannot be found stops it
 * with a NullPointerException naming that ID.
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

public final class ViewAppSettingsDataSaverBinding implements ViewBinding {

  @NonNull
  public final LinearLayout root;

  @NonNull
  public final ConstraintLayout dataSaverLayout;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView heading;

  @NonNull
  public final SwitchCompat switchControl;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  /**
   * Same object as root.
   */
  @NonNull
  public final LinearLayout container;

  public ViewAppSettingsDataSaverBinding(@NonNull LinearLayout root,
      @NonNull ConstraintLayout dataSaverLayout, @NonNull ImageView icon,
      @NonNull TextView heading, @NonNull SwitchCompat switchControl, @NonNull TextView subtitle,
      @NonNull TextView title, @NonNull LinearLayout container) {
    this.root = root;
    this.dataSaverLayout = dataSaverLayout;
    this.icon = icon;
    this.heading = heading;
    this.switchControl = switchControl;
    this.subtitle = subtitle;
    this.title = title;
    this.container = container;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ViewAppSettingsDataSaverBinding bind(@NonNull View rootView) {
    // Each missing child view breaks out to report its ID.
    int id;
    missingId: {
      // clDataSaver is searched first, so when it is absent it is reported even if others are
      // missing too.
      id = R.id.clDataSaver;
      ConstraintLayout dataSaverLayout = ViewBindings.findChildViewById(rootView, id);
      if (dataSaverLayout == null) {
        break missingId;
      }

      id = R.id.ivIconDataSaver;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.layoutDataSaverTitle;
      // The view with ID layoutDataSaverTitle is taken as a TextView; if that ID belongs to
      // another view type, the assignment throws ClassCastException rather than the missing-ID
      // error.
      TextView heading = ViewBindings.findChildViewById(rootView, id);
      if (heading == null) {
        break missingId;
      }

      id = R.id.swDataSaver;
      SwitchCompat switchControl = ViewBindings.findChildViewById(rootView, id);
      if (switchControl == null) {
        break missingId;
      }

      id = R.id.tvSubtitleDataSaver;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.tvTitleDataSaver;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Placed after all lookups, so the cast to LinearLayout runs only when all six children
      // exist; a root of another type then throws ClassCastException here.
      LinearLayout container = (LinearLayout) rootView;

      return new ViewAppSettingsDataSaverBinding((LinearLayout) rootView, dataSaverLayout, icon,
          heading, switchControl, subtitle, title, container);
    }
    // id keeps the last attempted ID, for example swDataSaver when the icon and heading were found
    // but no switch was.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
