/*
 * Assigns the controller's fields and click handlers from views found under the given root. The
 * recycler view and the "already purchased" text view become fields. That text view and the cancel
 * view get debounced listeners that call the controller's click methods. unbind sets the fields to
 * null and removes both listeners.
 */
package com.veltevia.bioscope.subscription.view.data_pack;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veltevia.bioscope.R;

public class PackageListController_ViewBinding implements Unbinder {
  private PackageListController target;

  private View alreadyPurchasedView;

  private View cancelView;

  @UiThread
  public PackageListController_ViewBinding(final PackageListController target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerViewDatapackPackagelist, "field 'recyclerView'", RecyclerView.class);
    // One lookup serves both the field and the click method, which is why the error text names
    // both.
    view = Utils.findRequiredView(source, R.id.tvAlreadyPurchased, "field 'tvAlreadyPurchased' and method 'onAlreadyPurchaseClick'");
    target.tvAlreadyPurchased = Utils.castView(view, R.id.tvAlreadyPurchased, "field 'tvAlreadyPurchased'", TextView.class);
    alreadyPurchasedView = view;
    // A DebouncingOnClickListener drops further clicks until the main thread re-enables it, so a
    // quick double tap calls the controller once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAlreadyPurchaseClick();
      }
    });
    // The cancel view has no field; it is kept only so unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.text_view_cancel, "method 'onCancelClick'");
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCancelClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PackageListController target = this.target;
    // A repeated unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.tvAlreadyPurchased = null;

    // Removing the listeners stops the views from holding onto the controller after unbind.
    alreadyPurchasedView.setOnClickListener(null);
    alreadyPurchasedView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}
