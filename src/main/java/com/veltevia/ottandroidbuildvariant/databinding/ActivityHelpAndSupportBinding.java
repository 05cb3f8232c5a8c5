/*
 * Holds activity_help_and_support's views: the toolbar include as a nested ActionbarBinding, the
 * options RecyclerView, and the tvAppVersion and tvSupport labels. inflate builds the layout and
 * passes it to bind. bind resolves llActionbar, rvHelpAndSupport, tvAppVersion and tvSupport in
 * that order and throws NullPointerException naming the first absent one. A returned binding
 * therefore has every field non-null.
 */
package com.veltevia.ottandroidbuildvariant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veltevia.bioscope.R;

/**
 * Views of activity_help_and_support: toolbar include, options list, support label and app version.
 */
public final class ActivityHelpAndSupportBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ActionbarBinding llActionbar;

  @NonNull
  public final RecyclerView rvHelpAndSupport;

  @NonNull
  public final TextView tvAppVersion;

  @NonNull
  public final TextView tvSupport;

  public ActivityHelpAndSupportBinding(@NonNull LinearLayout rootView, @NonNull ActionbarBinding llActionbar, @NonNull RecyclerView rvHelpAndSupport, @NonNull TextView tvAppVersion, @NonNull TextView tvSupport) {
    this.rootView = rootView;
    this.llActionbar = llActionbar;
    this.rvHelpAndSupport = rvHelpAndSupport;
    this.tvAppVersion = tvAppVersion;
    this.tvSupport = tvSupport;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHelpAndSupportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHelpAndSupportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so bind gets the layout root, then adds it to parent only on request.
    // That request needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_help_and_support, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHelpAndSupportBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.llActionbar;
      // The include is fetched as a plain View and wrapped by ActionbarBinding.bind. That inner
      // bind throws on its own for an absent child before the later lookups run.
      View llActionbar = ViewBindings.findChildViewById(rootView, id);
      if (llActionbar == null) {
        break missingId;
      }
      ActionbarBinding binding_llActionbar = ActionbarBinding.bind(llActionbar);

      id = R.id.rvHelpAndSupport;
      RecyclerView rvHelpAndSupport = ViewBindings.findChildViewById(rootView, id);
      if (rvHelpAndSupport == null) {
        break missingId;
      }

      // tvAppVersion is checked before tvSupport, so if both are absent the message names
      // tvAppVersion.
      id = R.id.tvAppVersion;
      TextView tvAppVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvAppVersion == null) {
        break missingId;
      }

      id = R.id.tvSupport;
      TextView tvSupport = ViewBindings.findChildViewById(rootView, id);
      if (tvSupport == null) {
        break missingId;
      }

      // The root must be a LinearLayout, otherwise the cast throws ClassCastException.
      return new ActivityHelpAndSupportBinding((LinearLayout) rootView, binding_llActionbar, rvHelpAndSupport, tvAppVersion, tvSupport);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
