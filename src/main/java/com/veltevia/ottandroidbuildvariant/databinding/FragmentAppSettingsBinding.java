/*
 * Wraps the app settings fragment layout: a LinearLayout root, a help and support button, and
 * three included sections that each get their own nested binding. inflate builds the layout
 * detached and passes the root to bind, which finds each child by id, wraps the included ones by
 * calling that section's own bind, and stores everything in final fields. A missing id ends in a
 * NullPointerException naming the first absent view in lookup order.
 */
package com.veltevia.ottandroidbuildvariant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veltevia.bioscope.R;
import com.google.android.material.button.MaterialButton;

public final class FragmentAppSettingsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnHelpAndSupport;

  @NonNull
  public final ViewAppSettingsConnectTvBinding layoutSettingsConnectTv;

  @NonNull
  public final ViewAppSettingsDownloadBinding layoutSettingsDownload;

  @NonNull
  public final ViewAppSettingsDataSaverBinding layoutSettingsSaver;

  public FragmentAppSettingsBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnHelpAndSupport,
      @NonNull ViewAppSettingsConnectTvBinding layoutSettingsConnectTv,
      @NonNull ViewAppSettingsDownloadBinding layoutSettingsDownload,
      @NonNull ViewAppSettingsDataSaverBinding layoutSettingsSaver) {
    this.rootView = rootView;
    this.btnHelpAndSupport = btnHelpAndSupport;
    this.layoutSettingsConnectTv = layoutSettingsConnectTv;
    this.layoutSettingsDownload = layoutSettingsDownload;
    this.layoutSettingsSaver = layoutSettingsSaver;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAppSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached and added to parent only when attachToParent is true; in
    // that case a null parent fails at addView with NullPointerException.
    View root = inflater.inflate(R.layout.fragment_app_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAppSettingsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btnHelpAndSupport;
      MaterialButton btnHelpAndSupport = ViewBindings.findChildViewById(rootView, id);
      if (btnHelpAndSupport == null) {
        break missingId;
      }

      id = R.id.layoutSettingsConnectTv;
      // Included layouts are fetched as a plain View because only their root is needed here; the
      // typed child views come from the nested bind call.
      View layoutSettingsConnectTv = ViewBindings.findChildViewById(rootView, id);
      if (layoutSettingsConnectTv == null) {
        break missingId;
      }
      // The nested bind runs before the next id is checked, so any exception it raises propagates
      // out of this method and the remaining sections are never looked up.
      ViewAppSettingsConnectTvBinding binding_layoutSettingsConnectTv = ViewAppSettingsConnectTvBinding.bind(layoutSettingsConnectTv);

      id = R.id.layoutSettingsDownload;
      View layoutSettingsDownload = ViewBindings.findChildViewById(rootView, id);
      if (layoutSettingsDownload == null) {
        break missingId;
      }
      ViewAppSettingsDownloadBinding binding_layoutSettingsDownload = ViewAppSettingsDownloadBinding.bind(layoutSettingsDownload);

      id = R.id.layoutSettingsSaver;
      View layoutSettingsSaver = ViewBindings.findChildViewById(rootView, id);
      if (layoutSettingsSaver == null) {
        break missingId;
      }
      ViewAppSettingsDataSaverBinding binding_layoutSettingsSaver = ViewAppSettingsDataSaverBinding.bind(layoutSettingsSaver);

      // The root cast throws ClassCastException if the layout root is not a LinearLayout.
      return new FragmentAppSettingsBinding((LinearLayout) rootView, btnHelpAndSupport,
          binding_layoutSettingsConnectTv, binding_layoutSettingsDownload,
          binding_layoutSettingsSaver);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
