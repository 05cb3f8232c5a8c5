/*
 * Inflates and binds the content selector screen, a LinearLayout with an action bar, a list and a
 * title. bind finds the actionbar child and binds it through ActionbarBinding, then finds
 * recyclerView and tvTitle in that order, so a layout error is reported for the earliest missing
 * ID. Failures inside ActionbarBinding.bind surface first, with that binding's own message.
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

public final class ActivityContentSelectorBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Built from the child with ID actionbar, so its own required children (button, logo, search
   * icon, toolbar and title) must also exist.
   */
  @NonNull
  public final ActionbarBinding actionbar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvTitle;

  public ActivityContentSelectorBinding(@NonNull LinearLayout rootView,
      @NonNull ActionbarBinding actionbar,
      @NonNull RecyclerView recyclerView, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.actionbar = actionbar;
    this.recyclerView = recyclerView;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityContentSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityContentSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout root; the explicit addView below
    // attaches it and needs a parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_content_selector, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityContentSelectorBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.actionbar;
      View actionbar = ViewBindings.findChildViewById(rootView, id);
      if (actionbar == null) {
        break missingId;
      }
      // Throws here if the bar lacks any of its children, before recyclerView is checked.
      ActionbarBinding binding_actionbar = ActionbarBinding.bind(actionbar);

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ActivityContentSelectorBinding((LinearLayout) rootView, binding_actionbar,
          recyclerView, tvTitle);
    }
    // For example, with a layout that has the bar and list but no title, id is R.id.tvTitle when
    // this runs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
