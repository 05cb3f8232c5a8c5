/*
 * Keeps typed references to the views of the fragment_user_subs layout, so callers reach its
 * buttons, list, nested subscription row and plan panels without repeated id lookups. inflate
 * builds the tree and passes its root to bind. bind finds each required child, wraps the included
 * row in its own binding, and hands everything to the constructor. bind throws rather than return
 * a partly filled binding.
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

public final class FragmentUserSubsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final MaterialButton btRemoveSubs;

  @NonNull
  public final MaterialButton btRemoveTvods;

  @NonNull
  public final MaterialButton btSubscribe;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RowSubscriptionBinding rowSubscription;

  @NonNull
  public final TextView tvNoPlan;

  @NonNull
  public final LinearLayout viewActiveRegularPlan;

  @NonNull
  public final ConstraintLayout viewNoRegularPlan;

  /**
   * All fields are final, so a binding keeps pointing at the views it was built with.
   */
  public FragmentUserSubsBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btRemoveSubs, @NonNull MaterialButton btRemoveTvods,
      @NonNull MaterialButton btSubscribe, @NonNull RecyclerView recyclerView,
      @NonNull RowSubscriptionBinding rowSubscription, @NonNull TextView tvNoPlan,
      @NonNull LinearLayout viewActiveRegularPlan, @NonNull ConstraintLayout viewNoRegularPlan) {
    this.rootView = rootView;
    this.btRemoveSubs = btRemoveSubs;
    this.btRemoveTvods = btRemoveTvods;
    this.btSubscribe = btSubscribe;
    this.recyclerView = recyclerView;
    this.rowSubscription = rowSubscription;
    this.tvNoPlan = tvNoPlan;
    this.viewActiveRegularPlan = viewActiveRegularPlan;
    this.viewNoRegularPlan = viewNoRegularPlan;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUserSubsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout parameters suited to
    // parent without adding the view. The view is added below only when asked.
    View root = inflater.inflate(R.layout.fragment_user_subs, parent, false);
    // parent must be non-null when attachToParent is true, because it is dereferenced here. With
    // false, a null parent is accepted.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUserSubsBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // A successful pass returns from inside this labeled block. Control reaches the code after it
    // only through a break, with id still naming the lookup that failed.
    missingId: {
      id = R.id.btRemoveSubs;
      MaterialButton btRemoveSubs = ViewBindings.findChildViewById(rootView, id);
      if (btRemoveSubs == null) {
        break missingId;
      }

      id = R.id.btRemoveTvods;
      MaterialButton btRemoveTvods = ViewBindings.findChildViewById(rootView, id);
      if (btRemoveTvods == null) {
        break missingId;
      }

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

      id = R.id.row_subscription;
      View rowSubscription = ViewBindings.findChildViewById(rootView, id);
      if (rowSubscription == null) {
        break missingId;
      }
      // The included row is bound as soon as its view is found. An exception from that bind
      // propagates before tvNoPlan and later ids are checked.
      RowSubscriptionBinding binding_rowSubscription = RowSubscriptionBinding.bind(rowSubscription);

      id = R.id.tvNoPlan;
      TextView tvNoPlan = ViewBindings.findChildViewById(rootView, id);
      if (tvNoPlan == null) {
        break missingId;
      }

      id = R.id.viewActiveRegularPlan;
      LinearLayout viewActiveRegularPlan = ViewBindings.findChildViewById(rootView, id);
      if (viewActiveRegularPlan == null) {
        break missingId;
      }

      id = R.id.viewNoRegularPlan;
      ConstraintLayout viewNoRegularPlan = ViewBindings.findChildViewById(rootView, id);
      if (viewNoRegularPlan == null) {
        break missingId;
      }

      // The cast runs only after every lookup succeeds. A root of another type with all ids
      // present therefore fails with ClassCastException, not the missing-view error.
      return new FragmentUserSubsBinding((LinearLayout) rootView, btRemoveSubs, btRemoveTvods,
          btSubscribe, recyclerView, binding_rowSubscription, tvNoPlan, viewActiveRegularPlan,
          viewNoRegularPlan);
    }
    // If btRemoveSubs is found but btRemoveTvods is not, id still holds R.id.btRemoveTvods and the
    // message ends with its full name, such as package:id/btRemoveTvods.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
