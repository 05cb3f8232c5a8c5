/*
 * Binds the purchase list layout, whose root is a LinearLayout, to a subscribe button, a list and
 * an empty-state group made of a ConstraintLayout and its text. inflate builds the tree, and bind
 * looks up the four children in the order they are declared. bind throws at the first missing one,
 * so every field of a returned binding is set.
 */
package com.veltevia.ottandroidbuildvariant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veltevia.bioscope.R;
import com.google.android.material.button.MaterialButton;

public final class FragmentPurchaseListBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final MaterialButton btSubscribe;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvNoPurchase;

  /**
   * Container for the empty state, kept apart from recyclerView so that a caller can swap between
   * the list and this view.
   */
  @NonNull
  public final ConstraintLayout viewNoPurchase;

  public FragmentPurchaseListBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btSubscribe,
      @NonNull RecyclerView recyclerView, @NonNull TextView tvNoPurchase,
      @NonNull ConstraintLayout viewNoPurchase) {
    this.rootView = rootView;
    this.btSubscribe = btSubscribe;
    this.recyclerView = recyclerView;
    this.tvNoPurchase = tvNoPurchase;
    this.viewNoPurchase = viewNoPurchase;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates detached, then calls addView itself when attachToParent is true, so the view is added
   * to the parent at most once.
   */
  @NonNull
  public static FragmentPurchaseListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_purchase_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPurchaseListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each lookup assigns id before searching, so if btSubscribe is absent the exception reports
      // btSubscribe and the later ids are never checked.
      id = R.id.btSubscribe;
      MaterialButton btSubscribe = ViewBindings.findChildViewById(rootView, id);
      if (btSubscribe == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tvNoPurchase;
      TextView tvNoPurchase = ViewBindings.findChildViewById(rootView, id);
      if (tvNoPurchase == null) {
        break missingId;
      }

      id = R.id.viewNoPurchase;
      // findChildViewById is generic, so the result is typed by this assignment; a view of another
      // class under this id would fail the cast here.
      ConstraintLayout viewNoPurchase = ViewBindings.findChildViewById(rootView, id);
      if (viewNoPurchase == null) {
        break missingId;
      }

      // The cast requires the layout's top view to be a LinearLayout; any other type throws
      // ClassCastException instead of the missing-view exception.
      return new FragmentPurchaseListBinding((LinearLayout) rootView, btSubscribe,
          recyclerView, tvNoPurchase, viewNoPurchase);
    }
    // Reached only by a break; the resource name makes the message readable instead of a bare
    // integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
