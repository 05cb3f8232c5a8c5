/*
 * Binds the cell_rail_widget_base layout, whose ConstraintLayout root holds a RecyclerView and a
 * header TextView. inflate creates the tree and delegates to bind. bind resolves both children by
 * id in order and either returns a binding with every field non-null or throws a
 * NullPointerException naming the first absent id.
 */
package com.veltevia.ottandroidbuildvariant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veltevia.bioscope.R;

public final class CellRailWidgetBaseBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvRailParent;

  @NonNull
  public final TextView tvHeaderTitle;

  public CellRailWidgetBaseBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvRailParent, @NonNull TextView tvHeaderTitle) {
    this.rootView = rootView;
    this.rvRailParent = rvRailParent;
    this.tvHeaderTitle = tvHeaderTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CellRailWidgetBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and added by hand only when asked, so parent may be null
    // only when attachToParent is false.
    View root = inflater.inflate(R.layout.cell_rail_widget_base, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellRailWidgetBaseBinding bind(@NonNull View rootView) {
    // A missing child view breaks out to the error below.
    int id;
    missingId: {
      id = R.id.rvRailParent;
      RecyclerView rvRailParent = ViewBindings.findChildViewById(rootView, id);
      if (rvRailParent == null) {
        break missingId;
      }

      id = R.id.tvHeaderTitle;
      TextView tvHeaderTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvHeaderTitle == null) {
        break missingId;
      }

      // Both children are found by this point. The cast still assumes the root is a
      // ConstraintLayout and throws ClassCastException otherwise.
      return new CellRailWidgetBaseBinding((ConstraintLayout) rootView, rvRailParent,
          tvHeaderTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
